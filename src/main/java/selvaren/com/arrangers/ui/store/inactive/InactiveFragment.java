/*
 * Shows the store's inactive items in the second tab of StoreHistoryActivity, sharing the
 * activity's view model with the other tabs. Unlike the purchase history tab, it loads nothing
 * when its view is created: onViewCreated only prepares the list, dialog, observers and scroll
 * listener, and setUserVisibleHint fetches the first page (status "inactive") or shows the cached
 * list when the tab is shown. Further pages load as the user scrolls to the end, gated by the view
 * model's loading flag and inactive page counters; an error code of 504 shows a no-network toast.
 */
package selvaren.com.arrangers.ui.store.inactive;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.StoreHistoryItem;
import selvaren.com.arrangers.ui.BaseFragment;
import selvaren.com.arrangers.ui.raybon.raybon_history.buy.PurchaseFragment;
import selvaren.com.arrangers.ui.store.active.ActiveAdapter;
import selvaren.com.arrangers.ui.store.history.StoreHistoryActivity;
import selvaren.com.arrangers.utilities.Utils;

public class InactiveFragment extends BaseFragment {

    public static String TAG = PurchaseFragment.class.getSimpleName();

    @BindView(R.id.rv_items)
    RecyclerView rvItems;
    @BindView(R.id.progress_bar)
    ProgressBar progressbar;

    private View view;
    /**
     * Host whose storeViewModel and tvRaybon are used; set by newInstance or in onAttach.
     */
    private StoreHistoryActivity activity;
    private Context context;
    private ActiveAdapter adapter;
    /**
     * Null until onViewCreated, which is why onDestroy checks it before dismissing.
     */
    private MaterialDialog loadingDialog;


    /**
     * Ties the loading dialog to isLoading with this fragment as lifecycle owner; null values are
     * ignored.
     */
    private void attachLoadingObserver() {
        activity.storeViewModel.isLoading.observe(InactiveFragment.this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isLoading) {
                if (isLoading != null) {
                    if (isLoading) {
                        loadingDialog.show();
                    } else {
                        loadingDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Shows the progress bar while isProgressLoading is true and removes it from layout (GONE)
     * when false.
     */
    private void attachProgressLoadingObserver() {
        activity.storeViewModel.isProgressLoading.observe(InactiveFragment.this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isProgressLoading) {
                if (isProgressLoading != null)
                    progressbar.setVisibility(isProgressLoading ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * context and activity are set here, not from arguments. A fragment the system recreates
     * without this factory takes both in onAttach.
     */
    public static InactiveFragment newInstance(Context context, StoreHistoryActivity activity) {
        InactiveFragment fragment = new InactiveFragment();
        fragment.context = context;
        fragment.activity = activity;
        return fragment;
    }

    /**
     * Reuses ActiveAdapter for inactive items; the vertical LinearLayoutManager set here is the
     * one the scroll listener casts to.
     */
    private void provideInactiveAdapter() {
        adapter = new ActiveAdapter(context);
        rvItems.setHasFixedSize(true);
        rvItems.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false));
        rvItems.setAdapter(adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A fragment the system recreates gets its context and host here.
        if (this.context == null) this.context = context;
        // Any host other than StoreHistoryActivity makes this cast throw.
        if (activity == null) activity = (StoreHistoryActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Same layout as StoreHistoryFragment, bound by InactiveFragment_ViewBinding.
        view = inflater.inflate(R.layout.fragment_active, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the same view model disposable that StoreHistoryFragment disposes in its
        // onDestroy.
        if (loadingDialog != null) loadingDialog.dismiss();
        if (activity.storeViewModel.disposable != null)
            activity.storeViewModel.disposable.dispose();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created before the observers, since the isLoading observer calls show and dismiss on it.
        loadingDialog = Utils.loadingDialog(context);
        activity.tvRaybon.setText(activity.storeViewModel.balancePreference.get());
        provideInactiveAdapter();
        attachLoadingObserver();
        attachProgressLoadingObserver();

        // Load the next page once the last item becomes visible
        rvItems.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Upward scrolls (dy <= 0) never request a page.
                if (dy > 0) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // Example: last visible position at or past storeInactiveItems.size() - 1,
                    // inactive page 2 of 4, not loading. This sets loading to true and requests
                    // inactive page 3. This listener never sets loading back to false.
                    if (lastVisibleItemPosition >= activity.storeViewModel.storeInactiveItems.size() - 1
                            && !activity.storeViewModel.loading && activity.storeViewModel.pageToShowInactive < activity.storeViewModel.totalPagesInactive) {

                        // The flag and page counter change before the request, so the call asks
                        // for the incremented page and repeated scroll events are blocked
                        // meanwhile.
                        activity.storeViewModel.loading = true;
                        activity.storeViewModel.pageToShowInactive++;
                        activity.storeViewModel.getStoreInactive(activity.storeViewModel.pageToShowInactive, Integer.parseInt
                                (activity.storeViewModel.leagueIdPreference.get()), "inactive");
                    }
                }
            }
        });

        activity.storeViewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer code) {
                // Only code 504 produces a toast; anything else, including null, is ignored.
                if(code != null && code == 504) {
                    Utils.showToast(context, context.getResources().getString(R.string.no_net));
                }
            }
        });
    }

    // Inactive items are fetched only when the tab becomes visible
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the tab does nothing; each time it is shown, it either fetches or re-shows the
        // cached list.
        if(isVisibleToUser) {
            if (activity.storeViewModel.storeInactiveItems != null && activity.storeViewModel.storeInactiveItems.size() == 0) {
                // Integer.parseInt throws NumberFormatException if the stored league id is not
                // numeric.
                int leagueId = Integer.parseInt(activity.storeViewModel.leagueIdPreference.get());
                activity.storeViewModel.fetchStoreInactive(leagueId, "inactive").observe(this, new Observer<List<StoreHistoryItem>>() {
                    @Override
                    public void onChanged(@Nullable List<StoreHistoryItem> storeHistoryItems) {
                        // A null or empty result leaves the adapter as it was.
                        if (storeHistoryItems != null && storeHistoryItems.size() > 0) {
                            adapter.replaceWith(storeHistoryItems);
                        }
                    }
                });
            } else {
                // Runs when the cached list is non-empty or null, handing it to the adapter
                // without a request.
                adapter.replaceWith(activity.storeViewModel.storeInactiveItems);
            }
        }
    }
}

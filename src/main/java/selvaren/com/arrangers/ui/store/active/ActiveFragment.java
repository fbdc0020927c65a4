/*
 * Lists the active store items kept in the host StoreHistoryActivity's storeViewModel.
 * onViewCreated builds the adapter and watches two loading flags, one for a dialog and one for a
 * progress bar. It then fetches the first page when the cached list is empty, or shows the cached
 * list. It also adds a scroll listener that requests further pages. The host and context must be
 * set, through newInstance or onAttach, before the view is created. onDestroy dismisses the dialog
 * and disposes the view model's disposable.
 */
package selvaren.com.arrangers.ui.store.active;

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
import selvaren.com.arrangers.ui.store.history.StoreHistoryActivity;
import selvaren.com.arrangers.utilities.Utils;

public class ActiveFragment extends BaseFragment {
    /**
     * The host activity supplies storeViewModel and the tvRaybon balance view that this fragment
     * uses.
     */
    private StoreHistoryActivity activity;
    private Context context;
    private MaterialDialog loadingDialog;
    private ActiveAdapter adapter;
    @BindView(R.id.rv_items)
    RecyclerView rvItems;
    @BindView(R.id.progress_bar)
    ProgressBar progressbar;
    private View view;
    public static String TAG = "ActiveFragment";

    public ActiveFragment() {

    }

    private void attachLoadingObserver() {
        // Observed with this fragment as lifecycle owner, so updates stop when it is destroyed. A
        // null value changes nothing, true shows the dialog and false dismisses it.
        this.activity.storeViewModel.isLoading
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean loading) {
                        if (loading != null)
                            if (loading) loadingDialog.show();
                            else loadingDialog.dismiss();
                    }
                });

    }

    private void attachProgressLoadingObserver() {
        // Same pattern as the dialog observer: true makes the progress bar visible, false removes
        // it from layout with GONE, and null is ignored.
        this.activity.storeViewModel.isProgressLoading
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean loading) {
                        if (loading != null)
                            if (loading) progressbar.setVisibility(View.VISIBLE);
                            else progressbar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Context and activity are plain fields, not arguments. A fragment rebuilt through the empty
     * constructor gets both again from onAttach.
     */
    public static ActiveFragment newInstance(Context context, StoreHistoryActivity activity) {
        ActiveFragment fragment = new ActiveFragment();
        fragment.context = context;
        fragment.activity = activity;
        return fragment;
    }

    private void provideActiveAdapter() {
        // Needs context and rvItems set, so it runs only from onViewCreated after ButterKnife has
        // bound the views.
        adapter = new ActiveAdapter(context);
        // Fixed size tells the RecyclerView that adapter changes never alter its own dimensions.
        rvItems.setHasFixedSize(true);
        rvItems.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvItems.setAdapter(adapter);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A fragment the system recreates gets its context and host here.
        if (this.context == null) this.context = context;
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        if (activity == null) activity = (StoreHistoryActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.fragment_active, container, false);
        // Binding must happen here, before onViewCreated uses rvItems and progressbar.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Requires activity to be set; the disposable belongs to the view model and is disposed
        // when this fragment is destroyed.
        if (activity.storeViewModel.disposable != null) {
            activity.storeViewModel.disposable.dispose();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before the loading observer is attached, so the observer never sees a null
        // dialog.
        loadingDialog = Utils.loadingDialog(context);
        activity.tvRaybon.setText(activity.storeViewModel.balancePreference.get());
        provideActiveAdapter();
        attachLoadingObserver();
        attachProgressLoadingObserver();

        // A fetch happens only when the cached list exists and is empty. A non-empty cached list
        // is shown directly without a request. The league id preference must parse as an int, or
        // parseInt throws NumberFormatException.
        if (activity.storeViewModel.storeActiveItems != null && activity.storeViewModel.storeActiveItems.size() == 0) {
            activity
                    .storeViewModel
                    .fetchStoreActive(Integer.parseInt(activity.storeViewModel.leagueIdPreference.get()),"active")
                    .observe(ActiveFragment.this, new Observer<List<StoreHistoryItem>>() {
                        @Override
                        public void onChanged(@Nullable List<StoreHistoryItem> items) {
                            // A null or empty result leaves the adapter's current rows in place.
                            if (items != null)
                                if (items.size() > 0)
                                    adapter.replaceWith(items);

                        }
                    });
        } else {
            adapter.replaceWith(activity.storeViewModel.storeActiveItems);
        }
        rvItems.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls, where dy is positive, can trigger loading another page.
                if (dy > 0) //check for scroll down
                {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastPosition = layoutManager.findLastVisibleItemPosition();
                    // The next page loads when the last visible row reaches the end of
                    // storeActiveItems, no request is pending, and pages remain. For example, at
                    // page 2 of 3 it loads page 3; at page 3 of 3 it stops.
                    if (lastPosition >= activity.storeViewModel.storeActiveItems.size() - 1 && !activity.storeViewModel.loading && (activity.storeViewModel.pageToShowActive < activity.storeViewModel.totalPagesActive)) {
                        // The loading flag is set before the request, so further scroll events
                        // cannot request a page while this one is pending.
                        activity.storeViewModel.loading = true;
                        // The page counter is advanced first, so the request asks for the next
                        // page.
                        activity.storeViewModel.pageToShowActive++;
                        activity.storeViewModel.getStoreActive(activity.storeViewModel.pageToShowActive,
                                Integer.parseInt(activity.storeViewModel.leagueIdPreference.get()),"active");
                    }
                }
            }

        });
        // Only error code 504 shows the no-network toast; other codes and null are ignored.
        activity.storeViewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer errorCode) {
                if (errorCode != null)
                    if (errorCode == 504) {
                        Utils.showToast(context, context.getResources().getString(R.string.no_net));
                    }
            }
        });
    }
}

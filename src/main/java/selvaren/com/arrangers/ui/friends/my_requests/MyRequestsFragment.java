/*
 * Shows the user's own sent friend requests as a paged list inside FriendActivity. onCreateView
 * inflates and binds the layout, settles on a context and gets a FriendsViewModel scoped to this
 * fragment, which the application component then injects. onViewCreated hooks LiveData observers
 * for the loading dialog, the progress bar, the result list and error codes. It also builds the
 * adapter and adds a scroll listener that asks the view model for the next page. The host's two
 * request buttons are hidden while the fragment is resumed and shown again in onDestroy.
 */
package selvaren.com.arrangers.ui.friends.my_requests;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.FriendItem;
import selvaren.com.arrangers.ui.friends.FriendActivity;
import selvaren.com.arrangers.ui.friends.FriendsViewModel;
import selvaren.com.arrangers.utilities.LocaleManager;
import selvaren.com.arrangers.utilities.Utils;

public class MyRequestsFragment extends Fragment {
    private FriendsViewModel friendsViewModel;
    private Context context;
    public static String TAG = "MyRequestsFragment";
    private View view;

    @BindView(R.id.rv_friends)
    RecyclerView rvFriends;

    @BindView(R.id.btn_back)
    AppCompatImageView btnBack;

    @BindView(R.id.progress_bar)
    ProgressBar progressbar;

    private MyRequestsAdapter adapter;
    private MaterialDialog loadingDialog;
    /**
     * Cast from getActivity, so a host other than FriendActivity makes onCreateView throw;
     * onResume, onDestroy and the back button reach the host's buttons and back stack through it.
     */
    private FriendActivity friendActivity;

    /**
     * Sets context for onCreateView, onViewCreated and the adapter. When the system recreates the
     * fragment, onCreateView takes it from the host activity instead.
     */
    public static MyRequestsFragment newInstance(Context context) {
        MyRequestsFragment myRequestsFragment = new MyRequestsFragment();
        myRequestsFragment.context = context;
        return myRequestsFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_requests, container, false);
        ButterKnife.bind(this, view);
        if (context == null) {
            context = getActivity();
        }

        // Any language other than "en" turns the back arrow 180 degrees so it points the other
        // way.
        if (!LocaleManager.getLanguage(context).equals("en")) {
            btnBack.setRotation(180);
        }

        friendActivity = (FriendActivity) getActivity();

        // of(this) ties the view model to this fragment, not the activity, so sibling fragments
        // get their own instance; injection runs on it after every onCreateView.
        friendsViewModel = ViewModelProviders.of(this).get(FriendsViewModel.class);

        ((App) friendActivity.getApplication()).getAppComponent().inject(friendsViewModel);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden while this list is on screen; onDestroy makes both visible again.
        friendActivity.btn_see_my_requests.setVisibility(View.GONE);
        friendActivity.btn_see_others_requests.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(@NonNull View outerView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(outerView, savedInstanceState);

        // Uses the context that onCreateView has already filled in, which holds because the
        // framework always calls onViewCreated after it.
        loadingDialog = Utils.loadingDialog(context);

        // Each observer uses the fragment as lifecycle owner, so it gets values only while the
        // fragment is at least started and is removed on destroy.
        attachLoadingObserver();
        attachProgressLoadingObserver();

        // Built before the list observer is attached, so the first delivered list always finds an
        // adapter.
        provideMyRequestsAdapter();

        friendsViewModel.fetchMyRequests().observe(this, new Observer<List<FriendItem>>() {
            @Override
            public void onChanged(@Nullable List<FriendItem> friendItems) {
                // A null or empty result is ignored, so rows already shown stay; only a non-empty
                // list replaces them.
                if (friendItems != null && friendItems.size() > 0) {
                    adapter.replaceWith(friendItems);
                }
            }
        });

        friendsViewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer code) {
                // Only 504 gives feedback, a no-network toast; every other code is dropped here.
                if (code != null && code == 504) {
                    Utils.showToast(context, context.getResources().getString(R.string.no_net));
                }
            }
        });

        rvFriends.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls can trigger paging; upward scrolls and layout passes with
                // dy 0 are ignored.
                if (dy > 0) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastItem = linearLayoutManager.findLastVisibleItemPosition();


                    // Checked against the view model's list size, not the adapter's. For example,
                    // with 20 items loaded, the end counts as reached once position 19 is visible.
                    boolean endHasBeenReached = lastItem >= friendsViewModel.friendsList.size() - 1;

                    // All three must hold: the end is reached, no load is running and pages
                    // remain. Setting loading before the call blocks repeat requests from the
                    // scroll events that follow. For example, pageToShow 2 with totalPages 3
                    // becomes 3 and fetches page 3, after which pageToShow is no longer below
                    // totalPages and paging stops.
                    if (endHasBeenReached && !friendsViewModel.loading && friendsViewModel.pageToShow < friendsViewModel.totalPages) {

                        friendsViewModel.loading = true;
                        friendsViewModel.pageToShow++;
                        friendsViewModel.getMyRequests(friendsViewModel.pageToShow);
                    }
                }
            }
        });
    }

    /**
     * Reached through the binding's debounced listener. Only the back button is bound to it, and
     * it removes this fragment through the host's popFromStack.
     */
    @OnClick(R.id.btn_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                friendActivity.popFromStack(this);
                break;
        }
    }

    private void provideMyRequestsAdapter() {
        adapter = new MyRequestsAdapter(context);
        // Tells RecyclerView that data changes never alter its own size, so it can skip resizing
        // itself on each replaceWith.
        rvFriends.setHasFixedSize(true);
        rvFriends.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvFriends.setAdapter(adapter);
    }

    private void attachLoadingObserver() {
        friendsViewModel.isLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isLoading) {
                // A null value leaves the dialog as it is.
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

    private void attachProgressLoadingObserver() {
        friendsViewModel.isProgressLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isLoading) {
                // A null value leaves the bar unchanged; GONE also frees the bar's layout space.
                if (isLoading != null) {
                    if (isLoading) {
                        progressbar.setVisibility(View.VISIBLE);
                    } else {
                        progressbar.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // loadingDialog is set only in onViewCreated, so it is null if the view was never created.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        friendActivity.btn_see_my_requests.setVisibility(View.VISIBLE);
        friendActivity.btn_see_others_requests.setVisibility(View.VISIBLE);

        // Ends any request the view model still has in flight, unless a configuration change keeps it.
        if (!getActivity().isChangingConfigurations() && friendsViewModel.disposable != null) {
            friendsViewModel.disposable.dispose();
        }
    }
}

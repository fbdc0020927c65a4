/*
 * Shows the friendship requests other users have sent, lets the user accept or reject each one,
 * and loads more pages as the list is scrolled down. onCreateView inflates and binds the views and
 * gets a fragment-scoped FriendsViewModel, which the app component then injects. onViewCreated
 * builds the loading dialog, attaches observers for the loading flags, the fetched list, accept
 * and reject success and error codes, and adds the paging scroll listener. requestAccepted and
 * requestRejected record the chosen id and start the view model call; the matching success
 * observer later drops that id from the local list and refreshes the adapter. onResume hides the
 * host activity's two request buttons and onDestroy shows them again.
 */
package selvaren.com.arrangers.ui.friends.others_request;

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

import java.util.ArrayList;
import java.util.List;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.FriendItem;
import selvaren.com.arrangers.ui.friends.FriendActivity;
import selvaren.com.arrangers.ui.friends.FriendsViewModel;
import selvaren.com.arrangers.utilities.LocaleManager;
import selvaren.com.arrangers.utilities.Utils;

public class OthersRequestsFragment extends Fragment {

    public static String TAG = "OthersRequestsFragment";
    private FriendsViewModel friendsViewModel;

    private OthersRequestAdapter adapter;
    private Context context;
    private FriendActivity friendActivity;
    private MaterialDialog loadingDialog;
    /**
     * Ids from the latest requestAccepted and requestRejected calls, read by the success observers
     * to find the row to drop; a second call before the first succeeds overwrites the stored id.
     */
    private int acceptId, rejectId;
    private View view;
    /**
     * The list the adapter is redrawn from after an accept or reject; each non-empty fetch result
     * replaces this reference.
     */
    private List<FriendItem> requests = new ArrayList<>();

    @BindView(R.id.rv_friends)
    RecyclerView rvFriends;

    @BindView(R.id.progress_bar)
    ProgressBar progressbar;

    @BindView(R.id.btn_back)
    AppCompatImageView btnBack;

    public OthersRequestsFragment() {

    }

    @OnClick(R.id.btn_back)
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            friendActivity.popFromStack(this);
        }
    }

    /**
     * Shows the modal loading dialog while isLoading is true and dismisses it when false, ignoring
     * null; loadingDialog must already exist, so this runs after it is built in onViewCreated.
     */
    private void attachLoadingObserver() {
        friendsViewModel.isLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean != null) {
                    if (aBoolean) {
                        loadingDialog.show();
                    } else {
                        loadingDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Toggles the inline progress bar from isProgressLoading, using GONE rather than INVISIBLE so
     * the hidden bar takes no layout space; null values are ignored.
     */
    private void attachProgressLoadingObserver() {
        friendsViewModel.isProgressLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean != null) {
                    if (aBoolean) {
                        progressbar.setVisibility(View.VISIBLE);
                    } else {
                        progressbar.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * The context is kept only in a field, not in the arguments bundle, so a fragment recreated
     * through the empty constructor has none, and onCreateView falls back to getContext().
     */
    public static OthersRequestsFragment newInstance(Context context) {
        OthersRequestsFragment fragment = new OthersRequestsFragment();
        fragment.context = context;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (context == null) context = getContext();
        view = inflater.inflate(R.layout.fragment_others_requests, container, false);
        ButterKnife.bind(this, view);
        // For any language other than "en" the back arrow is turned 180 degrees so it points the
        // other way.
        if (!LocaleManager.getLanguage(context).equals("en")) {
            btnBack.setRotation(180);
        }
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        friendActivity = (FriendActivity) getActivity();
        // Scoping the view model to this fragment keeps it across configuration changes; its
        // dependencies are injected before any observer uses it.
        friendsViewModel = ViewModelProviders.of(this).get(FriendsViewModel.class);
        ((App) friendActivity.getApplication()).getAppComponent().inject(friendsViewModel);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) loadingDialog.dismiss();
        // Restores the host's request buttons that onResume hid.
        friendActivity.btn_see_my_requests.setVisibility(View.VISIBLE);
        friendActivity.btn_see_others_requests.setVisibility(View.VISIBLE);
        // Disposes the view model's subscription, if one exists, so it does not keep running after
        // the fragment is gone, unless a configuration change keeps the view model.
        if (!getActivity().isChangingConfigurations() && friendsViewModel.disposable != null)
            friendsViewModel.disposable.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host's request buttons stay hidden while this fragment is showing.
        friendActivity.btn_see_my_requests.setVisibility(View.GONE);
        friendActivity.btn_see_others_requests.setVisibility(View.GONE);
    }

    private void provideOthersAdapter() {
        adapter = new OthersRequestAdapter(context, this);
        rvFriends.setHasFixedSize(true);
        rvFriends.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvFriends.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built before attachLoadingObserver, whose observer calls show and dismiss on it.
        loadingDialog = Utils.loadingDialog(context);
        attachLoadingObserver();
        attachProgressLoadingObserver();
        provideOthersAdapter();
        // Null or empty results are skipped, so the rows already shown stay on screen when a fetch
        // returns nothing.
        friendsViewModel.fetchOthersRequests().observe(this, new Observer<List<FriendItem>>() {
            @Override
            public void onChanged(@Nullable List<FriendItem> friendItems) {
                if (friendItems != null && friendItems.size() > 0) {
                    requests = friendItems;
                    adapter.replaceWith(friendItems);
                }
            }
        });
        friendsViewModel.isSuccessful.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Accept success: shows a toast, calls the host's callback, removes the row whose
                // id equals acceptId, redraws the adapter and sets shouldUpdateAdditionalFeed,
                // which the reject path does not set.
                if (aBoolean != null && aBoolean) {
                    Utils.showToast(context, getString(R.string.accepted_friendship_request_successfully));
                    friendActivity.callback();
                    for (int a = 0; a < requests.size(); a++) {
                        if (acceptId == requests.get(a).getId())
                            requests.remove(requests.get(a));
                    }
                    adapter.replaceWith(requests);
                    friendsViewModel.shouldUpdateAdditionalFeed.set(true);
                }
            }
        });
        friendsViewModel.isSuccessful1.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Reject success mirrors the accept path, matching on rejectId, but makes no host
                // callback and sets no feed flag.
                if (aBoolean != null && aBoolean) {
                    Utils.showToast(context, getString(R.string.rejected_friendship_request_successfully));
                    for (int a = 0; a < requests.size(); a++) {
                        if (rejectId == requests.get(a).getId())
                            requests.remove(requests.get(a));
                    }
                    adapter.replaceWith(requests);
                }
            }
        });
        // Only 402 (not found) and 504 (no network) show a toast; any other code is ignored.
        friendsViewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer aInteger) {
                if (aInteger != null) {
                    switch (aInteger) {
                        case 402:
                            Utils.showToast(context, getString(R.string.not_found));
                            break;

                        case 504:
                            Utils.showToast(context, context.getResources().getString(R.string.no_net));
                            break;
                    }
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
                // Only downward scrolls can trigger paging.
                if (dy > 0) { //check for scroll down
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Example: totalPages 3, pageToShow 1, ten items: last visible position 9
                    // reaches 10 - 1, so loading turns true, pageToShow becomes 2 and page 2 is
                    // requested; loading being set before the call keeps further scroll events
                    // from requesting again.
                    if (layoutManager.findLastVisibleItemPosition() >= friendsViewModel.friendsList.size() - 1 && !friendsViewModel.loading && friendsViewModel.pageToShow < friendsViewModel.totalPages) {
                        friendsViewModel.loading = true;
                        friendsViewModel.pageToShow++;
                        friendsViewModel.getOthersRequests(friendsViewModel.pageToShow);
                    }
                }
            }
        });
    }

    /**
     * The id is stored before the request starts so the success observer can tell which row to
     * remove.
     */
    public void requestAccepted(FriendItem friendItem) {
        acceptId = friendItem.getId();
        friendsViewModel.acceptFriendship(friendItem.getId());
    }

    public void requestRejected(FriendItem friendItem) {
        rejectId = friendItem.getId();
        friendsViewModel.rejectFriendship(friendItem.getId());
    }
}

/*
 * Shows the user's friends in a vertical list and lets them open their own or other users' friend
 * requests as fragments over it. FriendsViewModel, taken from ViewModelProviders and injected
 * through the App component, supplies the list through fetchFriends, two loading flags, an error
 * code and the paging fields. The activity observes each of these and drives the adapter, a modal
 * dialog and a progress bar from them. Scrolling to the last row asks the view model for the next
 * page. A RESULT_OK for request code 111, which the adapter uses when it opens a chat, reloads the
 * whole list.
 */
package selvaren.com.arrangers.ui.friends;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.FriendItem;
import selvaren.com.arrangers.ui.BaseActivity;
import selvaren.com.arrangers.ui.friends.my_requests.MyRequestsFragment;
import selvaren.com.arrangers.ui.friends.others_request.OthersRequestsFragment;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MButton;

/**
 * callback() from IUpdateFriendsList reloads the list, and onActivityResult also calls it after a
 * chat returns.
 */
public class FriendActivity extends BaseActivity implements IUpdateFriendsList{
    /**
     * Created in provideFriendsAdapter and fed by both fetchFriends observers.
     */
    private FriendsAdapter adapter;
    @BindView(R.id.rv_friends)
    RecyclerView rvFriends;
    @BindView(R.id.progress_bar)
    ProgressBar progressbar;
    @BindView(R.id.btn_see_my_requests)
    public MButton btn_see_my_requests;
    @BindView(R.id.btn_see_others_requests)
    public MButton btn_see_others_requests;
    private int identifier;

    /**
     * Scoped to this activity through ViewModelProviders, so it survives re-creation and keeps its
     * paging state.
     */
    private FriendsViewModel friendsViewModel;
    /**
     * Modal dialog shown while isLoading is true; it is created before its observer is attached
     * because the observer uses it.
     */
    private MaterialDialog loadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend);
        // Must follow setContentView, because binding looks up the views in the inflated layout
        // and fails if a required one is missing.
        ButterKnife.bind(this);
        friendsViewModel = ViewModelProviders.of(this).get(FriendsViewModel.class);
        ((App) getApplication()).getAppComponent().inject(friendsViewModel);
        loadingDialog = Utils.loadingDialog(this);
        attachLoadingObserver();
        attachProgressLoadingObserver();
        // The adapter must exist before fetchFriends is observed, because that observer calls
        // adapter.replaceWith.
        provideFriendsAdapter();
        // Runs only on first creation: after re-creation the fragment manager restores a shown
        // fragment, so adding it again would stack a duplicate. The extra must hold a decimal
        // integer, or parseInt throws NumberFormatException.
        if(savedInstanceState == null && getIntent().getStringExtra("request_identifier") != null){
            int id = Integer.parseInt(getIntent().getStringExtra("request_identifier"));
            showOthersRequestsFragment();
        }
        friendsViewModel.fetchFriends().observe(this, new Observer<List<FriendItem>>() {
            @Override
            public void onChanged(@Nullable List<FriendItem> friendsEntityList) {
                // A null or empty list leaves the rows already shown in place, while callback also
                // accepts an empty list.
                if (friendsEntityList != null) {
                    if(friendsEntityList.size() > 0){
                        adapter.replaceWith(friendsEntityList);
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
                // dy > 0 means the user scrolled toward the end; upward scrolls never load more.
                if (dy > 0) {
                    //check for scroll down
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                    // Compares against the view model's list, not the adapter's. Example: with 20
                    // loaded items the last visible index must reach 19; if pageToShow is 1 and
                    // totalPages is 3, loading is set, pageToShow becomes 2 and getFriends(2) is
                    // called.
                    if (lastVisiblePosition >= friendsViewModel.friendsList.size() - 1) {
                        if (!friendsViewModel.loading) {
                            if (friendsViewModel.pageToShow < friendsViewModel.totalPages) {
                                // Set before the request so the many onScrolled calls that follow
                                // skip fetching while it stays true.
                                friendsViewModel.loading = true;
                                friendsViewModel.pageToShow++;
                                friendsViewModel.getFriends(friendsViewModel.pageToShow);
                            }
                        }
                    }
                }
            }
        });

        //observe error code
        friendsViewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer errorCode) {
                if (errorCode != null) {
                    // Only 504 reaches the user, as the no-network toast; other codes and null are
                    // ignored.
                    if (errorCode == 504) {
                        Utils.showToast(FriendActivity.this, getResources().getString(R.string.no_net));
                    }
                }
            }
        });
    }

    /**
     * Shows the modal dialog while isLoading is true and dismisses it when false; a null value
     * changes nothing.
     */
    private void attachLoadingObserver() {
        friendsViewModel.isLoading.observe(this, new Observer<Boolean>() {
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
     * Same pattern for isProgressLoading, switching the inline progress bar between VISIBLE and
     * GONE instead of the dialog.
     */
    private void attachProgressLoadingObserver(){
        friendsViewModel.isProgressLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isLoading) {
                if(isLoading != null){
                    if(isLoading){
                        progressbar.setVisibility(View.VISIBLE);
                    }else {
                        progressbar.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    //provide adapter
    private void provideFriendsAdapter() {
        adapter = new FriendsAdapter(this, FriendActivity.this);
        // Tells RecyclerView that item changes don't alter its own size, so it can skip a full
        // relayout.
        rvFriends.setHasFixedSize(true);
        rvFriends.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvFriends.setAdapter(adapter);

    }

    /**
     * Re-observes fetchFriends and replaces the rows with whatever list arrives, including an
     * empty one.
     */
    @Override
    public void callback() {
        friendsViewModel.fetchFriends().observe(this, new Observer<List<FriendItem>>() {
            @Override
            public void onChanged(@Nullable List<FriendItem> friendsEntityList) {
                if (friendsEntityList != null) {
                    adapter.replaceWith(friendsEntityList);
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 is the request code FriendsAdapter passes when starting FriendsChatActivity; any
        // other code or a non-OK result leaves the list alone.
        if(requestCode == 111){
            if(resultCode == Activity.RESULT_OK){
                callback();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy so the dialog doesn't outlive the window it belongs to.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        // Cancels the view model's pending subscription, if one exists, when the activity is
        // destroyed.
        if(friendsViewModel.disposable != null){
            friendsViewModel.disposable.dispose();
        }
    }
    /**
     * One handler for the three bound buttons: close finishes the activity, and the others swap in
     * a request fragment.
     */
    @OnClick({ R.id.btn_close, R.id.btn_see_my_requests, R.id.btn_see_others_requests })
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_see_my_requests:
                showMyRequestsFragment();
                break;
            case R.id.btn_see_others_requests:
                showOthersRequestsFragment();
                break;
        }
    }

    /**
     * Removes the given fragment and pops the latest back-stack entry, undoing the most recent
     * replace.
     */
    public void popFromStack(Fragment fragment){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.remove(fragment);
        ft.commit();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentManager.popBackStack();
    }

    /**
     * Replaces the container's content with a new MyRequestsFragment and records it on the back
     * stack under its TAG, so Back pops it again. Each call adds another entry.
     */
    public void showMyRequestsFragment(){
        MyRequestsFragment myRequestFragment = MyRequestsFragment.newInstance(FriendActivity.this);
        getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.friend_container,  myRequestFragment, MyRequestsFragment.TAG).addToBackStack(MyRequestsFragment.TAG).commit();
    }

    /**
     * Same as showMyRequestsFragment but for OthersRequestsFragment. onCreate also calls it when
     * the launching intent carries request_identifier.
     */
    public void showOthersRequestsFragment(){
        OthersRequestsFragment othersRequestFragment = OthersRequestsFragment.newInstance(FriendActivity.this);
        getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.friend_container, othersRequestFragment, OthersRequestsFragment.TAG).addToBackStack(OthersRequestsFragment.TAG).commit();
    }

}

/*
 * Shows the user's own group challenges for the selected league as a list that loads more pages as
 * the user scrolls. onCreateView inflates the layout, binds views, gets the fragment-scoped
 * GroupsViewModel and injects it. onViewCreated then builds the adapter, observes the view model's
 * loading flags, data list and error code, and adds a scroll listener that asks for the next page.
 * Paging state lives in the view model and is read and changed here: the loaded list, pageToShow,
 * totalPages and the loading flag. A league change arrives through callback and reloads page 1,
 * and the create button opens CreateGroupActivity for the stored league.
 */
package selvaren.com.arrangers.ui.challenges.group_challenges.my_groups;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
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
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.GroupChallengesItem;
import selvaren.com.arrangers.ui.BaseFragment;
import selvaren.com.arrangers.ui.challenges.ChangeLeagueListener;
import selvaren.com.arrangers.ui.challenges.group_challenges.GroupChallengesActivity;
import selvaren.com.arrangers.ui.challenges.group_challenges.GroupsViewModel;
import selvaren.com.arrangers.ui.challenges.group_challenges.all_groups.AllGroupsAdapter;
import selvaren.com.arrangers.ui.challenges.group_challenges.my_groups.create_group.CreateGroupActivity;
import selvaren.com.arrangers.utilities.Utils;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class MyGroupsFragment extends BaseFragment implements ChangeLeagueListener {

    public static String TAG = "MyGroupsFragment";
    public GroupsViewModel allGroupsViewModel;
    /**
     * Passed as the group type to the first fetch, to every page request and to league reloads.
     */
    public String groupType = "mine";
    @BindView(R.id.progress_bar)
    ProgressBar progressbar;
    @BindView(R.id.rv_my_groups)
    RecyclerView rvGroupChallenges;
    private Context context;
    private View view;
    private AllGroupsAdapter adapter;
    private GroupChallengesActivity groupChallengesActivity;
    private MaterialDialog loadingDialog;
    /**
     * Key given to singleUse, so the intro showcase appears only once for this id.
     */
    private String SHOWCASE_ID_MY_GROUPS = "groups_intro2";

    /**
     * No arguments are stored, and onCreateView replaces this context with the activity.
     */
    public static MyGroupsFragment newInstance(Context context) {
        MyGroupsFragment fragment = new MyGroupsFragment();
        fragment.context = context;
        return fragment;
    }


    /**
     * loadingDialog must already exist, which is why onViewCreated creates it before calling this;
     * null values are ignored.
     */
    private void attachLoadingObserver() {
        allGroupsViewModel.isLoading.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean show) {
                if (show != null) {
                    if (show) {
                        loadingDialog.show();
                    } else {
                        loadingDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Null values are ignored, so the progress bar keeps its last visibility.
     */
    private void attachProgressLoadingObserver() {
        allGroupsViewModel.isProgressLoading.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean show) {
                if (show != null) {
                    progressbar.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            }
        });
    }


    /**
     * In a pager this can run before the view exists, so the getView check stops the showcase from
     * targeting unbound views; onViewCreated covers the case where the page is already visible
     * when its view is built.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            presentShowcaseSequence();
        }
    }

    /**
     * The showcase waits 1000 ms, highlights the whole list as a rectangle and closes on any
     * touch.
     */
    private void presentShowcaseSequence() {
        new MaterialShowcaseView.Builder(groupChallengesActivity)
                .setTarget(rvGroupChallenges)
                .setContentText(R.string.group_intro2)
                .setMaskColour(getResources().getColor(R.color.black_50))
                .withRectangleShape(true)
                .setDelay(1000)
                .singleUse(SHOWCASE_ID_MY_GROUPS)
                .setDismissOnTouch(true)
                .setDismissOnTargetTouch(true)
                .show();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_groups, container, false);
        ButterKnife.bind(this, view);
        groupChallengesActivity = (GroupChallengesActivity) getActivity();
        context = getActivity();
        // Scoped to this fragment, so the same view model survives configuration changes; it must
        // be injected before onViewCreated reads leagueIdPreference.
        allGroupsViewModel = ViewModelProviders.of(this).get(GroupsViewModel.class);
        ((App) (groupChallengesActivity.getApplication())).getAppComponent().inject(allGroupsViewModel);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // loadingDialog is null if the view was destroyed before onViewCreated ran; dismissing it
        // stops a shown dialog from outliving its view.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model outlives rotation, so its subscription is disposed only when the activity
        // is not changing configuration.
        if (!getActivity().isChangingConfigurations() && allGroupsViewModel.disposable != null)
            allGroupsViewModel.disposable.dispose();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Created first because attachLoadingObserver shows and dismisses this dialog.
        loadingDialog = Utils.loadingDialog(context);
        provideMyGroupsAdapter();
        attachLoadingObserver();
        attachProgressLoadingObserver();
        if (getUserVisibleHint()) {
            presentShowcaseSequence();
        }
        // The league id is stored as a string and parsed to an int; a non-numeric value makes
        // parseInt throw. A null list leaves the adapter unchanged.
        allGroupsViewModel.fetchAllGroupChallenges(groupType, Integer.parseInt(allGroupsViewModel.leagueIdPreference.get()))
                .observe(getViewLifecycleOwner(), new Observer<List<GroupChallengesItem>>() {
                    @Override
                    public void onChanged(@Nullable List<GroupChallengesItem> groupChallengesItems) {
                        if (groupChallengesItems != null) {
                            adapter.replaceWith(groupChallengesItems);
                        }
                    }
                });

        rvGroupChallenges.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);

                // Load the next page once scrolling down reaches the last loaded item
                if (dy > 0) {
                    // This cast relies on the LinearLayoutManager set in provideMyGroupsAdapter.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // Example: with 20 items loaded, the last visible index 19 is >= 19; if
                    // nothing is loading and pageToShow 1 < totalPages 3, loading is set to true
                    // and page 2 is requested.
                    if (lastVisiblePosition >= allGroupsViewModel.groupChallengesList.size() - 1 && !allGroupsViewModel.loading && allGroupsViewModel.pageToShow < allGroupsViewModel.totalPages) {
                        // Setting the flag before the request blocks repeated requests from the
                        // scroll events that follow, until the flag is cleared.
                        allGroupsViewModel.loading = true;
                        allGroupsViewModel.pageToShow++;
                        allGroupsViewModel.getAllGroupChallenges(allGroupsViewModel.pageToShow, groupType, Integer.parseInt(allGroupsViewModel.leagueIdPreference.get()));
                    }
                }
            }
        });

        allGroupsViewModel.errorCode.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer errorCode) {
                if (errorCode != null) {
                    // Only 504 produces a message, a no-network toast; other codes are ignored.
                    switch (errorCode) {
                        case 504:
                            Utils.showToast(context, context.getResources().getString(R.string.no_net));
                            break;
                    }
                }
            }
        });
    }


    private void provideMyGroupsAdapter() {
        // The "My groups" label is passed so the shared adapter can treat these rows as the user's
        // own groups.
        adapter = new AllGroupsAdapter(context, groupChallengesActivity, "My groups");
        rvGroupChallenges.setHasFixedSize(true);
        rvGroupChallenges.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvGroupChallenges.setAdapter(adapter);
    }

    /**
     * Reloads from page 1 using the league id passed in, not the stored preference.
     */
    @Override
    public void callback(int leagueId) {
        allGroupsViewModel.getAllGroupChallenges(1, groupType, leagueId);
    }

    @OnClick(R.id.btn_create_group)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_create_group:
                // The stored id is parsed to an int and turned back into a string extra, so a
                // non-numeric preference throws here instead of being passed on.
                startActivity(new Intent(groupChallengesActivity, CreateGroupActivity.class)
                        .putExtra("selectedLeagueId", "" + Integer.parseInt(allGroupsViewModel.leagueIdPreference.get())));
                break;
        }
    }
}

/*
 * Shows the user's own peer-to-peer challenges for one round in a paged list, and hosts the
 * dialogs that create a challenge, send an amount for an action on an existing one, and join an
 * invited one. All data goes through the host P2pChallengesActivity's view model. The fragment
 * calls its fetch and action methods and observes its LiveData for lists, balance, loading state
 * and error codes, turning replies into adapter contents, toasts and the activity's balance and
 * round labels. A league change loads the weeks; the first week becomes currentWeekIdMine and that
 * week's challenges are fetched, and scrolling to the end requests later pages. The public
 * selection methods record the ids that the dialog buttons later send, so the matching dialog must
 * already be open when they run.
 */
package selvaren.com.arrangers.ui.challenges.p2p_challenges.my_challenges;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.FriendItem;
import selvaren.com.arrangers.data.model.response.P2PChallengeItem;
import selvaren.com.arrangers.data.model.response.Team;
import selvaren.com.arrangers.data.model.response.Week;
import selvaren.com.arrangers.ui.BaseFragment;
import selvaren.com.arrangers.ui.challenges.ChangeLeagueListener;
import selvaren.com.arrangers.ui.challenges.ChangeWeekListener;
import selvaren.com.arrangers.ui.challenges.p2p_challenges.P2pChallengesActivity;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MButton;
import selvaren.com.arrangers.utilities.custom_view.MEditText;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * Holds no list data of its own. The challenge list, friends list, paging counters and loading
 * flag all live in the activity's view model and are shared with anything else using that view
 * model.
 */
public class MyChallengesFragment extends BaseFragment implements ChangeLeagueListener, ChangeWeekListener {

    /**
     * Not final, so it can be reassigned; it is not read anywhere in this class.
     */
    public static String TAG = "MyChallengesFragment";
    private View view;
    private Context context;
    @BindView(R.id.rv_my_groups)
    RecyclerView rvMyChallenges;
    /**
     * Public, and built in onViewCreated; any list observer that fires later relies on it already
     * existing.
     */
    public MyChallengesAdapter adapter;

    @BindView(R.id.btn_create_group)
    AppCompatButton btnCreateChallenge;

    /**
     * Value of the challenge opened in the start dialog; twice this is the most that dialog lets
     * the user enter.
     */
    private int challengeValue;
    /**
     * Set by challengeSelected and used as the upper bound in the enter-amount dialog. It stays 0
     * until a challenge is selected, and then every positive amount counts as over the max.
     */
    public int maxValue;
    public AppCompatEditText edtRaybon;
    public RecyclerView rvMyTeams, rvTeams1;
    @BindView(R.id.progress_bar)
    ProgressBar progressbar;
    public LinearLayout viewTeams;
    /**
     * Id sent by the enter-amount dialog's confirm button, filled by challengeSelected.
     */
    public int challengeId;
    private UserTeamsAdapter teamAdapter;
    /**
     * Shows the chosen team in the create dialog; its text equal to the select_team string means
     * no team was picked yet.
     */
    public MTextView selectedTeamInDialog;
    private P2pChallengesActivity p2pChallengesActivity;
    private MaterialDialog createChallengeDialog, enterRaybonDialog, startChallengeDialog, loadingDialog;
    /**
     * Key passed to singleUse so the showcase library shows the intro only once for this ID.
     */
    private String SHOWCASE_ID_MY_CHALLENGES = "challenges_intro2";
    /**
     * Null until the weeks observer or weekCallback sets it. It is the week sent with reloads and
     * page requests from the list.
     */
    public Integer currentWeekIdMine;
    public String weekNameMine;
    public String oppnentImage, myImage;
    private LinearLayout viewFriends, viewTeams1;
    private FriendsAdapter friendsAdapter;
    private RecyclerView rvFriends;
    /**
     * Ints default to 0, so a create or join sent before any team is picked would carry id 0. The
     * buttons block that by checking the placeholder text instead.
     */
    private int selectedTeamId, selectedTeamId1, selectedFriendId;
    private RelativeLayout dropDownFriend,dropDownTeam1;
    private AppCompatCheckBox checkBox,checkBox1;
    private MTextView tvSelectedFriend,tvSelectedTeam1;
    /**
     * Passed to every challenge fetch and page request, so this tab only ever asks for the "mine"
     * list.
     */
    private String challengeType = "mine";
    private LinearLayout layoutCheckbox,layoutCheckbox1;
    private TeamAdapter1 teamAdapter1;
    /**
     * Handler() binds to the looper of the thread that constructs the fragment; it only serves the
     * delayed hide in hideBlackTransparentView.
     */
    final Handler handler = new Handler();
    /**
     * Kept so that when the round changes, the observer of the previous week's LiveData can be
     * removed before a new one is attached.
     */
    private LiveData<List<P2PChallengeItem>> weekChallengesLive;
    private Observer<List<P2PChallengeItem>> weekChallengesObserver;

    /**
     * Shows or dismisses loadingDialog as the shared isLoading flag changes; null values are
     * ignored, so the dialog keeps its last state.
     */
    private void attachLoadingObserver() {
        // Observed with the fragment as lifecycle owner, so updates stop once the fragment is
        // destroyed.
        p2pChallengesActivity.viewModel.isLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean yes) {
                if (yes != null) {
                    if (yes)
                        loadingDialog.show();
                    else
                        loadingDialog.dismiss();
                }
            }
        });

    }
    /**
     * Toggles the inline progress bar from isProgressLoading, separately from the blocking
     * loadingDialog; null leaves the bar as it was.
     */
    private void attachProgressLoadingObserver() {
        p2pChallengesActivity.viewModel.isProgressLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean yes) {
                if (yes != null) {
                    progressbar.setVisibility(yes ? View.VISIBLE : View.GONE);
                }
            }
        });

    }


    /**
     * The context is stored in a field rather than in the arguments Bundle. If the system
     * recreates the fragment with the no-arg constructor, the field is null until onCreateView
     * fills it from the activity.
     */
    public static MyChallengesFragment newInstance(Context context) {
        MyChallengesFragment fragment = new MyChallengesFragment();
        fragment.context = context;
        return fragment;
    }

    /**
     * Builds a one-time highlight over the challenge list; delay is in milliseconds and both
     * callers pass 1000.
     */
    private void presentShowcaseSequence(int delay) {

        new MaterialShowcaseView.Builder(p2pChallengesActivity)
                .setTarget(rvMyChallenges)
                .setContentText(R.string.challenges_intro2)
                .setMaskColour(getResources().getColor(R.color.black_50))
                .setDelay(delay) // in ms
                .singleUse(SHOWCASE_ID_MY_CHALLENGES) // provide a unique ID used to ensure it is only shown once
                .setDismissOnTouch(true)
                .setDismissOnTargetTouch(true)
                .withRectangleShape(true).show();
    }


    /**
     * The adapter gets both the fragment and the activity. setHasFixedSize tells the RecyclerView
     * that content changes do not alter its own size.
     */
    private void provideAllChallengesAdapter() {
        adapter = new MyChallengesAdapter(context, MyChallengesFragment.this, p2pChallengesActivity);
        rvMyChallenges.setHasFixedSize(true);
        rvMyChallenges.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL, false));
        rvMyChallenges.setAdapter(adapter);

    }

    /**
     * Called every time the create dialog opens, so a fresh FriendsAdapter is bound to that
     * dialog's own RecyclerView.
     */
    private void provideFriendsAdapter() {
        friendsAdapter = new FriendsAdapter(context,this);
        rvFriends.setHasFixedSize(true);
        rvFriends.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL, false));
        rvFriends.setAdapter(friendsAdapter);
    }

    /**
     * Like the friends list, it is rebuilt per create dialog, because rvMyTeams is looked up from
     * the new dialog each time.
     */
    private void provideTeamsAdapter() {
        teamAdapter = new UserTeamsAdapter(context,MyChallengesFragment.this);
        rvMyTeams.setHasFixedSize(true);
        rvMyTeams.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL, false));
        rvMyTeams.setAdapter(teamAdapter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout's ids (rv_my_groups, btn_create_group) are reused for challenges. ButterKnife
        // binds the annotated fields here, before any of them is touched.
        view = inflater.inflate(R.layout.fragment_my_groups, container, false);
        ButterKnife.bind(this, view);

        // The cast throws ClassCastException unless the host is a P2pChallengesActivity; every
        // view-model access below depends on this reference.
        p2pChallengesActivity = (P2pChallengesActivity) getActivity();
        // Only fills context when newInstance did not, as happens after the fragment is recreated.
        if (context == null) {
            context = p2pChallengesActivity;
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null-checked because onViewCreated may never have created the dialog; dismissing keeps
        // its window from outliving the fragment.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // The disposable belongs to the activity's view model. Disposing it here stops that shared
        // work when this fragment is destroyed, unless a configuration change keeps the view model.
        if (!getActivity().isChangingConfigurations() && p2pChallengesActivity.viewModel.disposable != null) {
            p2pChallengesActivity.viewModel.disposable.dispose();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            // Runs each time the tab becomes visible. The singleUse ID keeps the intro to one
            // showing, after a 1000 ms delay. A tab shown before its view exists shows it from
            // onViewCreated.
            presentShowcaseSequence(1000);
        }
    }

    /**
     * Handles a league change by asking the view model for this tab's weeks. The mineWeekList
     * observer then picks the week and loads its challenges.
     */
    @Override
    public void callback(int weekId) {
        p2pChallengesActivity.viewModel.getWeeksMine(weekId);
    }


    /**
     * Records the chosen week first, because the reload after a balance change and the paging
     * request both read currentWeekIdMine.
     */
    @Override
    public void weekCallback(int weekId) {
        currentWeekIdMine = weekId;
        p2pChallengesActivity.viewModel.fetchMyChallenges(challengeType, weekId);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers the case where the tab is already visible when its view is made, since
        // setUserVisibleHint skipped it while getView() was null.
        if (getUserVisibleHint()) {
            presentShowcaseSequence(1000);
        }

        btnCreateChallenge.setText(R.string.create_challenge);
        // The loading dialog must exist before attachLoadingObserver, because that observer calls
        // show and dismiss on it.
        loadingDialog = Utils.loadingDialog(context);

        // Created before the list observers below, which all call adapter.replaceWith.
        provideAllChallengesAdapter();

        attachLoadingObserver();
        attachProgressLoadingObserver();

        // Null or empty results clear the shared challengesListMy and hand it to the adapter. This
        // empties the screen and also resets the size that the scroll paging check reads.
        p2pChallengesActivity.viewModel.mChallengesListMy.observe(this, new Observer<List<P2PChallengeItem>>() {
            @Override
            public void onChanged(@Nullable List<P2PChallengeItem> mChallengeItemList) {
                if (mChallengeItemList != null && mChallengeItemList.size() > 0) {
                    adapter.replaceWith(mChallengeItemList);
                } else {
                    p2pChallengesActivity.viewModel.challengesListMy.clear();
                    adapter.replaceWith(p2pChallengesActivity.viewModel.challengesListMy);
                }
            }
        });

        // A non-null balance closes the start dialog, stores and shows the new balance, then
        // reloads the current week.
        p2pChallengesActivity.viewModel.balance.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String balance) {
                if (balance != null) {
                    // Assumes showStartChallengeDialog has run at least once, since
                    // startChallengeDialog is only assigned there.
                    startChallengeDialog.dismiss();
                    p2pChallengesActivity.viewModel.balancePreference.set(balance);
                    p2pChallengesActivity.tvRaybon.setText(balance);
                    p2pChallengesActivity.viewModel.fetchMyChallenges(challengeType, currentWeekIdMine);
                }
            }
        });

        // The first week in the list is treated as the one to show. For example, a first week with
        // series 3 sets the activity label from R.string.round with "3" and loads that week.
        p2pChallengesActivity.viewModel.mineWeekList.observe(this, new Observer<List<Week>>() {
            @Override
            public void onChanged(@Nullable List<Week> weeks) {
                if (weeks != null && weeks.size() > 0) {
                    currentWeekIdMine = weeks.get(0).getId();
                    weekNameMine = getResources().getString(R.string.round, "" + weeks.get(0).getSeries());
                    p2pChallengesActivity.weekNameMine.setText(weekNameMine);
                    // Without removing the old observer, a LiveData from a previous week could
                    // still push its list into the adapter after the round changed.
                    if (weekChallengesLive != null) {
                        weekChallengesLive.removeObserver(weekChallengesObserver);
                    }
                    weekChallengesLive = p2pChallengesActivity.viewModel.fetchMyChallenges(challengeType, currentWeekIdMine);
                    weekChallengesObserver = new Observer<List<P2PChallengeItem>>() {
                        @Override
                        public void onChanged(@Nullable List<P2PChallengeItem> mChallengeItemList) {
                            if (mChallengeItemList != null && mChallengeItemList.size() > 0) {
                                adapter.replaceWith(mChallengeItemList);
                            } else {
                                p2pChallengesActivity.viewModel.challengesListMy.clear();
                                adapter.replaceWith(p2pChallengesActivity.viewModel.challengesListMy);
                            }
                        }
                    };
                    // Uses MyChallengesFragment.this because plain this here is the anonymous
                    // Observer, not a LifecycleOwner.
                    weekChallengesLive.observe(MyChallengesFragment.this, weekChallengesObserver);
                } else {
                    // With no weeks, the round label is blanked and the list emptied the same way
                    // as an empty challenge result.
                    p2pChallengesActivity.weekNameMine.setText("");
                    p2pChallengesActivity.viewModel.challengesListMy.clear();
                    adapter.replaceWith(p2pChallengesActivity.viewModel.challengesListMy);
                }
            }
        });


        // Maps creation error codes to messages: 402 not enough balance, 403 team not found, 404
        // incorrect value, 504 no network. Any other code returns early without a toast.
        p2pChallengesActivity.viewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer code) {
                if (code != null) {
                    String errorMsg;
                    switch (code) {
                        case 402:
                            errorMsg = context.getResources().getString(R.string.not_enough_raybon);
                            break;

                        case 403:
                            errorMsg = context.getResources().getString(R.string.team_not_found);
                            break;
                        case 404:
                            errorMsg = context.getResources().getString(R.string.value_is_incorrect);
                            break;
                        case 504:
                            errorMsg = context.getResources().getString(R.string.no_net);
                            break;
                        default:
                            return;

                    }
                    Utils.showToast(context, errorMsg);
                }
            }
        });
        // A second code stream with its own mapping: 405 means not enough balance and 402 an
        // incorrect action, so the same number means different things in errorCode and errorCode1.
        p2pChallengesActivity.viewModel.errorCode1.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer code) {
                if (code != null) {
                    String errorMsg;
                    switch (code) {
                        case 405:
                            errorMsg = context.getResources().getString(R.string.not_enough_raybon);
                            break;

                        case 404:
                            errorMsg = context.getResources().getString(R.string.you_raised_more_than_max);
                            break;
                        case 403:
                            errorMsg = context.getResources().getString(R.string.challenge_not_found);
                            break;
                        case 402:
                            errorMsg = context.getResources().getString(R.string.action_is_incorrect);
                            break;
                        case 504:
                            errorMsg = context.getResources().getString(R.string.no_net);
                            break;

                        default:
                            return;

                    }

                    Utils.showToast(context, errorMsg);
                }
            }
        });


        rvMyChallenges.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls page. With 20 loaded items, itemCount is 19; once position
                // 19 is visible and no load is running, pageToShowMy goes from 1 to 2 when
                // totalPagesMy is above 1.
                if (dy > 0) {
                    int pos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    // Reads the size of the view model's list rather than the adapter's; for an
                    // empty list this is -1, so any visible position passes the first test.
                    int itemCount = p2pChallengesActivity.viewModel.challengesListMy.size() - 1;

                    if (pos >= itemCount
                            && !p2pChallengesActivity.viewModel.loading
                            && p2pChallengesActivity.viewModel.pageToShowMy < p2pChallengesActivity.viewModel.totalPagesMy) {
                        // The flag is raised before the request so that further scroll events do
                        // not send the same page again; this method never clears it.
                        p2pChallengesActivity.viewModel.loading = true;
                        p2pChallengesActivity.viewModel.pageToShowMy++;
                        p2pChallengesActivity.viewModel.getMyChallenges(p2pChallengesActivity.viewModel.pageToShowMy, challengeType, currentWeekIdMine);
                    }
                }
            }
        });

    }

    @OnClick({R.id.btn_create_group})
    public void onClick(View v) {
        // Without a feedWeekId there is no round to create a challenge in, so a toast is shown
        // instead of the dialog.
        switch (v.getId()) {
            case R.id.btn_create_group:
                if (p2pChallengesActivity.feedWeekId != null)
                    showCreateChallengeDialog();
                else {
                    Utils.showToast(context, getString(R.string.no_week_in_league));
                    break;
                }
        }
    }

    /**
     * Builds a new adapter on every call, and dropDownTeam1 calls it each time the list opens, so
     * the list always shows the current contents of the given teams.
     */
    public void provideTeamAdapter1(List<Team> myTeams) {
        teamAdapter1 = new TeamAdapter1(context,MyChallengesFragment.this);
        rvTeams1.setHasFixedSize(true);
        rvTeams1.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTeams1.setAdapter(teamAdapter1);
        teamAdapter1.replaceWith(myTeams);


    }

    /**
     * Each call builds a new dialog and reassigns the shared view fields (edtRaybon, rvMyTeams,
     * viewTeams, friend views), so teamSelected and friendSelected always act on the most recently
     * opened create dialog.
     */
    public void showCreateChallengeDialog() {

        createChallengeDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_create_challenge, false)
                .cancelable(true)
                .build();

        createChallengeDialog.getCustomView().setFitsSystemWindows(true);
        Window window = createChallengeDialog.getWindow();
        // A transparent window background leaves only the custom layout's own drawing visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Taps on the dialog's root view hide the soft keyboard.
        createChallengeDialog.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (createChallengeDialog.getView().getId() == R.id.edt_raybon)
                    return;
                Utils.hideKeyboardFrom(context, createChallengeDialog.getView());
            }
        });
        edtRaybon = (AppCompatEditText) createChallengeDialog.findViewById(R.id.edt_raybon);
        AppCompatButton btnCreateChallenge = (AppCompatButton) createChallengeDialog.findViewById(R.id.btn_create_challenge);
        AppCompatImageView btnClose = (AppCompatImageView) createChallengeDialog.findViewById(R.id.btn_close);
        RelativeLayout dropDownTeam = (RelativeLayout) createChallengeDialog.findViewById(R.id.drop_down_select_team);
        selectedTeamInDialog = (MTextView) createChallengeDialog.findViewById(R.id.selected_team);
        rvMyTeams = (RecyclerView) createChallengeDialog.findViewById(R.id.rv_my_teams);
        viewTeams = (LinearLayout) createChallengeDialog.findViewById(R.id.view_my_teams);

        tvSelectedFriend = (MTextView) createChallengeDialog.findViewById(R.id.selected_friend);
        dropDownFriend = (RelativeLayout) createChallengeDialog.findViewById(R.id.drop_down_select_friend);
        viewFriends = (LinearLayout) createChallengeDialog.findViewById(R.id.view_my_friends);
        checkBox = (AppCompatCheckBox) createChallengeDialog.findViewById(R.id.checkbox);
        rvFriends = (RecyclerView) createChallengeDialog.findViewById(R.id.rv_my_friends);
        layoutCheckbox = (LinearLayout) createChallengeDialog.findViewById(R.id.layout_checkbox);

        provideTeamsAdapter();
        // Opens or closes the team list. bringToFront on both views draws the list and its header
        // above the other dialog content.
        dropDownTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hideKeyboardFrom(context, createChallengeDialog.getView());

                if (viewTeams.getVisibility() == View.GONE) {
                    viewTeams.setVisibility(View.VISIBLE);
                    viewTeams.bringToFront();
                    dropDownTeam.bringToFront();
                    // Refilled from the activity's teamsList on every open. The list still opens
                    // when empty, and a toast then says the league has no teams.
                    teamAdapter.replaceWith(p2pChallengesActivity.teamsList);
                    if(p2pChallengesActivity.teamsList.size() == 0)
                    {
                        Utils.showToast(context, getString(R.string.no_teams_in_league));
                    }

                } else if (viewTeams.getVisibility() == View.VISIBLE) {
                    viewTeams.setVisibility(View.GONE);
                }

            }
        });


        // The row and the checkbox both control whether a friend can be chosen. Here the checkbox
        // state follows the dropdown's visibility, and the friend list itself is always collapsed.
        layoutCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dropDownFriend.getVisibility() == View.GONE) {
                    checkBox.setChecked(true);
                    dropDownFriend.setVisibility(View.VISIBLE);
                } else {
                    checkBox.setChecked(false);
                    dropDownFriend.setVisibility(View.GONE);
                }
                viewFriends.setVisibility(View.GONE);
            }
        });


        // By the time this runs, the click has already toggled isChecked, so the code follows the
        // new state and shows or hides the friend dropdown to match.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(checkBox.isChecked())
                {
                    checkBox.setChecked(true);
                    dropDownFriend.setVisibility(View.VISIBLE);

                }
                else if(!checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    dropDownFriend.setVisibility(View.GONE);
                }
                viewFriends.setVisibility(View.GONE);
            }
        });
        provideFriendsAdapter();
        // Observed anew each time the dialog opens; a null or empty result leaves whatever the
        // friends adapter already shows.
        p2pChallengesActivity.viewModel.fetchFriends().observe(MyChallengesFragment.this, new Observer<List<FriendItem>>() {
            @Override
            public void onChanged(@Nullable List<FriendItem> friendItems) {
                if(friendItems != null && friendItems.size() > 0)
                {
                    friendsAdapter.replaceWith(friendItems);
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

                // Same paging rule as the challenge list, but it reads friendsList and its own
                // page counters while sharing the single loading flag. A challenge page in flight
                // therefore also blocks a friends page.
                if (dy > 0) {
                    int pos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    int itemCount = p2pChallengesActivity.viewModel.friendsList.size() - 1;

                    if (pos >= itemCount
                            && !p2pChallengesActivity.viewModel.loading
                            && p2pChallengesActivity.viewModel.pageToShowFriends < p2pChallengesActivity.viewModel.totalPagesFriends) {
                        p2pChallengesActivity.viewModel.loading = true;
                        p2pChallengesActivity.viewModel.pageToShowFriends++;
                        p2pChallengesActivity.viewModel.getFriends(p2pChallengesActivity.viewModel.pageToShowFriends);
                    }
                }
            }
        });

        dropDownFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hideKeyboardFrom(context, createChallengeDialog.getView());

                if (viewFriends.getVisibility() == View.GONE) {
                    viewFriends.setVisibility(View.VISIBLE);
                    viewFriends.bringToFront();
                    dropDownFriend.bringToFront();
                } else if (viewFriends.getVisibility() == View.VISIBLE) {
                    viewFriends.setVisibility(View.GONE);
                }

            }
        });

        btnCreateChallenge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks sending while the team text is still the placeholder, or while the amount
                // is blank or exactly "0". The team message takes priority when both are missing.
                if (selectedTeamInDialog.getText().toString().equals(context.getResources().getString(R.string.select_team)) ||
                        edtRaybon.getText().toString().trim().length() == 0 ||
                        edtRaybon.getText().toString().equals("0")) {
                    String infoText;
                    if (selectedTeamInDialog.getText().toString().equals(context.getResources().getString(R.string.select_team)))
                        infoText = context.getResources().getString(R.string.please_select_a_team);
                    else if (edtRaybon.getText().toString().trim().length() == 0 || edtRaybon.getText().toString().equals("0"))
                        infoText = context.getResources().getString(R.string.please_enter_raybon);
                    else
                        return;
                    Utils.showToast(context, infoText);
                } else {

                    // When the friend box is checked, a friend must be chosen first. Unchecked,
                    // the plain create call is used and selectedFriendId is not sent.
                    if(checkBox.isChecked())
                    {
                        if(tvSelectedFriend.getText().toString().equals(context.getResources().getString(R.string.select_friend)))
                        {
                            Utils.showToast(context, getString(R.string.select_or_uncheck));
                        }
                        else
                        {
                            // The amount is parsed with Integer.parseInt, and the week is the
                            // activity's feedWeekId, which onClick has already checked is
                            // non-null.
                            p2pChallengesActivity.viewModel.createNewChallengeWithFriend(selectedTeamId, Integer.parseInt(edtRaybon.getText().toString()), p2pChallengesActivity.feedWeekId,selectedFriendId);
                        }
                    }
                    else
                    {
                        p2pChallengesActivity.viewModel.createNewChallenge(selectedTeamId, Integer.parseInt(edtRaybon.getText().toString()), p2pChallengesActivity.feedWeekId);
                    }


                    // A non-null reply other than the one held before this request is the new
                    // balance. The list reloads with feedWeekId, not currentWeekIdMine, before the
                    // dialog closes.
                    p2pChallengesActivity.viewModel.createResp.removeObservers(MyChallengesFragment.this);
                    // LiveData hands its current value to a new observer at once, so the value
                    // held before the request is captured for the comparison below.
                    final String previousResp = p2pChallengesActivity.viewModel.createResp.getValue();
                    p2pChallengesActivity.viewModel.createResp.observe(MyChallengesFragment.this, new Observer<String>() {
                        @Override
                        public void onChanged(@Nullable String balance) {
                            if(balance != null && balance != previousResp)
                            {
                                p2pChallengesActivity.viewModel.fetchMyChallenges(challengeType, p2pChallengesActivity.feedWeekId);
                                p2pChallengesActivity.tvRaybon.setText(balance);
                                p2pChallengesActivity.viewModel.balancePreference.set(balance);
                                createChallengeDialog.dismiss();
                            }
                        }
                    });
                }


            }
        });


        // Closing only dismisses the dialog; selections made in it stay in the fields until the
        // next dialog overwrites them.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createChallengeDialog.dismiss();
            }
        });
        createChallengeDialog.show();
    }

    /**
     * Uses challengeId and maxValue, which challengeSelected must have set for the chosen
     * challenge before the user confirms.
     */
    public void showEnterRaybonValueDialog() {
        enterRaybonDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_enter_raybon_value, false)
                .cancelable(true)
                .build();

        enterRaybonDialog.getCustomView().setFitsSystemWindows(true);
        Window window = enterRaybonDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        enterRaybonDialog.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (enterRaybonDialog.getView().getId() == R.id.edt_first_team_prediction)
                    return;
                Utils.hideKeyboardFrom(context, enterRaybonDialog.getView());
            }
        });

        MButton btnConfirm = (MButton) enterRaybonDialog.findViewById(R.id.btn_confirm);
        MEditText edtRaybonValue = (MEditText) enterRaybonDialog.findViewById(R.id.edt_raybon_value);
        AppCompatImageView btnClose = (AppCompatImageView) enterRaybonDialog.findViewById(R.id.btn_close);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enterRaybonDialog.dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Balance is kept as a string and parsed on every check. With balance 100 and max
                // 50: 120 gives not enough, 40 is sent, 60 gives over max, and exactly 100 also
                // gives over max.
                if (edtRaybonValue.getText().toString().trim().length() != 0) {
                    if (Integer.parseInt(edtRaybonValue.getText().toString()) > Integer.parseInt(p2pChallengesActivity.viewModel.balancePreference.get())) {
                        Utils.showToast(context, context.getResources().getString(R.string.not_enough_raybon));
                    } else if (Integer.parseInt(edtRaybonValue.getText().toString()) <= Integer.parseInt(p2pChallengesActivity.viewModel.balancePreference.get())
                            && Integer.parseInt(edtRaybonValue.getText().toString()) <= maxValue) {

                        // The reply is observed with the activity as owner, and every confirm adds
                        // a new observer. Each reply reloads the current week, updates the balance
                        // and closes the dialog.
                        p2pChallengesActivity.viewModel.doActionOnChallenge(challengeId, Integer.parseInt(edtRaybonValue.getText().toString()))
                                .observe(p2pChallengesActivity, new Observer<String>() {
                                    @Override
                                    public void onChanged(@Nullable String balance) {
                                        p2pChallengesActivity.viewModel.fetchMyChallenges(challengeType, currentWeekIdMine);
                                        p2pChallengesActivity.tvRaybon.setText(balance);
                                        p2pChallengesActivity.viewModel.balancePreference.set(balance);
                                        enterRaybonDialog.dismiss();

                                    }
                                });
                    } else if (Integer.parseInt(edtRaybonValue.getText().toString()) <= Integer.parseInt(p2pChallengesActivity.viewModel.balancePreference.get())
                            && Integer.parseInt(edtRaybonValue.getText().toString()) > maxValue) {
                        // Reached only when the amount fits the balance but exceeds maxValue; the
                        // dialog stays open so the user can correct it.
                        Utils.showToast(context, context.getResources().getString(R.string.raybon_value_is_more_than_max));
                        return;
                    }

                } else {
                    // A blank field gives a prompt to enter a value, and nothing is sent.
                    Utils.showToast(context, context.getResources().getString(R.string.enter_raybon_value));
                }


            }
        });

        enterRaybonDialog.show();
    }

    /**
     * Unlike the enter-amount dialog, the maximum here comes from the item itself: twice its
     * value.
     */
    public void showStartChallengeDialog(P2PChallengeItem challengeItem) {
        startChallengeDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_start_challenge, false)
                .cancelable(true)
                .build();

        startChallengeDialog.getCustomView().setFitsSystemWindows(true);
        Window window = startChallengeDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        challengeValue = challengeItem.getValue();
        MButton btnConfirm = (MButton) startChallengeDialog.findViewById(R.id.btn_confirm);
        MEditText edtChallengeRaybon = (MEditText) startChallengeDialog.findViewById(R.id.edt_raybon);

        AppCompatImageView btnClose = (AppCompatImageView) startChallengeDialog.findViewById(R.id.btn_close);

        tvSelectedTeam1 = (MTextView) startChallengeDialog.findViewById(R.id.selected_team);
        dropDownTeam1 = (RelativeLayout) startChallengeDialog.findViewById(R.id.drop_down_select_team);
        viewTeams1 = (LinearLayout) startChallengeDialog.findViewById(R.id.view_teams);


        checkBox1 = (AppCompatCheckBox) startChallengeDialog.findViewById(R.id.checkbox);
        rvTeams1 = (RecyclerView) startChallengeDialog.findViewById(R.id.rv_teams);
        layoutCheckbox1 = (LinearLayout) startChallengeDialog.findViewById(R.id.layout_checkbox);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startChallengeDialog.dismiss();
            }
        });

        // The row and the checkbox share the same toggle. The checkbox is set from the amount
        // field's visibility rather than from its own click, so the two stay in step.
        layoutCheckbox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edtChallengeRaybon.getVisibility() == View.GONE) {
                    checkBox1.setChecked(true);
                    edtChallengeRaybon.setVisibility(View.VISIBLE);
                } else {
                    checkBox1.setChecked(false);
                    edtChallengeRaybon.setVisibility(View.GONE);
                }
            }
        });

        checkBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edtChallengeRaybon.getVisibility() == View.GONE) {
                    checkBox1.setChecked(true);
                    edtChallengeRaybon.setVisibility(View.VISIBLE);
                } else {
                    checkBox1.setChecked(false);
                    edtChallengeRaybon.setVisibility(View.GONE);
                }
            }
        });

        // Each open calls provideTeamAdapter1 with the activity's current teams; the row is hidden
        // again by teamSelected1 or by a second tap.
        dropDownTeam1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (viewTeams1.getVisibility() == View.GONE) {
                    viewTeams1.setVisibility(View.VISIBLE);
                    viewTeams1.bringToFront();
                    dropDownTeam1.bringToFront();
                    provideTeamAdapter1(p2pChallengesActivity.teamsList);

                } else if (viewTeams1.getVisibility() == View.VISIBLE) {
                    viewTeams1.setVisibility(View.GONE);
                }

            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joining needs a team. The team text still equal to select_team means none was
                // picked, and a toast is shown instead.
                if(!tvSelectedTeam1.getText().toString().equals(getString(R.string.select_team)))
                {
                    if (edtChallengeRaybon.getText().toString().trim().length() == 0) {
                        // A blank amount joins with 0; the field is read whether or not it is
                        // currently visible.
                        p2pChallengesActivity.viewModel.joinInvitedChallenge(challengeItem.getId(), selectedTeamId1, 0);
                    } else {
                        if (Integer.parseInt(edtChallengeRaybon.getText().toString()) > Integer.parseInt(p2pChallengesActivity.viewModel.balancePreference.get())) {
                            Utils.showToast(context, context.getResources().getString(R.string.not_enough_raybon));
                        } else {
                            // With value 30 the limit is 60: entering 75 shows a toast, resets the
                            // field to 60 and returns, so the user must confirm again.
                            if (Integer.parseInt(edtChallengeRaybon.getText().toString()) > challengeValue * 2) {
                                Utils.showToast(context, context.getResources().getString(R.string.raybon_value_is_more_than_max));
                                edtChallengeRaybon.setText(String.valueOf(challengeValue * 2));
                                return;
                            }
                            // The result arrives through the balance observer set up in
                            // onViewCreated, which closes this dialog.
                            p2pChallengesActivity.viewModel.joinInvitedChallenge(challengeItem.getId(), selectedTeamId1, Integer.parseInt(edtChallengeRaybon.getText().toString()));
                        }
                    }

                }
                else
                {
                    Utils.showToast(context, context.getResources().getString(R.string.please_select_a_team));
                    return;
                }


            }
        });

        startChallengeDialog.show();
    }

    /**
     * Works only after showCreateChallengeDialog has assigned these views. It stores the id that
     * the create button sends and collapses the team list.
     */
    public void teamSelected(Team team) {
        selectedTeamInDialog.setText(team.getName());
        selectedTeamId = team.getId();
        viewTeams.setVisibility(View.GONE);
    }

    /**
     * Counterpart for the start dialog: sets the team used by joinInvitedChallenge and hides
     * viewTeams1.
     */
    public void teamSelected1(Team team) {
        tvSelectedTeam1.setText(team.getName());
        selectedTeamId1 = team.getId();
        viewTeams1.setVisibility(View.GONE);
    }

    /**
     * Stores the friend sent by createNewChallengeWithFriend; the create button checks the label,
     * not this id, to see whether a friend was picked.
     */
    public void friendSelected(FriendItem friendItem)
    {
        selectedFriendId = friendItem.getId();
        tvSelectedFriend.setText(friendItem.getName());
        viewFriends.setVisibility(View.GONE);
    }


    /**
     * Copies the action maximum and challenge id that showEnterRaybonValueDialog's confirm button
     * reads later; getAction() must be non-null.
     */
    public void challengeSelected(P2PChallengeItem challengeItem)
    {
        this.maxValue = challengeItem.getAction().getMax();
        this.challengeId = challengeItem.getId();
    }

    /**
     * Hides the given image after a 1000 ms delay, posted on this fragment's handler.
     */
    public void hideBlackTransparentView(final AppCompatImageView ImageViewToHide)
    {
        handler.postDelayed(new Runnable() {
            public void run() {
                ImageViewToHide.setVisibility(View.GONE);
            }
        }, 1000);
    }
}

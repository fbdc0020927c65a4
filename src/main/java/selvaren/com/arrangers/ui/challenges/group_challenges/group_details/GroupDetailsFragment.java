/*
 * Shows one group challenge's details and lets the user share its invite link, invite friends, or
 * join it with one of their teams. Arguments from newInstance are restored in onCreate;
 * onCreateView binds the views and gets the three view models, which onViewCreated then observes
 * for details, invite success and error codes. Team ids collected from the details feed two later
 * steps: they filter the join dialog's team list, and they give the new member count sent after a
 * join. Both dialogs build their lists and adapters when opened, so friendSelected and
 * teamSelected only work once the matching dialog has been shown.
 */
package selvaren.com.arrangers.ui.challenges.group_challenges.group_details;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.FriendItem;
import selvaren.com.arrangers.data.model.response.Team;
import selvaren.com.arrangers.data.network.ApiConstants;
import selvaren.com.arrangers.ui.BaseFragment;
import selvaren.com.arrangers.ui.challenges.group_challenges.GroupChallengesActivity;
import selvaren.com.arrangers.ui.challenges.group_challenges.GroupsViewModel;
import selvaren.com.arrangers.ui.friends.FriendsViewModel;
import selvaren.com.arrangers.utilities.DividerItemDecorator;
import selvaren.com.arrangers.utilities.LocaleManager;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MButton;
import selvaren.com.arrangers.utilities.custom_view.MEditText;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class GroupDetailsFragment extends BaseFragment {

    /**
     * Set by newInstance and replaced in onAttach by the context the fragment is attached to; it
     * is used for inflating dialogs, resources, toasts and Glide.
     */
    private Context context;
    private View view;
    @BindView(R.id.img_group)
    CircleImageView groupImage;
    @BindView(R.id.group_name)
    MTextView groupName;
    @BindView(R.id.tv_raybon)
    MTextView tvRaybon;
    @BindView(R.id.rv_members)
    RecyclerView rvMembers;
    @BindView(R.id.btn_invite_link)
    MTextView btnInviteLink;
    @BindView(R.id.btn_invite)
    MTextView btnInvite;
    @BindView(R.id.tv_entry_raybon)
    MTextView entryRaybon;
    @BindView(R.id.tv_score_limit)
    MTextView limitScore;
    @BindView(R.id.group_strategy)
    MTextView strategyType;
    @BindView(R.id.btn_join_group)
    MButton btnJoinGroup;
    @BindView(R.id.btn_back)
    AppCompatImageView btnBack;

    private GroupMembersAdapter adapter;
    /**
     * Restored from the arguments in onCreate; it picks the group whose details are loaded and is
     * sent with invite and join requests.
     */
    private int groupId;
    private GroupChallengesActivity groupChallengesActivity;
    private GroupDetailsViewModel groupDetailsViewModel;
    private GroupsViewModel groupsViewModel;
    public static String TAG = "GroupDetailsFragment";
    /**
     * isHead shows the invite button and isMember keeps the invite-link button visible; neither
     * changes later.
     */
    private boolean isHead;
    private boolean isMember;
    private int leagueId;
    private MaterialDialog loadingDialog;
    /**
     * Compared with the literal "Past groups" in onViewCreated, so it must not be null by then.
     */
    private String where;
    private MaterialDialog inviteDialog;
    private MaterialDialog joinDialog;
    private TeamsAdapter teamsAdapter;
    /**
     * Set by teamSelected and sent with the join request; it stays 0 until a team is picked.
     */
    private int selectedTeamId;
    private MTextView tvSelectedTeam;
    private LinearLayout view_my_teams;
    private MyFriendsAdapter friendsAdapter;
    private RecyclerView rvFriends;
    private MEditText edtReference;
    private FriendsViewModel friendsViewModel;
    /**
     * Taken from the details' winner-price strategy; only 0, 1 and 2 map to a label.
     */
    private int strategyTypeId;
    /**
     * Filled from the details response and placed between the invite-link prefix and suffix when
     * the link is shared.
     */
    private String identifier;
    /**
     * Friend ids toggled by friendSelected, and extra codes typed in the invite dialog; both are
     * replaced by empty lists each time that dialog opens.
     */
    public List<Integer> myFriendsList = new ArrayList<>();
    public List<String> inviteList = new ArrayList<>();
    /**
     * One team id per member, appended on each details emission, used to hide teams that are
     * already in the group.
     */
    public List<Integer> membersTeamsIds = new ArrayList<>();

    private RecyclerView rvTeams;
    /**
     * The user's teams in the league minus those already in the group; it is rebuilt on each
     * emission of the teams list.
     */
    ArrayList<Team> availableTeams = new ArrayList<>();


    /**
     * Maps the view model's loading flag to the loading dialog; a null value is ignored.
     * loadingDialog must exist before this runs, which onViewCreated ensures by creating it first.
     */
    private void attachLoadingObserver() {
        groupDetailsViewModel.isLoading.observe(this, aBoolean -> {
            if (aBoolean != null){
                if (aBoolean) loadingDialog.show();
                else loadingDialog.dismiss();
            }
        });
    }

    /**
     * Arguments are stored on the instance and in a Bundle, which onCreate reads back after
     * recreation. context must be set before onCreateView, which reads the locale from it.
     */
    public static GroupDetailsFragment newInstance(Context context, int groupId, boolean isHead, boolean isMember, int leagueId
            , String where){
        GroupDetailsFragment fragment = new GroupDetailsFragment();
        fragment.context = context;
        fragment.groupId = groupId;
        fragment.isHead = isHead;
        fragment.isMember = isMember;
        fragment.leagueId = leagueId;
        fragment.where = where;
        Bundle args = new Bundle();
        args.putInt("groupId", groupId);
        args.putBoolean("isHead", isHead);
        args.putBoolean("isMember", isMember);
        args.putInt("leagueId", leagueId);
        args.putString("where", where);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Reads back every argument so values survive recreation, when only the Bundle remains; a
     * missing key gives 0, false or null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            groupId = args.getInt("groupId");
            isHead = args.getBoolean("isHead");
            isMember = args.getBoolean("isMember");
            leagueId = args.getInt("leagueId");
            where = args.getString("where");
        }
    }

    /**
     * Sets up the vertical members list; its adapter is filled later by the details observer.
     */
    private void provideMembersAdapter(){
        adapter = new GroupMembersAdapter(context);
        rvMembers.setHasFixedSize(true);
        rvMembers.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvMembers.setAdapter(adapter);
    }

    /**
     * The adapter gets this fragment so row taps can reach friendSelected; rvFriends must already
     * point at the invite dialog's list.
     */
    private void provideMyFriendsAdapter(){
        friendsAdapter = new MyFriendsAdapter(context, this);
        rvFriends.setHasFixedSize(true);
        rvFriends.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvFriends.setAdapter(friendsAdapter);
    }

    /**
     * rvTeams must already come from the join dialog. The adapter gets this fragment so a chosen
     * row calls teamSelected.
     */
    private void provideTeamsAdapter(){
        teamsAdapter = new TeamsAdapter(context, this);
        DividerItemDecorator dividerItemDecoration = new DividerItemDecorator(ContextCompat.getDrawable(context, R.drawable.divider));
        rvTeams.addItemDecoration(dividerItemDecoration);
        rvTeams.setHasFixedSize(true);
        rvTeams.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvTeams.setAdapter(teamsAdapter);
    }

    /**
     * Toggles a friend in the invite selection: an unselected friend's id is added and the item
     * marked selected; a selected one has matching ids removed and is unmarked.
     */
    public void friendSelected(FriendItem friendItem) {
        if (!friendItem.isSelected()){
            myFriendsList.add(friendItem.getId());
            friendItem.setSelected(true);
        }else{
            for (int i = 0; i < myFriendsList.size(); i++){
                if (friendItem.getId() == myFriendsList.get(i)){
                    // get(i) returns an Integer, so this calls remove(Object) and drops the first
                    // equal value, not the element at index i.
                    myFriendsList.remove(myFriendsList.get(i));
                    friendItem.setSelected(false);
                }
            }
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_invite, R.id.btn_join_group, R.id.btn_invite_link})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btn_back:
                // The hosting activity removes this fragment from its back stack.
                groupChallengesActivity.popFromStack(this);
                break;
            case R.id.btn_invite:
                showInviteDialog();
                break;
            case R.id.btn_invite_link:
                // The link is the prefix, the group's identifier and the suffix, read from the
                // view model at click time.
                Utils.share(context, groupDetailsViewModel.inviteLinkPrefix.get() + identifier + groupDetailsViewModel.inviteLinkSuffix.get());
                break;
            case R.id.btn_join_group:
                showJoinDialog();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_group_details, container, false);
        ButterKnife.bind(this, view);
        // Any language other than "en" turns the back arrow 180 degrees so it points the other
        // way.
        if (!LocaleManager.getLanguage(context).equals("en"))
            btnBack.setRotation(180f);
        // The view models are scoped to this fragment and get their dependencies from the app
        // component before onViewCreated uses them.
        groupChallengesActivity = (GroupChallengesActivity) getActivity();
        groupDetailsViewModel = ViewModelProviders.of(this).get(GroupDetailsViewModel.class);
        ((App)groupChallengesActivity.getApplication()).getAppComponent().inject(groupDetailsViewModel);
        groupsViewModel = ViewModelProviders.of(this).get(GroupsViewModel.class);
        ((App)groupChallengesActivity.getApplication()).getAppComponent().inject(groupsViewModel);
        friendsViewModel = ViewModelProviders.of(this).get(FriendsViewModel.class);
        ((App)groupChallengesActivity.getApplication()).getAppComponent().inject(friendsViewModel);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog may not have been created if the view never got that far, hence the null
        // check.
        if (loadingDialog != null) loadingDialog.dismiss();
        // Disposes the view model's pending subscription when the fragment is destroyed.
        if (groupDetailsViewModel.disposable != null)
        groupDetailsViewModel.disposable.dispose();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingDialog = Utils.loadingDialog(context);
        // Shows the stored balance right away, before any join changes it.
        tvRaybon.setText(groupsViewModel.balancePreference.get());
        provideMembersAdapter();
        attachLoadingObserver();
        if (!isMember)
            btnInviteLink.setVisibility(View.GONE);
        if (isHead)
            btnInvite.setVisibility(View.VISIBLE);
        // Runs after the isHead check, so past groups never show the invite button, even to the
        // head.
        if (where.equals("Past groups"))
            btnInvite.setVisibility(View.GONE);

        // Fills the screen from the group details. Name, entry value and exit score come straight
        // from the response; the strategy id picks a label and the flag indexes the activity's
        // logo list.
        groupDetailsViewModel.getGroupDetails(groupId).observe(this, groupChallengeDetails -> {
            if (groupChallengeDetails != null){
                groupName.setText(groupChallengeDetails.getName());
                entryRaybon.setText(String.valueOf(groupChallengeDetails.getEntry_value()));
                limitScore.setText(String.valueOf(groupChallengeDetails.getExit_score()));
                strategyTypeId = groupChallengeDetails.getWinner_price_strategy();
                identifier = groupChallengeDetails.getIdentifier();

                if (groupChallengeDetails.getMembers() != null)
                for (int i = 0; i < groupChallengeDetails.getMembers().size(); i++) {
                    // Appended without clearing, so each emission adds every member's team id
                    // again.
                    membersTeamsIds.add(groupChallengeDetails.getMembers().get(i).getTeam().getId());
                }


                // Values other than 0, 1 and 2 leave the label text unchanged.
                switch (strategyTypeId){
                    case 0:
                        strategyType.setText(context.getResources().getString(R.string.strategy_plan_1));
                        break;
                    case 1:
                        strategyType.setText(context.getResources().getString(R.string.strategy_plan_2));
                        break;
                    case 2:
                        strategyType.setText(context.getResources().getString(R.string.strategy_plan_3));
                        break;
                }

                Glide.with(context)
                        .load(ApiConstants.IMAGE_URL + groupChallengesActivity.logosList.get(groupChallengeDetails.getFlag()))
                        .into(groupImage);
                if (groupChallengeDetails.getMembers() != null){
                    adapter.replaceWith(groupChallengeDetails.getMembers());
                    // With fewer than five members, for example 3, a current group shows a note
                    // that scores are being calculated.
                    if (groupChallengeDetails.getMembers().size() < 5 && !where.equals("Past groups"))
                        Utils.showToast(context, getString(R.string.calculating_scores));
                }


            }

        });

        // Success flag of the invite request; only a true value shows the confirmation toast.
        groupDetailsViewModel.isSuccessful1.observe(this
                , aBoolean -> {
                    if (aBoolean != null && aBoolean)
                        Utils.showToast(context, getString(R.string.friends_invited_successfully));
                });

        // Turns server error codes 402 to 406 and 504 into messages; any other code shows nothing.
        groupDetailsViewModel.errorCode.observe(this, integer -> {
            if (integer != null){
                switch (integer){
                    case 402:
                        Utils.showToast(context, context.getResources().getString(R.string.invalid_input));
                        break;
                    case 403:
                        Utils.showToast(context, context.getResources().getString(R.string.group_is_full));
                        break;
                    case 404:
                        Utils.showToast(context, context.getResources().getString(R.string.not_enough_raybon));
                        break;
                    case 405:
                        Utils.showToast(context, context.getResources().getString(R.string.you_already_in_group));
                        break;
                    case 406:
                        Utils.showToast(context, context.getResources().getString(R.string.challenge_team_not_found));
                        break;
                    case 504:
                        Utils.showToast(context, context.getResources().getString(R.string.no_net));
                        break;
                }
            }

        });



    }

    /**
     * Opens the invite dialog with empty selections. Friends load through fetchFriends, more pages
     * load on scroll, and confirm sends the chosen ids and the typed code.
     */
    public void showInviteDialog() {
        myFriendsList = new ArrayList<>();
        inviteList = new ArrayList<>();
        inviteDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_invite_friends_to_group, false)
                .backgroundColor(getResources().getColor(R.color.white))
                .cancelable(true)
                .build();

        // The window gets a transparent background so only the custom layout's own background is
        // drawn.
        inviteDialog.getCustomView().setFitsSystemWindows(true);
        inviteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        rvFriends = (RecyclerView) inviteDialog.findViewById(R.id.rv_friends);
        AppCompatImageView btnClose = (AppCompatImageView) inviteDialog.findViewById(R.id.btn_close);
        edtReference = (MEditText) inviteDialog.findViewById(R.id.edt_reference_code);
        MButton btnConfirm = (MButton) inviteDialog.findViewById(R.id.btn_confirm);


        provideMyFriendsAdapter();


        friendsViewModel.fetchFriends().observe(this,
                friendItemList -> {
                    if (friendItemList != null && friendItemList.size() > 0)
                        friendsAdapter.replaceWith(friendItemList);
                });

        rvFriends.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can ask for the next page.
                if (dy > 0) //check for scroll down
                {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                    // Triggers at the end of the loaded list: with 20 friends, last visible
                    // position 19 and page 1 of 3, it marks loading, moves to page 2 and requests
                    // it. On the last page nothing is requested.
                    if ((layoutManager.findLastVisibleItemPosition() >= friendsViewModel.friendsList.size() - 1)) {
                        if (!friendsViewModel.loading){
                            if (friendsViewModel.pageToShow < friendsViewModel.totalPages) {
                                friendsViewModel.loading = true;
                                friendsViewModel.pageToShow++;
                                friendsViewModel.getFriends(friendsViewModel.pageToShow);
                            }
                            else return;
                        }

                    }
                }


            }
        });


        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A code is added only if it is non-blank once trimmed, but it is stored as typed,
                // untrimmed.
                if (edtReference.getText().toString().trim().length() != 0)
                    inviteList.add(edtReference.getText().toString());
                // Sends both lists even when both are empty; the dialog closes without waiting for
                // the result.
                groupDetailsViewModel.inviteFriendsToGroup(groupId, inviteList, myFriendsList);
                inviteDialog.dismiss();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inviteDialog.dismiss();
            }
        });

        inviteDialog.show();
    }

    /**
     * Opens the join dialog: it loads the user's league teams, offers those not already in the
     * group, and joins with the team chosen in the list.
     */
    public void showJoinDialog() {
        joinDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_join_group_challenge, false)
                .backgroundColor(getResources().getColor(R.color.white))
                .cancelable(true)
                .build();

        joinDialog.getCustomView().setFitsSystemWindows(true);
        joinDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        RelativeLayout dropDownTeams = (RelativeLayout) joinDialog.findViewById(R.id.drop_down_select_team);
        rvTeams = (RecyclerView) joinDialog.findViewById(R.id.rv_my_teams);
        view_my_teams = (LinearLayout) joinDialog.findViewById(R.id.view_my_teams);
        AppCompatImageView btnClose = (AppCompatImageView) joinDialog.findViewById(R.id.btn_close);
        tvSelectedTeam = (MTextView) joinDialog.findViewById(R.id.selected_team);
        MButton btnConfirm = (MButton) joinDialog.findViewById(R.id.btn_confirm);


        provideTeamsAdapter();

        // A null or empty team list leaves availableTeams as it was.
        groupsViewModel.getUserTeamsInLeague(leagueId).observe(this, teamList -> {
            if (teamList != null && teamList.size() > 0){
                availableTeams.clear();
                for (int i = 0; i < teamList.size(); i++) {
                    // Skips teams whose ids belong to current members, so the same team cannot
                    // join twice from here.
                    if (!membersTeamsIds.contains(teamList.get(i).getId()))
                        availableTeams.add(teamList.get(i));
                }
                teamsAdapter.replaceWith(availableTeams);
            }

        });

        dropDownTeams.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With teams available, a tap toggles the team list between shown and hidden; with
                // none, the final else belongs to this outer if and shows the no-teams toast.
                if (availableTeams.size() != 0)
                if (view_my_teams.getVisibility() == View.GONE) {
                    view_my_teams.setVisibility(View.VISIBLE);
                }
                else if (view_my_teams.getVisibility() == View.VISIBLE){
                    view_my_teams.setVisibility(View.GONE);
                }
                else return;
                else Utils.showToast(context, context.getResources().getString(R.string.no_teams_in_league));
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                joinDialog.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label still shows the select-team prompt until teamSelected runs, so
                // confirming without a choice sends nothing.
                if (!tvSelectedTeam.getText().toString().equals(context.getResources().getString(R.string.select_team)))
                groupDetailsViewModel.joinGroup(groupId, selectedTeamId).observe(GroupDetailsFragment.this, s -> {
                    // The join emits the new balance, which is shown, saved to preferences and
                    // passed to the activity.
                    tvRaybon.setText(s);
                    groupDetailsViewModel.balancePreference.set(s);
                    groupChallengesActivity.balanceCallback(s);
                    // Reports the member count as the known team ids plus the new member: with 3
                    // ids the list is told 4.
                    groupChallengesActivity.allGroupsFragment.membersCallback(groupId, membersTeamsIds.size() + 1);
                    // Marks the additional feed for refresh elsewhere.
                    groupDetailsViewModel.shouldUpdateAdditionalFeed.set(true);
                    Utils.showToast(context, getString(R.string.joined_group_successfully));
                    joinDialog.dismiss();
                    // Requests the details again after the join.
                    groupDetailsViewModel.getGroupDetails(groupId);
                });
            }
        });

        joinDialog.show();
    }

    /**
     * Called with the team chosen in the join dialog: it shows the name that the confirm check
     * reads, keeps the id for the request and collapses the list.
     */
    public void teamSelected(Team team) {
        tvSelectedTeam.setText(team.getName());
        selectedTeamId = team.getId();
        view_my_teams.setVisibility(View.GONE);
    }
}

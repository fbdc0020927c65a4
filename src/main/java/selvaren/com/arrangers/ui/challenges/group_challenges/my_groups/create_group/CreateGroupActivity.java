/*
 * Collects the settings for a new group challenge in one league (team, strategy, name, entry
 * amount, winner score, logo, privacy switch, invited friends and reference codes), checks them,
 * and submits them through GroupsViewModel. onCreate binds the views, reads the league ID from the
 * intent, builds the logo list from TinyDB, and observes the view model's teams, error codes and
 * loading flag. The adapters and dialogs call back into teamSelected, logoSelected and
 * friendSelected, which store the choices in fields that the create button reads later. A tutorial
 * showcase runs first, and the close button and back press do nothing until it has been dismissed
 * or was already shown on an earlier visit. A successful create stores the returned balance,
 * raises refresh flags on the view model and closes the screen.
 */
package selvaren.com.arrangers.ui.challenges.group_challenges.my_groups.create_group;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import selvaren.com.arrangers.data.model.Logo;
import selvaren.com.arrangers.data.model.response.FriendItem;
import selvaren.com.arrangers.data.model.response.Team;
import selvaren.com.arrangers.data.network.ApiConstants;
import selvaren.com.arrangers.ui.BaseActivity;
import selvaren.com.arrangers.ui.challenges.group_challenges.GroupsViewModel;
import selvaren.com.arrangers.utilities.DividerItemDecorator;
import selvaren.com.arrangers.utilities.TinyDB;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MButton;
import selvaren.com.arrangers.utilities.custom_view.MEditText;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

import uk.co.deanwild.materialshowcaseview.IShowcaseListener;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

public class CreateGroupActivity extends BaseActivity {

    // UI references
    @BindView(R.id.tv_raybon)
    MTextView tvRaybon;
    @BindView(R.id.edt_entry_raybon)
    MEditText edtEntryRaybon;
    @BindView(R.id.img_group)
    CircleImageView imgGroup;
    @BindView(R.id.edt_max_score)
    MEditText edtwinnerScore;
    @BindView(R.id.edt_group_name)
    MEditText edtGroupName;
    @BindView(R.id.selected_strategy)
    MTextView tvSelectedStrategy;
    @BindView(R.id.view_strategy)
    LinearLayout viewStrategy;
    @BindView(R.id.btn_create_group)
    MButton btnCreateGroup;
    @BindView(R.id.switch_group_type)
    SwitchCompat switchGroupType;
    @BindView(R.id.btn_invite)
    MTextView btnInvite;
    @BindView(R.id.rv_my_teams)
    RecyclerView rv_my_teams;
    @BindView(R.id.drop_down_select_strategy)
    RelativeLayout drop_down_select_strategy;
    @BindView(R.id.drop_down_select_team)
    RelativeLayout drop_down_select_team;
    @BindView(R.id.selected_team)
    MTextView tvSelectedTeam;

    @BindView(R.id.btn_first_plan)
    MTextView btn_first_plan;
    @BindView(R.id.btn_second_plan)
    MTextView btn_second_plan;
    @BindView(R.id.btn_third_plan)
    MTextView btn_third_plan;


    /**
     * Reference-code field inside the invite dialog; it is looked up again each time
     * showInviteDialog builds a new dialog.
     */
    private MEditText edtReference;

    /**
     * selectedStrategyId is 0, 1 or 2, set by the three plan buttons, and stays 0 until one is
     * tapped. selectedTeamId is set by teamSelected. The create check reads the labels, not these
     * ints, to decide whether a choice was made.
     */
    public int selectedStrategyId, selectedTeamId;

    // Dialogs
    private MaterialDialog inviteDialog;
    private MaterialDialog logoDialog;
    private MaterialDialog loadingDialog;
    /**
     * Created in onCreate with SHOWCASE_ID_CREATE_GROUP, so hasFired can tell whether this
     * tutorial was already shown.
     */
    private MaterialShowcaseSequence sequence;

    // Adapters & RecyclerViews
    private RecyclerView rvFriends;
    private FriendsAdapter friendsAdapter;
    private UserTeamsAdapter userTeamsAdapter;
    private LogoAdapter logoAdapter;
    /**
     * Replaced by a new RecyclerView from each logo dialog that showSelectLogoDialog builds.
     */
    public RecyclerView rvLogos;

    // Data & Variables
    public List<String> logosList = new ArrayList<>();
    /**
     * Built once in onCreate from the stored logo names and handed to every logo dialog, so all
     * dialogs share the same Logo objects.
     */
    public List<Logo> logos = new ArrayList<>();
    /**
     * Kept in step with the teams observer; showTeamsView opens the team list only when this is
     * non-empty.
     */
    public List<Team> teamList = new ArrayList<>();
    /**
     * Reference codes typed in the invite dialog; each confirm with non-blank text appends one,
     * and duplicates are kept.
     */
    public List<String> inviteList = new ArrayList<>();
    /**
     * IDs of friends toggled on through friendSelected; sent with the create request.
     */
    public List<Integer> myFriendsList = new ArrayList<>();

    /**
     * Index-based logo ID from the list built in onCreate, sent as the group's logo.
     */
    private int selectedLogoId;
    /**
     * An empty string means no logo has been picked yet, and the create check refuses to submit in
     * that case.
     */
    private String selectedLogoString = "";
    /**
     * tutorialFinished gates the close button and back press. groupStatus is sent as the
     * is_private argument and is recomputed from the switch on every create tap.
     */
    private boolean tutorialFinished = false, groupStatus;
    private GroupsViewModel groupsViewModel;
    private String SHOWCASE_ID_CREATE_GROUP = "groups_intro3";

    /**
     * Local key-value store that holds the logo names under the key "logosList".
     */
    private TinyDB dbGroupLogos;
    /**
     * League the group belongs to, taken from the intent and used both to load teams and to create
     * the group.
     */
    public int leagueId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group);
        ButterKnife.bind(this);
        // Created before attachLoadingObserver runs, because that observer shows and dismisses
        // this dialog.
        loadingDialog = Utils.loadingDialog(this);
        groupsViewModel = ViewModelProviders.of(this).get(GroupsViewModel.class);
        ((App) getApplication()).getAppComponent().inject(groupsViewModel);
        // Reads the balance only after the view model has been injected above, since
        // balancePreference comes from that injection.
        tvRaybon.setText(groupsViewModel.balancePreference.get());

        // showcase
        sequence = new MaterialShowcaseSequence(this, SHOWCASE_ID_CREATE_GROUP);
        // hasFired is true when this showcase ID was already played, so close and back work at
        // once instead of waiting for the last tutorial step.
        if (sequence.hasFired()) {
            tutorialFinished = true;
        }
        // Must run before the teams observer is attached, because that observer calls
        // userTeamsAdapter.replaceWith.
        provideTeamsAdapter();
        attachLoadingObserver();
        // 1000 is each showcase item's own delay in milliseconds; the gap between items comes from
        // the ShowcaseConfig.
        presentShowcaseSequence(1000);

        if (getIntent() != null) {
            // The league ID arrives as a string extra. If the extra is absent, parseInt receives
            // null and throws NumberFormatException, and a non-numeric value throws too.
            leagueId = Integer.parseInt(getIntent().getStringExtra("selectedLeagueId"));
        }

        dbGroupLogos = new TinyDB(this);
        // Replaces the initial empty list with the stored names; the store's own getter decides
        // what an unknown key returns.
        logosList = dbGroupLogos.getListString("logosList");
        // Each logo's ID is its position, so names ["a","b","c"] become IDs 0, 1 and 2, all
        // unselected.
        for (int i = 0; i < logosList.size(); i++) {
            logos.add(new Logo(i, logosList.get(i), false));
        }

        // A null or empty result is ignored, which keeps any earlier list. With no teams ever
        // loaded, teamList stays empty and the team drop-down only shows the dont_have_team toast.
        groupsViewModel.getUserTeamsInLeague(leagueId).observe(this, new Observer<List<Team>>() {
            @Override
            public void onChanged(@Nullable List<Team> teamList) {
                if (teamList != null && teamList.size() > 0) {
                    userTeamsAdapter.replaceWith(teamList);
                    // The lambda parameter shadows the field, so the field has to be written
                    // through CreateGroupActivity.this.
                    CreateGroupActivity.this.teamList = teamList;
                }
            }
        });

        // Maps server error codes to toasts; a code not listed here, or null, shows nothing.
        groupsViewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer errorCode) {
                if (errorCode != null) {
                    switch (errorCode) {
                        case 402:
                            Utils.showToast(CreateGroupActivity.this, CreateGroupActivity.this.getResources().getString(R.string.invalid_input));
                            break;
                        case 403:
                            Utils.showToast(CreateGroupActivity.this, CreateGroupActivity.this.getResources().getString(R.string.not_enough_raybon));
                            break;
                        case 504:
                            Utils.showToast(CreateGroupActivity.this, CreateGroupActivity.this.getResources().getString(R.string.no_net));
                            break;
                        case 405:
                            Utils.showToast(CreateGroupActivity.this, CreateGroupActivity.this.getResources().getString(R.string.internal_error));
                            break;
                        case 404:
                            Utils.showToast(CreateGroupActivity.this, CreateGroupActivity.this.getResources().getString(R.string.team_not_found));
                            break;
                        case 406:
                            Utils.showToast(CreateGroupActivity.this, CreateGroupActivity.this.getResources().getString(R.string.min_score));
                            break;
                    }

                }
            }
        });

        // Gives groupStatus the inverse of the switch, as the create handler does; the value is
        // taken again at submit time, so later switch changes count.
        if (switchGroupType.isChecked()) {
            groupStatus = false;
        } else {
            groupStatus = true;
        }

    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window is not left attached to a
        // finished activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        // Disposing the view model's pending work stops its results arriving after this activity
        // is gone, unless a configuration change keeps the view model.
        if (!isChangingConfigurations() && groupsViewModel.disposable != null) {
            groupsViewModel.disposable.dispose();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-walks the whole layout on every resume, so views added since the last walk also get
        // the keyboard-hiding listener.
        setupUIi(findViewById(R.id.create_group_layout));
        // Runs after setupUIi, so on the root layout this touch listener replaces the
        // keyboard-hiding one; child views keep theirs.
        hideDropDown(findViewById(R.id.create_group_layout));
    }


    /**
     * Walks the view tree depth-first and gives every view that is not an EditText, containers
     * included, a touch listener that closes the soft keyboard. setOnTouchListener replaces any
     * listener a view already had.
     */
    public void setupUIi(View view) {

        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    Utils.hideSoftKeyboard(CreateGroupActivity.this);
                    // Returning false leaves the touch unconsumed, so clicks and scrolling on the
                    // view still work.
                    return false;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                // Recurses into each child, so nested containers are covered at any depth.
                setupUIi(innerView);
            }
        }
    }


    /**
     * ButterKnife routes the listed view IDs of this activity's layout here; the close buttons
     * inside the dialogs get their own listeners.
     */
    @OnClick({R.id.btn_first_plan, R.id.btn_second_plan, R.id.btn_third_plan, R.id.btn_invite, R.id.drop_down_select_team, R.id.btn_close, R.id.drop_down_select_strategy, R.id.btn_create_group, R.id.img_group})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                // Ignored while the tutorial is running, so the showcase cannot be left half
                // finished through the close button.
                if (tutorialFinished) {
                    finish();
                }
                break;
            case R.id.drop_down_select_team:
                showTeamsView();
                break;

            case R.id.drop_down_select_strategy:
                showStrategyView();
                break;

            case R.id.btn_first_plan:
                tvSelectedStrategy.setText(getResources().getString(R.string.strategy_plan_1));
                // The strategy IDs are 0, 1 and 2 in plan order; picking one also closes the
                // strategy list.
                selectedStrategyId = 0;
                viewStrategy.setVisibility(View.GONE);
                break;
            case R.id.btn_second_plan:
                tvSelectedStrategy.setText(getResources().getString(R.string.strategy_plan_2));
                selectedStrategyId = 1;
                viewStrategy.setVisibility(View.GONE);
                break;
            case R.id.btn_third_plan:
                tvSelectedStrategy.setText(getResources().getString(R.string.strategy_plan_3));
                selectedStrategyId = 2;
                viewStrategy.setVisibility(View.GONE);
                break;

            case R.id.btn_create_group:
                // The switch as the user left it; sent as is_private, so on means public.
                groupStatus = !switchGroupType.isChecked();
                // Checks run in a fixed order, and the first failure shows its toast and stops the
                // submit. Team and strategy count as chosen once their labels no longer equal the
                // placeholder strings.
                if (!tvSelectedTeam.getText().toString().equals(getResources().getString(R.string.select_a_team))) {
                    if (!tvSelectedStrategy.getText().toString().equals(getString(R.string.select_strategy))) {
                        if (edtGroupName.getText().toString().trim().length() != 0) {
                            // Rejects a blank entry or the literal text "0".
                            if (edtEntryRaybon.getText().toString().trim().length() != 0 && !edtEntryRaybon.getText().toString().equals("0")) {
                                if (edtwinnerScore.getText().toString().trim().length() != 0) {
                                    if (!selectedLogoString.equals("")) {
                                        // check min score
                                        if (Integer.parseInt(edtwinnerScore.getText().toString()) >= 200) {
                                            // Compares the entry with the balance parsed from the
                                            // stored string; for example, a balance of "500" with
                                            // an entry of 600 shows not_enough_raybon and sends
                                            // nothing.
                                            if (Integer.parseInt(edtEntryRaybon.getText().toString()) <= Integer.valueOf(groupsViewModel.balancePreference.get())) {
                                                // Sends the collected fields; the returned LiveData
                                                // carries the new balance string on success, while
                                                // failures arrive through the errorCode observer.
                                                groupsViewModel.createGroupChallenge(edtGroupName.getText().toString(),
                                                        groupStatus, Integer.parseInt(edtEntryRaybon.getText().toString()),
                                                        selectedLogoId, Integer.parseInt(edtwinnerScore.getText().toString()),
                                                        selectedTeamId, leagueId, inviteList, myFriendsList, selectedStrategyId)
                                                        .observe(this, new Observer<String>() {
                                                            @Override
                                                            public void onChanged(@Nullable String newBalance) {
                                                                // A null value means no success yet, so the screen
                                                                // stays open.
                                                                if (newBalance != null) {
                                                                    // Stores the new balance and sets flags telling the
                                                                    // feed and the group list to refresh, then closes
                                                                    // the screen.
                                                                    groupsViewModel.balancePreference.set(newBalance);
                                                                    groupsViewModel.shouldUpdateAdditionalFeed.set(true);
                                                                    Utils.showToast(CreateGroupActivity.this, CreateGroupActivity.this.getString(R.string.group_created_successfully));
                                                                    groupsViewModel.updateGroupChallenges.set(true);
                                                                    finish();
                                                                }
                                                            }
                                                        });

                                            } else
                                                Utils.showToast(this, getResources().getString(R.string.not_enough_raybon));
                                        } else {
                                            Utils.showToast(this, getResources().getString(R.string.min_score));

                                        }
                                    } else Utils.showToast(this, getResources().getString(R.string.please_use_logo_for_yourgroup));
                                } else
                                    Utils.showToast(this, getResources().getString(R.string.please_enter_winner_score));
                            } else
                                Utils.showToast(this, getResources().getString(R.string.please_enter_valid_entry_raybon));
                        } else
                            Utils.showToast(this, getResources().getString(R.string.please_choose_name_for_group));
                    } else
                        Utils.showToast(this, getResources().getString(R.string.please_select_strategy));
                } else {
                    Utils.showToast(this, getResources().getString(R.string.select_a_team));
                }
                break;

            case R.id.img_group:
                showSelectLogoDialog();
                break;

            case R.id.btn_invite:
                showInviteDialog();
                break;
        }
    }

    /**
     * Builds six showcase steps (group name, winner score, team drop-down, group-type switch,
     * invite button, logo) and starts them as one sequence. Only the last step has a listener, and
     * dismissing it is what sets tutorialFinished. The delay argument applies to each step.
     */
    private void presentShowcaseSequence(int delay) {

        MaterialShowcaseView.Builder builder1 = new MaterialShowcaseView.Builder(this)
                .setTarget(edtGroupName)
                .setContentText(getResources().getString(R.string.create_group_intro1))
                .setMaskColour(getResources().getColor(R.color.black_50))
                .setDismissOnTouch(true)
                .setDismissOnTargetTouch(true)
                .setDelay(delay)
                .withRectangleShape();

        MaterialShowcaseView.Builder builder2 = new MaterialShowcaseView.Builder(this)
                .setTarget(edtwinnerScore)
                .setContentText(getResources().getString(R.string.create_group_intro2))
                .setMaskColour(getResources().getColor(R.color.black_50))
                .setDismissOnTouch(true)
                .setDismissOnTargetTouch(true)
                .setDelay(delay)
                .withRectangleShape(true);

        MaterialShowcaseView.Builder builder4 = new MaterialShowcaseView.Builder(this)
                .setTarget(drop_down_select_team)
                .setContentText(getResources().getString(R.string.create_group_intro4))
                .setMaskColour(getResources().getColor(R.color.black_50))
                .setDismissOnTouch(true)
                .setDismissOnTargetTouch(true)
                .setDelay(delay)
                .withRectangleShape(true);

        MaterialShowcaseView.Builder builder5 = new MaterialShowcaseView.Builder(this)
                .setTarget(switchGroupType)
                .setContentText(getResources().getString(R.string.create_group_intro5))
                .setMaskColour(getResources().getColor(R.color.black_50))
                .setDismissOnTouch(true)
                .setDismissOnTargetTouch(true)
                .setDelay(delay)
                .withRectangleShape();

        MaterialShowcaseView.Builder builder6 = new MaterialShowcaseView.Builder(this)
                .setTarget(btnInvite)
                .setContentText(getResources().getString(R.string.create_group_intro6))
                .setMaskColour(getResources().getColor(R.color.black_50))
                .setDismissOnTouch(true)
                .setDismissOnTargetTouch(true)
                .setDelay(delay);

        MaterialShowcaseView.Builder builder7 = new MaterialShowcaseView.Builder(this)
                .setTarget(imgGroup)
                .setContentText(getResources().getString(R.string.create_group_intro7))
                .setMaskColour(getResources().getColor(R.color.black_50))
                .setDismissOnTouch(true)
                .setDismissOnTargetTouch(true)
                .setDelay(delay)
                .setListener(new IShowcaseListener() {
                    @Override
                    public void onShowcaseDisplayed(MaterialShowcaseView materialShowcaseView) {

                    }

                    @Override
                    public void onShowcaseDismissed(MaterialShowcaseView materialShowcaseView) {
                        // Fires when the final logo step is dismissed, which unlocks the close
                        // button and back press.
                        tutorialFinished = true;
                    }
                });

        ShowcaseConfig config = new ShowcaseConfig();
        // A 500 ms gap between consecutive steps of the sequence.
        config.setDelay(500);
        sequence.setConfig(config);

        sequence.addSequenceItem(builder1.build());
        sequence.addSequenceItem(builder2.build());

        sequence.addSequenceItem(builder4.build());
        sequence.addSequenceItem(builder5.build());
        sequence.addSequenceItem(builder6.build());
        sequence.addSequenceItem(builder7.build());

        // The sequence carries an ID, so the library records it once shown, and this is what
        // hasFired checks on later launches.
        sequence.start();
    }

    /**
     * Hides the strategy and team lists on any touch of the given view. The test passes for every
     * parent, because no single view is both drop-down containers, and it is called only with the
     * root layout.
     */
    public void hideDropDown(View parent) {
        if (parent != drop_down_select_strategy || parent != drop_down_select_team) {
            parent.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    if (viewStrategy.getVisibility() == View.VISIBLE)
                        viewStrategy.setVisibility(View.GONE);
                    if (rv_my_teams.getVisibility() == View.VISIBLE)
                        rv_my_teams.setVisibility(View.GONE);
                    // Returning false keeps the touch unconsumed, so the view still receives it.
                    return false;
                }
            });
        }
    }

    /**
     * Toggles a friend: an unselected friend's ID is appended and the item is marked selected; a
     * selected one is searched for and removed.
     */
    public void friendSelected(FriendItem friendItem) {
        if (!friendItem.isSelected()) {
            myFriendsList.add(friendItem.getId());
            friendItem.setSelected(true);

        } else {
            for (int i = 0; i < myFriendsList.size(); i++) {
                if (friendItem.getId() == myFriendsList.get(i)) {
                    // remove is given the Integer element, so the List.remove(Object) overload
                    // runs and deletes the first equal ID rather than an index.
                    myFriendsList.remove(myFriendsList.get(i));
                    friendItem.setSelected(false);

                }
            }
        }
    }

    public void teamSelected(Team team) {
        // Changing the label away from the placeholder is what lets the create check accept the
        // team.
        tvSelectedTeam.setText(team.getName());
        selectedTeamId = team.getId();
        rv_my_teams.setVisibility(View.GONE);
    }

    /**
     * Called from the logo adapter. It stores the logo's ID and name, and a non-empty name is what
     * the create check needs. The image is fetched from IMAGE_URL plus the name; the dialog stays
     * open until its own buttons close it.
     */
    public void logoSelected(Logo logo) {
        selectedLogoId = logo.getId();
        selectedLogoString = logo.getLogo();
        Glide.with(this).load(ApiConstants.IMAGE_URL + selectedLogoString).into(imgGroup);
    }

    /**
     * Toggles the strategy list. bringToFront puts the list above its siblings, and then puts the
     * drop-down header above the list. A list that is INVISIBLE matches neither branch.
     */
    private void showStrategyView() {
        if (viewStrategy.getVisibility() == View.GONE) {
            viewStrategy.setVisibility(View.VISIBLE);
            viewStrategy.bringToFront();
            drop_down_select_strategy.bringToFront();
        } else if (viewStrategy.getVisibility() == View.VISIBLE) {
            viewStrategy.setVisibility(View.GONE);
        }
    }

    /**
     * Closes the team list if it is open; otherwise it opens the list only when teams were loaded,
     * and shows a toast when none were.
     */
    private void showTeamsView() {
        if (rv_my_teams.getVisibility() == View.VISIBLE) {
            rv_my_teams.setVisibility(View.GONE);
        } else if (rv_my_teams.getVisibility() == View.GONE) {
            if (teamList.size() > 0) {
                rv_my_teams.setVisibility(View.VISIBLE);
                rv_my_teams.bringToFront();
                drop_down_select_team.bringToFront();
            } else {
                Utils.showToast(this, getResources().getString(R.string.dont_have_team));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses are swallowed until the tutorial is finished.
        if (tutorialFinished) {
            super.onBackPressed();
        }
    }

    private void attachLoadingObserver() {
        // Shows or hides the shared loading dialog as the view model's flag changes; a null value
        // is ignored.
        groupsViewModel.isLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean shouldWeShowLoading) {
                if (shouldWeShowLoading != null)
                    if (shouldWeShowLoading) {
                        loadingDialog.show();
                    } else {
                        loadingDialog.dismiss();

                    }
            }
        });

    }

    private void provideTeamsAdapter() {
        // The adapter calls teamSelected on this activity when a row is picked.
        userTeamsAdapter = new UserTeamsAdapter(this, this);
        DividerItemDecorator dividerItemDecorator = new DividerItemDecorator(ContextCompat.getDrawable(this, R.drawable.divider));
        rv_my_teams.addItemDecoration(dividerItemDecorator);
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // so it can skip relayout of itself.
        rv_my_teams.setHasFixedSize(true);
        rv_my_teams.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_my_teams.setAdapter(userTeamsAdapter);
    }

    /**
     * Builds a new invite dialog on every call and looks its views up again, replacing rvFriends,
     * edtReference and friendsAdapter. rvFriends must be assigned before provideMyFriendsAdapter,
     * which uses it.
     */
    public void showInviteDialog() {
        inviteDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_invite_friends_to_group, false)
                .backgroundColor(getResources().getColor(R.color.white))
                .cancelable(true)
                .build();
        inviteDialog.getCustomView().setFitsSystemWindows(true);
        inviteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        rvFriends = (RecyclerView) inviteDialog.findViewById(R.id.rv_friends);
        AppCompatImageView btnClose = (AppCompatImageView) inviteDialog.findViewById(R.id.btn_close);
        edtReference = (MEditText) inviteDialog.findViewById(R.id.edt_reference_code);
        MButton btnConfirm = (MButton) inviteDialog.findViewById(R.id.btn_confirm);

        provideMyFriendsAdapter();
        // Loads the friend list into the new adapter; an empty or null list leaves the adapter as
        // it is.
        groupsViewModel.fetchFriends().observe(this, new Observer<List<FriendItem>>() {
            @Override
            public void onChanged(@Nullable List<FriendItem> friends) {
                if (friends != null) {
                    if (friends.size() > 0) {
                        CreateGroupActivity.this.friendsAdapter.replaceWith(friends);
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
                // Only downward scrolls (positive dy) can trigger loading the next page.
                if (dy > 0) //check for scroll down
                {
                    int lastVisiblePosition;
                    // The cast holds because provideMyFriendsAdapter installs a
                    // LinearLayoutManager.
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    lastVisiblePosition = mLayoutManager.findLastVisibleItemPosition();

                    // Loading starts when the last visible row reaches the end of the view model's
                    // friends list; for example, with 20 friends, position 19 satisfies 19 >= 19.
                    if (lastVisiblePosition >= groupsViewModel.friendsList.size() - 1) {
                        //Do pagination.. i.e. fetch new data
                        if (!groupsViewModel.loading && groupsViewModel.pageToShow < groupsViewModel.totalPages) {
                            groupsViewModel.loading = true;
                            groupsViewModel.pageToShow = groupsViewModel.pageToShow + 1;
                            groupsViewModel.getFriends(groupsViewModel.pageToShow);
                        }
                    }
                }
            }
        });



        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-blank code is appended as typed, without trimming; the dialog closes
                // either way, and friends already toggled stay in myFriendsList.
                if (edtReference.getText().toString().trim().length() != 0)
                    inviteList.add(edtReference.getText().toString());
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

    private void provideMyFriendsAdapter() {
        friendsAdapter = new FriendsAdapter(this, this);
        rvFriends.setHasFixedSize(true);
        rvFriends.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvFriends.setAdapter(friendsAdapter);
    }

    /**
     * Builds a new logo dialog on every call over the shared logos list. The selection is stored
     * by logoSelected as soon as a logo is tapped, so confirm and close only dismiss the dialog.
     */
    public void showSelectLogoDialog() {
        logoDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_select_group_logo, false)
                .customView(R.layout.dialog_select_group_logo, false)
                .build();
        logoDialog.getCustomView().setFitsSystemWindows(true);
        logoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rvLogos = (RecyclerView) logoDialog.findViewById(R.id.rv_logos);
        Button btnConfirm = (Button) logoDialog.findViewById(R.id.btn_confirm);
        AppCompatImageView btnClose = (AppCompatImageView) logoDialog.findViewById(R.id.btn_close);

        setLogoAdapter(logos);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logoDialog.dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logoDialog.dismiss();
            }
        });
        logoDialog.show();

    }

    /**
     * Shows the logos in a five-column grid, so 12 logos fill rows of 5, 5 and 2.
     */
    private void setLogoAdapter(List<Logo> logoList) {
        logoAdapter = new LogoAdapter(this, logoList, this);
        rvLogos.setLayoutManager(new GridLayoutManager(this, 5));
        rvLogos.setAdapter(logoAdapter);
        logoAdapter.replaceWith(logoList);
    }
}

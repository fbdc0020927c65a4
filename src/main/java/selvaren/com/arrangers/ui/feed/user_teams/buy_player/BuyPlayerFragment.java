/*
 * Lets the user add players to one of their teams on a pitch layout. After a real team is picked
 * from a horizontal list, tapping a position area loads candidate players for that position from
 * the view model, filtered by the picked team, a most/lowest score order and a debounced name
 * search, with further pages requested as the list is scrolled to its end. Picks are toggled
 * through playerSelectedd, which keeps per-position lists within the counts from
 * getNumOfNeededPosition and draws each pick into the first pitch slot whose name text is empty.
 * The buy button gathers the picked ids and opens a dialog that chooses a free or paid purchase
 * from the update-price data, and a successful purchase finishes the host activity. The fields
 * selectedPos, selectedOrder and selectedTeamId feed every fetch, so they must be set before the
 * fetch that should use them.
 */
package selvaren.com.arrangers.ui.feed.user_teams.buy_player;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.AvailablePositionResponse;
import selvaren.com.arrangers.data.model.response.LeaguePlayer;
import selvaren.com.arrangers.data.model.response.PlayersItem;
import selvaren.com.arrangers.data.model.response.RealTeam;
import selvaren.com.arrangers.data.model.response.TeamUpdatePrice;
import selvaren.com.arrangers.data.network.ApiConstants;
import selvaren.com.arrangers.ui.feed.user_teams.TeamDetailsActivity;
import selvaren.com.arrangers.ui.feed.user_teams.TeamDetailsViewModel;
import selvaren.com.arrangers.ui.raybon.RaybonActivity;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MButton;
import selvaren.com.arrangers.utilities.custom_view.MEditText;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class BuyPlayerFragment extends Fragment {

    public static String TAG = BuyPlayerFragment.class.getSimpleName();
    /**
     * Besides closing the screen through onClick, this button's window token is the one passed to
     * hideSoftInputFromWindow by the touch listeners that setupUIi installs.
     */
    @BindView(R.id.btn_back)
    AppCompatImageView btnBack;
    /**
     * The two score buttons act as a toggle pair: the highlighted one (btn_bg background, dark
     * gray text) matches selectedOrder, with 0 for this button and 1 for the lowest-score button.
     */
    @BindView(R.id.btn_most_score)
    MButton btnMostScore;
    @BindView(R.id.btn_lowest_score)
    MButton btnLowestScore;
    /**
     * Visible while a real team is being chosen; teamSelected makes it INVISIBLE and the l1 click
     * makes it VISIBLE again, always the opposite of rvPlayers.
     */
    @BindView(R.id.rv_teams)
    RecyclerView rvTeams;
    /**
     * Its text doubles as the "team chosen" flag: isTeamSelected treats text equal to
     * R.string.selected_team as no choice yet, so the layout's initial text must be exactly that
     * string for the position guards to work.
     */
    @BindView(R.id.tv_selected_team)
    MTextView tvSelectedTeam;
    /**
     * Its visibility is the only check the score buttons make before refetching, so they stay
     * inert until teamSelected shows this list.
     */
    @BindView(R.id.rv_players)
    RecyclerView rvPlayers;
    /**
     * The position areas are click targets; each one sets selectedPos to its position code (coach
     * 0, goalkeeper 1, defender 2, midfielder 3, striker 4) before fetching candidates.
     */
    @BindView(R.id.layout_goalkeeper)
    LinearLayout layoutGoalkeeper;
    @BindView(R.id.layout_defender)
    LinearLayout layoutDefender;
    @BindView(R.id.layout_midfielder)
    LinearLayout layoutMidfielder;
    @BindView(R.id.layout_strikers)
    LinearLayout layoutStrikers;
    /**
     * The pitch name views also mark slot occupancy: playerSelectedd places a pick in the first
     * slot whose text is empty and clears a slot by matching its text to the player's name. Their
     * tags hold the PlayersItem id of the current member shown there.
     */
    @BindView(R.id.goalkeeper_name)
    MTextView goalkeeper_name;
    /**
     * Four defender slots, filled in def1 to def4 order both by setGroundNames for current members
     * and by playerSelectedd for new picks.
     */
    @BindView(R.id.def1_name)
    MTextView def1_name;
    @BindView(R.id.def2_name)
    MTextView def2_name;
    @BindView(R.id.def3_name)
    MTextView def3_name;
    @BindView(R.id.def4_name)
    MTextView def4_name;
    @BindView(R.id.mid1_name)
    MTextView mid1_name;
    @BindView(R.id.mid2_name)
    MTextView mid2_name;
    @BindView(R.id.mid3_name)
    MTextView mid3_name;
    @BindView(R.id.mid4_name)
    MTextView mid4_name;
    @BindView(R.id.striker1_name)
    MTextView striker1_name;
    @BindView(R.id.striker2_name)
    MTextView striker2_name;
    /**
     * Single coach slot; the coach branch of playerSelectedd writes and clears it directly, with
     * no empty-text check.
     */
    @BindView(R.id.coach_name)
    MTextView coach_name;

    /**
     * Each image view shows a player photo loaded with Glide; on deselection it is reset to a
     * coloured circle drawable, gray for the coach, red for the goalkeeper, orange for defenders,
     * green for midfielders and purple for strikers.
     */
    @BindView(R.id.img_coach)
    CircleImageView img_coach;
    @BindView(R.id.img_goal_keeper)
    CircleImageView img_goal_keeper;
    @BindView(R.id.def1_image)
    CircleImageView def1_image;
    @BindView(R.id.def2_image)
    CircleImageView def2_image;
    @BindView(R.id.def3_image)
    CircleImageView def3_image;
    @BindView(R.id.def4_image)
    CircleImageView def4_image;
    @BindView(R.id.mid1_image)
    CircleImageView mid1_image;
    @BindView(R.id.mid2_image)
    CircleImageView mid2_image;
    @BindView(R.id.mid3_image)
    CircleImageView mid3_image;
    @BindView(R.id.mid4_image)
    CircleImageView mid4_image;
    @BindView(R.id.striker1_image)
    CircleImageView striker1_image;
    @BindView(R.id.striker2_image)
    CircleImageView striker2_image;


    /**
     * Shows the logo of the real team chosen in teamSelected, loaded from ApiConstants.IMAGE_URL
     * plus the logo path.
     */
    @BindView(R.id.img_selected_team)
    CircleImageView imgSelectedTeam;
    /**
     * Shows the balance string stored in balancePreference; the paid branch of the dialog compares
     * price against the same preference parsed as an integer.
     */
    @BindView(R.id.tv_raybon)
    MTextView tvRaybon;
    /**
     * Driven by viewModel.isProgressLoading, unlike the activity's loadingDialog, which follows
     * viewModel.isLoading.
     */
    @BindView(R.id.progress_bar)
    ProgressBar progressbar;
    /**
     * Text typed here becomes viewModel.nameFilter and triggers a fetch through the debounce in
     * searchListener.
     */
    @BindView(R.id.edt_search_player)
    MEditText edtSearchPlayer;
    @BindView(R.id.layout_coach)
    LinearLayout layoutCoach;
    @BindView(R.id.tv_num_of_selected_players)
    MTextView tvNumOfSelectedPlayers;


    /**
     * Filled from getTeamUpdatePrice and null until it emits; showUpdateTeamDialog picks its
     * layout by which of canBeFree and isPriced is null, and the paid path reads price.
     */
    public @Nullable Boolean canBeFree;
    public @Nullable Boolean isPriced;
    public @Nullable Integer price;


    /**
     * Parallel lists built from current team members in the getPlayers observer: index i of the
     * name, image and id lists describes the same player, and index order decides which pitch slot
     * that player occupies.
     */
    private List<String> midfielders = new ArrayList<>();
    private List<String> defenders = new ArrayList<>();
    private List<String> strikers = new ArrayList<>();
    private List<String> imgMidfielders = new ArrayList<>();
    private List<String> imgDefenders = new ArrayList<>();
    private List<String> imgStrikers = new ArrayList<>();
    /**
     * Ids are kept as strings because they are only used as view tags on the slot name views.
     */
    private List<String> idMidfielders = new ArrayList<>();
    private List<String> idDefenders = new ArrayList<>();
    private List<String> idStrikers = new ArrayList<>();


    /**
     * Obtained with ViewModelProviders.of(this), so it is scoped to this fragment rather than
     * shared with the host activity, and its dependencies are injected by the app component in
     * onCreateView.
     */
    private TeamDetailsViewModel viewModel;
    /**
     * selectedPos is the position code of the open list, selectedOrder the sort order (0 most
     * score, 1 lowest score) and teamId the user team being edited; all three go into every
     * fetchPlayerstoBuy call.
     */
    private int selectedPos, selectedOrder, teamId;
    /**
     * Real team filter set by teamSelected; the pseudo entry inserted at index 0 of the real team
     * list is constructed with 0.
     */
    private int selectedTeamId;
    private BPlayersAdapter playersAdapter;
    private BRealTeamAdapter teamsAdapter;
    /**
     * Set by newInstance or, when missing, taken from getContext in onCreateView; used for
     * resources, toasts and Glide loads.
     */
    private Context context;
    /**
     * Capacity per position from getNumOfNeededPosition. A zero blocks opening that position's
     * list, and the size of each selected list is kept at or below its value.
     */
    private int numOfNeededCoach;
    private int numOfNeededGoalkeeper;
    private int numOfNeededStriker;
    private int numOfNeededHalfBack;

    /**
     * Public counters that start equal to the matching needed count and move down on each pick and
     * up on each deselection in playerSelectedd.
     */
    public int numOfRemaindNeededCoach;
    public int numOfRemaindNeededGoalkeeper;
    public int numOfRemaindNeededStriker;
    public int numOfRemaindNeededHalfBack;
    private int numOfNeededDefender;
    public int numOfRemaindNeededDefender;
    /**
     * The last player toggled by playerSelectedd.
     */
    private LeaguePlayer player;
    /**
     * Public per-position picks; the buy click reads them in coach, goalkeeper, defender,
     * midfielder, striker order to build playerIdsToBuy.
     */
    public List<LeaguePlayer> selectedCoachList = new ArrayList<>();

    public List<LeaguePlayer> selectedGoalkeeperList = new ArrayList<>();
    public List<LeaguePlayer> selectedDefenderList = new ArrayList<>();
    public List<LeaguePlayer> selectedMidFielderList = new ArrayList<>();
    public List<LeaguePlayer> selectedStrikerList = new ArrayList<>();
    /**
     * Filled in onViewCreated in slot order so that deselection can find the slot showing a player
     * by comparing names.
     */
    private List<MTextView> defenderTvsList = new ArrayList<>();
    private List<MTextView> midfielderTvsList = new ArrayList<>();
    private List<MTextView> strikerTvsList = new ArrayList<>();

    /**
     * Running total across all positions, raised on every pick and lowered on every deselection;
     * together with available and newPrice it yields totalPrice.
     */
    private int numOfSelectedPlayers = 0;
    private TeamDetailsActivity teamDetailsActivity;
    /**
     * available and newPrice come from getNumOfNeededPosition; picks beyond available are each
     * charged newPrice in the totalPrice calculation.
     */
    public int available;
    public int newPrice;
    private int totalPrice = 0;
    /**
     * Rebuilt from the selected lists on every buy click and passed to buyPlayers by the dialog's
     * confirm button.
     */
    List<Integer> playerIdsToBuy = new ArrayList<>();
    /**
     * Built anew by each showUpdateTeamDialog call; the isSuccessful observer dismisses the latest
     * one.
     */
    private MaterialDialog updateTeamDialog;
    /**
     * Purchase mode chosen in the dialog; confirm checks freeSelected first, and with both false
     * it does nothing. The flags persist between dialog openings.
     */
    private boolean freeSelected;
    private boolean paidSelected;

    /**
     * Root view from onCreateView, kept so onResume can run setupUIi over the whole tree.
     */
    private View view;
    private static final String ARG_TEAM_ID = "team_id";

    public BuyPlayerFragment() {
    }

    /**
     * context and teamId are stored in fields, and teamId also in the arguments so both can be
     * restored in onCreateView. context is used for resources, toasts and Glide throughout the
     * fragment.
     */
    public static BuyPlayerFragment newInstance(Context context, int teamId) {
        // The no-arg constructor is used here so the fragment can also be re-created without
        // newInstance, which is why onCreateView falls back to getContext and the arguments.
        BuyPlayerFragment fragment = new BuyPlayerFragment();
        fragment.context = context;
        fragment.teamId = teamId;
        Bundle args = new Bundle();
        args.putInt(ARG_TEAM_ID, teamId);
        fragment.setArguments(args);
        return fragment;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        view = inflater.inflate(R.layout.fragment_buy_player, container, false);
        // Binding must happen before any use of the @BindView fields, including those in
        // onViewCreated, which runs after this method returns.
        ButterKnife.bind(this, view);
        // context is null when the fragment was created without newInstance, for example when the
        // system re-creates it.
        if (context == null)
            context = getContext();
        // Falls back to the current field value when the argument is absent.
        if (getArguments() != null)
            teamId = getArguments().getInt(ARG_TEAM_ID, teamId);
        // The host must be a TeamDetailsActivity; the cast fails otherwise, and its loadingDialog,
        // popFromStack and finish are used later.
        teamDetailsActivity = (TeamDetailsActivity) getActivity();
        viewModel = ViewModelProviders.of(this).get(TeamDetailsViewModel.class);
        ((App) teamDetailsActivity.getApplication()).getAppComponent().inject(viewModel);
        return view;
    }

    /**
     * Shows or dismisses the host activity's loadingDialog as viewModel.isLoading changes; a null
     * value changes nothing.
     */
    private void attachLoadingObserver() {
        viewModel.isLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isLoading) {
                if (isLoading != null)
                    if (isLoading) {
                        teamDetailsActivity.loadingDialog.show();
                    } else teamDetailsActivity.loadingDialog.dismiss();
            }
        });
    }

    /**
     * Same null handling as attachLoadingObserver, toggling the inline progress bar between
     * VISIBLE and GONE.
     */
    private void attachProgressLoadingObserver() {
        viewModel.isProgressLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isLoading) {
                if (isLoading != null)
                    if (isLoading) {
                        progressbar.setVisibility(View.VISIBLE);
                    } else progressbar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the view model's disposable when the fragment is destroyed; the null check
        // covers the case where no request was started.
        if (viewModel.disposable != null)
            viewModel.disposable.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-walks the whole view tree on every resume, installing the keyboard-hiding touch
        // listeners again.
        setupUIi(view);
    }

    /**
     * Horizontal list of candidate players; the adapter receives this fragment as well as the
     * activity.
     */
    private void providePlayersAdapter() {
        playersAdapter = new BPlayersAdapter(teamDetailsActivity, this);
        rvPlayers.setHasFixedSize(true);
        rvPlayers.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvPlayers.setAdapter(playersAdapter);
    }


    /**
     * Horizontal list of real teams built the same way as the players list.
     */
    private void provideRealTeamsAdapter() {
        teamsAdapter = new BRealTeamAdapter(teamDetailsActivity, this);
        rvTeams.setHasFixedSize(true);
        rvTeams.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvTeams.setAdapter(teamsAdapter);
    }

    /**
     * Debounce state for the search box: a pending input_finish_checker on this handler, a 2000 ms
     * delay and the time of the last non-empty edit.
     */
    Handler searchHandler = new Handler();
    long inputDelayMillis = 2000;
    long lastInputTime = 0;

    /**
     * Each text change cancels the pending check in onTextChanged; afterTextChanged then stores
     * the filter and posts a new check 2000 ms later, so only the last keystroke of a burst
     * fetches. Clearing the box resets the filter and fetches at once. Example: typing "ab" posts
     * a check for "a", removes it on "b", and one fetch runs about 2000 ms after "b".
     */
    private void searchListener() {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchHandler.removeCallbacks(input_finish_checker);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    lastInputTime = System.currentTimeMillis();
                    searchHandler.postDelayed(input_finish_checker, inputDelayMillis);
                    // The filter is stored on the view model now, before the delayed fetch runs.
                    viewModel.nameFilter = s.toString();
                } else if (s.length() == 0) {
                    viewModel.nameFilter = "";
                    viewModel.fetchPlayerstoBuy(teamId, selectedPos, selectedOrder, selectedTeamId);
                }
            }
        };

        edtSearchPlayer.addTextChangedListener(watcher);
    }

    /**
     * Fetches only if at least 1500 ms (delay minus a 500 ms margin) have passed since
     * lastInputTime. Example: lastInputTime 10000 and a run at about 12000 passes, since 12000 is
     * greater than 11500.
     */
    private Runnable input_finish_checker = new Runnable() {
        @Override
        public void run() {
            if (System.currentTimeMillis() > (lastInputTime + inputDelayMillis - 500)) {
                viewModel.fetchPlayerstoBuy(teamId, selectedPos, selectedOrder, selectedTeamId);

            }
        }
    };


    /**
     * Resets a pitch slot image to a placeholder drawable given by resource id; Glide.with(this)
     * ties the load to the fragment's lifecycle.
     */
    public void clearDeselectedPlayerFromGround(CircleImageView imageView, int id) {
        Glide.with(this).load(ContextCompat.getDrawable(context, id)).apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(imageView);
    }

    /**
     * Returns false and shows the select_a_team toast when the label still holds the placeholder
     * string, so callers only need to return.
     */
    public boolean isTeamSelected() {
        if (tvSelectedTeam.getText().toString().equals(getResources().getString(R.string.selected_team))) {
            Utils.showToast(context, getString(R.string.select_a_team));
            return false;
        } else return true;
    }

    /**
     * One handler for the sort buttons, balance label, back button, position areas, the l1 view
     * and the buy button.
     */
    @OnClick({R.id.btn_most_score, R.id.btn_lowest_score, R.id.tv_raybon,
            R.id.btn_back, R.id.layout_goalkeeper, R.id.layout_coach, R.id.layout_defender, R.id.layout_midfielder, R.id.layout_strikers, R.id.l1, R.id.btn_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_most_score:
                // Sorting applies only while the players list is showing; the chosen button gets
                // the highlighted style, the other the white border, and candidates are refetched
                // with the current position and team.
                if (rvPlayers.getVisibility() == View.VISIBLE) {
                    selectedOrder = 0;
                    btnLowestScore.setBackground(ContextCompat.getDrawable(context, R.drawable.white_border));
                    btnLowestScore.setTextColor(ContextCompat.getColor(context, R.color.white1));
                    btnMostScore.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_bg));
                    btnMostScore.setTextColor(ContextCompat.getColor(context, R.color.dark_gray));
                    viewModel.fetchPlayerstoBuy(teamId, selectedPos, selectedOrder, selectedTeamId);
                } else
                    Utils.showToast(context, getString(R.string.please_select_position));
                break;
            case R.id.btn_lowest_score:
                if (rvPlayers.getVisibility() == View.VISIBLE) {
                    selectedOrder = 1;
                    btnMostScore.setBackground(ContextCompat.getDrawable(context, R.drawable.white_border));
                    btnMostScore.setTextColor(ContextCompat.getColor(context, R.color.white1));
                    btnLowestScore.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_bg));
                    btnLowestScore.setTextColor(ContextCompat.getColor(context, R.color.dark_gray));
                    viewModel.fetchPlayerstoBuy(teamId, selectedPos, selectedOrder, selectedTeamId);

                } else
                    Utils.showToast(context, getString(R.string.please_select_position));
                break;
            // Returns to team choice: the last list handed to the players adapter is cleared and
            // redrawn, and the team list replaces the players list.
            case R.id.l1:
                playersList.clear();
                playersAdapter.notifyDataSetChanged();
                rvTeams.setVisibility(View.VISIBLE);
                rvPlayers.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_raybon:
                startActivity(new Intent(teamDetailsActivity, RaybonActivity.class));
                break;
            case R.id.btn_back:
                // Asks the host activity to pop this fragment.
                teamDetailsActivity.popFromStack(this);
                break;
            case R.id.btn_buy:
                // Cleared first so repeated buy clicks do not accumulate ids from earlier
                // attempts.
                playerIdsToBuy.clear();
                for (int i = 0; i < selectedCoachList.size(); i++) {
                    playerIdsToBuy.add(selectedCoachList.get(i).getId());

                }
                for (int i = 0; i < selectedGoalkeeperList.size(); i++) {
                    playerIdsToBuy.add(selectedGoalkeeperList.get(i).getId());

                }
                for (int i = 0; i < selectedDefenderList.size(); i++) {
                    playerIdsToBuy.add(selectedDefenderList.get(i).getId());

                }
                for (int i = 0; i < selectedMidFielderList.size(); i++) {
                    playerIdsToBuy.add(selectedMidFielderList.get(i).getId());

                }
                for (int i = 0; i < selectedStrikerList.size(); i++) {
                    playerIdsToBuy.add(selectedStrikerList.get(i).getId());

                }

                // With no picks at all only a toast is shown and no dialog is built.
                if (playerIdsToBuy.size() > 0) {
                    showUpdateTeamDialog();
                } else
                    Utils.showToast(context, getString(R.string.no_players_selected));
                break;
            case R.id.layout_coach:
                // Every position area first requires a chosen team, then a non-zero need for that
                // position.
                if (!isTeamSelected()) {
                    return;
                }
                if (numOfNeededCoach != 0) {
                    selectedPos = 0;
                    // Candidates for position 0 are fetched with the current order and team and
                    // observed with this fragment as lifecycle owner.
                    viewModel.fetchPlayerstoBuy(teamId, selectedPos, selectedOrder, selectedTeamId).observe(this, new Observer<List<LeaguePlayer>>() {
                        @Override
                        public void onChanged(@Nullable List<LeaguePlayer> players) {
                            // Players already picked are re-marked by id so their selected state
                            // survives a refetch. Example: a picked coach with id 7 and fetched
                            // ids [3, 7, 9] marks index 1.
                            if (players != null && players.size() > 0) {
                                if (selectedCoachList.size() > 0) {
                                    for (int i = 0; i < selectedCoachList.size(); i++) {
                                        for (int j = 0; j < players.size(); j++) {
                                            if (players.get(j).getId() == selectedCoachList.get(i).getId()) {
                                                players.get(j).setSelected(true);
                                            }
                                        }
                                    }

                                }
                                // Remembered so the l1 click can clear it later.
                                playersList = players;
                                playersAdapter.replaceWith(players);
                            } else {
                                // An empty or null result clears the view model's list and shows
                                // it, leaving the row empty; the scroll listener also measures
                                // this list.
                                viewModel.playersToByList.clear();
                                playersAdapter.replaceWith(viewModel.playersToByList);
                            }
                        }
                    });
                } else
                    Utils.showToast(context, getResources().getString(R.string.coach_capacity_is_full));

                break;

            // Same flow as the coach area with position code 1 and the goalkeeper selection list.
            case R.id.layout_goalkeeper:
                if (!isTeamSelected()) {
                    return;
                }
                if (numOfNeededGoalkeeper != 0) {
                    selectedPos = 1;
                    viewModel.fetchPlayerstoBuy(teamId, selectedPos, selectedOrder, selectedTeamId).observe(this, new Observer<List<LeaguePlayer>>() {
                        @Override
                        public void onChanged(@Nullable List<LeaguePlayer> players) {
                            if (players != null && players.size() > 0) {
                                if (selectedGoalkeeperList.size() > 0) {
                                    for (int i = 0; i < selectedGoalkeeperList.size(); i++) {
                                        for (int j = 0; j < players.size(); j++) {
                                            if (players.get(j).getId() == selectedGoalkeeperList.get(i).getId()) {
                                                players.get(j).setSelected(true);
                                            }
                                        }
                                    }

                                }
                                playersList = players;
                                playersAdapter.replaceWith(players);
                            } else {
                                viewModel.playersToByList.clear();
                                playersAdapter.replaceWith(viewModel.playersToByList);
                            }
                        }
                    });
                } else
                    Utils.showToast(context, getResources().getString(R.string.goalkeeper_capacity_is_full));

                break;


            // Same flow with position code 2, the defender need count and selection list.
            case R.id.layout_defender:
                if (!isTeamSelected()) {
                    return;
                }
                if (numOfNeededDefender != 0) {
                    selectedPos = 2;
                    viewModel.fetchPlayerstoBuy(teamId, selectedPos, selectedOrder, selectedTeamId).observe(this, new Observer<List<LeaguePlayer>>() {
                        @Override
                        public void onChanged(@Nullable List<LeaguePlayer> players) {
                            if (players != null && players.size() > 0) {
                                if (selectedDefenderList.size() > 0) {
                                    for (int i = 0; i < selectedDefenderList.size(); i++) {
                                        for (int j = 0; j < players.size(); j++) {
                                            if (players.get(j).getId() == selectedDefenderList.get(i).getId()) {
                                                players.get(j).setSelected(true);
                                            }
                                        }
                                    }

                                }
                                playersList = players;
                                playersAdapter.replaceWith(players);
                            } else {
                                viewModel.playersToByList.clear();
                                playersAdapter.replaceWith(viewModel.playersToByList);
                            }
                        }
                    });
                } else
                    Utils.showToast(context, getResources().getString(R.string.defender_capacity_is_full));

                break;


            // Same flow with position code 3; the midfielder area is gated by numOfNeededHalfBack.
            case R.id.layout_midfielder:
                if (!isTeamSelected()) {
                    return;
                }
                if (numOfNeededHalfBack != 0) {
                    selectedPos = 3;
                    viewModel.fetchPlayerstoBuy(teamId, selectedPos, selectedOrder, selectedTeamId).observe(this, new Observer<List<LeaguePlayer>>() {
                        @Override
                        public void onChanged(@Nullable List<LeaguePlayer> players) {
                            if (players != null && players.size() > 0) {
                                if (selectedMidFielderList.size() > 0) {
                                    for (int i = 0; i < selectedMidFielderList.size(); i++) {
                                        for (int j = 0; j < players.size(); j++) {
                                            if (players.get(j).getId() == selectedMidFielderList.get(i).getId()) {
                                                players.get(j).setSelected(true);
                                            }
                                        }
                                    }

                                }
                                playersList = players;
                                playersAdapter.replaceWith(players);
                            } else {
                                viewModel.playersToByList.clear();
                                playersAdapter.replaceWith(viewModel.playersToByList);
                            }
                        }
                    });
                } else
                    Utils.showToast(context, getResources().getString(R.string.midfielder_capacity_is_full));
                break;


            // Same flow with position code 4 and the striker need count and selection list.
            case R.id.layout_strikers:
                if (!isTeamSelected()) {
                    return;
                }
                if (numOfNeededStriker != 0) {
                    selectedPos = 4;
                    viewModel.fetchPlayerstoBuy(teamId, selectedPos, selectedOrder, selectedTeamId).observe(this, new Observer<List<LeaguePlayer>>() {
                        @Override
                        public void onChanged(@Nullable List<LeaguePlayer> players) {
                            if (players != null && players.size() > 0) {
                                if (selectedStrikerList.size() > 0) {
                                    for (int i = 0; i < selectedStrikerList.size(); i++) {
                                        for (int j = 0; j < players.size(); j++) {
                                            if (players.get(j).getId() == selectedStrikerList.get(i).getId()) {
                                                players.get(j).setSelected(true);
                                            }
                                        }
                                    }

                                }
                                playersList = players;
                                playersAdapter.replaceWith(players);
                            } else {
                                viewModel.playersToByList.clear();
                                playersAdapter.replaceWith(viewModel.playersToByList);
                            }
                        }
                    });
                } else
                    Utils.showToast(context, getResources().getString(R.string.striker_capacity_is_full));

                break;
        }


    }

    /**
     * Last candidate list given to the players adapter by a position observer.
     */
    private List<LeaguePlayer> playersList = new ArrayList<>();

    /**
     * Records the real team filter and swaps the team list for the players list, which also
     * enables the score buttons; it does not fetch players itself, so a position area must be
     * tapped next.
     */
    public void teamSelected(int id, String name, String logo) {
        selectedTeamId = id;
        tvSelectedTeam.setText(name);
        rvTeams.setVisibility(View.INVISIBLE);
        rvPlayers.setVisibility(View.VISIBLE);

        Glide.with(this).load(ApiConstants.IMAGE_URL + logo)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(imgSelectedTeam);
    }

    /**
     * Order matters here: both adapters exist before any observer can call replaceWith, and the
     * slot lists are filled before picks can arrive.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        attachProgressLoadingObserver();
        attachLoadingObserver();
        provideRealTeamsAdapter();
        providePlayersAdapter();
        searchListener();
        // Starts with most score order and styles its button to match.
        selectedOrder = 0;
        //switching most_score button background to btn_bg state
        btnMostScore.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_bg));
        btnMostScore.setTextColor(ContextCompat.getColor(context, R.color.dark_gray));

        tvRaybon.setText(viewModel.balancePreference.get());
        // Slot order def1 to def4, mid1 to mid4 and striker1 to striker2, matching the order in
        // which picks fill the slots.
        defenderTvsList.add(def1_name);
        defenderTvsList.add(def2_name);
        defenderTvsList.add(def3_name);
        defenderTvsList.add(def4_name);

        midfielderTvsList.add(mid1_name);
        midfielderTvsList.add(mid2_name);
        midfielderTvsList.add(mid3_name);
        midfielderTvsList.add(mid4_name);

        strikerTvsList.add(striker1_name);
        strikerTvsList.add(striker2_name);

        // Stores the price data read by showUpdateTeamDialog; a null emission leaves the previous
        // values.
        viewModel.getTeamUpdatePrice(teamId).observe(this, new Observer<TeamUpdatePrice>() {
            @Override
            public void onChanged(@Nullable TeamUpdatePrice teamUpdatePrice) {
                if (teamUpdatePrice != null) {
                    price = teamUpdatePrice.getPrice();
                    canBeFree = teamUpdatePrice.can_be_free();
                    isPriced = teamUpdatePrice.is_priced();
                }
            }
        });


        // The league id is read from leagueIdPreference and parsed as an integer, and an "all
        // teams" entry built with 0 is inserted at the front of the emitted list itself before it
        // is shown.
        viewModel.getRealTeams(Integer.parseInt(viewModel.leagueIdPreference.get())).observe(this, new Observer<List<RealTeam>>() {
            @Override
            public void onChanged(@Nullable List<RealTeam> t) {
                if (t != null) {
                    t.add(0, new RealTeam(0, getResources().getString(R.string.all_teams)));
                    teamsAdapter.replaceWith(t);
                }
            }
        });

        // The position list is read by index: 0 coach, 1 goalkeeper, 2 defender, 3 midfielder, 4
        // striker, the same codes as selectedPos. Each emission resets both the needed and
        // remaining counters. Example: [0, 1, 2, 0, 1] blocks the coach and midfielder areas and
        // allows one goalkeeper, two defenders and one striker.
        viewModel.getNumOfNeededPosition(teamId).observe(this, new Observer<AvailablePositionResponse>() {
            @Override
            public void onChanged(@Nullable AvailablePositionResponse i) {
                if (i != null) {
                    available = i.getAvailable();
                    newPrice = i.getNew_price();
                    List<Integer> pos = i.getPosition();
                    numOfNeededCoach = pos.get(0);
                    numOfRemaindNeededCoach = numOfNeededCoach;
                    numOfNeededGoalkeeper = pos.get(1);
                    numOfRemaindNeededGoalkeeper = numOfNeededGoalkeeper;
                    numOfNeededDefender = pos.get(2);
                    numOfRemaindNeededDefender = numOfNeededDefender;
                    numOfNeededHalfBack = pos.get(3);
                    numOfRemaindNeededHalfBack = numOfNeededHalfBack;
                    numOfNeededStriker = pos.get(4);
                    numOfRemaindNeededStriker = numOfNeededStriker;
                }
            }
        });

        // Only an emitted true reacts: toast, dismiss the purchase dialog, set the flag to refresh
        // the additional feed, then finish the host activity.
        viewModel.isSuccessful.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean success) {
                if (success != null && success) {
                    Utils.showToast(context, getString(R.string.players_bought_successfully));
                    // The dialog exists here because buyPlayers is only called from its confirm
                    // button in this class.
                    updateTeamDialog.dismiss();
                    viewModel.shouldUpdateAdditionalFeed.set(true);
                    teamDetailsActivity.finish();
                }
            }
        });

        // Current members of the team: only entries with status true are placed. Coach and
        // goalkeeper are written straight to their single slots, while defenders, midfielders and
        // strikers are collected in order for setGroundNames.
        viewModel.getPlayers(String.valueOf(teamId)).observe(this, new Observer<List<PlayersItem>>() {
            @Override
            public void onChanged(@Nullable List<PlayersItem> players) {
                if (players != null && players.size() > 0) {
                    for (int i = 0; i < players.size(); i++) {
                        if (players.get(i).getStatus() != null && players.get(i).getStatus()) {
                            switch (players.get(i).getLeaguePlayer().getPos()) {
                                case 0:
                                    coach_name.setTag(players.get(i).getId());
                                    coach_name.setText(players.get(i).getLeaguePlayer().getProfile().getName());
                                    Glide.with(context).load(ApiConstants.IMAGE_URL + players.get(i).getLeaguePlayer().getProfile().getImage())
                                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(img_coach);
                                    break;
                                case 1:
                                    goalkeeper_name.setTag(players.get(i).getId());
                                    goalkeeper_name.setText(players.get(i).getLeaguePlayer().getProfile().getName());
                                    Glide.with(context).load(ApiConstants.IMAGE_URL + players.get(i).getLeaguePlayer().getProfile().getImage())
                                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(img_goal_keeper);

                                    break;
                                case 2:
                                    defenders.add(players.get(i).getLeaguePlayer().getProfile().getName());
                                    imgDefenders.add(players.get(i).getLeaguePlayer().getProfile().getImage());
                                    idDefenders.add(String.valueOf(players.get(i).getId()));
                                    break;
                                case 3:
                                    midfielders.add(players.get(i).getLeaguePlayer().getProfile().getName());
                                    imgMidfielders.add(players.get(i).getLeaguePlayer().getProfile().getImage());
                                    idMidfielders.add(String.valueOf(players.get(i).getId()));
                                    break;
                                case 4:
                                    strikers.add(players.get(i).getLeaguePlayer().getProfile().getName());
                                    imgStrikers.add(players.get(i).getLeaguePlayer().getProfile().getImage());
                                    idStrikers.add(String.valueOf(players.get(i).getId()));
                                    break;

                            }
                        }
                    }
                    // Each tag is set in its own try so a missing index only skips that slot.
                    // Example: with two defenders, def3 and def4 throw IndexOutOfBoundsException,
                    // which is caught, and they stay untagged.
                    try {
                        def1_name.setTag(idDefenders.get(0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        def2_name.setTag(idDefenders.get(1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        def3_name.setTag(idDefenders.get(2));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        def4_name.setTag(idDefenders.get(3));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        mid1_name.setTag(idMidfielders.get(0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        mid2_name.setTag(idMidfielders.get(1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        mid3_name.setTag(idMidfielders.get(2));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        mid4_name.setTag(idMidfielders.get(3));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        striker1_name.setTag(idStrikers.get(0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        striker2_name.setTag(idStrikers.get(1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // The slot text written here makes those slots count as occupied, so new picks
                    // go to the slots after the current members.
                    setGroundNames(defenders, midfielders, strikers,
                            imgDefenders, imgMidfielders, imgStrikers);
                }
            }
        });

        viewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer code) {
                if (code != null) {
                    // Only code 504 produces feedback, the no_net toast; other codes are ignored
                    // here.
                    if (code == 504)
                        Utils.showToast(teamDetailsActivity, getResources().getString(R.string.no_net));
                }
            }
        });

        // Pages candidates while scrolling right: once the last visible item reaches the end of
        // viewModel.playersToByList, and no load is running and pages remain, the next page is
        // requested with the same position, order and team. Example: 20 items and last visible
        // position 19 gives 19 >= 19, so page 2 loads when totalPages is at least 2.
        rvPlayers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx > 0) {
                    int last_visible_position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    if (last_visible_position >= (viewModel.playersToByList.size() - 1)) {
                        if (!viewModel.loading && viewModel.pageToShow < viewModel.totalPages) {
                            // Set before the request so further scroll events do not ask for the
                            // same page again.
                            viewModel.loading = true;
                            viewModel.pageToShow++;
                            viewModel.getPlayersToBuy(viewModel.pageToShow, teamId, selectedPos, selectedOrder, selectedTeamId);
                        }
                    }
                }
            }
        });

    }




    /**
     * Toggles a candidate for its position: an unselected player is added while the selected list
     * is below its need count, a selected player is removed, and otherwise a full-capacity toast
     * is shown. Counters and pitch slots follow each change, and totalPrice is recalculated at the
     * end.
     */
    public void playerSelectedd(final LeaguePlayer player) {
        this.player = player;
        switch (this.player.getPos()) {
            case 0:
                // Because the add branch requires the player to be unselected, a selected player
                // always reaches the removal branch, even when the list is full.
                if (selectedCoachList.size() < numOfNeededCoach && !this.player.isSelected()) {
                    this.player.setSelected(true);
                    numOfRemaindNeededCoach--;
                    numOfSelectedPlayers++;
                    selectedCoachList.add(this.player);
                    showPlayerOnGround(this.player, coach_name, img_coach);
                } else if (this.player.isSelected()) {

                    this.player.setSelected(false);
                    numOfRemaindNeededCoach++;
                    numOfSelectedPlayers--;
                    // Removal is by id, since the tapped object may come from a refetched list
                    // rather than the instance first added.
                    for (int j = 0; j < selectedCoachList.size(); j++)
                        if (selectedCoachList.get(j).getId() == this.player.getId()) {
                            selectedCoachList.remove(selectedCoachList.get(j));
                        }

                    // The single coach slot is blanked and its image reset to the gray
                    // placeholder.
                    coach_name.setText("");
                    clearDeselectedPlayerFromGround(img_coach, R.drawable.gray_circle);



                }else if (selectedCoachList.size() == numOfNeededCoach) {
                    Utils.showToast(context, getResources().getString(R.string.coach_capacity_is_full));
                }
                break;
            case 1:
                if (selectedGoalkeeperList.size() < numOfNeededGoalkeeper && !this.player.isSelected()) {
                    this.player.setSelected(true);
                    numOfRemaindNeededGoalkeeper--;
                    numOfSelectedPlayers++;
                    selectedGoalkeeperList.add(this.player);
                    showPlayerOnGround(this.player, goalkeeper_name, img_goal_keeper);
                } else if (this.player.isSelected()) {

                    // Same removal steps as the coach, ending with the red placeholder on the
                    // goalkeeper slot.
                    this.player.setSelected(false);
                    numOfRemaindNeededGoalkeeper++;
                    numOfSelectedPlayers--;
                    for (int j = 0; j < selectedGoalkeeperList.size(); j++)
                        if (selectedGoalkeeperList.get(j).getId() == this.player.getId()) {
                            selectedGoalkeeperList.remove(selectedGoalkeeperList.get(j));
                        }

                    goalkeeper_name.setText("");
                    clearDeselectedPlayerFromGround(img_goal_keeper, R.drawable.red_circle);



                }else if (selectedGoalkeeperList.size() == numOfNeededGoalkeeper) {
                    Utils.showToast(context, getResources().getString(R.string.goalkeeper_capacity_is_full));
                }
                break;

            case 2:
                // A defender pick goes to the first slot with empty text, in def1 to def4 order.
                // Example: current members in def1 and def2 send the first pick to def3.
                if (selectedDefenderList.size() < numOfNeededDefender && !this.player.isSelected()){
                    this.player.setSelected(true);
                    numOfRemaindNeededDefender--;
                    numOfSelectedPlayers++;
                    selectedDefenderList.add(this.player);
                    if (def1_name.getText().toString().isEmpty()) {
                        showPlayerOnGround(this.player, def1_name, def1_image);

                    } else if (def2_name.getText().toString().isEmpty()) {
                        showPlayerOnGround(this.player, def2_name, def2_image);
                    } else if (def3_name.getText().toString().isEmpty()) {
                        showPlayerOnGround(this.player, def3_name, def3_image);
                    } else if (def4_name.getText().toString().isEmpty()) {
                        showPlayerOnGround(this.player, def4_name, def4_image);
                    }
                } else if (this.player.isSelected()){
                    this.player.setSelected(false);
                    numOfRemaindNeededDefender++;
                    numOfSelectedPlayers--;
                    for (int j = 0; j < selectedDefenderList.size(); j++)
                        if (selectedDefenderList.get(j).getId() == this.player.getId()) {
                            selectedDefenderList.remove(selectedDefenderList.get(j));
                        }
                    // The slot to blank is found by comparing its text with the player's name;
                    // afterwards every defender slot with empty text gets the orange placeholder,
                    // including slots that were already empty.
                    for (int j = 0; j < defenderTvsList.size(); j++)


                        if (defenderTvsList.get(j).getText().toString().equals(this.player.getProfile().getName()))
                            defenderTvsList.get(j).setText("");
                    if (def1_name.getText().toString().isEmpty()) {
                        clearDeselectedPlayerFromGround(def1_image, R.drawable.orange_circle);

                    }
                    if (def2_name.getText().toString().isEmpty()) {
                        clearDeselectedPlayerFromGround(def2_image, R.drawable.orange_circle);
                    }
                    if (def3_name.getText().toString().isEmpty()) {
                        clearDeselectedPlayerFromGround(def3_image, R.drawable.orange_circle);
                    }
                    if (def4_name.getText().toString().isEmpty()) {
                        clearDeselectedPlayerFromGround(def4_image, R.drawable.orange_circle);
                    }
                }else if (selectedDefenderList.size() == numOfNeededDefender){
                    Utils.showToast(context, getResources().getString(R.string.defender_capacity_is_full));
                }
                break;
            case 3:
                // Midfielders follow the defender logic with mid1 to mid4 slots and the green
                // placeholder.
                if (selectedMidFielderList.size() < numOfNeededHalfBack && !this.player.isSelected()){
                    this.player.setSelected(true);
                    numOfRemaindNeededHalfBack--;
                    numOfSelectedPlayers++;
                    selectedMidFielderList.add(this.player);
                    if (mid1_name.getText().toString().isEmpty()) {
                        showPlayerOnGround(this.player, mid1_name, mid1_image);
                    } else if (mid2_name.getText().toString().isEmpty()) {
                        showPlayerOnGround(this.player, mid2_name, mid2_image);
                    } else if (mid3_name.getText().toString().isEmpty()) {
                        showPlayerOnGround(this.player, mid3_name, mid3_image);
                    } else if (mid4_name.getText().toString().isEmpty()) {
                        showPlayerOnGround(this.player, mid4_name, mid4_image);
                    }
                } else if (this.player.isSelected()){
                    this.player.setSelected(false);
                    numOfRemaindNeededHalfBack++;
                    numOfSelectedPlayers--;
                    for (int j = 0; j < selectedMidFielderList.size(); j++)
                        if (selectedMidFielderList.get(j).getId() == this.player.getId()) {
                            selectedMidFielderList.remove(selectedMidFielderList.get(j));
                        }
                    for (int j = 0; j < midfielderTvsList.size(); j++)

                        if (midfielderTvsList.get(j).getText().toString().equals(this.player.getProfile().getName()))
                            midfielderTvsList.get(j).setText("");

                    if (mid1_name.getText().toString().isEmpty()) {
                        clearDeselectedPlayerFromGround(mid1_image, R.drawable.green_circle);

                    }
                    if (mid2_name.getText().toString().isEmpty()) {
                        clearDeselectedPlayerFromGround(mid2_image, R.drawable.green_circle);
                    }
                    if (mid3_name.getText().toString().isEmpty()) {
                        clearDeselectedPlayerFromGround(mid3_image, R.drawable.green_circle);
                    }
                    if (mid4_name.getText().toString().isEmpty()) {
                        clearDeselectedPlayerFromGround(mid4_image, R.drawable.green_circle);
                    }
                }else   if (selectedMidFielderList.size() == numOfNeededHalfBack){
                    Utils.showToast(context, getResources().getString(R.string.midfielder_capacity_is_full));
                }
                break;
            case 4:
                // Strikers follow the same logic with two slots and the purple placeholder.
                if (selectedStrikerList.size() < numOfNeededStriker && !this.player.isSelected()){
                    this.player.setSelected(true);
                    numOfRemaindNeededStriker--;
                    numOfSelectedPlayers++;
                    selectedStrikerList.add(this.player);
                    if (striker1_name.getText().toString().isEmpty()) {
                        showPlayerOnGround(this.player, striker1_name, striker1_image);
                    } else if (striker2_name.getText().toString().isEmpty()) {
                        showPlayerOnGround(this.player, striker2_name, striker2_image);
                    }
                }else if (this.player.isSelected()){
                    this.player.setSelected(false);
                    numOfRemaindNeededStriker++;
                    numOfSelectedPlayers--;
                    for (int j = 0; j < selectedStrikerList.size(); j++)
                        if (selectedStrikerList.get(j).getId() == this.player.getId()) {
                            selectedStrikerList.remove(selectedStrikerList.get(j));
                        }
                    for (int j = 0; j < strikerTvsList.size(); j++)

                        if (strikerTvsList.get(j).getText().toString().equals(this.player.getProfile().getName()))
                            strikerTvsList.get(j).setText("");
                    if (striker1_name.getText().toString().isEmpty()) {
                        clearDeselectedPlayerFromGround(striker1_image, R.drawable.purple_circle);
                    }
                    if (striker2_name.getText().toString().isEmpty()) {
                        clearDeselectedPlayerFromGround(striker2_image, R.drawable.purple_circle);
                    }
                }else if (selectedStrikerList.size() == numOfNeededStriker){
                    Utils.showToast(context, getResources().getString(R.string.striker_capacity_is_full));
                }
                break;
        }
        // Picks beyond available are charged newPrice each. Example: 5 picks, available 3 and
        // newPrice 100 give 2 × 100 = 200; with 2 picks the difference is not positive and
        // totalPrice becomes 0.
        if (numOfSelectedPlayers - available > 0) {
            int financialPlayersNum = numOfSelectedPlayers - available;
            totalPrice = newPrice * (financialPlayersNum);
        }
        else totalPrice =0;

    }


    /**
     * Writes names and photos into the defender, midfielder and striker slots by index; the sixth
     * list supplies the striker image paths. Each slot is in its own try so missing entries leave
     * their slots untouched.
     */
    public void setGroundNames(List<String> defenders, List<String> midfielders, List<String> strikers,
                               List<String> def_img, List<String> mid_img, List<String> def_team_logo) {
        try {
            setPlayer(0, def1_name, def1_image, defenders, def_img);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setPlayer(1, def2_name, def2_image, defenders, def_img);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setPlayer(2, def3_name, def3_image, defenders, def_img);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setPlayer(3, def4_name, def4_image, defenders, def_img);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setPlayer(0, mid1_name, mid1_image, midfielders, mid_img);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setPlayer(1, mid2_name, mid2_image, midfielders, mid_img);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setPlayer(2, mid3_name, mid3_image, midfielders, mid_img);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setPlayer(3, mid4_name, mid4_image, midfielders, mid_img);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setPlayer(0, striker1_name, striker1_image, strikers, def_team_logo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setPlayer(1, striker2_name, striker2_image, strikers, def_team_logo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Throws IndexOutOfBoundsException when i is past the end of either list, which setGroundNames
     * catches; the name is set before the image load starts.
     */
    public void setPlayer(int i, TextView tv, CircleImageView imageView, List<String> tvnames, List<String> imgurl) {

        tv.setText(tvnames.get(i));
        Glide.with(context).load(ApiConstants.IMAGE_URL + imgurl.get(i))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(imageView);
    }


    /**
     * Recursively gives every view except EditTexts a touch listener that hides the soft keyboard,
     * so tapping outside the search box closes it. ViewGroups get the listener too before their
     * children are visited.
     */
    public void setupUIi(View view) {

        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    ((InputMethodManager) teamDetailsActivity.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(btnBack.getWindowToken(), 0);
                    // Returning false leaves the touch unconsumed, so clicks and scrolling still
                    // reach the view's normal handling.
                    return false;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUIi(innerView);
            }
        }
    }

    /**
     * Writing the name marks the slot as occupied for later picks; the photo path is appended to
     * ApiConstants.IMAGE_URL.
     */
    public void showPlayerOnGround(LeaguePlayer selectedPlayer, MTextView tv, CircleImageView imageView) {
        tv.setText(selectedPlayer.getProfile().getName());
        Glide.with(this).load(ApiConstants.IMAGE_URL + selectedPlayer.getProfile().getImage())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(imageView);
    }

    /**
     * Builds a new dialog on each call and sets its mode from the price data. With only canBeFree
     * known, false forces paid mode with the price shown and true offers the switch with free as
     * default. With only isPriced known, true means free with the you_paid_before message and
     * false offers the switch. When both or neither are known, the mode flags keep their earlier
     * values.
     */
    public void showUpdateTeamDialog() {
        updateTeamDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_pay_raybon, false)
                .backgroundColor(getResources().getColor(R.color.white))
                .cancelable(true)
                .build();

        updateTeamDialog.getCustomView().setFitsSystemWindows(true);
        // A transparent window background lets the custom layout's own shape show.
        updateTeamDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final MButton confirmButton = (MButton) updateTeamDialog.findViewById(R.id.btn_confirm);
        final AppCompatImageView closeButton = (AppCompatImageView) updateTeamDialog.findViewById(R.id.btn_close);
        final SwitchCompat freeSwitch = (SwitchCompat) updateTeamDialog.findViewById(R.id.switch_free);
        final MTextView price_tv = (MTextView) updateTeamDialog.findViewById(R.id.tv_price);
        final MTextView text = (MTextView) updateTeamDialog.findViewById(R.id.text);
        final RelativeLayout switchLayout = (RelativeLayout) updateTeamDialog.findViewById(R.id.switch_layout);
        if (isPriced == null && canBeFree != null) {
            if (canBeFree==false) {
                paidSelected = true;
                freeSelected = false;
                switchLayout.setVisibility(View.GONE);
                text.setVisibility(View.VISIBLE);
                price_tv.setVisibility(View.VISIBLE);
                price_tv.setText(String.valueOf(price));
            } else {
                switchLayout.setVisibility(View.VISIBLE);
                freeSelected = true;
            }
        } else if (canBeFree == null && isPriced != null) {
            if (isPriced) {
                switchLayout.setVisibility(View.GONE);
                freeSelected = true;
                text.setVisibility(View.VISIBLE);
                text.setText(R.string.you_paid_before);
            } else {
                switchLayout.setVisibility(View.VISIBLE);
                freeSelected = true;
            }
        }

        // Checked switches to paid mode and shows the price; unchecked returns to free mode and
        // hides the price views.
        freeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switch (buttonView.getId()) {
                    case R.id.switch_free:
                        if (isChecked) {
                            paidSelected = true;
                            text.setVisibility(View.VISIBLE);
                            price_tv.setVisibility(View.VISIBLE);
                            price_tv.setText(String.valueOf(price));
                            freeSelected = false;
                        } else {
                            paidSelected = false;
                            freeSelected = true;
                            text.setVisibility(View.GONE);
                            price_tv.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Free mode buys at once with false; paid mode buys with true only when price is
                // not above the balance read from balancePreference, otherwise a not_enough_raybon
                // toast is shown. The isSuccessful observer handles the result.
                if (freeSelected) {
                    viewModel.buyPlayers(teamId, playerIdsToBuy, false);
                } else if (paidSelected) {
                    if (price <= Integer.valueOf(viewModel.balancePreference.get())) {
                        viewModel.buyPlayers(teamId, playerIdsToBuy, true);
                    } else
                        Utils.showToast(context, getResources().getString(R.string.not_enough_raybon));
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only dismisses; playerIdsToBuy and the picks stay as they were.
                updateTeamDialog.dismiss();
            }
        });

        updateTeamDialog.show();
    }

}

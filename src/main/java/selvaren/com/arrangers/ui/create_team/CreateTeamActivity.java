/*
 * Lets the user build a team for a league in several steps. The user picks a league in a
 * horizontal scroller, then a real club, then players position by position from a paged, sortable
 * and searchable horizontal list, and each choice is drawn on a pitch. Lists arrive from
 * CreateTeamViewModel LiveData into the adapters, which are built with this activity, and the
 * public playerSelected, playerDeselected and teamSelected methods keep createList, the five
 * per-position lists and the pitch views in step. Changing league wipes all of that selection.
 * Confirming needs a name and a shirt color, then creates the team directly in training mode or
 * through a free/paid dialog that checks the balance; success closes the screen, while close and
 * back stay blocked until the first-run tutorial is dismissed.
 */
package selvaren.com.arrangers.ui.create_team;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.Shirt;
import selvaren.com.arrangers.data.model.response.League;
import selvaren.com.arrangers.data.model.response.LeaguePlayer;
import selvaren.com.arrangers.data.model.response.RealTeam;
import selvaren.com.arrangers.data.network.ApiConstants;
import selvaren.com.arrangers.ui.BaseActivity;
import selvaren.com.arrangers.ui.raybon.RaybonActivity;
import selvaren.com.arrangers.ui.store.StoreActivity;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MButton;
import selvaren.com.arrangers.utilities.custom_view.MEditText;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

import uk.co.deanwild.materialshowcaseview.IShowcaseListener;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

/**
 * Also acts as the league picker's item-changed listener, so moving the picker to another league
 * resets the whole selection through onCurrentItemChanged.
 */
public class CreateTeamActivity extends BaseActivity implements DiscreteScrollView.OnItemChangedListener<HorizontalLeaguePicker.ViewHolder> {
    @BindView(R.id.striker1_image)
    CircleImageView striker1_image;
    @BindView(R.id.striker1_name)
    MTextView striker1_name;
    @BindView(R.id.striker2_image)
    CircleImageView striker2_image;
    @BindView(R.id.striker2_name)
    MTextView striker2_name;
    @BindView(R.id.mid1_image)
    CircleImageView mid1_image;
    @BindView(R.id.mid1_name)
    MTextView mid1_name;
    @BindView(R.id.mid2_image)
    CircleImageView mid2_image;
    @BindView(R.id.mid2_name)
    MTextView mid2_name;
    @BindView(R.id.mid3_image)
    CircleImageView mid3_image;
    @BindView(R.id.mid3_name)
    MTextView mid3_name;
    @BindView(R.id.mid4_image)
    CircleImageView mid4_image;
    @BindView(R.id.mid4_name)
    MTextView mid4_name;
    @BindView(R.id.def1_image)
    CircleImageView def1_image;
    @BindView(R.id.def1_name)
    MTextView def1_name;
    @BindView(R.id.def2_image)
    CircleImageView def2_image;
    @BindView(R.id.def2_name)
    MTextView def2_name;
    @BindView(R.id.def3_image)
    CircleImageView def3_image;
    @BindView(R.id.def3_name)
    MTextView def3_name;
    @BindView(R.id.def4_image)
    CircleImageView def4_image;
    @BindView(R.id.def4_name)
    MTextView def4_name;
    @BindView(R.id.img_coach)
    CircleImageView img_coach;
    @BindView(R.id.coach_name)
    MTextView coach_name;
    @BindView(R.id.rv_players)
    RecyclerView rvPlayers;
    @BindView(R.id.btn_confirm)
    MTextView btnConfirm;
    @BindView(R.id.edt_team_name)
    MEditText edtTeamName;
    @BindView(R.id.img_goal_keeper)
    CircleImageView img_goal_keeper;
    @BindView(R.id.btn_choose_shirt)
    ImageView btnShirt;
    @BindView(R.id.btn_shop)
    MTextView btnShop;
    @BindView(R.id.goalkeeper_name)
    MTextView goalkeeper_name;
    @BindView(R.id.rv_league_picker)
    DiscreteScrollView leaguePicker;
    @BindView(R.id.rv_teams)
    RecyclerView rvTeams;
    @BindView(R.id.img_selected_team)
    CircleImageView imgSelectedTeam;
    @BindView(R.id.tv_selected_team)
    MTextView tvSelectedTeam;
    @BindView(R.id.ground_layout)
    RelativeLayout groundLayout;
    @BindView(R.id.tv_raybon)
    MTextView tvRaybon;
    @BindView(R.id.layout_goalkeeper)
    LinearLayout layoutGoalkeeper;
    @BindView(R.id.layout_defender)
    LinearLayout layoutDefender;
    @BindView(R.id.layout_midfielder)
    LinearLayout layoutMidfielder;
    @BindView(R.id.layout_strikers)
    LinearLayout layoutStrikers;
    @BindView(R.id.layout_coach)
    LinearLayout layoutCoach;
    @BindView(R.id.createLayout)
    RelativeLayout createLayout;
    @BindView(R.id.btn_most_score)
    MButton btnMostScore;
    @BindView(R.id.btn_lowest_score)
    MButton btnLowestScore;
    @BindView(R.id.progress_bar)
    ProgressBar progressbar;
    @BindView(R.id.edt_search_player)
    MEditText edtSearchPlayer;

    /**
     * Club list adapter; when a club list arrives, its first row is the extra entry with id 0 and
     * the "all teams" label, inserted by the real-teams observer in onCreate.
     */
    private RealTeamAdapter adapter;
    /**
     * Chosen shirt color, applied as a tint on btnShirt; null means none is chosen and blocks both
     * the color dialog's confirm and the team confirm. No method in this class assigns it.
     */
    public Integer shirt;
    /**
     * All three dialogs are built on demand; confirmTeamDialog stays null until
     * showConfirmTeamDialog runs, which is why the success and error observers check it first.
     */
    private MaterialDialog colorDialog, loadingDialog, confirmTeamDialog;
    public RecyclerView rvColors;
    /**
     * Holds the last non-empty list delivered by a position or club fetch; it is cleared when
     * going back to the club list or changing league.
     */
    private List<LeaguePlayer> playersList = new ArrayList<>();
    /**
     * Filter sent with every player fetch: the club id from teamSelected, the position code (0
     * coach, 1 goalkeeper, 2 defender, 3 midfielder, 4 striker from the pitch layouts, 5 from
     * teamSelected) and the sort order (0 for the most-score button, 1 for the lowest-score
     * button).
     */
    private int selectedTeamId, selectedPos, selectedOrder;
    /**
     * Ids of every chosen player across all positions, in pick order; this is the list passed to
     * createTeam.
     */
    public List<Integer> createList = new ArrayList<>();
    /**
     * Chosen players per position; when a position list is reloaded, rows whose id appears here
     * are flagged selected before display.
     */
    public List<LeaguePlayer> selectedCoachList = new ArrayList<>();
    public List<LeaguePlayer> selectedGoalkeeperList = new ArrayList<>();
    public List<LeaguePlayer> selectedDefenderList = new ArrayList<>();
    public List<LeaguePlayer> selectedMidFielderList = new ArrayList<>();
    public List<LeaguePlayer> selectedStrikerList = new ArrayList<>();
    /**
     * Pitch name labels in slot order; a deselected player's slot is found by matching its
     * displayed name, and all slots are blanked by walking these lists.
     */
    private List<MTextView> defenderTvsList = new ArrayList<>();
    private List<MTextView> midfielderTvsList = new ArrayList<>();
    private List<MTextView> strikerTvsList = new ArrayList<>();
    private PlayersAdapter playersAdapter;
    private CreateTeamViewModel createTeamViewModel;
    private ShirtColorAdapter colorAdapter;
    /**
     * Shirt choices offered in the color dialog grid.
     */
    private List<Shirt> colorsList = new ArrayList<>();
    /**
     * Price from the "price" intent extra, parsed from a string; stays null when the extra is
     * absent.
     */
    private Integer teamPrice;
    /**
     * Raw "canFree" extra; the confirm dialog offers the free switch only when it equals the
     * string "true".
     */
    private String canFree;
    /**
     * Unfinished leagues in the order received; adapter positions in the league picker index
     * straight into this list.
     */
    private List<League> fLeagueList = new ArrayList<>();
    /**
     * Wait after the last keystroke before a name search runs.
     */
    long searchDelayMillis = 2000;
    long lastInputTime = 0;
    /**
     * Created during field initialisation on the activity's thread, so the delayed search runs on
     * that thread and may touch views.
     */
    Handler inputHandler = new Handler();
    /**
     * Key for the tutorial sequence; hasFired reports whether the sequence with this key has
     * already run.
     */
    private String SHOWCASE_ID_CREATE_TEAM = "create_team";
    private MaterialShowcaseSequence sequence;
    /**
     * tutorialFinished gates the close button and back. freeSelected and paidSelected hold the
     * payment choice of the confirm dialog and are not reset between openings of that dialog.
     */
    private boolean tutorialFinished = false, freeSelected, paidSelected;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_team);
        ButterKnife.bind(this);
        // Injection has to happen before any view model field, such as balancePreference or
        // leagueIdPreference, is read further down.
        createTeamViewModel = ViewModelProviders.of(this).get(CreateTeamViewModel.class);
        ((App) getApplication()).getAppComponent().inject(createTeamViewModel);

        loadingDialog = Utils.loadingDialog(this);

        // Built before the check below so hasFired can say whether this key already ran; a
        // returning user is never locked out of close and back.
        sequence = new MaterialShowcaseSequence(this, SHOWCASE_ID_CREATE_TEAM);

        if (sequence.hasFired()) {
            tutorialFinished = true;
        }


        // Both adapters are attached before the LiveData observers below are registered, so the
        // first delivered lists have somewhere to go.
        provideRealTeamsAdapter();
        providePlayersAdapter();
        // Each tutorial step appears 1000 ms after it is queued.
        presentShowcaseSequence(1000);

        // The price arrives as a string extra and is parsed as a decimal integer for later
        // comparison with the balance.
        if (getIntent().getStringExtra("price") != null) {
            teamPrice = Integer.valueOf(getIntent().getStringExtra("price"));
        }

        if (getIntent().getStringExtra("canFree") != null) {
            canFree = getIntent().getStringExtra("canFree");
        }

        // Shows the stored balance; the paid path in the confirm dialog compares teamPrice against
        // this same preference.
        tvRaybon.setText(String.valueOf(createTeamViewModel.balancePreference.get()));


        // Fifteen choices with ids 0 to 14, all starting unselected; the color dialog grid shows
        // five per row, so they fill three rows.
        colorsList.add(new Shirt(0, -769226, false));
        colorsList.add(new Shirt(1, -1499549, false));
        colorsList.add(new Shirt(2, -6543440, false));
        colorsList.add(new Shirt(3, -14575885, false));
        colorsList.add(new Shirt(4, -16728876, false));
        colorsList.add(new Shirt(5, -16738680, false));
        colorsList.add(new Shirt(6, -3285959, false));
        colorsList.add(new Shirt(7, -5317, false));
        colorsList.add(new Shirt(8, -26624, false));
        colorsList.add(new Shirt(9, -43230, false));
        colorsList.add(new Shirt(10, -14606047, false));
        colorsList.add(new Shirt(11, -10453621, false));
        colorsList.add(new Shirt(12, -59580, false));
        colorsList.add(new Shirt(13, -10158118, false));
        colorsList.add(new Shirt(14, -36797, false));


        //defaults values
        selectedOrder = 0;
        // The most-score button starts highlighted to match the default order 0; pressing either
        // score button swaps these two styles.
        btnMostScore.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_bg));
        btnMostScore.setTextColor(ContextCompat.getColor(this, R.color.dark_gray));

        // Slot order here is also the fill order used by playerSelected: the next player of a
        // position takes the first label in this order whose text is empty.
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


        // Training mode hides the shop; it also makes confirm create the team directly, without
        // the payment dialog.
        if (createTeamViewModel.isUserTrainingPreference.get()) {
            btnShop.setVisibility(View.GONE);
        } else {
            btnShop.setVisibility(View.VISIBLE);
        }

        attachLoadingObserver();
        attachProgressLoadingObserver();
        provideLeaguePicker();
        searchListener();


        // Only unfinished leagues reach the picker. After the adapter is set, the picker scrolls
        // to the league whose id matches the stored preference: a stored "7" selects the entry
        // whose getId() is 7. A null or empty list leaves the picker with no adapter.
        createTeamViewModel.getLeagues().observe(this, new Observer<List<League>>() {
            @Override
            public void onChanged(@Nullable List<League> leagues) {
                if (leagues != null && leagues.size() > 0) {

                    for (int i = 0; i < leagues.size(); i++) {
                        if (!leagues.get(i).isFinished()) {
                            fLeagueList.add(leagues.get(i));
                        }
                    }


                    leaguePicker.setAdapter(new HorizontalLeaguePicker(CreateTeamActivity.this, fLeagueList));

                    for (int i = 0; i < fLeagueList.size(); i++) {
                        // The preference holds the league id as a string, so it is parsed before
                        // the comparison.
                        if (fLeagueList.get(i).getId() == Integer.valueOf(createTeamViewModel.leagueIdPreference.get())) {
                            int index = fLeagueList.indexOf(fLeagueList.get(i));
                            leaguePicker.scrollToPosition(index);
                        }
                    }

                }
            }
        });


        // Loads clubs for the stored league. The extra entry with id 0 and the "all teams" label
        // is added at index 0 of the received list before it goes to the adapter.
        createTeamViewModel.getRealTeams(Integer.valueOf(createTeamViewModel.leagueIdPreference.get())).observe(this, new Observer<List<RealTeam>>() {
            @Override
            public void onChanged(@Nullable List<RealTeam> realTeams) {
                if (realTeams != null) {
                    realTeams.add(0, new RealTeam(0, getResources().getString(R.string.all_teams)));
                    adapter.replaceWith(realTeams);

                }
            }
        });

        // On a successful create, the open dialog is closed, the screen finishes, and the training
        // flag and the two feed flags are updated.
        createTeamViewModel.isSuccessful.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isSuccessful) {
                if (isSuccessful != null && isSuccessful) {

                    if (confirmTeamDialog != null) {
                        confirmTeamDialog.dismiss();
                    }
                    // finish() only schedules the close, so the toast and the preference writes
                    // that follow still run in this callback.
                    finish();
                    Utils.showToast(CreateTeamActivity.this, getResources().getString(R.string.your_team_has_been_created_successfully));
                    // Clearing the training flag means later confirms go through the payment
                    // dialog instead of creating directly.
                    createTeamViewModel.isUserTrainingPreference.set(false);
                    createTeamViewModel.shouldUpdateFeed.set(true);
                    createTeamViewModel.shouldUpdateAdditionalFeed.set(true);
                }
            }
        });

        // Each listed server code maps to one toast, and any other code shows nothing. In every
        // case the confirm dialog is closed so the user can correct the input and try again.
        createTeamViewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer code) {
                if (code != null) {
                    switch (code) {
                        case 402:
                            Utils.showToast(CreateTeamActivity.this, getResources().getString(R.string.invalid_parameter));
                            break;
                        case 403:
                            Utils.showToast(CreateTeamActivity.this, getResources().getString(R.string.max_number_of_team_in_league_reached));

                            break;
                        case 404:
                            Utils.showToast(CreateTeamActivity.this, getResources().getString(R.string.not_enough_raybon));
                            break;
                        case 405:
                            Utils.showToast(CreateTeamActivity.this, getResources().getString(R.string.invalid_input));
                            break;
                        case 407:
                            Utils.showToast(CreateTeamActivity.this, getResources().getString(R.string.league_is_deactive));
                            break;
                        case 408:
                            Utils.showToast(CreateTeamActivity.this, getResources().getString(R.string.ids_is_not_array));
                            break;
                        case 409:
                            Utils.showToast(CreateTeamActivity.this, getResources().getString(R.string.internal_error));
                            break;
                        case 504:
                            Utils.showToast(CreateTeamActivity.this, getResources().getString(R.string.no_net));
                            break;
                        default:
                            break;
                    }

                    if (confirmTeamDialog != null) {
                        confirmTeamDialog.dismiss();
                    }
                }
            }
        });

        // Loads the next page of players when the horizontal player list is scrolled to its end.
        rvPlayers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only scrolling toward the end of the horizontal list (positive dx) can trigger a
                // page load.
                if (dx > 0) {
                    // The cast depends on the LinearLayoutManager set in providePlayersAdapter.
                    int lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    // Compared against the view model's list size, not the adapter's; with 20
                    // players loaded, reaching position 19 passes this check.
                    if (lastVisiblePosition >= createTeamViewModel.playersList.size() - 1) {
                        // The loading flag is raised before the request, so further scroll events
                        // at the end do not request the same page again. With pageToShow 2 and
                        // totalPages 3, page 3 is requested; with 3 of 3, nothing happens.
                        if (!createTeamViewModel.loading) {
                            if (createTeamViewModel.pageToShow < createTeamViewModel.totalPages) {
                                createTeamViewModel.loading = true;
                                createTeamViewModel.pageToShow++;
                                createTeamViewModel.getPlayers(createTeamViewModel.pageToShow, selectedTeamId, selectedPos, selectedOrder, Integer.valueOf(createTeamViewModel.leagueIdPreference.get()));
                            }
                        }
                    }
                }
            }

            // Kept only as an override; it adds nothing to the base behavior.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });


    }

    // Shows or hides the loading dialog following the loading state in the data layer.
    private void attachLoadingObserver() {
        // Null values are ignored and leave the dialog as it was.
        createTeamViewModel.isLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isLoading) {
                if (isLoading != null) {
                    if (isLoading)
                        loadingDialog.show();
                    else
                        loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Same pattern as the loading dialog observer, but it drives the inline progress bar; GONE
     * also removes the bar's space from the layout.
     */
    private void attachProgressLoadingObserver() {
        createTeamViewModel.isProgressLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isLoading) {
                if (isLoading != null) {
                    if (isLoading)
                        progressbar.setVisibility(View.VISIBLE);
                    else
                        progressbar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds a six-step tutorial in this order: league picker, team name, shirt button, club list,
     * pitch and confirm button. x is the delay in milliseconds before each step appears. Each step
     * can be dismissed by touching anywhere or touching its target. Only dismissing the last step
     * sets tutorialFinished, which unlocks close and back.
     */
    private void presentShowcaseSequence(int x) {
        ShowcaseConfig config = new ShowcaseConfig();
        config.setDelay(500); // half second between each showcase view

        sequence.setConfig(config);

        sequence.addSequenceItem(new MaterialShowcaseView.Builder(this)
                .setTarget(leaguePicker)
                .setContentText(getResources().getString(R.string.create_team_intro1))
                .setMaskColour(getResources().getColor(R.color.black_50))
                .setDismissOnTouch(true)
                .setDismissOnTargetTouch(true)
                .setDelay(x)
                .build());

        sequence.addSequenceItem(new MaterialShowcaseView.Builder(this)
                .setTarget(edtTeamName)
                .setContentText(getResources().getString(R.string.create_team_intro2))
                .setMaskColour(getResources().getColor(R.color.black_50))
                .setDismissOnTouch(true)
                .setDismissOnTargetTouch(true)
                .setDelay(x)
                .build());

        sequence.addSequenceItem(new MaterialShowcaseView.Builder(this)
                .setTarget(btnShirt)
                .setContentText(getResources().getString(R.string.create_team_intro3))
                .setMaskColour(getResources().getColor(R.color.black_50))
                .setDismissOnTouch(true)
                .setDismissOnTargetTouch(true)
                .setDelay(x)
                .build());

        // The club list and the pitch are wide areas, so these two steps highlight a rectangle
        // instead of the default circle.
        sequence.addSequenceItem(new MaterialShowcaseView.Builder(this)
                .setTarget(rvTeams)
                .setContentText(getResources().getString(R.string.create_team_intro4))
                .setMaskColour(getResources().getColor(R.color.black_50))
                .setDismissOnTouch(true)
                .setDismissOnTargetTouch(true)
                .withRectangleShape()
                .setDelay(x)
                .build());

        sequence.addSequenceItem(new MaterialShowcaseView.Builder(this)
                .setTarget(groundLayout)
                .setContentText(getResources().getString(R.string.create_team_intro5))
                .setMaskColour(getResources().getColor(R.color.black_50))
                .setDismissOnTouch(true)
                .setDismissOnTargetTouch(true)
                .withRectangleShape()
                .setDelay(x)
                .build());

        // This step alone carries a listener, because its dismissal marks the whole tutorial as
        // done.
        sequence.addSequenceItem(new MaterialShowcaseView.Builder(this)
                .setTarget(btnConfirm)
                .setContentText(getResources().getString(R.string.create_team_intro6))
                .setMaskColour(getResources().getColor(R.color.black_50))
                .setDismissOnTouch(true)
                .setDismissOnTargetTouch(true)
                .setDelay(x)
                .setListener(new IShowcaseListener() {
                    @Override
                    public void onShowcaseDisplayed(MaterialShowcaseView materialShowcaseView) {
                    }

                    @Override
                    public void onShowcaseDismissed(MaterialShowcaseView materialShowcaseView) {
                        tutorialFinished = true;
                    }
                })
                .build());


        // A sequence created with an id is single-use: start() shows nothing once that id has
        // fired, matching the hasFired check in onCreate.
        sequence.start();


    }

    /**
     * The player list scrolls horizontally; the paging listener in onCreate relies on this
     * LinearLayoutManager.
     */
    private void providePlayersAdapter() {
        playersAdapter = new PlayersAdapter(CreateTeamActivity.this, this);
        // Fixed size is allowed because the list's size comes from the layout, not from how many
        // players it holds.
        rvPlayers.setHasFixedSize(true);
        rvPlayers.setLayoutManager(new LinearLayoutManager(CreateTeamActivity.this, LinearLayoutManager.HORIZONTAL, false));
        rvPlayers.setAdapter(playersAdapter);
    }

    private void provideRealTeamsAdapter() {
        adapter = new RealTeamAdapter(CreateTeamActivity.this, this);
        rvTeams.setHasFixedSize(true);
        rvTeams.setLayoutManager(new LinearLayoutManager(CreateTeamActivity.this, LinearLayoutManager.HORIZONTAL, false));
        rvTeams.setAdapter(adapter);
    }

    /**
     * Debounces the player name search. Each keystroke cancels the pending check, and non-empty
     * text schedules a new one after searchDelayMillis; an emptied box refetches at once.
     */
    private void searchListener() {

        edtSearchPlayer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Cancelling here leaves only the callback posted by the latest afterTextChanged.
                inputHandler.removeCallbacks(input_finish_checker);
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The runnable passes no text argument, so the typed text reaches the fetch only
                // through the view model's nameFilter field set here.
                if (editable.length() > 0) {
                    lastInputTime = System.currentTimeMillis();
                    inputHandler.postDelayed(input_finish_checker, searchDelayMillis);
                    createTeamViewModel.nameFilter = editable.toString();
                } else if (editable.length() == 0) {
                    createTeamViewModel.nameFilter = "";
                    createTeamViewModel.fetchPlayers(selectedTeamId, selectedPos, selectedOrder, Integer.valueOf(createTeamViewModel.leagueIdPreference.get()));
                }
            }
        });
    }


    /**
     * Rebuilt on every dialog opening because rvColors points to a RecyclerView inside a newly
     * built dialog each time.
     */
    private void setColorAdapter(List<Shirt> colorsList) {
        colorAdapter = new ShirtColorAdapter(CreateTeamActivity.this, colorsList, this);
        // Five columns per row: the fifteen choices make three full rows.
        rvColors.setLayoutManager(new GridLayoutManager(CreateTeamActivity.this, 5));
        rvColors.setAdapter(colorAdapter);
        colorAdapter.replaceWith(colorsList);
    }

    /**
     * Wipes the whole selection: the id list, the per-position lists, every slot name and every
     * slot image, which goes back to its position's placeholder circle.
     */
    public void clearAllPlayersFromGround(List<MTextView> defenderTvsList, List<MTextView> midfielderTvsList, List<MTextView> strikerTvsList) {
        // The id list and the per-position lists are cleared together, so the ids later sent to
        // createTeam match what the pitch shows.
        createList.clear();
        playersList.clear();
        selectedCoachList.clear();
        selectedGoalkeeperList.clear();
        selectedDefenderList.clear();
        selectedMidFielderList.clear();
        selectedStrikerList.clear();

        for (int i = 0; i < defenderTvsList.size(); i++) {
            defenderTvsList.get(i).setText("");
        }
        clearDeselectedPlayerFromGround(def1_image, R.drawable.orange_circle);
        clearDeselectedPlayerFromGround(def2_image, R.drawable.orange_circle);
        clearDeselectedPlayerFromGround(def3_image, R.drawable.orange_circle);
        clearDeselectedPlayerFromGround(def4_image, R.drawable.orange_circle);

        for (int i = 0; i < midfielderTvsList.size(); i++) {
            midfielderTvsList.get(i).setText("");
        }
        clearDeselectedPlayerFromGround(mid1_image, R.drawable.green_circle);
        clearDeselectedPlayerFromGround(mid2_image, R.drawable.green_circle);
        clearDeselectedPlayerFromGround(mid3_image, R.drawable.green_circle);
        clearDeselectedPlayerFromGround(mid4_image, R.drawable.green_circle);


        for (int i = 0; i < strikerTvsList.size(); i++) {
            strikerTvsList.get(i).setText("");
        }
        clearDeselectedPlayerFromGround(striker1_image, R.drawable.purple_circle);
        clearDeselectedPlayerFromGround(striker2_image, R.drawable.purple_circle);

        coach_name.setText("");
        goalkeeper_name.setText("");
        clearDeselectedPlayerFromGround(img_coach, R.drawable.gray_circle);
        clearDeselectedPlayerFromGround(img_goal_keeper, R.drawable.red_circle);

    }

    /**
     * One handler, bound by ButterKnife, for every listed view id; l1 returns from the player list
     * to the club list.
     */
    @OnClick({R.id.btn_close, R.id.btn_shop, R.id.tv_raybon, R.id.btn_confirm, R.id.layout_coach, R.id.layout_goalkeeper, R.id.layout_defender, R.id.layout_midfielder, R.id.layout_strikers, R.id.btn_choose_shirt, R.id.btn_most_score, R.id.btn_lowest_score, R.id.l1})
    public void onClick(View view) {
        final Intent intent;
        switch (view.getId()) {

            case R.id.btn_close:
                // Closing is ignored until the tutorial has been dismissed or had already run.
                if (tutorialFinished) {
                    finish();
                }
                break;
            case R.id.btn_shop:
                // The store receives the league id exactly as stored, as a string.
                intent = new Intent(CreateTeamActivity.this, StoreActivity.class).putExtra("leagueId", createTeamViewModel.leagueIdPreference.get());
                startActivity(intent);
                break;
            case R.id.l1:
                // Going back to the club list empties the local player list and hides the player
                // list in place of the club list.
                playersList.clear();
                playersAdapter.notifyDataSetChanged();
                rvTeams.setVisibility(View.VISIBLE);
                rvPlayers.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_choose_shirt:
                selectColorDialog();
                break;
            case R.id.btn_confirm:
                // Checks run in order. A name that is blank after trimming, such as "   ", stops
                // first, then a missing shirt. In training mode the team is created directly with
                // the last argument false; otherwise the payment dialog decides.
                if (edtTeamName.getText().toString().trim().length() == 0) {
                    Utils.showToast(this, getResources().getString(R.string.please_choose_name_for_team));
                } else if (shirt == null) {
                    Utils.showToast(this, getResources().getString(R.string.please_choose_color_for_your_team));
                } else if (createTeamViewModel.isUserTrainingPreference.get()) {
                    // The name is sent untrimmed; trim() above only decides whether it counts as
                    // blank.
                    createTeamViewModel.createTeam(createList, Integer.valueOf(createTeamViewModel.leagueIdPreference.get()), edtTeamName.getText().toString(), shirt, false);
                } else {
                    showConfirmTeamDialog();
                }

                break;

            case R.id.layout_coach:
                // Position buttons need a club first; isTeamSelected shows a toast and stops the
                // click otherwise.
                if (!isTeamSelected()) {
                    return;
                }
                selectedPos = 0;
                // Fetches coaches for the current club and order, and observes the result with
                // this activity as owner.
                createTeamViewModel.fetchPlayers(selectedTeamId, selectedPos, selectedOrder, Integer.valueOf(createTeamViewModel.leagueIdPreference.get())).observe(this, new Observer<List<LeaguePlayer>>() {
                    @Override
                    public void onChanged(@Nullable List<LeaguePlayer> leaguePlayers) {
                        // Rows whose id matches an already chosen coach are flagged selected
                        // before display, so reopening a position shows earlier picks as chosen. A
                        // null or empty result leaves the current list untouched.
                        if (leaguePlayers != null && leaguePlayers.size() > 0) {

                            if (selectedCoachList.size() > 0) {
                                for (int i = 0; i < selectedCoachList.size(); i++) {
                                    for (int j = 0; j < leaguePlayers.size(); j++) {
                                        if (leaguePlayers.get(j).getId() == selectedCoachList.get(i).getId()) {
                                            leaguePlayers.get(j).setSelected(true);
                                        }
                                    }
                                }
                            }

                            playersList = leaguePlayers;
                            playersAdapter.replaceWith(leaguePlayers);
                        }
                    }
                });
                break;

            case R.id.layout_goalkeeper:
                if (!isTeamSelected()) {
                    return;
                }

                // Same flow as the coach case, with position code 1 and the goalkeeper picks.
                selectedPos = 1;
                createTeamViewModel.fetchPlayers(selectedTeamId, selectedPos, selectedOrder, Integer.valueOf(createTeamViewModel.leagueIdPreference.get())).observe(this, new Observer<List<LeaguePlayer>>() {
                    @Override
                    public void onChanged(@Nullable List<LeaguePlayer> leaguePlayers) {
                        if (leaguePlayers != null && leaguePlayers.size() > 0) {

                            if (selectedGoalkeeperList.size() > 0) {
                                for (int i = 0; i < selectedGoalkeeperList.size(); i++) {
                                    for (int j = 0; j < leaguePlayers.size(); j++) {
                                        if (leaguePlayers.get(j).getId() == selectedGoalkeeperList.get(i).getId()) {
                                            leaguePlayers.get(j).setSelected(true);
                                        }
                                    }
                                }
                            }

                            playersList = leaguePlayers;
                            playersAdapter.replaceWith(leaguePlayers);
                        }
                    }
                });
                break;

            case R.id.layout_defender:
                if (!isTeamSelected()) {
                    return;
                }
                // Same flow as the coach case, with position code 2 and the defender picks.
                selectedPos = 2;
                createTeamViewModel.fetchPlayers(selectedTeamId, selectedPos, selectedOrder, Integer.valueOf(createTeamViewModel.leagueIdPreference.get())).observe(this, new Observer<List<LeaguePlayer>>() {
                    @Override
                    public void onChanged(@Nullable List<LeaguePlayer> leaguePlayers) {
                        if (leaguePlayers != null && leaguePlayers.size() > 0) {

                            if (selectedDefenderList.size() > 0) {
                                for (int i = 0; i < selectedDefenderList.size(); i++) {
                                    for (int j = 0; j < leaguePlayers.size(); j++) {
                                        if (leaguePlayers.get(j).getId() == selectedDefenderList.get(i).getId()) {
                                            leaguePlayers.get(j).setSelected(true);
                                        }
                                    }
                                }
                            }

                            playersList = leaguePlayers;
                            playersAdapter.replaceWith(leaguePlayers);
                        }
                    }
                });
                break;

            case R.id.layout_midfielder:
                if (!isTeamSelected()) {
                    return;
                }
                // Same flow as the coach case, with position code 3 and the midfielder picks.
                selectedPos = 3;
                createTeamViewModel.fetchPlayers(selectedTeamId, selectedPos, selectedOrder, Integer.valueOf(createTeamViewModel.leagueIdPreference.get())).observe(this, new Observer<List<LeaguePlayer>>() {
                    @Override
                    public void onChanged(@Nullable List<LeaguePlayer> leaguePlayers) {
                        if (leaguePlayers != null && leaguePlayers.size() > 0) {

                            if (selectedMidFielderList.size() > 0) {
                                for (int i = 0; i < selectedMidFielderList.size(); i++) {
                                    for (int j = 0; j < leaguePlayers.size(); j++) {
                                        if (leaguePlayers.get(j).getId() == selectedMidFielderList.get(i).getId()) {
                                            leaguePlayers.get(j).setSelected(true);
                                        }
                                    }
                                }
                            }

                            playersList = leaguePlayers;
                            playersAdapter.replaceWith(leaguePlayers);
                        }
                    }
                });
                break;

            case R.id.layout_strikers:
                if (!isTeamSelected()) {
                    return;
                }
                // Same flow as the coach case, with position code 4 and the striker picks.
                selectedPos = 4;
                createTeamViewModel.fetchPlayers(selectedTeamId, selectedPos, selectedOrder, Integer.valueOf(createTeamViewModel.leagueIdPreference.get())).observe(this, new Observer<List<LeaguePlayer>>() {
                    @Override
                    public void onChanged(@Nullable List<LeaguePlayer> leaguePlayers) {
                        if (leaguePlayers != null && leaguePlayers.size() > 0) {

                            if (selectedStrikerList.size() > 0) {
                                for (int i = 0; i < selectedStrikerList.size(); i++) {
                                    for (int j = 0; j < leaguePlayers.size(); j++) {
                                        if (leaguePlayers.get(j).getId() == selectedStrikerList.get(i).getId()) {
                                            leaguePlayers.get(j).setSelected(true);
                                        }
                                    }
                                }
                            }

                            playersList = leaguePlayers;
                            playersAdapter.replaceWith(leaguePlayers);
                        }
                    }
                });
                break;

            case R.id.btn_most_score:
                // Sorting only applies while the player list is shown; otherwise the user is asked
                // to pick a position first.
                if (rvPlayers.getVisibility() == View.VISIBLE) {
                    selectedOrder = 0;
                    btnLowestScore.setBackground(ContextCompat.getDrawable(this, R.drawable.white_border));
                    btnLowestScore.setTextColor(ContextCompat.getColor(this, R.color.white1));
                    btnMostScore.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_bg));
                    btnMostScore.setTextColor(ContextCompat.getColor(this, R.color.dark_gray));
                    // Refetches with the new order, keeping the current club, position and league.
                    createTeamViewModel.fetchPlayers(selectedTeamId, selectedPos, selectedOrder, Integer.valueOf(createTeamViewModel.leagueIdPreference.get()));
                } else {
                    Utils.showToast(this, getString(R.string.please_select_position));
                }

                break;
            case R.id.btn_lowest_score:
                if (rvPlayers.getVisibility() == View.VISIBLE) {
                    // Order 1 is the lowest-score sort; the button styles are swapped so this
                    // button shows as active.
                    selectedOrder = 1;
                    btnMostScore.setBackground(ContextCompat.getDrawable(this, R.drawable.white_border));
                    btnMostScore.setTextColor(ContextCompat.getColor(this, R.color.white1));
                    btnLowestScore.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_bg));
                    btnLowestScore.setTextColor(ContextCompat.getColor(this, R.color.dark_gray));
                    createTeamViewModel.fetchPlayers(selectedTeamId, selectedPos, selectedOrder, Integer.valueOf(createTeamViewModel.leagueIdPreference.get()));
                } else {
                    Utils.showToast(this, getString(R.string.please_select_position));
                }
                break;

            case R.id.tv_raybon:
                // Opens the screen linked to the balance label.
                intent = new Intent(this, RaybonActivity.class);
                startActivity(intent);
                break;


        }
    }


    // Fetches players once the user has stopped typing for the search delay.
    private Runnable input_finish_checker = new Runnable() {
        @Override
        public void run() {
            // The check is posted 2000 ms after the last keystroke, and the 500 ms slack lets an
            // on-time run pass: typing at t=10000 posts for t=12000, and 12000 > 10000 + 2000 -
            // 500 = 11500. A later keystroke both cancels this post and moves lastInputTime
            // forward.
            if (System.currentTimeMillis() > (lastInputTime + searchDelayMillis - 500)) {
                createTeamViewModel.fetchPlayers(selectedTeamId, selectedPos, selectedOrder, Integer.valueOf(createTeamViewModel.leagueIdPreference.get()));
            }
        }
    };

    /**
     * Back is swallowed until the tutorial is done, the same rule as the close button.
     */
    @Override
    public void onBackPressed() {

        if (tutorialFinished) {
            super.onBackPressed();
        }

    }

    /**
     * The selected-team label doubles as state: while it shows the placeholder string that
     * onCurrentItemChanged puts there, no club counts as chosen; teamSelected replaces it with the
     * club's name.
     */
    public boolean isTeamSelected() {
        if (tvSelectedTeam.getText().toString().equals(getResources().getString(R.string.selected_team))) {
            Utils.showToast(this, getString(R.string.select_a_team));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Puts a placeholder drawable back in a pitch slot through Glide rather than directly, so
     * Glide clears any earlier photo request on the same view and a late photo cannot overwrite
     * the placeholder.
     */
    public void clearDeselectedPlayerFromGround(CircleImageView img, int res) {
        Glide.with(this)
                .load(ContextCompat.getDrawable(this, res))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(img);
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed before super.onDestroy so its window is not left
        // attached to a destroyed activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        // Drops a pending search so it cannot run a fetch after the screen is gone.
        inputHandler.removeCallbacks(input_finish_checker);
        // Disposes the view model's subscription when there is one; it can be null if nothing set
        // it.
        if (createTeamViewModel.disposable != null) {
            createTeamViewModel.disposable.dispose();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reattaches the keyboard-hiding touch listener to the root layout each time the screen
        // returns to the foreground.
        setupUI(createLayout);
    }

    /**
     * Undoes a pick: removes the id from createList and the player from its position list, then
     * frees the pitch slot that shows the player's name.
     */
    public void playerDeselected(LeaguePlayer leaguePlayer) {
        for (int i = 0; i < createList.size(); i++) {
            if (createList.get(i) == leaguePlayer.getId()) {
                // get returns an Integer, so this calls remove(Object) and removes the first equal
                // id, not the element at index i.
                createList.remove(createList.get(i));
            }
        }

        switch (leaguePlayer.getPos()) {
            case 0:
                for (int i = 0; i < selectedCoachList.size(); i++) {
                    if (selectedCoachList.get(i).getId() == leaguePlayer.getId()) {
                        selectedCoachList.remove(selectedCoachList.get(i));
                    }
                }
                // Coach and goalkeeper each have a single slot, so it is cleared without checking
                // whose name it shows.
                coach_name.setText("");
                clearDeselectedPlayerFromGround(img_coach, R.drawable.gray_circle);
                break;

            case 1:
                for (int i = 0; i < selectedGoalkeeperList.size(); i++) {
                    if (selectedGoalkeeperList.get(i).getId() == leaguePlayer.getId()) {
                        selectedGoalkeeperList.remove(selectedGoalkeeperList.get(i));
                    }
                }
                goalkeeper_name.setText("");
                clearDeselectedPlayerFromGround(img_goal_keeper, R.drawable.red_circle);
                break;

            case 2:
                for (int i = 0; i < selectedDefenderList.size(); i++) {
                    if (selectedDefenderList.get(i).getId() == leaguePlayer.getId()) {
                        selectedDefenderList.remove(selectedDefenderList.get(i));
                    }
                }

                // Slots store no player ids, so the slot is found by comparing its label with the
                // player's profile name.
                for (int i = 0; i < defenderTvsList.size(); i++) {
                    if (defenderTvsList.get(i).getText().toString().equals(leaguePlayer.getProfile().getName())) {
                        defenderTvsList.get(i).setText("");
                    }
                }

                // Every empty defender slot gets its placeholder image back, not only the one just
                // cleared.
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

                break;

            case 3:
                for (int i = 0; i < selectedMidFielderList.size(); i++) {
                    if (selectedMidFielderList.get(i).getId() == leaguePlayer.getId()) {
                        selectedMidFielderList.remove(selectedMidFielderList.get(i));
                    }
                }

                for (int i = 0; i < midfielderTvsList.size(); i++) {
                    if (midfielderTvsList.get(i).getText().toString().equals(leaguePlayer.getProfile().getName())) {
                        midfielderTvsList.get(i).setText("");
                    }
                }


                // Every empty midfielder slot gets its placeholder image back.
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
                break;

            case 4:
                for (int i = 0; i < selectedStrikerList.size(); i++) {
                    if (selectedStrikerList.get(i).getId() == leaguePlayer.getId()) {
                        selectedStrikerList.remove(selectedStrikerList.get(i));
                    }
                }

                for (int i = 0; i < strikerTvsList.size(); i++) {
                    if (strikerTvsList.get(i).getText().toString().equals(leaguePlayer.getProfile().getName())) {
                        strikerTvsList.get(i).setText("");
                    }
                }

                // Every empty striker slot gets its placeholder image back.
                if (striker1_name.getText().toString().isEmpty()) {
                    clearDeselectedPlayerFromGround(striker1_image, R.drawable.purple_circle);
                }
                if (striker2_name.getText().toString().isEmpty()) {
                    clearDeselectedPlayerFromGround(striker2_image, R.drawable.purple_circle);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Records a pick: adds the id to createList and the player to its position list, then shows
     * the player on the pitch.
     */
    public void playerSelected(LeaguePlayer leaguePlayer) {
        createList.add(leaguePlayer.getId());

        switch (leaguePlayer.getPos()) {
            case 0:
                selectedCoachList.add(leaguePlayer);
                // The single coach slot is overwritten; a previously picked coach stays in both
                // lists.
                showPlayerOnGround(leaguePlayer, coach_name, img_coach);
                break;
            case 1:
                selectedGoalkeeperList.add(leaguePlayer);
                showPlayerOnGround(leaguePlayer, goalkeeper_name, img_goal_keeper);
                break;

            case 2:
                selectedDefenderList.add(leaguePlayer);
                // The first empty defender label wins. With all four filled, the player is still
                // added to both lists but nothing on the pitch changes.
                if (def1_name.getText().toString().isEmpty()) {
                    showPlayerOnGround(leaguePlayer, def1_name, def1_image);
                } else if (def2_name.getText().toString().isEmpty()) {
                    showPlayerOnGround(leaguePlayer, def2_name, def2_image);
                } else if (def3_name.getText().toString().isEmpty()) {
                    showPlayerOnGround(leaguePlayer, def3_name, def3_image);
                } else if (def4_name.getText().toString().isEmpty()) {
                    showPlayerOnGround(leaguePlayer, def4_name, def4_image);
                }


                break;
            case 3:
                selectedMidFielderList.add(leaguePlayer);
                // Same first-empty rule for the four midfielder slots.
                if (mid1_name.getText().toString().isEmpty()) {
                    showPlayerOnGround(leaguePlayer, mid1_name, mid1_image);
                } else if (mid2_name.getText().toString().isEmpty()) {
                    showPlayerOnGround(leaguePlayer, mid2_name, mid2_image);
                } else if (mid3_name.getText().toString().isEmpty()) {
                    showPlayerOnGround(leaguePlayer, mid3_name, mid3_image);
                } else if (mid4_name.getText().toString().isEmpty()) {
                    showPlayerOnGround(leaguePlayer, mid4_name, mid4_image);
                }
                break;
            case 4:
                selectedStrikerList.add(leaguePlayer);
                // Same first-empty rule for the two striker slots.
                if (striker1_name.getText().toString().isEmpty()) {
                    showPlayerOnGround(leaguePlayer, striker1_name, striker1_image);
                } else if (striker2_name.getText().toString().isEmpty()) {
                    showPlayerOnGround(leaguePlayer, striker2_name, striker2_image);
                }
                break;

            default:
                break;

        }


    }

    /**
     * One item is kept laid out on each side of the centre. Items are scaled from 0.8 at the sides
     * to 1.05 at the centre, pivoting on their bottom centre, and this activity receives item
     * changes.
     */
    public void provideLeaguePicker() {
        leaguePicker.setOffscreenItems(1);
        leaguePicker.setItemTransformer(
                new ScaleTransformer.Builder()
                        .setMaxScale(1.05f)
                        .setMinScale(0.8f)
                        .setPivotX(Pivot.X.CENTER)
                        .setPivotY(Pivot.Y.BOTTOM)
                        .build());
        leaguePicker.addOnItemChangedListener(this);
    }

    /**
     * Opens a new shirt color dialog each time. Its grid is filled from colorsList, and its
     * confirm tints the shirt button only once a color is chosen.
     */
    public void selectColorDialog() {
        colorDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_select_shirt, false)
                .cancelable(true)
                .build();
        colorDialog.getCustomView().setFitsSystemWindows(true);
        // The transparent window background lets the custom layout's own shape show instead of the
        // dialog's default frame.
        colorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // rvColors is reassigned to the new dialog's grid before setColorAdapter uses it.
        rvColors = (RecyclerView) colorDialog.findViewById(R.id.rv_colors);

        AppCompatImageView btnClose = (AppCompatImageView) colorDialog.findViewById(R.id.btn_close);
        MButton btnConfirm = (MButton) colorDialog.findViewById(R.id.btn_confirm);

        setColorAdapter(colorsList);


        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm without a chosen color keeps the dialog open and shows a toast.
                if (shirt == null) {
                    Utils.showToast(CreateTeamActivity.this, getResources().getString(R.string.please_choose_color_for_your_team));
                } else {
                    // The chosen color int becomes a single-state tint on the shirt icon.
                    ImageViewCompat.setImageTintList(btnShirt, ColorStateList.valueOf(shirt));
                    colorDialog.dismiss();
                }
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorDialog.dismiss();
            }
        });


        colorDialog.show();
    }

    /**
     * Only the view passed in gets the listener; its children are not walked here.
     */
    @Override
    public void setupUI(View view) {

        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    Utils.hideSoftKeyboard(CreateTeamActivity.this);
                    // Returning false leaves the touch unconsumed, so the view's own handling
                    // still runs after the keyboard is hidden.
                    return false;
                }
            });
        }

    }


    /**
     * Asks for payment before creating. When canFree is "true", a switch chooses between free
     * (unchecked) and paid (checked); otherwise only the paid path and its price are shown.
     * Confirm then creates for free, or checks the balance before a paid create.
     */
    public void showConfirmTeamDialog() {
        confirmTeamDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_pay_raybon, false)
                .backgroundColor(getResources().getColor(R.color.white))
                .cancelable(true)
                .build();
        confirmTeamDialog.getCustomView().setFitsSystemWindows(true);
        confirmTeamDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        final MButton btnConfirm = (MButton) confirmTeamDialog.findViewById(R.id.btn_confirm);
        AppCompatImageView btnClose = (AppCompatImageView) confirmTeamDialog.findViewById(R.id.btn_close);
        final SwitchCompat switchFree = (SwitchCompat) confirmTeamDialog.findViewById(R.id.switch_free);
        final MTextView tvPaidPrice = (MTextView) confirmTeamDialog.findViewById(R.id.tv_price);
        final MTextView text = (MTextView) confirmTeamDialog.findViewById(R.id.text);
        final RelativeLayout switchLayout = (RelativeLayout) confirmTeamDialog.findViewById(R.id.switch_layout);

        // Free is the default whenever the free option is offered, so the switch starts unchecked
        // with free selected.
        if (canFree.equals("true")) {
            switchLayout.setVisibility(View.VISIBLE);
            freeSelected = true;
        } else {
            paidSelected = true;
            switchLayout.setVisibility(View.GONE);
            text.setVisibility(View.VISIBLE);
            tvPaidPrice.setVisibility(View.VISIBLE);
            tvPaidPrice.setText(String.valueOf(teamPrice));
        }


        // Checking the switch means paying: the price is shown and the flags flip to paid;
        // unchecking flips them back to free and hides the price.
        switchFree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                switch (compoundButton.getId()) {
                    case R.id.switch_free:
                        if (isChecked) {
                            paidSelected = true;
                            text.setVisibility(View.VISIBLE);
                            tvPaidPrice.setVisibility(View.VISIBLE);
                            tvPaidPrice.setText(String.valueOf(teamPrice));
                            freeSelected = false;
                        } else {
                            paidSelected = false;
                            freeSelected = true;
                            text.setVisibility(View.GONE);
                            tvPaidPrice.setVisibility(View.GONE);

                        }
                        break;
                }
            }
        });


        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // freeSelected is tested first, so it decides even when paidSelected is still true
                // from an earlier opening.
                if (freeSelected) {
                    createTeamViewModel.createTeam(createList, Integer.valueOf(createTeamViewModel.leagueIdPreference.get()), CreateTeamActivity.this.edtTeamName.getText().toString(), shirt, false);
                } else {
                    if (!paidSelected) {
                        return;
                    }

                    // Compares the price with the stored balance: a price of 50 against a balance
                    // of 30 shows the toast and opens the balance screen; against 80 the team is
                    // created with the last argument true.
                    if (teamPrice > Integer.valueOf(createTeamViewModel.balancePreference.get())) {
                        Utils.showToast(CreateTeamActivity.this, getResources().getString(R.string.not_enough_raybon));
                        startActivity(new Intent(CreateTeamActivity.this, RaybonActivity.class));
                    } else {
                        createTeamViewModel.createTeam(createList, Integer.valueOf(createTeamViewModel.leagueIdPreference.get()), CreateTeamActivity.this.edtTeamName.getText().toString(), shirt, true);
                    }
                }

            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmTeamDialog.dismiss();
            }
        });


        confirmTeamDialog.show();
    }

    /**
     * Shows a player in a pitch slot: the label gets the profile name, and the photo is loaded
     * from IMAGE_URL joined with the profile's image path.
     */
    public void showPlayerOnGround(LeaguePlayer leaguePlayer, MTextView tv, CircleImageView img) {
        tv.setText(leaguePlayer.getProfile().getName());

        Glide.with(this)
                .load(ApiConstants.IMAGE_URL + leaguePlayer.getProfile().getImage())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(img);
    }


    /**
     * Called with the chosen club: stores its id, shows its name and logo, swaps the club list for
     * the player list and fetches players with position code 5.
     */
    public void teamSelected(int teamId, String teamName, String teamLogo) {
        selectedTeamId = teamId;
        tvSelectedTeam.setText(teamName);
        rvTeams.setVisibility(View.INVISIBLE);
        rvPlayers.setVisibility(View.VISIBLE);

        Glide.with(this)
                .load(ApiConstants.IMAGE_URL + teamLogo)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(imgSelectedTeam);

        // Code 5 differs from the five position codes the pitch layouts use.
        selectedPos = 5;
        createTeamViewModel.fetchPlayers(selectedTeamId, selectedPos, selectedOrder, Integer.valueOf(createTeamViewModel.leagueIdPreference.get())).observe(this, new Observer<List<LeaguePlayer>>() {
            @Override
            public void onChanged(@Nullable List<LeaguePlayer> playerList) {

                // An empty result clears the view model's list and shows it, so the player list
                // appears empty instead of keeping the previous club's players.
                if (playerList != null) {
                    if (playerList.size() > 0) {

                        playersList = playerList;
                        playersAdapter.replaceWith(playerList);
                    } else {
                        //not found
                        createTeamViewModel.playersList.clear();
                        playersAdapter.replaceWith(createTeamViewModel.playersList);
                    }
                }

            }
        });

    }

    @Override
    public void onCurrentItemChanged(@Nullable HorizontalLeaguePicker.ViewHolder viewHolder, int adapterPosition) {
        // adapterPosition indexes fLeagueList, the same list given to the picker's adapter.
        int leagueId = fLeagueList.get(adapterPosition).getId();
        // Stored as a string; every later fetch reads it back and parses it.
        createTeamViewModel.leagueIdPreference.set(String.valueOf(leagueId));
        // Restores the placeholder label, so isTeamSelected reports no club until one is picked in
        // the new league.
        tvSelectedTeam.setText(getResources().getString(R.string.selected_team));
        rvTeams.setVisibility(View.VISIBLE);
        rvPlayers.setVisibility(View.INVISIBLE);
        // Picks from the previous league are dropped, so createList never mixes players from two
        // leagues.
        clearAllPlayersFromGround(defenderTvsList, midfielderTvsList, strikerTvsList);
        // Requests clubs for the newly stored league.
        createTeamViewModel.getRealTeams(Integer.valueOf(createTeamViewModel.leagueIdPreference.get()));
    }

}

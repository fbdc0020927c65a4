/*
 * Shows the details of one team and lets the user edit it, upgrade it or activate it. onCreate
 * reads the team's id, colour, name, score, rank, league and state flags from string intent extras
 * and fills the header. It then subscribes to TeamDetailsViewModel LiveData for the upgrade price,
 * the players and the result flags. The players observer sorts players by position into a coach
 * slot, a goalkeeper slot and parallel name, image, score and id lists, then paints those lists
 * onto fixed on-screen slots. Each slot's player id is stored as the tag of its name view, which
 * onClick later reads. Each dialog sends its request through the ViewModel, and a success observer
 * closes the dialog, sets the feed-update flags and sometimes finishes the activity.
 */
package selvaren.com.arrangers.ui.feed.user_teams;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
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
import selvaren.com.arrangers.data.model.Shirt;
import selvaren.com.arrangers.data.model.response.PlayersItem;
import selvaren.com.arrangers.data.model.response.TeamPriceResp;
import selvaren.com.arrangers.data.model.response.TeamUpdatePrice;
import selvaren.com.arrangers.data.network.ApiConstants;
import selvaren.com.arrangers.ui.BaseActivity;
import selvaren.com.arrangers.ui.feed.user_teams.buy_player.BuyPlayerFragment;
import selvaren.com.arrangers.ui.feed.user_teams.player_report.PlayerLastReportFragment;
import selvaren.com.arrangers.ui.feed.user_teams.player_report.PlayerReportFragment;
import selvaren.com.arrangers.ui.feed.user_teams.sell_player.SellPlayerFragment;
import selvaren.com.arrangers.ui.raybon.RaybonActivity;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MButton;
import selvaren.com.arrangers.utilities.custom_view.MEditText;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class TeamDetailsActivity extends BaseActivity {

    /**
     * Shirt colour sent with an edit request, and the tint applied when the edit succeeds. It
     * stays null until chosen. Apart from the fallback to the intent colour in the edit dialog's
     * confirm handler, this class never assigns it, so a selection has to come from code that
     * holds this activity.
     */
    public Integer shirt = null;

    /**
     * Filled from the TeamPriceResp when the activate dialog's price query returns, and null
     * before that. Being static, it is shared by every instance of this activity and outlives any
     * one of them.
     */
    @Nullable
    public static Boolean canBuy1 = null;

    /**
     * Set from the price response and read when that response arrives: true shows the free/paid
     * switch and starts with free selected, false goes straight to the paid option.
     */
    @Nullable
    public static Boolean canFree1 = null;

    /**
     * Activation price from the price response. The dialog shows it and compares it with the
     * stored balance before a paid activation.
     */
    @Nullable
    public static Integer price1 = null;

    /**
     * Shown only during transfer time for an inactive team, and again whenever the activate dialog
     * closes, so the user can reopen it.
     */
    @BindView(R.id.btn_activate)
    MTextView btnActivate;
    /**
     * The coach's player id is stored as this view's tag, and both the coach name and the coach
     * image read it on click.
     */
    @BindView(R.id.coach_name)
    MTextView coach_name;
    @BindView(R.id.coach_score)
    MTextView coach_score;
    @BindView(R.id.def1_image)
    CircleImageView def1_image;
    @BindView(R.id.def2_image)
    CircleImageView def2_image;
    @BindView(R.id.def3_image)
    CircleImageView def3_image;
    @BindView(R.id.def4_image)
    CircleImageView def4_image;
    /**
     * The tags of the defender, midfielder and striker name views carry player ids as Strings,
     * taken from the id lists. A click on either the name or the matching image reads the tag from
     * the name view.
     */
    @BindView(R.id.def1_name)
    MTextView def1_name;
    @BindView(R.id.def2_name)
    MTextView def2_name;
    @BindView(R.id.def3_name)
    MTextView def3_name;
    @BindView(R.id.def4_name)
    MTextView def4_name;
    @BindView(R.id.def1_score)
    MTextView def1_score;
    @BindView(R.id.def2_score)
    MTextView def2_score;
    @BindView(R.id.def3_score)
    MTextView def3_score;
    @BindView(R.id.def4_score)
    MTextView def4_score;
    /**
     * The goalkeeper's id is stored as this view's tag straight from PlayersItem.getId(), so
     * onClick parses it through toString().
     */
    @BindView(R.id.goalkeeper_name)
    MTextView goalkeeper_name;
    @BindView(R.id.goalkeeper_score)
    MTextView goalkeeper_score;
    @BindView(R.id.mid1_image)
    CircleImageView mid1_image;
    @BindView(R.id.mid1_name)
    MTextView mid1_name;
    @BindView(R.id.mid1_score)
    MTextView mid1_score;
    @BindView(R.id.mid2_image)
    CircleImageView mid2_image;
    @BindView(R.id.mid2_name)
    MTextView mid2_name;
    @BindView(R.id.mid2_score)
    MTextView mid2_score;
    @BindView(R.id.mid3_image)
    CircleImageView mid3_image;
    @BindView(R.id.mid3_name)
    MTextView mid3_name;
    @BindView(R.id.mid3_score)
    MTextView mid3_score;
    @BindView(R.id.mid4_image)
    CircleImageView mid4_image;
    @BindView(R.id.mid4_name)
    MTextView mid4_name;
    @BindView(R.id.mid4_score)
    MTextView mid4_score;
    @BindView(R.id.striker1_image)
    CircleImageView striker1_image;
    @BindView(R.id.striker1_name)
    MTextView striker1_name;
    @BindView(R.id.striker1_score)
    MTextView striker1_score;
    @BindView(R.id.striker2_image)
    CircleImageView striker2_image;
    @BindView(R.id.striker2_name)
    MTextView striker2_name;
    @BindView(R.id.striker2_score)
    MTextView striker2_score;
    /**
     * Filled in onCreate with the score1 format string, using the score from the intent.
     */
    @BindView(R.id.score)
    MTextView tvScore;
    @BindView(R.id.rank)
    MTextView tvRank;
    @BindView(R.id.img_coach)
    CircleImageView img_coach;
    @BindView(R.id.img_goal_keeper)
    CircleImageView img_goal_keeper;
    /**
     * Tinted with the intent colour in onCreate and retinted with shirt after a successful edit.
     */
    @BindView(R.id.team_color)
    AppCompatImageView teamColor;
    /**
     * Target that the first-run showcase highlights.
     */
    @BindView(R.id.exchange_layout)
    RelativeLayout exchange_layout;
    @BindView(R.id.btn_switch_player)
    MTextView btn_switch_player;

    /**
     * Key passed to singleUse, under which the showcase library records that the intro was seen. A
     * new value would show the intro again to users who have already dismissed it.
     */
    private String SHOWCASE_ID_TEAM_DETAILS = "team_details_intro1";

    /**
     * Parsed with Boolean.valueOf from string extras, so a missing extra or any text other than
     * "true" (in any case) gives false. Together these flags decide which controls are shown and
     * whether transfer actions are allowed.
     */
    private boolean isActive, isPriced, isTransferTime;

    /**
     * rank, score, teamId and color come from string extras through Integer.parseInt, so a missing
     * or non-numeric extra throws NumberFormatException in onCreate.
     */
    private int rank;
    private int score;
    private int teamId;
    private int color;
    /**
     * Upgrade price from getTeamUpdatePrice. It stays 0 until that response arrives, so an upgrade
     * dialog opened earlier shows and checks 0.
     */
    private int price;
    private String name;
    /**
     * Name sent with the latest edit request. The edit success observer shows it.
     */
    private String newName;

    /**
     * Per position, the name, image, score and id lists are parallel: index k of each describes
     * the same player. The players observer appends to them in response order, and index k feeds
     * slot k+1 of that position.
     */
    private List<String> midfielders = new ArrayList<>();
    private List<String> defenders = new ArrayList<>();
    private List<String> strikers = new ArrayList<>();
    private List<String> imgMidfielders = new ArrayList<>();
    private List<String> imgDefenders = new ArrayList<>();
    private List<String> imgStrikers = new ArrayList<>();
    private List<String> scoreMidfielders = new ArrayList<>();
    private List<String> scoreDefenders = new ArrayList<>();
    private List<String> scoreStrikers = new ArrayList<>();
    private List<String> idMidfielders = new ArrayList<>();
    private List<String> idDefenders = new ArrayList<>();
    private List<String> idStrikers = new ArrayList<>();

    /**
     * Fixed palette built in onCreate. Each edit dialog hands it to a new ColorAdapter.
     */
    private List<Shirt> colorsList = new ArrayList<>();
    /**
     * Passed unchanged to buyPlayers by the upgrade dialog. This class never adds to it.
     */
    private List<Integer> playerToBuyIds = new ArrayList<>();
    /**
     * Player-id list passed to activateTeam for both free and paid activation.
     */
    private List<Integer> emptyList = new ArrayList<>();

    /**
     * Each show method builds a new dialog and stores it here, and the success observers dismiss
     * whatever instance is stored at that moment.
     */
    private MaterialDialog editDialog;
    private MaterialDialog upgradeDialog;
    private MaterialDialog activateDialog;
    /**
     * The upgrade and activate dialogs declare local variables with these names, so those handlers
     * use the locals rather than these fields.
     */
    public MTextView text;
    public MTextView tvPrice;
    @BindView(R.id.tv_raybon)
    MTextView tvRaybon;
    @BindView(R.id.checkbox)
    AppCompatCheckBox checkbox;
    @BindView(R.id.layout_checkbox)
    LinearLayout layout_checkbox;
    @BindView(R.id.team_name)
    MTextView teamName;
    @BindView(R.id.league_name)
    MTextView leagueName;

    /**
     * Created in onCreate before attachLoadingObserver runs, because the observer shows and
     * dismisses it.
     */
    public MaterialDialog loadingDialog;

    private ColorAdapter colorAdapter;
    /**
     * Points to the colour grid inside the most recently built edit dialog, and is null until the
     * first one is built.
     */
    public RecyclerView rvColors;

    private TeamDetailsViewModel viewModel;

    /**
     * Activation choice read by the activate dialog's confirm button. Confirm tests freeSelected
     * first, so free wins when both are true.
     */
    private boolean paidSelected;

    private boolean freeSelected;

    /**
     * Turns the ViewModel's isLoading LiveData into showing or hiding the loading dialog. A null
     * value is ignored. The observer is bound to this activity's lifecycle, so it stops when the
     * activity is destroyed.
     */
    private void attachLoadingObserver() {
        viewModel.isLoading.observe(this, new Observer<Boolean>() {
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
     * Builds the one-time intro over exchange_layout with a half-black mask. It appears after a
     * 1000 ms delay and closes on any touch, whether on the target or elsewhere.
     */
    private void presentShowcaseSequence() {
        new MaterialShowcaseView.Builder(this)
                .setTarget(exchange_layout)
                .setContentText(R.string.team_details_intro1)
                .setMaskColour(getResources().getColor(R.color.black_50))
                .setDelay(1000)
                .singleUse(SHOWCASE_ID_TEAM_DETAILS) // provide a unique ID used to ensure it is only shown once
                .setDismissOnTouch(true)
                .setDismissOnTargetTouch(true)
                .show();
    }

    /**
     * Lays the palette out in a 5-column grid, so 15 shirts fill three rows. The list goes both to
     * the adapter constructor and to replaceWith. The adapter also receives this activity.
     */
    private void setColorAdapter(List<Shirt> colors) {
        colorAdapter = new ColorAdapter(this, colors, this);
        rvColors.setLayoutManager(new GridLayoutManager(this, 5));
        rvColors.setAdapter(colorAdapter);
        colorAdapter.replaceWith(colors);
    }


    /**
     * One ButterKnife handler for every clickable view. Player slots open that player's report
     * using the id stored in the slot's name tag. Sell, buy and upgrade are refused with a toast
     * outside transfer time.
     */
    @OnClick({R.id.btn_edit,
                     R.id.btn_sell_player,
                     R.id.img_goal_keeper,
                     R.id.img_coach,
                     R.id.def1_name,
                     R.id.def2_name,
                     R.id.def3_name,
                     R.id.def4_name,
                     R.id.def1_image,
                     R.id.def2_image,
                     R.id.def3_image,
                     R.id.def4_image,
                     R.id.goalkeeper_name,
                     R.id.mid1_name,
                     R.id.mid2_name,
                     R.id.mid3_name,
                     R.id.mid4_name,
                     R.id.mid1_image,
                     R.id.mid2_image,
                     R.id.mid3_image,
                     R.id.mid4_image,
                     R.id.coach_name,
                     R.id.striker1_name,
                     R.id.striker2_name,
                     R.id.striker1_image,
                     R.id.striker2_image,
                     R.id.btn_activate,
                     R.id.btn_close,
                     R.id.btn_history,
                     R.id.checkbox,
                     R.id.tv_raybon,
                     R.id.btn_switch_player})
    public void onClick(View view) {
        // A name view and its image share a case, and both read the tag from the name view. A null
        // tag means the slot was never filled, so the click does nothing.
        switch (view.getId()) {
            case R.id.btn_edit:
                showEditTeamDialog();
                break;
            case R.id.btn_history:
                showTeamHistoryFragment(teamId);
                break;
            case R.id.btn_sell_player:
                if (isTransferTime) {
                    showSellPlayerFragment(teamId);
                } else {
                    Utils.showToast(this, getString(R.string.not_transfer_time));
                }
                break;
            case R.id.img_goal_keeper:
                // Integer.parseInt on the tag text: a tag holding a non-numeric value would throw
                // here.
                if (goalkeeper_name.getTag() != null) {
                    showPlayerInfoFragment(Integer.parseInt(goalkeeper_name.getTag().toString()));
                }
                break;
            case R.id.img_coach:
                if (coach_name.getTag() != null) {
                    showPlayerInfoFragment(Integer.parseInt(coach_name.getTag().toString()));
                }
                break;
            case R.id.def1_name:
            case R.id.def1_image:
                if (def1_name.getTag() != null) {
                    showPlayerInfoFragment(Integer.parseInt(def1_name.getTag().toString()));
                }
                break;
            case R.id.def2_name:
            case R.id.def2_image:
                if (def2_name.getTag() != null) {
                    showPlayerInfoFragment(Integer.parseInt(def2_name.getTag().toString()));
                }
                break;
            case R.id.def3_name:
            case R.id.def3_image:
                if (def3_name.getTag() != null) {
                    showPlayerInfoFragment(Integer.parseInt(def3_name.getTag().toString()));
                }
                break;
            case R.id.def4_name:
            case R.id.def4_image:
                if (def4_name.getTag() != null) {
                    showPlayerInfoFragment(Integer.parseInt(def4_name.getTag().toString()));
                }
                break;
            case R.id.goalkeeper_name:
                if (goalkeeper_name.getTag() != null) {
                    showPlayerInfoFragment(Integer.parseInt(goalkeeper_name.getTag().toString()));
                }
                break;
            case R.id.mid1_name:
            case R.id.mid1_image:
                if (mid1_name.getTag() != null) {
                    showPlayerInfoFragment(Integer.parseInt(mid1_name.getTag().toString()));
                }
                break;
            case R.id.mid2_name:
            case R.id.mid2_image:
                if (mid2_name.getTag() != null) {
                    showPlayerInfoFragment(Integer.parseInt(mid2_name.getTag().toString()));
                }
                break;
            case R.id.mid3_name:
            case R.id.mid3_image:
                if (mid3_name.getTag() != null) {
                    showPlayerInfoFragment(Integer.parseInt(mid3_name.getTag().toString()));
                }
                break;
            case R.id.mid4_name:
            case R.id.mid4_image:
                if (mid4_name.getTag() != null) {
                    showPlayerInfoFragment(Integer.parseInt(mid4_name.getTag().toString()));
                }
                break;
            case R.id.striker1_name:
            case R.id.striker1_image:
                if (striker1_name.getTag() != null) {
                    showPlayerInfoFragment(Integer.parseInt(striker1_name.getTag().toString()));
                }
                break;
            case R.id.striker2_name:
            case R.id.striker2_image:
                if (striker2_name.getTag() != null) {
                    showPlayerInfoFragment(Integer.parseInt(striker2_name.getTag().toString()));
                }
                break;
            case R.id.coach_name:
                if (coach_name.getTag() != null) {
                    showPlayerInfoFragment(Integer.parseInt(coach_name.getTag().toString()));
                }
                break;
            case R.id.btn_switch_player:
                if (isTransferTime) {
                    showBuyPlayerFragment(teamId);
                } else {
                    Utils.showToast(this, getString(R.string.not_transfer_time));
                }
                break;
            case R.id.btn_activate:
                showActivateDialog();
                break;
            // The checkbox has already toggled by the time this runs. Checking it during transfer
            // time opens the upgrade dialog, whose dismiss listener unchecks it again. This means
            // the box stays ticked only while that dialog is open.
            case R.id.checkbox:
                if (isTransferTime) {
                    if (checkbox.isChecked()) {
                        checkbox.setChecked(true);
                        showUpgradeDialog();
                    } else if (!checkbox.isChecked()) {
                        checkbox.setChecked(false);
                    }
                } else {
                    Utils.showToast(this, getString(R.string.not_transfer_time));
                }
                break;
            // Opens RaybonActivity, as the paid-activation path also does when the balance is too
            // low.
            case R.id.tv_raybon:
                startActivity(new Intent(this, RaybonActivity.class));
                break;
            case R.id.btn_close:
                finish();
                break;
        }
    }

    /**
     * The order matters: bind views first, then get and inject the ViewModel, then read extras and
     * preferences. Later code reads balancePreference, so injection has to happen before it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_details);
        ButterKnife.bind(this);
        // ViewModelProviders keeps one ViewModel per activity scope, and the app component then
        // injects its dependencies. Those injected fields are used right after, for example
        // balancePreference.
        viewModel = ViewModelProviders.of(this).get(TeamDetailsViewModel.class);
        ((App) getApplication()).getAppComponent().inject(viewModel);

        // Every extra is read as a String and converted here. The int extras go through parseInt
        // and the flags through Boolean.valueOf.
        if (getIntent() != null) {
            teamId = Integer.parseInt(getIntent().getStringExtra("teamId"));
            color = Integer.parseInt(getIntent().getStringExtra("color"));
            name = getIntent().getStringExtra("name");
            score = Integer.parseInt(getIntent().getStringExtra("score"));
            rank = Integer.parseInt(getIntent().getStringExtra("rank"));
            leagueName.setText(getIntent().getStringExtra("leagueName"));
            isTransferTime = Boolean.valueOf(getIntent().getStringExtra("isTransferTime"));
            isPriced = Boolean.valueOf(getIntent().getStringExtra("isPriced"));
            isActive = Boolean.valueOf(getIntent().getStringExtra("isActive"));

        }
        loadingDialog = Utils.loadingDialog(this);
        // The balance preference holds the user's balance as text. The upgrade and activate
        // dialogs later parse it with Integer.valueOf.
        tvRaybon.setText(viewModel.balancePreference.get());

        // Fifteen shirts with ids 0 to 14. Each colour is a packed ARGB int, in the same form
        // ColorStateList.valueOf takes for the team tint. None starts out selected.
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


        // Tints the shirt icon with the colour from the intent until an edit changes it.
        ImageViewCompat.setImageTintList(teamColor,
                ColorStateList.valueOf(color));

        teamName.setText(name);
        Resources resources = getResources();
        // The number is passed as a String argument to the score1 and rank1 format resources.
        String scoreText = resources.getString(R.string.score1, "" + score);
        tvScore.setText(scoreText);
        String rankText = resources.getString(R.string.rank1, "" + rank);
        tvRank.setText(rankText);
        attachLoadingObserver();

        // The showcase library shows it at most once per SHOWCASE_ID_TEAM_DETAILS, so later
        // launches skip it.
        presentShowcaseSequence();


        // Caches the upgrade price in price. A null response leaves the previous value, starting
        // at 0.
        viewModel.getTeamUpdatePrice(teamId).observe(this, new Observer<TeamUpdatePrice>() {
            @Override
            public void onChanged(@Nullable TeamUpdatePrice teamUpdatePrice) {
                if (teamUpdatePrice != null) {
                    price = teamUpdatePrice.getPrice();
                }
            }
        });

        // Transfer time, active and not priced shows the upgrade checkbox. Transfer time, active
        // and priced shows neither control. Transfer time and inactive shows the activate button
        // and opens the activate dialog at once. Outside transfer time both controls are hidden.
        if (isTransferTime) {
            if (isActive) {
                btnActivate.setVisibility(View.GONE);

                if (!isPriced) {
                    layout_checkbox.setVisibility(View.VISIBLE);
                } else {
                    layout_checkbox.setVisibility(View.GONE);
                }
            } else {
                btnActivate.setVisibility(View.VISIBLE);
                layout_checkbox.setVisibility(View.GONE);
                showActivateDialog();
            }
        } else {
            layout_checkbox.setVisibility(View.GONE);
            btnActivate.setVisibility(View.GONE);
        }

        // Result of editTeam. On success it retints with shirt and shows newName, both set by the
        // edit confirm handler before the request. It then closes the edit dialog and raises
        // shouldUpdateFeed.
        viewModel.isSuccessful1.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isSuccess) {
                if (isSuccess != null && isSuccess) {
                    ImageViewCompat.setImageTintList(teamColor,
                            ColorStateList.valueOf(shirt));
                    teamName.setText(newName);
                    editDialog.dismiss();
                    viewModel.shouldUpdateFeed.set(true);
                }
            }
        });

        // Result of the upgrade purchase. On success it raises shouldUpdateAdditionalFeed and
        // closes this screen. The confirm handler has already dismissed the dialog, and a second
        // dismiss of a closed dialog does nothing.
        viewModel.isSuccessful.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isSuccess) {
                if (isSuccess != null && isSuccess) {
                    upgradeDialog.dismiss();
                    viewModel.shouldUpdateAdditionalFeed.set(true);
                    finish();
                }
            }
        });

        // Result of activateTeam. On success it raises both feed-update flags and finishes.
        viewModel.isSuccessful3.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isSuccess) {
                if (isSuccess != null && isSuccess) {
                    activateDialog.dismiss();
                    viewModel.shouldUpdateAdditionalFeed.set(true);
                    viewModel.shouldUpdateFeed.set(true);
                    finish();
                }
            }
        });

        // Only codes 402 and 504 produce a toast. Any other code and null are ignored here.
        viewModel.errorCode.observe(this, new Observer<Integer>(){
            @Override
            public void onChanged(@Nullable Integer errorCode) {
                if (errorCode != null) {
                    switch (errorCode){
                        case 402:
                            Utils.showToast(TeamDetailsActivity.this,
                                    getResources().getString(R.string.team_not_found));
                            break;
                        case 504:
                            Utils.showToast(TeamDetailsActivity.this,
                                    getResources().getString(R.string.no_net));
                            break;
                    }

                }
            }
        });



        // Sorts each player by getLeaguePlayer().getPos(): 0 is the coach, 1 the goalkeeper, 2 a
        // defender, 3 a midfielder and 4 a striker, and any other value is skipped. Coach and
        // goalkeeper are painted at once. The others are queued into the parallel lists. For
        // example, positions [2, 3, 2] put the first player in def1 and the third in def2.
        viewModel.getPlayers(String.valueOf(teamId))
                .observe(this,
                        new Observer<List<PlayersItem>>() {
                    @Override
                    public void onChanged(@Nullable List<PlayersItem> playersItems) {
                        if (playersItems != null) {
                            if (playersItems.size() > 0) {
                                for (int i = 0; i < playersItems.size(); i++) {
                                    // A null leagueplayer or profile in the response would throw
                                    // inside this loop, before any slot tags are set.
                                    int pos = playersItems.get(i).getLeaguePlayer().getPos();

                                    switch (pos) {
                                        case 0:
                                            coach_name.setTag(playersItems.get(i).getId());
                                            coach_name.setText(playersItems.get(i)
                                                                       .getLeaguePlayer()
                                                                       .getProfile().getName());
                                            String scoreText = getResources().getString(
                                                                                               R.string.score1, "" + playersItems.get(i)
                                                                                                                              .getScore());
                                            coach_score.setText(scoreText);
                                            Glide.with(TeamDetailsActivity.this)
                                                    .load(ApiConstants.IMAGE_URL + playersItems.get(i).getLeaguePlayer().getProfile().getImage())
                                                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                                                    .into(img_coach);
                                            break;
                                        case 1:
                                            goalkeeper_name.setTag(playersItems.get(i).getId());
                                            goalkeeper_name.setText(playersItems.get(i)
                                                                            .getLeaguePlayer()
                                                                            .getProfile().getName());
                                            String scoreText1 = getResources().getString(
                                                                                               R.string.score1, "" + playersItems.get(i)
                                                                                                                              .getScore());
                                            goalkeeper_score.setText(scoreText1);
                                            Glide.with(TeamDetailsActivity.this)
                                                    .load(ApiConstants.IMAGE_URL + playersItems.get(i)
                                                                                                          .getLeaguePlayer()
                                                                                                          .getProfile()
                                                                                                          .getImage())
                                                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                                                    .into(img_goal_keeper);
                                            break;
                                        case 2:
                                            defenders.add(playersItems.get(i)
                                                                  .getLeaguePlayer()
                                                                  .getProfile().getName());
                                            imgDefenders.add(playersItems.get(i)
                                                                     .getLeaguePlayer()
                                                                     .getProfile().getImage());
                                            scoreDefenders.add(String.valueOf(playersItems.get(i)
                                                                                      .getScore()));
                                            idDefenders.add(String.valueOf(playersItems.get(i)
                                                                                   .getId()));

                                            break;
                                        case 3:
                                            midfielders.add(playersItems.get(i)
                                                                    .getLeaguePlayer()
                                                                    .getProfile().getName());
                                            imgMidfielders.add(playersItems.get(i)
                                                                       .getLeaguePlayer()
                                                                       .getProfile().getImage());
                                            scoreMidfielders.add(String.valueOf(playersItems.get(i)
                                                                                        .getScore()));
                                            idMidfielders.add(String.valueOf(playersItems.get(i)
                                                                                     .getId()));

                                            break;

                                        case 4:
                                            strikers.add(playersItems.get(i)
                                                                 .getLeaguePlayer()
                                                                 .getProfile().getName());
                                            imgStrikers.add(playersItems.get(i)
                                                                    .getLeaguePlayer()
                                                                    .getProfile().getImage());
                                            scoreStrikers.add(String.valueOf(playersItems.get(i)
                                                                                     .getScore()));
                                            idStrikers.add(String.valueOf(playersItems.get(i)
                                                                                  .getId()));

                                            break;
                                    }
                                }
                            }
                        }
                        // Fixed slots: four defenders, four midfielders and two strikers, with
                        // extra players in a position never shown. A missing index throws
                        // IndexOutOfBoundsException, which is printed and skipped. With 3
                        // defenders, def4's tag stays null and tapping it does nothing.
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

                        // Paints names, scores and images into the same slots whose tags were just
                        // set. This runs even when the response is null or empty.
                        setGroundNames(defenders, midfielders, strikers,
                                imgDefenders, imgMidfielders, imgStrikers,
                                scoreDefenders, scoreMidfielders, scoreStrikers);
                    }
                });

    }

    /**
     * Dismisses the loading dialog so it is not left attached to a destroyed window. It then
     * disposes the ViewModel's disposable, which ends any request still tracked there.
     */
    @Override
    public void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        if (viewModel.disposable != null) {
            viewModel.disposable.dispose();
        }
    }


    /**
     * Removes the given fragment in its own transaction, then pops the top back-stack entry, which
     * the show methods below push for each fragment they add.
     */
    public void popFromStack(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.remove(fragment);
        ft.commit();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fm.popBackStack();
    }

    /**
     * Fills up to ten field slots from the position lists, one try block per slot. A slot whose
     * index is missing keeps its earlier layout content while the rest still fill in. Index k of a
     * position's lists goes to slot k+1.
     */
    public void setGroundNames(
                                      List<String> defendersNames,
                                      List<String> midfieldersNames,
                                      List<String> strikersNames,
                                      List<String> imgDef,
                                      List<String> imgMid,
                                      List<String> imgS,
                                      List<String> scoreDef,
                                      List<String> scoreMid,
                                      List<String> scoreS) {

        try {
            setPlayer(0, def1_name, def1_score, def1_image, defendersNames, imgDef, scoreDef);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setPlayer(1, def2_name, def2_score, def2_image, defendersNames, imgDef, scoreDef);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setPlayer(2, def3_name, def3_score, def3_image, defendersNames, imgDef, scoreDef);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setPlayer(3, def4_name, def4_score, def4_image, defendersNames, imgDef, scoreDef);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            setPlayer(0, mid1_name, mid1_score, mid1_image, midfieldersNames, imgMid, scoreMid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setPlayer(1, mid2_name, mid2_score, mid2_image, midfieldersNames, imgMid, scoreMid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setPlayer(2, mid3_name, mid3_score, mid3_image, midfieldersNames, imgMid, scoreMid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setPlayer(3, mid4_name, mid4_score, mid4_image, midfieldersNames, imgMid, scoreMid);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            setPlayer(0, striker1_name, striker1_score, striker1_image, strikersNames, imgS, scoreS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            setPlayer(1, striker2_name, striker2_score, striker2_image, strikersNames, imgS, scoreS);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Reads index i from the three parallel lists, so they must be the same length. The name text
     * is taken as is and the score goes through the score1 format. The image URL is
     * ApiConstants.IMAGE_URL followed by the stored path. With RESOURCE caching, Glide keeps the
     * decoded, transformed image on disk rather than the original download.
     */
    public void setPlayer(int i,
                           TextView name,
                           TextView textView,
      CircleImageView image, List<String> playerNames, List<String> imgList, List<String> scoreList ) {
        name.setText(playerNames.get(i));
        String scoreText = getResources().getString(R.string.score1,
                           "" + scoreList.get(i));
        textView.setText(scoreText);

        Glide.with(TeamDetailsActivity.this)
                .load(ApiConstants.IMAGE_URL + imgList.get(i))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(image);

    }

    /**
     * Replaces whatever is in team_container and adds the transaction to the back stack under the
     * fragment's TAG, so Back returns to the team view. The other show*Fragment methods follow the
     * same pattern.
     */
    public void showTeamHistoryFragment(int teamId) {
        TeamHistoryFragment teamHistoryFragment =
                TeamHistoryFragment.newInstance(this, teamId);
        getSupportFragmentManager()
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.team_container, teamHistoryFragment, TeamHistoryFragment.TAG)
                .addToBackStack(TeamHistoryFragment.TAG)
                .commit();
    }

    public void showBuyPlayerFragment(int teamId) {
        BuyPlayerFragment buyPlayerFragment =
                BuyPlayerFragment.newInstance(this, teamId);
        getSupportFragmentManager()
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.team_container, buyPlayerFragment, BuyPlayerFragment.TAG)
                .addToBackStack(BuyPlayerFragment.TAG)
                .commit();
    }

    public void showSellPlayerFragment(int teamId) {
        SellPlayerFragment sellPlayerFragment =
                SellPlayerFragment.newInstance(this, teamId);
        getSupportFragmentManager()
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.team_container, sellPlayerFragment, SellPlayerFragment.TAG)
                .addToBackStack(SellPlayerFragment.TAG)
                .commit();
    }

    /**
     * Opened from every player slot with the id parsed from that slot's tag.
     */
    public void showPlayerInfoFragment(int playerId) {
        PlayerReportFragment playerReportFragment =
                PlayerReportFragment.newInstance(this, playerId);
        getSupportFragmentManager()
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.team_container, playerReportFragment, PlayerReportFragment.TAG)
                .addToBackStack(PlayerReportFragment.TAG)
                .commit();
    }

    public void showPlayerLastReportFragment(int playerId) {
        PlayerLastReportFragment playerLastReportFragment =
                PlayerLastReportFragment.newInstance(this, playerId);
        getSupportFragmentManager()
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.team_container, playerLastReportFragment, PlayerLastReportFragment.TAG)
                .addToBackStack(PlayerLastReportFragment.TAG)
                .commit();
    }

    /**
     * Builds a new edit dialog on each call, with a transparent window background so only the
     * custom layout shows. It wires a new colour grid and sends the edit on confirm. The outcome
     * arrives through isSuccessful1, not in this method.
     */
    public void showEditTeamDialog() {

        editDialog = new MaterialDialog.Builder(this)
                                   .customView(R.layout.dialog_edit_team, false)
                                   .cancelable(true)
                                   .build();
        editDialog.getCustomView().setFitsSystemWindows(true);
        editDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // Taps on the dialog's root view hide the soft keyboard, unless the root view itself has
        // the edt_team id.
        editDialog.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editDialog.getView().getId() != R.id.edt_team) {
                    Utils.hideKeyboardFrom(TeamDetailsActivity.this, editDialog.getView());
                }
            }
        });

        rvColors = (RecyclerView) editDialog.findViewById(R.id.rv_colors);

        MEditText teamNameEdit = (MEditText) editDialog.findViewById(R.id.edt_team);

        MButton btnConfirm = (MButton) editDialog.findViewById(R.id.btn_confirm);

        setColorAdapter(colorsList);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A blank or whitespace-only entry keeps the current team name. A non-blank entry
                // is sent untrimmed, so "  Lions " goes out with its spaces.
                if (teamNameEdit.getText().toString().trim().length() != 0) {
                    newName = teamNameEdit.getText().toString();
                } else {
                    newName = teamName.getText().toString();
                }

                // Without a chosen shirt, the intent colour is sent. Once set, shirt keeps that
                // value for later edits in this activity.
                if (shirt == null) {
                    shirt = color;
                }

                viewModel.editTeam(teamId,
                        newName,
                        shirt);
            }
        });


        editDialog.show();
    }

    /**
     * Shows the cached upgrade price and buys the upgrade after a balance check. The balance
     * preference is parsed with Integer.valueOf, so non-numeric text would throw. With price 50
     * and balance "30", the click shows a toast and sends nothing.
     */
    public void showUpgradeDialog(){
        upgradeDialog = new MaterialDialog.Builder(this)
                                        .customView(R.layout.dialog_team_price, false)
                                        .backgroundColor(getResources().getColor(R.color.white))
                                        .cancelable(true)
                                        .build();
        upgradeDialog.getCustomView().setFitsSystemWindows(true);
        upgradeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        MButton btnConfirm = (MButton) upgradeDialog.findViewById(R.id.btn_confirm);
        AppCompatImageView btnClose = (AppCompatImageView) upgradeDialog.findViewById(R.id.btn_close);
        MTextView tvPrice = (MTextView) upgradeDialog.findViewById(R.id.tv_price);
        MTextView text = (MTextView) upgradeDialog.findViewById(R.id.text);

        tvPrice.setText(String.valueOf(price));

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (price > Integer.valueOf(viewModel.balancePreference.get())){
                    Utils.showToast(TeamDetailsActivity.this,
                            getResources().getString(R.string.not_enough_raybon));
                } else {
                    // Sends the request with the flag true, raises shouldUpdateFeed and closes the
                    // dialog without waiting. Success then arrives through isSuccessful, which
                    // finishes the activity.
                    viewModel.buyPlayers(teamId, playerToBuyIds, true);
                    viewModel.shouldUpdateFeed.set(true);
                    upgradeDialog.dismiss();
                }
            }
        });

        // Closing by the X both dismisses and unchecks. The dismiss listener below would uncheck
        // as well.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upgradeDialog.dismiss();
                checkbox.setChecked(false);
            }
        });

        // Runs on every dismissal, including after confirm, so the upgrade checkbox never stays
        // checked once the dialog is gone.
        upgradeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                checkbox.setChecked(false);
            }
        });

        upgradeDialog.show();
    }

    /**
     * Builds the activation dialog and requests the team price for the league id stored in
     * leagueIdPreference, which has to hold an integer string. Each call adds another observer
     * bound to the activity's lifecycle. The selection flags persist between calls.
     */
    public void showActivateDialog(){
        activateDialog = new MaterialDialog.Builder(this)
                                        .customView(R.layout.dialog_activate, false)
                                        .backgroundColor(getResources().getColor(R.color.white))
                                        .cancelable(true)
                                        .build();
        activateDialog.getCustomView().setFitsSystemWindows(true);
        activateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        MButton btnConfirm = (MButton) activateDialog.findViewById(R.id.btn_confirm);
        AppCompatImageView btnClose = (AppCompatImageView) activateDialog.findViewById(R.id.btn_close);
        SwitchCompat switch_free = (SwitchCompat) activateDialog.findViewById(R.id.switch_free);
        MTextView tvPrice = (MTextView) activateDialog.findViewById(R.id.tv_price);
        MTextView text = (MTextView) activateDialog.findViewById(R.id.text);
        RelativeLayout switch_layout = (RelativeLayout) activateDialog.findViewById(R.id.switch_layout);

        viewModel.getTeamPrice(Integer.parseInt(viewModel.leagueIdPreference.get()))
                .observe(this, new Observer<TeamPriceResp>() {
                    @Override
                    public void onChanged(@Nullable TeamPriceResp teamPriceResp) {
                        if (teamPriceResp != null) {
                            price1 = teamPriceResp.getPrice();
                            canBuy1 = teamPriceResp.getCan_buy();
                            canFree1 = teamPriceResp.getCan_free();

                            // When free activation is allowed, the switch appears and free becomes
                            // the default. Otherwise the paid option is selected and the price is
                            // shown straight away.
                            if (canFree1) {
                                switch_layout.setVisibility(View.VISIBLE);
                                freeSelected = true;

                            } else {
                                paidSelected = true;
                                switch_layout.setVisibility(View.GONE);
                                text.setVisibility(View.VISIBLE);
                                tvPrice.setVisibility(View.VISIBLE);
                                tvPrice.setText(String.valueOf(price1));

                            }

                        }
                    }
                });

        // The switch turned on selects paid activation and shows price1. Turned off, it selects
        // free activation and hides the price. The two flags stay opposite after either change.
        switch_free.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                switch(compoundButton.getId()) {
                    case R.id.switch_free:
                        if (b) {
                            paidSelected = true;
                            text.setVisibility(View.VISIBLE);
                            tvPrice.setVisibility(View.VISIBLE);
                            tvPrice.setText(String.valueOf(price1));
                            freeSelected = false;

                        } else {
                            paidSelected = false;
                            freeSelected = true;
                            text.setVisibility(View.GONE);
                            tvPrice.setVisibility(View.GONE);


                        }
                        break;

                }


            }
        });

        // Free is sent with the flag false. Paid first compares price1 with the parsed balance,
        // and when the price is higher it shows a toast and opens RaybonActivity instead of
        // sending. With neither flag set, the click does nothing.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (freeSelected){
                    viewModel.activateTeam(teamId, emptyList,false );

                } else if (paidSelected){
                    if (price1 > Integer.valueOf(viewModel.balancePreference.get())){
                        Utils.showToast(TeamDetailsActivity.this,
                                getResources().getString(R.string.not_enough_raybon));
                        startActivity(new Intent(TeamDetailsActivity.this, RaybonActivity.class));
                    } else {
                        viewModel.activateTeam(teamId, emptyList,true );

                    }
                } else
                    return;
            }
        });

        // Any dismissal, including by cancel or by the success observer, shows the activate button
        // again.
        activateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                btnActivate.setVisibility(View.VISIBLE);
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activateDialog.dismiss();
                btnActivate.setVisibility(View.VISIBLE);
            }
        });

        activateDialog.show();
    }

}

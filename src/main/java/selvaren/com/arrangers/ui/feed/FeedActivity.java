/*
 * Runs the main feed screen. It binds views with ButterKnife, gets FeedViewModel and
 * EditUserInfoViewModel, and reacts to their LiveData for remote resources, leagues, the selected
 * league's feed, profile extras, team price and error codes. The league picker's item-changed
 * callback stores the chosen league id in a preference and requests that league's feed, and the
 * feed observer then fills the teams list and the round countdown. View-model preferences carry
 * state to and from the screens opened here, and the should-update flags checked in onRestart and
 * onResume refresh data on return.
 */
package selvaren.com.arrangers.ui.feed;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.lottie.LottieAnimationView;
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
import selvaren.com.arrangers.data.model.response.League;
import selvaren.com.arrangers.data.network.ApiConstants;
import selvaren.com.arrangers.ui.BaseActivity;
import selvaren.com.arrangers.ui.challenges.ChallengesFragment;
import selvaren.com.arrangers.ui.challenges.group_challenges.GroupChallengesActivity;
import selvaren.com.arrangers.ui.create_team.CreateTeamActivity;
import selvaren.com.arrangers.ui.friends.FriendActivity;
import selvaren.com.arrangers.ui.league_table.LeagueTableActivity;
import selvaren.com.arrangers.ui.match.future_matches.FutureMatchesFragment;
import selvaren.com.arrangers.ui.match.past_matches.PastMatchesActivity;
import selvaren.com.arrangers.ui.notification.NotificationActivity;
import selvaren.com.arrangers.ui.profile.ProfileActivity;
import selvaren.com.arrangers.ui.raybon.RaybonActivity;
import selvaren.com.arrangers.ui.settings.SettingsActivity;
import selvaren.com.arrangers.ui.settings.account.EditUserInfoViewModel;
import selvaren.com.arrangers.ui.settings.rewards.RewardsActivity;
import selvaren.com.arrangers.ui.store.StoreActivity;
import selvaren.com.arrangers.ui.top.TopActivity;
import selvaren.com.arrangers.utilities.LocaleManager;
import selvaren.com.arrangers.utilities.TinyDB;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MButton;
import selvaren.com.arrangers.utilities.custom_view.MEditText;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class FeedActivity extends BaseActivity
        implements DiscreteScrollView.OnItemChangedListener<LeaguePickerAdapter.ViewHolder>,
        BalanceInterface {

    /**
     * Last can-free, can-buy and price values from a team price response. They are static, so they
     * keep earlier values across responses and activity instances, and they stay null until a
     * response arrives.
     */
    @Nullable
    public static Integer price;
    @Nullable
    public static Boolean canBuy;
    @Nullable
    public static Boolean canFree;

    @BindView(R.id.rv_league_picker)
    DiscreteScrollView leaguePicker;
    @BindView(R.id.rv_teams)
    RecyclerView rvTeams;

    @BindView(R.id.tv_current_league)
    public MTextView tvCurrentLeague;

    private FeedViewModel feedViewModel;

    private EditUserInfoViewModel editUserInfoViewModel;

    @BindView(R.id.img_user)
    CircleImageView imgUser;
    @BindView(R.id.tv_username)
    MTextView tvUsername;
    @BindView(R.id.tv_raybon)
    MTextView tvRaybon;
    @BindView(R.id.tv_transfer)
    CountdownView tvTransfer;
    @BindView(R.id.btn_inbox)
    RelativeLayout btnInbox;
    @BindView(R.id.layout_transfer)
    LinearLayout layoutTransfer;
    @BindView(R.id.btn_rewards)
    LottieAnimationView btnRewards;
    @BindView(R.id.transfer_desc)
    MTextView transferDesc;
    @BindView(R.id.setting_layout)
    LinearLayout settingLayout;
    @BindView(R.id.shop_layout)
    RelativeLayout shopLayout;
    @BindView(R.id.friends_layout)
    RelativeLayout friendsLayout;
    @BindView(R.id.games_layout)
    LinearLayout gamesLayout;
    @BindView(R.id.prediction_layout)
    LinearLayout predictionLayout;
    @BindView(R.id.challenge_layout)
    LinearLayout challengeLayout;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.league_table_layout)
    LinearLayout leagueTable;
    @BindView(R.id.btn_create_team)
    AppCompatImageView brnCreateTeam;
    @BindView(R.id.frame)
    AppCompatImageView frame;
    @BindView(R.id.red_circle)
    AppCompatImageView redCircle;
    @BindView(R.id.yellow_circle)
    AppCompatImageView yellowCircle;
    @BindView(R.id.blue_circle)
    AppCompatImageView blueCircle;
    @BindView(R.id.green_circle)
    AppCompatImageView greenCircle;


    private TeamsAdapter teamsAdapter;

    /**
     * Set for two seconds after a first back press; a second press inside that window goes on to
     * the default back handling.
     */
    private boolean doubleBackToExitPressedOnce = false;

    private MaterialDialog loadingDialog;
    private MaterialDialog updateDialog;
    private MaterialDialog dialogUsername;
    /**
     * Leagues from the latest leagues response. It starts empty, so clicks and onResume before any
     * response see no leagues.
     */
    private ArrayList<League> fLeagueList = new ArrayList<>();

    /**
     * True when the current feed's week is a transfer period; stays false until a feed arrives.
     */
    public boolean isTransferTime;

    public String url;

    /**
     * Shows the shared loading dialog while the view model reports loading and dismisses it
     * otherwise; a null value leaves the dialog as it is. loadingDialog must exist before this is
     * called.
     */
    private void attachLoadingObserver() {
        feedViewModel.isLoading.observe(this, isLoading -> {
            if (isLoading != null) {
                if (isLoading)
                    loadingDialog.show();
                else loadingDialog.dismiss();
            }
        });
    }

    /**
     * Builds a non-cancelable dialog, so back presses and outside touches do not close it. Its
     * button opens the force-update URL from resources in a viewing app, and the dialog remains
     * open underneath.
     */
    private void showUpdateDialog() {
        updateDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_update_app, false)
                .backgroundColor(getResources().getColor(R.color.white))
                .cancelable(false)
                .build();
        updateDialog.getCustomView().setFitsSystemWindows(true);
        // A transparent window background means only the custom layout is drawn.
        updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MButton btnUpdate = (MButton) updateDialog.findViewById(R.id.btn_update);
        btnUpdate.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.url_force_update)));
            startActivity(intent);
        });
        updateDialog.show();
    }

    // replaces Persian digits with ASCII digits
    private String toEnglishDigits(String str) {
        String[] arabicNumbers = new String[]{"۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹"};

        // Each digit's index in the array equals its ASCII value, so replacing element i with
        // String.valueOf(i) converts it; the Persian digits for 42 become 42.
        for (int i = 0; i < arabicNumbers.length; i++)
            str = str.replace(arabicNumbers[i], String.valueOf(i));
        return str;
    }

    @Override
    public void balanceCallback(String balance) {
        // Stores the balance so onRestart can show it again, and updates the label at once.
        feedViewModel.balancePreference.set(balance);
        tvRaybon.setText(balance);
    }

    /**
     * Used in training mode. INVISIBLE hides the controls but keeps their space in the layout,
     * while the rewards button is removed with GONE; showAllViews reverses this.
     */
    public void hideAllViews() {
        brnCreateTeam.setVisibility(View.VISIBLE);
        leaguePicker.setVisibility(View.INVISIBLE);
        rvTeams.setVisibility(View.INVISIBLE);
        tvCurrentLeague.setVisibility(View.INVISIBLE);
        redCircle.setVisibility(View.INVISIBLE);
        yellowCircle.setVisibility(View.INVISIBLE);
        blueCircle.setVisibility(View.INVISIBLE);
        greenCircle.setVisibility(View.INVISIBLE);
        imgUser.setVisibility(View.INVISIBLE);
        tvUsername.setVisibility(View.INVISIBLE);
        btnInbox.setVisibility(View.INVISIBLE);
        settingLayout.setVisibility(View.INVISIBLE);
        shopLayout.setVisibility(View.INVISIBLE);
        friendsLayout.setVisibility(View.INVISIBLE);
        gamesLayout.setVisibility(View.INVISIBLE);
        predictionLayout.setVisibility(View.INVISIBLE);
        challengeLayout.setVisibility(View.INVISIBLE);
        tvRaybon.setVisibility(View.INVISIBLE);
        topLayout.setVisibility(View.INVISIBLE);
        frame.setVisibility(View.INVISIBLE);
        leagueTable.setVisibility(View.INVISIBLE);
        layoutTransfer.setVisibility(View.INVISIBLE);
        btnRewards.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // The first press only sets the flag and shows a toast. A second press within 2000 ms
        // reaches super, which pops a challenges or prediction fragment if one is on the back
        // stack, and otherwise leaves the screen.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, getString(R.string.please_press_back_again_to_exit), Toast.LENGTH_SHORT).show();

        // The Handler is created on the main thread, so the flag is reset on the UI thread after
        // 2000 ms.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    @OnClick({R.id.img_user, R.id.tv_raybon,
            R.id.setting_layout, R.id.btn_inbox, R.id.shop_layout
            , R.id.friends_layout, R.id.games_layout,
            R.id.prediction_layout, R.id.challenge_layout,
            R.id.league_table_layout, R.id.btn_rewards,
            R.id.top_layout, R.id.btn_create_team})
    public void onClick(View view) {
        // The intent stays null in the branches that return early, so only cases that build one
        // reach startActivity.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.img_user:
                // is_me is passed as the string true, not as a boolean.
                intent = new Intent(FeedActivity.this, ProfileActivity.class).putExtra("is_me", "true");
                break;
            case R.id.btn_inbox:
                intent = new Intent(FeedActivity.this, NotificationActivity.class);
                break;
            case R.id.setting_layout:
                intent = new Intent(FeedActivity.this, SettingsActivity.class);
                break;
            case R.id.tv_raybon:
                intent = new Intent(FeedActivity.this, RaybonActivity.class);
                break;
            case R.id.shop_layout:
                // Passes the stored league id string, which is null before any league has been
                // picked.
                intent = new Intent(FeedActivity.this, StoreActivity.class).putExtra("leagueId", feedViewModel.leagueIdPreference.get());
                break;
            case R.id.games_layout:
                intent = new Intent(FeedActivity.this, PastMatchesActivity.class);
                // PastMatches, and Top below, receive the current league list as parcelables; it
                // is empty if no leagues response has arrived.
                intent.putParcelableArrayListExtra("leagueList", fLeagueList);
                break;
            case R.id.prediction_layout:
                // Prediction and challenges open as fragments in feed_container rather than as
                // activities, so they return before startActivity.
                showPredictionFragment(fLeagueList);
                return;
            case R.id.friends_layout:
                intent = new Intent(FeedActivity.this, FriendActivity.class);
                break;
            case R.id.challenge_layout:
                showChallengesFragment(fLeagueList);
                return;
            case R.id.league_table_layout:
                intent = new Intent(FeedActivity.this, LeagueTableActivity.class);
                break;
            case R.id.btn_rewards:
                intent = new Intent(FeedActivity.this, RewardsActivity.class);
                break;
            case R.id.top_layout:
                intent = new Intent(FeedActivity.this, TopActivity.class);
                intent.putParcelableArrayListExtra("leagueList", fLeagueList);
                break;
            case R.id.btn_create_team:
                // The price arrives through the mTeamPrice observer. Nothing is requested until a
                // league id has been stored.
                if (feedViewModel.leagueIdPreference.get() == null)
                    return;
                // The stored id is parsed from text. The result reaches the mTeamPrice observer,
                // which either shows a toast or opens CreateTeamActivity.
                feedViewModel.getTeamPrice(Integer.valueOf(feedViewModel.leagueIdPreference.get()));
                return;
            default:
                return;
        }
        startActivity(intent);
    }

    /**
     * Remote Android version from the resources response and the local version it is compared
     * with; both are set in the resources observer.
     */
    public String androidVersion;
    public String myAndroidVersion;
    /**
     * Holds the group challenge flag logo list under the key logosList.
     */
    private TinyDB tinyDbLogos;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed);
        ButterKnife.bind(this);
        // Created before attachLoadingObserver, which shows and dismisses it.
        loadingDialog = Utils.loadingDialog(this);
        tinyDbLogos = new TinyDB(this);

        // Sets up the picker and teams list before any data arrives. The picker's item-changed
        // listener fires only after the leagues observer sets an adapter, and by then
        // feedViewModel exists.
        provideLeaguePicker();
        provideTeamAdapter();

        // get the view models and inject their dependencies through the app component.
        feedViewModel = ViewModelProviders.of(this).get(FeedViewModel.class);
        ((App) getApplication()).getAppComponent().inject(feedViewModel);

        editUserInfoViewModel = ViewModelProviders.of(this).get(EditUserInfoViewModel.class);
        ((App) getApplication()).getAppComponent().inject(editUserInfoViewModel);
        // Training mode hides the controls here; onResume shows them again once the flag is off.
        if (feedViewModel.isUserTrainingPreference.get())
            hideAllViews();

        // Asks for a username until the preference records that one has been set.
        if (!feedViewModel.hasUserNamePreference.get()) {
            usernameDialog();
        }

        attachLoadingObserver();

        // A VIEW intent carrying both id and league_id query parameters opens the group challenge
        // directly. For example, id 7 and league_id 3 start GroupChallengesActivity with groupId 7
        // and leagueId 3. If either parameter is missing, only the feed shows.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Intent intent = getIntent();
            Uri data = intent.getData();

            String id = data.getQueryParameter("id");
            String league_id = data.getQueryParameter("league_id");

            if (id != null && league_id != null) {
                startActivity(new Intent(FeedActivity.this, GroupChallengesActivity.class)
                        .putExtra("groupId", id).putExtra("leagueId", league_id));
            }
        }

        // an observer to observe and get the resources from the internet.
        feedViewModel.getResource().observe(this, response -> {
            if (response != null) {
                // get the latest android version from the resources response
                androidVersion = response.getANDROID_VERSION();
                // split both versions into major, minor and patch parts to compare them
                String[] appstoreVersion = androidVersion.split("\\.");
                String majorAppstore = appstoreVersion[0];
                String minorAppstore = appstoreVersion[1];
                String patchAppstore = appstoreVersion[2];
                // The local version used in the comparison is the literal 6.0.1.
                myAndroidVersion = "6.0.1";
                String[] myVersion = myAndroidVersion.split("\\.");
                String majorMy = myVersion[0];
                String minorMy = myVersion[1];
                String patchMy = myVersion[2];

                // Share links, group links, flag logos and locale texts are stored on every
                // response, whatever the versions.
                tinyDbLogos.putListString("logosList", (ArrayList<String>) response.getGROUP_CHALLENGES_FLAGS());
                feedViewModel.shareLinkPreference.set(response.getSHARE_LINK());
                feedViewModel.groupLinkPreference.set(response.getGROUP_CHALLENGES_LINK());

                // Only the en language gets the English texts; every other language gets the _FA
                // texts.
                if (LocaleManager.getLanguage(FeedActivity.this).equals("en")) {
                    feedViewModel.shareTextPreference.set(response.getSHARE_TEXT_EN());
                    feedViewModel.groupTextPreference.set(response.getGROUP_CHALLENGES_TEXT_EN());
                    feedViewModel.ruleConfigPreference.set(response.getRULE_EN());
                } else {
                    feedViewModel.shareTextPreference.set(response.getSHARE_TEXT_FA());
                    feedViewModel.groupTextPreference.set(response.getGROUP_CHALLENGES_TEXT_FA());
                    feedViewModel.ruleConfigPreference.set(response.getRULE_FA());
                }
                // Compared with the local 6.0.1: a remote 5.9.9 returns at the first check because
                // 6 > 5. A remote 6.1.0 passes the first two checks and shows the update dialog
                // because minor 0 < 1. A remote 6.0.2 shows it because patch 1 < 2. A remote 6.0.1
                // matches every part, so nothing happens.
                if (Integer.parseInt(majorMy) > Integer.parseInt(majorAppstore))
                    return;
                else if ((Integer.parseInt(majorMy) == Integer.parseInt(majorAppstore)) && (Integer.parseInt(minorMy) > Integer.parseInt(minorAppstore)))
                    return;
                else if (Integer.parseInt(majorMy) < Integer.parseInt(majorAppstore) || Integer.parseInt(minorMy) < Integer.parseInt(minorAppstore)
                        || Integer.parseInt(patchMy) < Integer.parseInt(patchAppstore)) {
                    showUpdateDialog();
                }
            }
        });

        // Each leagues response replaces the picker adapter and the kept list, which clicks,
        // onResume and the item-changed callback all read.
        feedViewModel.getLeagues().observe(this, leagues -> {
            if (leagues != null) {
                fLeagueList = (ArrayList<League>) leagues;
                leaguePicker.setAdapter(new LeaguePickerAdapter(FeedActivity.this, leagues));

                for (int i = 0; i < fLeagueList.size(); i++) {
                    // Until a league is stored (a fresh login) nothing matches and the picker
                    // stays on its first league. The loop does not break, so when several leagues
                    // match, the last match sets the position.
                    if (String.valueOf(fLeagueList.get(i).getId()).equals(feedViewModel.leagueIdPreference.get())) {
                        // Picks the position of the league whose id matches the stored id string.
                        int index = fLeagueList.indexOf(fLeagueList.get(i));
                        leaguePicker.scrollToPosition(index);
                    }
                }
            }
        });

        // Fills the teams list, records whether it is transfer time, and drives the create-team
        // button and countdown from the week's next stage.
        feedViewModel.mFeed.observe(this, feed -> {
            if (feed != null) {
                teamsAdapter.replaceWith(feed.getTeams());
                isTransferTime = feed.getWeek().is_transfer();
                if (feed.getWeek().getNext_stage() != null) {
                    // Fewer than three teams shows the create button; three or more hides it.
                    if (feed.getTeams().size() < 3)
                        brnCreateTeam.setVisibility(View.VISIBLE);
                    else brnCreateTeam.setVisibility(View.GONE);
                    try {

                        tvTransfer.setVisibility(View.VISIBLE);
                        // next_stage is compared with the current time in seconds, and the
                        // countdown takes milliseconds. A next stage 3600 seconds ahead starts a
                        // one-hour countdown of 3,600,000 ms.
                        Long mCurrentTime = System.currentTimeMillis() / 1000;
                        Long convertedTime = feed.getWeek().getNext_stage() - mCurrentTime;
                        tvTransfer.start(convertedTime * 1000);
                        // In a transfer period the text counts down to the next round; otherwise
                        // it counts down to the end of this round.
                        if (feed.getWeek().is_transfer())
                            transferDesc.setText(getString(R.string.remained_till_next_round));
                        else transferDesc.setText(getString(R.string.remained_tillendof_this_round));
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    // No next stage means the rounds are finished, so there is no team creation
                    // and no countdown.
                    brnCreateTeam.setVisibility(View.GONE);
                    tvTransfer.setVisibility(View.GONE);
                    transferDesc.setText(getResources().getString(R.string.has_finished));
                }
            }
        });

        feedViewModel.getAdditionalFeed().observe(this, AdditionalFeed -> {
            if (AdditionalFeed != null) {
                // The balance is stored as text and the label reads it back from the preference,
                // so onRestart and balanceCallback show the same value.
                feedViewModel.balancePreference.set(String.valueOf(AdditionalFeed.getBalance()));
                feedViewModel.userImagePreference.set(AdditionalFeed.getProfile());
                tvUsername.setText(AdditionalFeed.getNickname());
                tvRaybon.setText(String.valueOf(feedViewModel.balancePreference.get()));
                // The profile path is appended to IMAGE_URL. The gray person icon is shown both
                // while loading and on failure.
                Glide.with(this)
                        .load(ApiConstants.IMAGE_URL + AdditionalFeed.getProfile())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.ic_person_gray_24dp)
                                .error(R.drawable.ic_person_gray_24dp)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(imgUser);

                // Each flag lights its dot: red for notifications, yellow for the store, blue for
                // friend requests and green for friend chat. A null flag counts as false.
                if (AdditionalFeed.has_notifications() != null && AdditionalFeed.has_notifications())
                    redCircle.setVisibility(View.VISIBLE);
                else redCircle.setVisibility(View.GONE);
                if (AdditionalFeed.has_store() != null && AdditionalFeed.has_store())
                    yellowCircle.setVisibility(View.VISIBLE);
                else yellowCircle.setVisibility(View.GONE);
                if (AdditionalFeed.hasFriend_request() != null && AdditionalFeed.hasFriend_request())
                    blueCircle.setVisibility(View.VISIBLE);
                else blueCircle.setVisibility(View.GONE);
                if (AdditionalFeed.hasFriend_chat() != null && AdditionalFeed.hasFriend_chat())
                    greenCircle.setVisibility(View.VISIBLE);
                else greenCircle.setVisibility(View.GONE);
            }
        });

        feedViewModel.mTeamPrice.observe(this, response -> {
            // A null response keeps the previous static values, so the decision below reuses the
            // last price response.
            if (response != null) {
                canFree = response.getCan_free();
                canBuy = response.getCan_buy();
                price = response.getPrice();
            }
            // isTransferTime is set by the feed observer, so it stays false until a feed has
            // arrived.
            if (canFree != null && !canFree && !isTransferTime)
                Utils.showToast(FeedActivity.this, getString(R.string.text));
            else if (canBuy != null) {
                // Reached when canBuy is known and free creation is allowed, unknown, or it is
                // transfer time. When free creation is denied outside transfer time, the toast
                // above wins even if buying is allowed. Price and canFree are passed as strings,
                // so a null price becomes the text null.
                startActivity(new Intent(FeedActivity.this, CreateTeamActivity.class)
                        .putExtra("price", price + "")
                        .putExtra("canFree", String.valueOf(canFree)));
            } else
                Utils.showToast(FeedActivity.this, getString(R.string.cant_create_teams_in_league));
        });

        feedViewModel.errorCode.observe(this, code -> {
            if (code != null) {
                // Only 504 is reported, as a no-network toast; other codes are ignored here.
                if (code == 504)
                    Utils.showToast(FeedActivity.this, getResources().getString(R.string.no_net));
            }
        });
    }

    @Override
    public void onCurrentItemChanged(@Nullable LeaguePickerAdapter.ViewHolder viewHolder, int adapterPosition) {
        int id = fLeagueList.get(adapterPosition).getId();
        if (feedViewModel.leagueIdPreference.get() == null) {
            tvCurrentLeague.setText(fLeagueList.get(0).getName());
            feedViewModel.leagueIdPreference.set(String.valueOf(fLeagueList.get(0).getId()));
        } else {
            tvCurrentLeague.setText(fLeagueList.get(adapterPosition).getName());
            feedViewModel.leagueIdPreference.set(String.valueOf(id));
        }
        // The response reaches the mFeed observer.
        feedViewModel.getFeedForALeague(Integer.valueOf(feedViewModel.leagueIdPreference.get()));
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super so its window is not left attached to a destroyed
        // activity.
        if (loadingDialog != null) loadingDialog.dismiss();
        super.onDestroy();
        // Runs on every destroy, configuration changes included, while the view model itself
        // survives those.
        if (feedViewModel.disposable != null)
            feedViewModel.disposable.dispose();
    }

    @Override
    protected void onRestart() {
        // Runs before onResume when the user returns to this screen. It redisplays the stored
        // balance and refreshes profile extras once, clearing the flag so onResume does not repeat
        // the request.
        super.onRestart();
        tvRaybon.setText(String.valueOf(feedViewModel.balancePreference.get()));
        if (feedViewModel.shouldUpdateAdditionalFeed.get()) {
            feedViewModel.getAdditionalFeed();
            feedViewModel.shouldUpdateAdditionalFeed.set(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When training is off, each resume shows the controls and dismisses any username dialog.
        if (!feedViewModel.isUserTrainingPreference.get()) {
            showAllViews();
            if (dialogUsername != null) {
                dialogUsername.dismiss();
            }
        }
        // A pending feed refresh scrolls the picker to the stored league and requests its feed,
        // then returns. That return defers any pending additional-feed refresh to a later resume.
        // If no loaded league matches the stored id, the flag stays set.
        if (feedViewModel.shouldUpdateFeed.get()) {
            for (int i = 0; i < fLeagueList.size(); i++) {
                if (fLeagueList.get(i).getId() == Integer.valueOf(feedViewModel.leagueIdPreference.get())) {
                    int index = fLeagueList.indexOf(fLeagueList.get(i));
                    leaguePicker.scrollToPosition(index);
                    feedViewModel.getFeedForALeague(Integer.valueOf(feedViewModel.leagueIdPreference.get()));
                    feedViewModel.shouldUpdateFeed.set(false);
                    return;
                }
            }
        }

        if (feedViewModel.shouldUpdateAdditionalFeed.get()) {
            feedViewModel.getAdditionalFeed();
            feedViewModel.shouldUpdateAdditionalFeed.set(false);
        }
    }

    /**
     * Removes the given fragment in its own transaction and pops the top back stack entry.
     */
    public void popFromStack(Fragment fragment) {
        android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
        android.support.v4.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commit();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentManager.popBackStack();
    }

    /**
     * Keeps one item on each side of the current one off screen. It scales the centred league up
     * to 1.05 and its neighbours down to 0.80 around the bottom centre, and registers this
     * activity for selection changes.
     */
    public void provideLeaguePicker() {
        leaguePicker.setOffscreenItems(1);
        leaguePicker.setItemTransformer(
                new ScaleTransformer.Builder()
                        .setMaxScale(1.05f)
                        .setMinScale(0.80f)
                        .setPivotX(Pivot.X.CENTER)
                        .setPivotY(Pivot.Y.BOTTOM)
                        .build()
        );
        leaguePicker.addOnItemChangedListener(this);
    }

    /**
     * Horizontal list of the user's teams. setHasFixedSize tells RecyclerView that adapter changes
     * do not alter its own size.
     */
    public void provideTeamAdapter() {
        teamsAdapter = new TeamsAdapter(this, this);
        rvTeams.setHasFixedSize(true);
        rvTeams.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvTeams.setAdapter(teamsAdapter);
    }

    /**
     * Reverses hideAllViews except for the create-team button, which the feed observer controls.
     */
    public void showAllViews() {
        leaguePicker.setVisibility(View.VISIBLE);
        rvTeams.setVisibility(View.VISIBLE);
        tvCurrentLeague.setVisibility(View.VISIBLE);
        imgUser.setVisibility(View.VISIBLE);
        tvUsername.setVisibility(View.VISIBLE);
        btnInbox.setVisibility(View.VISIBLE);
        settingLayout.setVisibility(View.VISIBLE);
        shopLayout.setVisibility(View.VISIBLE);
        friendsLayout.setVisibility(View.VISIBLE);
        gamesLayout.setVisibility(View.VISIBLE);
        predictionLayout.setVisibility(View.VISIBLE);
        challengeLayout.setVisibility(View.VISIBLE);
        tvRaybon.setVisibility(View.VISIBLE);
        topLayout.setVisibility(View.VISIBLE);
        frame.setVisibility(View.VISIBLE);
        leagueTable.setVisibility(View.VISIBLE);
        layoutTransfer.setVisibility(View.VISIBLE);
        btnRewards.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the content of feed_container and adds the change to the back stack under the
     * fragment's TAG, so back returns to the feed.
     */
    public void showChallengesFragment(ArrayList<League> leagueList) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ChallengesFragment challengesFragment = ChallengesFragment.newInstance(this, leagueList);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.feed_container, challengesFragment, ChallengesFragment.TAG)
                .addToBackStack(ChallengesFragment.TAG)
                .commit();
    }

    /**
     * Works like showChallengesFragment, using the future matches fragment.
     */
    public void showPredictionFragment(List<League> leagueList) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        FutureMatchesFragment futureMatchesFragment = FutureMatchesFragment.newInstance(this, leagueList);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.feed_container, futureMatchesFragment, FutureMatchesFragment.TAG)
                .addToBackStack(FutureMatchesFragment.TAG)
                .commit();
    }

    /**
     * Builds a non-cancelable dialog that stays until a username is saved; blank or
     * whitespace-only input is ignored. Only the nickname is sent, and the other five fields are
     * null.
     */
    public void usernameDialog() {
        dialogUsername = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_enter_user_name, false)
                .cancelable(false)
                .build();
        dialogUsername.getCustomView().setFitsSystemWindows(true);
        dialogUsername.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MButton btnConfirm = (MButton) dialogUsername.findViewById(R.id.btn_confirm);
        MEditText editName = (MEditText) dialogUsername.findViewById(R.id.edt_name);
        btnConfirm.setOnClickListener(view -> {
                    if (editName.getText().toString().trim().length() != 0) {
                        editUserInfoViewModel.updateUserInfo(editName.getText().toString(), null, null, null, null, null);


                        // Only a true result dismisses the dialog and marks the username as set.
                        // Each confirm press replaces the previous observer.
                        editUserInfoViewModel.isSuccessful.removeObservers(FeedActivity.this);
                        editUserInfoViewModel.isSuccessful.observe(FeedActivity.this, isSuccessful -> {
                            if (isSuccessful != null && isSuccessful) {
                                dialogUsername.dismiss();
                                feedViewModel.hasUserNamePreference.set(true);
                            }
                        });
                    }
                }
        );
        dialogUsername.show();
    }
}

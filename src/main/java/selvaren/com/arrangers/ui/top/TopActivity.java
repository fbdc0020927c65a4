/*
 * Hosts three ranking tabs (top teams in a round, top users in a month, best of the season) in a
 * ViewPager, with a horizontal league picker above them. onCreate binds the views, gets and
 * injects two activity-scoped view models, fills the picker from the launching intent's
 * "leagueList" extra and scrolls it to the league matching the stored league id, then builds the
 * pager and wires the listeners. Picking a league stores its id, empties both view models' lists
 * and asks the round and month fragments to reload for that league. Switching tabs changes which
 * header label and search field is visible, and the history button opens the archive screen for
 * the current tab with that tab's list.
 */
package selvaren.com.arrangers.ui.top;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.League;
import selvaren.com.arrangers.data.model.response.Week;
import selvaren.com.arrangers.data.model.response.WeeksResponse;
import selvaren.com.arrangers.ui.BaseActivity;
import selvaren.com.arrangers.ui.feed.LeaguePickerAdapter;
import selvaren.com.arrangers.ui.raybon.RaybonActivity;
import selvaren.com.arrangers.ui.top.archive.TopTeamsArchiveActivity;
import selvaren.com.arrangers.ui.top.archive.TopUsersMonthArchiveActivity;
import selvaren.com.arrangers.ui.top.archive.TopUsersSeasonArchiveActivity;
import selvaren.com.arrangers.ui.top.top_teams.TopTeamsInRoundFragment;
import selvaren.com.arrangers.ui.top.top_teams.TopTeamsViewModel;
import selvaren.com.arrangers.ui.top.top_users_in_month.TopUsersInMonthFragment;
import selvaren.com.arrangers.ui.top.top_users_in_season.TopUsersInSeasonFragment;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.ViewPagerAdapter;
import selvaren.com.arrangers.utilities.custom_view.MEditText;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * Registers itself as the picker's item-changed listener in provideLeaguePicker, so
 * onCurrentItemChanged below runs whenever the centred league changes.
 */
public class TopActivity extends BaseActivity implements
        DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {


    /**
     * onCurrentItemChanged indexes this by picker position, so it must line up with the list given
     * to LeaguePickerAdapter; it stays empty when the intent has no leagueList extra.
     */
    private List<League> leagueList = new ArrayList<>();
    /**
     * Replaced on each seasons response; the history button passes it to the season archive, so it
     * is empty until the first response arrives.
     */
    public ArrayList<Week> seasonsList = new ArrayList<>();

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.rv_league_picker)
    DiscreteScrollView leaguePicker;
    @BindView(R.id.tv_current_league)
    MTextView tvCurrentLeague;
    @BindView(R.id.current_week_name)
    public MTextView tvCurrentWeekName;
    @BindView(R.id.current_month_name)
    public MTextView tvCurrentMonthName;
    @BindView(R.id.current_season_name)
    public MTextView tvCurrentSeasonName;
    @BindView(R.id.btn_filter)
    public MTextView btnFilter;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;
    @BindView(R.id.tv_raybon)
    MTextView tvRaybon;
    @BindView(R.id.edt_search_teams)
    public MEditText edt_search_teams;
    @BindView(R.id.edt_search_month)
    public MEditText edt_search_month;
    @BindView(R.id.edt_search_season)
    public MEditText edt_search_season;

    /**
     * Both are fetched through ViewModelProviders for this activity and then injected from the app
     * component in onCreate, before any of their fields are read.
     */
    public TopTeamsViewModel topTeamsViewModel;
    public TopUsersViewModel topUsersViewModel;

    /**
     * Key passed to singleUse, so the intro overlay is shown once for this id and not again.
     */
    private String SHOWCASE_ID_TOP = "top_intro";

    /**
     * Shows an intro overlay over the pager after a 1000 ms delay; touching anywhere or touching
     * the pager dismisses it.
     */
    private void presentShowcaseSequence() {
        new MaterialShowcaseView.Builder(this)
                .setTarget(viewPager)
                .setContentText(R.string.top_intro)
                .setMaskColour(getResources().getColor(R.color.black_50))
                .setDelay(1000)
                .singleUse(SHOWCASE_ID_TOP)
                .setDismissOnTouch(true)
                .withRectangleShape(true)
                .setDismissOnTargetTouch(true)
                .show();
    }

    /**
     * Created in setupViewPager; onClick, onPageSelected and onCurrentItemChanged read their
     * lists, adapters and callbacks, so they are null until setupViewPager has run.
     */
    public TopTeamsInRoundFragment topTeamsInRoundFragment;
    public TopUsersInMonthFragment topUsersInMonthFragment;
    public TopUsersInSeasonFragment topUserInSeasonFragment;

    /**
     * Set by the seasons observer; the name is shown when tab 2 is selected and stays null if no
     * week id matches the current id.
     */
    public int currentSeasonId;
    public String currentSeasonName;

    /**
     * Adds the fragments in a fixed order, so pager positions 0, 1 and 2 are round teams, month
     * users and season users; onClick and onPageSelected switch on exactly those positions.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        topTeamsInRoundFragment = TopTeamsInRoundFragment.newInstance(this, TopActivity.this);
        topUsersInMonthFragment = TopUsersInMonthFragment.newInstance(this, TopActivity.this);
        topUserInSeasonFragment = TopUsersInSeasonFragment.newInstance(this, TopActivity.this);

        adapter.addFragment(topTeamsInRoundFragment, getResources().getString(R.string.top_teams_in_round));
        adapter.addFragment(topUsersInMonthFragment, getResources().getString(R.string.top_users_in_month));
        adapter.addFragment(topUserInSeasonFragment, getResources().getString(R.string.best_of_the_season));
        viewPager.setAdapter(adapter);
    }

    /**
     * Handles the close, Raybon and history buttons, branching on the clicked view's id.
     */
    @OnClick({R.id.btn_close, R.id.tv_raybon, R.id.btn_history})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.tv_raybon:
                startActivity(new Intent(this, RaybonActivity.class));
                break;
            case R.id.btn_history:
                // Each archive screen gets the list of the tab it came from: weeks from the round
                // fragment, months from the month fragment, seasonsList for the season tab; any
                // other position starts nothing.
                switch (viewPager.getCurrentItem()) {
                    case 0:
                        Intent intent = new Intent(this, TopTeamsArchiveActivity.class);
                        intent.putParcelableArrayListExtra("weekList", topTeamsInRoundFragment.weekList);
                        startActivity(intent);
                        break;
                    case 1:
                        Intent intent2 = new Intent(this, TopUsersMonthArchiveActivity.class);
                        intent2.putParcelableArrayListExtra("monthList", topUsersInMonthFragment.monthsList);
                        startActivity(intent2);
                        break;
                    case 2:
                        Intent intent3 = new Intent(this, TopUsersSeasonArchiveActivity.class);
                        intent3.putParcelableArrayListExtra("seasonList", seasonsList);
                        startActivity(intent3);
                        break;
                }
                break;
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top);
        // Must run right after setContentView, before any @BindView field such as tvRaybon or
        // leaguePicker is used below.
        ButterKnife.bind(this);
        topTeamsViewModel = ViewModelProviders.of(this).get(TopTeamsViewModel.class);
        ((App) getApplication()).getAppComponent().inject(topTeamsViewModel);

        topUsersViewModel = ViewModelProviders.of(this).get(TopUsersViewModel.class);
        ((App) getApplication()).getAppComponent().inject(topUsersViewModel);

        // Shows the stored balance preference in the Raybon label.
        tvRaybon.setText(topTeamsViewModel.balancePreference.get());

        // The local list shadows the field; the field is filled from a second read of the same
        // extra only when the extra exists, otherwise it stays an empty list.
        ArrayList<League> leagueList = getIntent().getParcelableArrayListExtra("leagueList");

        if (leagueList != null) {
            this.leagueList = getIntent().getParcelableArrayListExtra("leagueList");
            leaguePicker.setAdapter(new LeaguePickerAdapter(this, leagueList));
            // Scrolls the picker to the league whose id equals the stored league id preference,
            // parsed as an int: with ids 3, 7, 9 and a stored "7", the picker moves to position 1.
            // If no id matches, no scroll is made.
            for (int i = 0; i < leagueList.size(); i++)
                if (leagueList.get(i).getId() == Integer.parseInt(topTeamsViewModel.leagueIdPreference.get())) {
                    int index = leagueList.indexOf(leagueList.get(i));
                    leaguePicker.scrollToPosition(index);
                }
        }

        presentShowcaseSequence();

        // Each response replaces seasonsList and sets currentSeasonId from getCurrent; the week
        // whose id equals it gives its series number to the season string, e.g. series 5 formats
        // R.string.season with "5". A null response leaves the previous values.
        topTeamsViewModel.getSeasons().observe(this, new Observer<WeeksResponse>() {
            @Override
            public void onChanged(@Nullable WeeksResponse response) {
                if (response != null) {
                    currentSeasonId = response.getCurrent();
                    seasonsList = (ArrayList<Week>) response.getWeeks();
                    for (int i = 0; i < response.getWeeks().size(); i++) {
                        if (currentSeasonId == response.getWeeks().get(i).getId()) {
                            currentSeasonName = getResources().getString(R.string.season, "" + response.getWeeks().get(i).getSeries());
                        }
                    }
                }
            }
        });

        // The pager is built and set to tab 0 before the tab layout is attached, so the tabs take
        // their titles from the adapter.
        setupViewPager(viewPager);
        viewPager.setCurrentItem(0);
        tabLayout.setupWithViewPager(viewPager);

        Utils.changeTabsFont(this, tabLayout);

        // The page listener is only added further down, so this sets the starting visibility for
        // the current page, which is tab 0 after setCurrentItem(0); the month and season labels
        // are not touched here.
        if (viewPager.getCurrentItem() == 0) {
            btnFilter.setVisibility(View.VISIBLE);
            tvCurrentWeekName.setVisibility(View.VISIBLE);
            edt_search_teams.setVisibility(View.VISIBLE);
            edt_search_month.setVisibility(View.GONE);
            edt_search_season.setVisibility(View.GONE);
        } else {
            btnFilter.setVisibility(View.GONE);
            edt_search_teams.setVisibility(View.GONE);
            tvCurrentWeekName.setVisibility(View.GONE);
        }

        // Runs after setupViewPager, so the fragment fields are already set when
        // onCurrentItemChanged reads them.
        provideLeaguePicker();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Each tab clears its own search field, then shows only its own header label and
            // search field; the filter button shows only on tab 0. The week label is refreshed
            // from the round fragment and the season label from currentSeasonName, while the month
            // label's text is not set here.
            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        edt_search_teams.getText().clear();
                        tvCurrentWeekName.setVisibility(View.VISIBLE);
                        tvCurrentMonthName.setVisibility(View.GONE);
                        tvCurrentSeasonName.setVisibility(View.GONE);
                        tvCurrentWeekName.setText(topTeamsInRoundFragment.currentWeekName);
                        btnFilter.setVisibility(View.VISIBLE);
                        edt_search_teams.setVisibility(View.VISIBLE);
                        edt_search_month.setVisibility(View.GONE);
                        edt_search_season.setVisibility(View.GONE);
                        break;
                    case 1:
                        edt_search_month.getText().clear();
                        tvCurrentWeekName.setVisibility(View.GONE);
                        tvCurrentMonthName.setVisibility(View.VISIBLE);
                        tvCurrentSeasonName.setVisibility(View.GONE);
                        btnFilter.setVisibility(View.GONE);
                        edt_search_teams.setVisibility(View.GONE);
                        edt_search_month.setVisibility(View.VISIBLE);
                        edt_search_season.setVisibility(View.GONE);
                        break;
                    case 2:
                        edt_search_season.getText().clear();
                        tvCurrentWeekName.setVisibility(View.GONE);
                        tvCurrentMonthName.setVisibility(View.GONE);
                        tvCurrentSeasonName.setVisibility(View.VISIBLE);
                        tvCurrentSeasonName.setText(currentSeasonName);
                        btnFilter.setVisibility(View.GONE);
                        edt_search_teams.setVisibility(View.GONE);
                        edt_search_month.setVisibility(View.GONE);
                        edt_search_season.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Shows the success toast only for a non-null true value.
        topTeamsViewModel.isSuccessful.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean != null && aBoolean) {
                    Utils.showToast(TopActivity.this, getResources().getString(R.string.friend_request_sent_successfully));
                }
            }
        });

        // Only code 504 gives a message, the no-network toast; null and all other codes are
        // ignored.
        topTeamsViewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer != null) {
                    if (integer == 504) {
                        Utils.showToast(TopActivity.this, getResources().getString(R.string.no_net));

                    }
                }
            }
        });

    }

    /**
     * Runs when the picker settles on a league; only LeaguePickerAdapter holders count, so a null
     * holder is ignored. It stores the league id, empties both view models' lists and pushes those
     * empty lists into the round and month adapters before those two fragments are asked to load
     * the new league; the season fragment is not refreshed here.
     */
    @Override
    public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof LeaguePickerAdapter.ViewHolder) {
            tvCurrentLeague.setText(leagueList.get(position).getName());
            topTeamsViewModel.leagueIdPreference.set(String.valueOf(leagueList.get(position).getId()));
            topTeamsViewModel.topTeamsList.clear();
            topUsersViewModel.topUsersList.clear();
            topTeamsInRoundFragment.adapter.replaceWith(topTeamsViewModel.topTeamsList);
            topUsersInMonthFragment.adapter.replaceWith(topUsersViewModel.topUsersList);
            topTeamsInRoundFragment.callback(leagueList.get(position).getId());
            topUsersInMonthFragment.callback(leagueList.get(position).getId());
        }
    }

    /**
     * Disposes each view model's pending subscription, if one exists, so its results stop arriving
     * once the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (topUsersViewModel.disposable != null) {
            topUsersViewModel.disposable.dispose();
        }
        if (topTeamsViewModel.disposable != null) {
            topTeamsViewModel.disposable.dispose();
        }

    }

    /**
     * Re-applies the inherited setupUI to the top_view root each time the screen resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setupUI(findViewById(R.id.top_view));
    }

    /**
     * Lays out one extra off-screen item and scales items between 0.8 and 1.05 around the bottom
     * centre, so the centred league looks largest; then registers this activity for item changes.
     */
    public void provideLeaguePicker() {
        leaguePicker.setOffscreenItems(1);
        leaguePicker.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1.05f)
                .setMinScale(0.8f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.BOTTOM)
                .build());
        leaguePicker.addOnItemChangedListener(this);
    }
}

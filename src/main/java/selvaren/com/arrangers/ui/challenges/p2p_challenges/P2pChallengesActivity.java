/*
 * Screen with two challenge tabs, a horizontal league picker and a balance label, all driven by
 * one ChallengesViewModel. onCreate binds the views, gets the activity-scoped view model and
 * injects it, then builds the pager. If the intent carries week and league extras, it opens the
 * second tab and fetches that week's own challenges. It then fills the league picker from the
 * intent and scrolls to the stored league. Choosing a league stores its id and loads the weekly
 * feed into teamsList, weekList and feedWeekId. It also empties both challenge lists and asks each
 * fragment to reload for that league.
 */
package selvaren.com.arrangers.ui.challenges.p2p_challenges;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.League;
import selvaren.com.arrangers.data.model.response.Team;
import selvaren.com.arrangers.data.model.response.Week;
import selvaren.com.arrangers.data.model.response.WeeklyChallengeFeed;
import selvaren.com.arrangers.ui.BaseActivity;
import selvaren.com.arrangers.ui.challenges.p2p_challenges.all_challenges.AllChallengesFragment;
import selvaren.com.arrangers.ui.challenges.p2p_challenges.my_challenges.MyChallengesFragment;
import selvaren.com.arrangers.ui.challenges.p2p_challenges.past_challenges.PastChallengesActivity;
import selvaren.com.arrangers.ui.feed.LeaguePickerAdapter;
import selvaren.com.arrangers.ui.raybon.RaybonActivity;
import selvaren.com.arrangers.utilities.LocaleManager;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.ViewPagerAdapter;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

/**
 * Implementing the picker's listener lets the activity react whenever a different league card
 * settles in the centre.
 */
public class P2pChallengesActivity extends BaseActivity implements DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.rv_league_picker)
    DiscreteScrollView leaguePicker;
    @BindView(R.id.tv_current_league)
    MTextView tvCurrentLeague;
    @BindView(R.id.btn_back)
    AppCompatImageView btnBack;
    @BindView(R.id.tv_raybon)
    public
    MTextView tvRaybon;

    @BindView(R.id.week_name_all)
    public MTextView weekNameAll;
    @BindView(R.id.week_name_mine)
    public MTextView weekNameMine;


    public MaterialDialog loadingDialog;

    /**
     * Id of the first week in the most recent weekly feed. It is null before any feed arrives and
     * when the feed has no weeks.
     */
    public Integer feedWeekId;
    public ChallengesViewModel viewModel;
    private List<League> leagueList = new ArrayList<>();
    /**
     * teamsList and weekList are replaced wholesale by each feed response, not appended to.
     */
    public List<Team> teamsList = new ArrayList<>();
    public List<Week> weekList = new ArrayList<>();

    private AllChallengesFragment allChallengesFragment;
    public MyChallengesFragment myChallengesFragment;

    /**
     * Both fragments are kept in fields because onCurrentItemChanged reaches into their adapters
     * and callbacks. Page index 0 is all challenges and 1 is mine, and the week-label switching
     * relies on that order.
     */
    private void setupViewPager(ViewPager viewPager) {
        allChallengesFragment = AllChallengesFragment.newInstance(P2pChallengesActivity.this, this);
        myChallengesFragment = MyChallengesFragment.newInstance(P2pChallengesActivity.this);

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(allChallengesFragment, getResources().getString(R.string.current_challenges));
        adapter.addFragment(myChallengesFragment, getResources().getString(R.string.my_challenges));

        viewPager.setAdapter(adapter);
    }


    @OnClick({R.id.btn_archive, R.id.btn_back, R.id.tv_raybon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_archive:
                startActivity(new Intent(this, PastChallengesActivity.class));
                break;

            case R.id.tv_raybon:
                startActivity(new Intent(this, RaybonActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p2p_challenges);
        ButterKnife.bind(this);

        // The view model must be injected before the preferences are read below. Otherwise
        // leagueIdPreference and balancePreference would still be null.
        viewModel = ViewModelProviders.of(this).get(ChallengesViewModel.class);
        ((App) getApplication()).getAppComponent().inject(viewModel);

        // Any language other than "en" flips the back arrow 180 degrees so it points the mirrored
        // way.
        if (!LocaleManager.getLanguage(this).equals("en"))
            btnBack.setRotation(180);

        loadingDialog = Utils.loadingDialog(this);

        setupViewPager(viewPager);
        viewPager.setCurrentItem(0);

        // Both extras must be present. They arrive as strings and are parsed, e.g. "12" becomes
        // 12. The league id is stored first so the later picker scroll and the fetch agree on the
        // league.
        if (getIntent().getStringExtra("week_id") != null && getIntent().getStringExtra("leagueId") != null) {
            int weekId = Integer.parseInt(getIntent().getStringExtra("week_id"));
            int leagueId = Integer.parseInt(getIntent().getStringExtra("leagueId"));

            viewModel.leagueIdPreference.set(String.valueOf(leagueId));
            viewPager.setCurrentItem(1);
            viewModel.fetchMyChallenges("mine", weekId);
        }

        tabLayout.setupWithViewPager(viewPager);
        Utils.changeTabsFont(this, tabLayout);
        tvRaybon.setText(viewModel.balancePreference.get());

        // The picker is scrolled to the league whose id equals the stored preference. With no
        // match it stays on its first item, and if several match the last one wins. indexOf
        // returns the first equal element, which for distinct leagues is just i.
        if (getIntent().getParcelableArrayListExtra("leagueList") != null) {
            leagueList = getIntent().getParcelableArrayListExtra("leagueList");
            leaguePicker.setAdapter(new LeaguePickerAdapter(this, leagueList));

            for (int i = 0; i < leagueList.size(); i++) {
                if (leagueList.get(i).getId() == Integer.parseInt(viewModel.leagueIdPreference.get())) {
                    int position = leagueList.indexOf(leagueList.get(i));
                    leaguePicker.scrollToPosition(position);
                }
            }
        }
        // The item-changed listener is attached here, after the adapter and the initial scroll are
        // in place.
        provideLeaguePicker();

        // Adding a page listener does not report the page already showing, so the starting label
        // visibility is set by hand here to match onPageSelected.
        if (viewPager.getCurrentItem() == 0) {
            weekNameAll.setVisibility(View.VISIBLE);
            weekNameMine.setVisibility(View.GONE);
        } else {
            weekNameAll.setVisibility(View.GONE);
            weekNameMine.setVisibility(View.VISIBLE);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        weekNameAll.setVisibility(View.VISIBLE);
                        weekNameMine.setVisibility(View.GONE);
                        break;

                    case 1:
                        weekNameAll.setVisibility(View.GONE);
                        weekNameMine.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Only code 504 produces the no-network toast. Null and every other code are ignored here.
        viewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer errorCode) {
                if (errorCode != null)
                    if (errorCode == 504)
                        Utils.showToast(P2pChallengesActivity.this, getResources().getString(R.string.no_net));
            }
        });
    }


    /**
     * adapterPosition indexes leagueList, the same list handed to LeaguePickerAdapter. Only league
     * picker holders are handled, so other holder types or a null holder change nothing.
     */
    @Override
    public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition) {
        if (viewHolder instanceof LeaguePickerAdapter.ViewHolder) {
            tvCurrentLeague.setText(leagueList.get(adapterPosition).getName());
            viewModel.leagueIdPreference.set(String.valueOf(leagueList.get(adapterPosition).getId()));

            // The feed arrives asynchronously. Until it does, teamsList, weekList and feedWeekId
            // still hold the previous league's values. The observer is tied to this activity's
            // lifecycle.
            viewModel.getWeeklyChallengeFeed(leagueList.get(adapterPosition).getId()).observe(this, new Observer<WeeklyChallengeFeed>() {
                @Override
                public void onChanged(@Nullable WeeklyChallengeFeed weeklyChallengeFeed) {
                    if (weeklyChallengeFeed != null) {
                        teamsList = weeklyChallengeFeed.getTeams();
                        weekList = weeklyChallengeFeed.getWeek();

                        // For weeks with ids [7, 8], feedWeekId becomes 7. For an empty week list
                        // it becomes null.
                        if (weekList.size() > 0)
                            feedWeekId = weeklyChallengeFeed.getWeek().get(0).getId();
                        else
                            feedWeekId = null;
                    }
                }
            });

            // The lists are emptied and pushed to both adapters before the reload, so neither tab
            // keeps showing the previous league's challenges while the fragments fetch the new
            // ones.
            viewModel.challengesListAll.clear();
            viewModel.challengesListMy.clear();

            allChallengesFragment.adapter.replaceWith(viewModel.challengesListAll);
            myChallengesFragment.adapter.replaceWith(viewModel.challengesListMy);

            allChallengesFragment.callback(leagueList.get(adapterPosition).getId());
            myChallengesFragment.callback(leagueList.get(adapterPosition).getId());
        }
    }

    /**
     * The removal is committed before the back stack is popped. Both operations are queued on the
     * fragment manager rather than run immediately.
     */
    public void popFromStack(Fragment childFragment) {
        FragmentManager mFragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.remove(childFragment);
        transaction.commit();
        mFragmentManager.popBackStack();
    }

    /**
     * One off-screen card is kept on each side. The centred card scales up to 1.05 and cards
     * moving away shrink toward 0.8, pivoting on their bottom centre. Registering this activity
     * routes centre changes to onCurrentItemChanged.
     */
    public void provideLeaguePicker() {


        leaguePicker.setOffscreenItems(1);
        leaguePicker.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1.05f)
                .setMinScale(.8f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.BOTTOM)
                .build());
        leaguePicker.addOnItemChangedListener(this);
    }

}

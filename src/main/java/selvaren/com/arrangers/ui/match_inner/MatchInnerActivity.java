/*
 * Shows one match: it reads matchId from the launching intent, asks the view model for match
 * details and, when they arrive, fills in team names, scores, the converted date and time, a
 * player-count line and both flags, then republishes the response's player list through myPlayers.
 * Three pages (my players, lineup and match report) go into a view pager, each built with this
 * activity, and the lineup page opens first. The view model's errorCode is watched to show a
 * no-network toast. The view model's latest subscription is disposed when the activity is
 * destroyed.
 */
package selvaren.com.arrangers.ui.match_inner;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.GetMatchResponse;
import selvaren.com.arrangers.data.model.response.PlayersItem;
import selvaren.com.arrangers.data.network.ApiConstants;
import selvaren.com.arrangers.ui.BaseActivity;
import selvaren.com.arrangers.ui.match_inner.lineup.LineupFragment;
import selvaren.com.arrangers.ui.match_inner.match_report.MatchReportFragment;
import selvaren.com.arrangers.ui.match_inner.my_players.MyPlayersFragment;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.ViewPagerAdapter;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class MatchInnerActivity extends BaseActivity {

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_team_a_name)
    MTextView tvFirstTeamName;
    @BindView(R.id.tv_team_b_name)
    MTextView tvSecondTeamName;
    @BindView(R.id.tv_team_a_result)
    MTextView tvFirstTeamOutcome;
    @BindView(R.id.tv_team_b_result)
    MTextView tvSecondTeamOutcome;
    @BindView(R.id.tv_time)
    MTextView tvTime;
    @BindView(R.id.tv_date)
    MTextView tvDate;
    @BindView(R.id.count)
    MTextView count;
    @BindView(R.id.btn_back)
    AppCompatImageView btnBack;
    @BindView(R.id.img_team_a)
    CircleImageView img_team_a;
    @BindView(R.id.img_team_b)
    CircleImageView img_team_b;

    /**
     * Obtained in onCreate through ViewModelProviders, so it survives configuration changes; it
     * must be injected before any request method is called.
     */
    private MatchInnerViewModel viewModel;
    /**
     * Filled only in the match-details observer, by splitting the converted match date.
     */
    private String date,time;
    /**
     * Read from the "matchId" intent extra and later parsed with Integer.parseInt, both for the
     * details request and for the report page, so it must hold a decimal integer.
     */
    private String matchId;


    /**
     * Set to the player list of each non-null match response; it is public so the pages, which are
     * handed this activity, can reach it.
     */
    public MutableLiveData<List<PlayersItem>> myPlayers = new MutableLiveData<>();

    /**
     * Page order fixes the tab indices: 0 is my players, 1 is lineup and 2 is the match report,
     * and setCurrentItem(1) in onCreate relies on this. matchId must already be set, because it is
     * passed as text to the lineup page and parsed to an int for the report page.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(MyPlayersFragment.newInstance(this), getResources().getString(R.string.my_players));
        adapter.addFragment(LineupFragment.newInstance(this,matchId), getResources().getString(R.string.lineup));
        adapter.addFragment(MatchReportFragment.newInstance(this,Integer.parseInt(matchId)), getResources().getString(R.string.match_details));
        viewPager.setAdapter(adapter);
    }


    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        // Only the back button is bound to this handler, and it closes the activity.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_inner);
        // Binding must follow setContentView so the annotated views exist, and it must precede the
        // observers below that write into them.
        ButterKnife.bind(this);
        // The view model's apiService and tokenPreference are injected right after it is obtained,
        // because getMatchDetails below uses both.
        viewModel = ViewModelProviders.of(this).get(MatchInnerViewModel.class);
        ((App) getApplication()).getAppComponent().inject(viewModel);

        if (getIntent() != null) {
            if (getIntent().getStringExtra("matchId") != null)
                matchId=getIntent().getStringExtra("matchId");

            // The returned LiveData is the view model's matchResponse, so this observer runs for
            // each successful response while the activity is active. Failures arrive through
            // errorCode instead.
            viewModel.getMatchDetails(Integer.parseInt(matchId)).observe(this, new Observer<GetMatchResponse>() {
                @Override
                public void onChanged(@Nullable GetMatchResponse getMatchResponse) {
                    // A null value leaves every view unchanged.
                    if (getMatchResponse != null) {
                        tvFirstTeamName.setText(getMatchResponse.getMatch().getFirst_real_team().getName());
                        tvSecondTeamName.setText(getMatchResponse.getMatch().getSecond_real_team().getName());
                        tvFirstTeamOutcome.setText(String.valueOf(getMatchResponse.getMatch().getOutcome().getFirst_real_team()));
                        tvSecondTeamOutcome.setText(String.valueOf(getMatchResponse.getMatch().getOutcome().getSecond_real_team()));
                        // The converted date string is split on '-': part 0 becomes the date and
                        // part 1 the time, so it must contain at least one '-'. Any further parts
                        // are ignored.
                        String dateTime[] = Utils.convertToJalali(getMatchResponse.getMatch().getDate()).split("-");
                        date = dateTime[0];
                        time = dateTime[1];
                        tvDate.setText(date);
                        tvTime.setText(time);
                        // The format resource receives two string arguments: the number of players
                        // in the response and its score.
                        String text = getResources().getString(R.string.your_players_count, "" + getMatchResponse.getPlayers().size(), "" + getMatchResponse.getScore());
                        count.setText(text);
                        // Flags load from ApiConstants.IMAGE_URL plus each team's flag path. The
                        // football drawable shows while loading and on failure, and only the
                        // decoded resource is kept in the disk cache.
                        Glide.with(MatchInnerActivity.this).load(ApiConstants.IMAGE_URL + getMatchResponse.getMatch().getFirst_real_team().getFlag())
                                .apply(new RequestOptions()
                                        .placeholder(R.drawable.ic_football)
                                        .error(R.drawable.ic_football)
                                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                                .into(img_team_a);
                        Glide.with(MatchInnerActivity.this).load(ApiConstants.IMAGE_URL + getMatchResponse.getMatch().getSecond_real_team().getFlag())
                                .apply(new RequestOptions()
                                        .placeholder(R.drawable.ic_football)
                                        .error(R.drawable.ic_football)
                                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                                .into(img_team_b);
                        // Published last, after the header views are filled, so pages observing
                        // myPlayers get the same response the header shows.
                        myPlayers.setValue(getMatchResponse.getPlayers());
                    }
                }
            });
        }
        setupViewPager(viewPager);
        // Index 1 is the lineup page in setupViewPager's order.
        viewPager.setCurrentItem(1);
        // Tabs are built from the adapter's titles, so this must follow setupViewPager. The font
        // and colors are applied only after the tabs exist.
        tabLayout.setupWithViewPager(viewPager);
        Utils.changeTabsFont(this, tabLayout);
        // The first color is for unselected tabs and the second for the selected one.
        tabLayout.setTabTextColors(Color.parseColor("#ebebeb"), Color.parseColor("#ffffff"));
        viewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer != null) {
                    // Only code 504 is acted on here, with a no-network toast; any other code is
                    // ignored by this screen.
                    if (integer == 504) {
                        Utils.showToast(MatchInnerActivity.this, getResources().getString(R.string.no_net));
                    }
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the most recent subscription stored in disposable is disposed here. All of them are
        // also cleared by the view model's own onCleared.
        if (viewModel.disposable != null)
            viewModel.disposable.dispose();
    }
}

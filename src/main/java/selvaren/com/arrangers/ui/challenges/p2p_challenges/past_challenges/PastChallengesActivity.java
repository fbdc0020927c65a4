/*
 * Shows past challenges filtered by round, backed by a ChallengesViewModel that holds the page
 * counters, the loading flag and the fetched list. onCreate binds views, injects the view model,
 * hooks up the loading and error observers, sets up both lists and loads the rounds for the stored
 * league id into the drop-down list. Picking a round through weekSelected stores its id and loads
 * its challenges. Scrolling to the end then requests the next page with the same round id and the
 * fixed type "old". The round panel is toggled by its header, and a one-time showcase points at
 * that header.
 */
package selvaren.com.arrangers.ui.challenges.p2p_challenges.past_challenges;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.P2PChallengeItem;
import selvaren.com.arrangers.data.model.response.Week;
import selvaren.com.arrangers.ui.BaseActivity;
import selvaren.com.arrangers.ui.challenges.p2p_challenges.ChallengesViewModel;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class PastChallengesActivity extends BaseActivity {
    @BindView(R.id.rv_past_challenges)
    RecyclerView rvPastChallenges;
    @BindView(R.id.progress_bar)
    ProgressBar progressbar;
    @BindView(R.id.tv_raybon)
    MTextView tvRaybon;
    @BindView(R.id.view_rounds)
    LinearLayout viewRounds;
    @BindView(R.id.rv_round)
    RecyclerView rvRound;
    @BindView(R.id.drop_down_select_round)
    RelativeLayout drop_down_select_round;
    @BindView(R.id.selected_round)
    MTextView selectedRound;

    private ChallengesViewModel viewModel;
    private MaterialDialog loadingDialog;
    private PastChallengesAdapter adapter;
    private PastChallengesWeeksAdapter weeksAdapter;

    private String challengeType = "old";
    /**
     * Null until a round is picked, and the scroll pager passes it on as is.
     */
    public Integer selectedWeekId;
    public List<Week> weeksList = new ArrayList<>();
    /**
     * Key under which the showcase library records that this intro was shown, so it appears only
     * once.
     */
    private String SHOWCASE_ID_PAST_CHALLENGES = "challenges_intro3";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_past_challenges);
        ButterKnife.bind(this);
        viewModel = ViewModelProviders.of(this).get(ChallengesViewModel.class);
        ((App) getApplication()).getAppComponent().inject(viewModel);
        loadingDialog = Utils.loadingDialog(this);
        attachLoadingObserver();
        attachProgressLoadingObserver();

        // Both adapters are created before the rounds observer is attached, because that observer
        // writes into weeksAdapter.
        provideWeeksAdapter();
        providePastGroupsAdapter();
        presentShowcaseSequence();
        tvRaybon.setText(viewModel.balancePreference.get());
        // The stored league id is a string, and parseInt throws NumberFormatException if it is not
        // a plain integer.
        viewModel.getWeeksPast(Integer.parseInt(viewModel.leagueIdPreference.get())).observe(this, new Observer<List<Week>>() {
            @Override
            public void onChanged(@Nullable List<Week> weeks) {
                if (weeks != null) {
                    weeksAdapter.replaceWith(weeks);
                }
            }
        });

        rvPastChallenges.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls (positive dy) can trigger a load.
                if (dy > 0) {
                    // The cast holds because providePastGroupsAdapter installs a
                    // LinearLayoutManager.
                    int lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                    // Paging check: with 20 loaded challenges and the last visible position at 19,
                    // the test 19 >= 19 passes. If pageToShowPast is 1 and totalPagesPast is 3,
                    // the flag is set, the page becomes 2 and page 2 is requested for the selected
                    // round.
                    if (lastVisiblePosition >= viewModel.challengesListPast.size() - 1) {
                        if (!viewModel.loading && viewModel.pageToShowPast < viewModel.totalPagesPast) {
                            // The flag is raised before the request so that further onScrolled
                            // calls during the same fetch don't request the page again. Nothing in
                            // this activity lowers it.
                            viewModel.loading = true;
                            viewModel.pageToShowPast++;
                            viewModel.getPastChallenges(viewModel.pageToShowPast, challengeType, selectedWeekId);
                        }
                    }
                }
            }
        });

        viewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer errorCode) {
                // Only code 504 gets a message, the no-network toast. Other codes and null are
                // ignored.
                if (errorCode != null && errorCode == 504) {
                    Utils.showToast(PastChallengesActivity.this, getResources().getString(R.string.no_net));
                }
            }
        });
    }

    private void attachLoadingObserver() {
        viewModel.isLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isLoading) {
                // A null value leaves the dialog as it is.
                if (isLoading != null) {
                    if (isLoading) loadingDialog.show();
                    else loadingDialog.dismiss();
                }
            }
        });
    }

    private void attachProgressLoadingObserver() {
        viewModel.isProgressLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean progressLoading) {
                if (progressLoading != null) {
                    if (progressLoading) progressbar.setVisibility(View.VISIBLE);
                    else progressbar.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window is not left attached to a
        // finished activity.
        if (loadingDialog != null) loadingDialog.dismiss();
        super.onDestroy();
        // The view model's disposable, if set, is disposed together with the screen.
        if (viewModel.disposable != null) viewModel.disposable.dispose();
    }

    private void presentShowcaseSequence() {
        // Shown once per SHOWCASE_ID_PAST_CHALLENGES after a one-second delay, and any touch
        // dismisses it.
        new MaterialShowcaseView.Builder(this)
                .setTarget(drop_down_select_round)
                .setContentText(R.string.challenges_intro4)
                .setMaskColour(getResources().getColor(R.color.black_50))
                .withRectangleShape()
                .setDelay(1000)
                .singleUse(SHOWCASE_ID_PAST_CHALLENGES)
                .setDismissOnTouch(true)
                .setDismissOnTargetTouch(true)
                .show();
    }

    private void providePastGroupsAdapter() {
        adapter = new PastChallengesAdapter(PastChallengesActivity.this);
        rvPastChallenges.setHasFixedSize(true);
        rvPastChallenges.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvPastChallenges.setAdapter(adapter);
    }

    private void provideWeeksAdapter() {
        weeksAdapter = new PastChallengesWeeksAdapter(PastChallengesActivity.this, PastChallengesActivity.this);
        rvRound.setHasFixedSize(true);
        rvRound.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvRound.setAdapter(weeksAdapter);
    }

    @OnClick({R.id.btn_close, R.id.drop_down_select_round})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.drop_down_select_round:
                // Toggles the round panel. When opening, the panel and then the header are brought
                // to the front, so the header stays above the panel. A panel in the INVISIBLE
                // state is left unchanged.
                if (viewRounds.getVisibility() == View.GONE) {
                    viewRounds.setVisibility(View.VISIBLE);
                    viewRounds.bringToFront();
                    drop_down_select_round.bringToFront();
                } else if (viewRounds.getVisibility() == View.VISIBLE)
                    viewRounds.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Receives the chosen round: stores its id for later pages, shows its series number in the
     * header, closes the panel and loads that round's challenges.
     */
    public void weekSelected(Week week) {
        selectedWeekId = week.getId();
        selectedRound.setText(getResources().getString(R.string.round, "" + week.getSeries()));
        viewRounds.setVisibility(View.GONE);
        viewModel.fetchPastChallenges(challengeType, selectedWeekId).observe(this, new Observer<List<P2PChallengeItem>>() {
            @Override
            public void onChanged(@Nullable List<P2PChallengeItem> challengeItems) {
                if (challengeItems != null) {
                    // A null emission is skipped, and a non-empty one replaces the rows.
                    if (challengeItems.size() > 0) adapter.replaceWith(challengeItems);
                    else {
                        // An empty result clears the view model's past list and shows it, so the
                        // screen empties and the paging check compares against size 0.
                        viewModel.challengesListPast.clear();
                        adapter.replaceWith(viewModel.challengesListPast);
                    }
                }
            }
        });
    }
}

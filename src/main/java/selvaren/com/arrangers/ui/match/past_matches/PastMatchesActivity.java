/*
 * Shows a vertical list of past matches for the league picked in a horizontal league carousel,
 * loading more pages as the user scrolls to the end. The league list arrives in the intent, and
 * the selected league id lives in leagueIdPreference as a string. Every fetch reads the id from
 * there, so the picker writes it before reloading. The view model's busy flags drive a blocking
 * dialog for the first page and a progress bar for later pages, and an error code of 504 shows a
 * no-connection toast. Paging state is shared with the view model through its public fields.
 */
package selvaren.com.arrangers.ui.match.past_matches;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.League;
import selvaren.com.arrangers.data.model.response.MatchItem;
import selvaren.com.arrangers.ui.BaseActivity;
import selvaren.com.arrangers.ui.feed.LeaguePickerAdapter;
import selvaren.com.arrangers.ui.raybon.RaybonActivity;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class PastMatchesActivity extends BaseActivity implements DiscreteScrollView.OnItemChangedListener<LeaguePickerAdapter.ViewHolder> {

    @BindView(R.id.rv_past_Matches)
    RecyclerView rvPastMatches;

    @BindView(R.id.progress_bar)
    ProgressBar progressbar;

    @BindView(R.id.tv_raybon)
    MTextView tvRaybon;

    @BindView(R.id.tv_current_league)
    MTextView tvCurrentLeague;

    @BindView(R.id.rv_league_picker)
    DiscreteScrollView leaguePicker;

    private PastMatchesAdapter adapter;
    private PastMatchesViewModel pastMatchesViewModel;
    private List<League> leagueList = new ArrayList<>();
    private MaterialDialog loadingDialog;

    /**
     * Key for singleUse, so the intro showcase over the list appears only once for this ID.
     */
    private String SHOWCASE_ID_PAST_MATCHES = "past_matches_intro";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_past_matches);

        ButterKnife.bind(this);

        // The model gets its fields only after this inject call, so the call must come before
        // balancePreference or leagueIdPreference is read below.
        pastMatchesViewModel = ViewModelProviders.of(this).get(PastMatchesViewModel.class);
        ((App) getApplication()).getAppComponent().inject(pastMatchesViewModel);

        loadingDialog = Utils.loadingDialog(this);

        tvRaybon.setText(pastMatchesViewModel.balancePreference.get());

        // Without a league list in the intent the picker gets no adapter, and the list loads only
        // for the league already stored.
        ArrayList<League> leagues = getIntent().getParcelableArrayListExtra("leagueList");

        if (leagues != null) {

            leagueList = getIntent().getParcelableArrayListExtra("leagueList");
            leaguePicker.setAdapter(new LeaguePickerAdapter(this, leagueList));

            // Scrolls the picker to the league whose id equals the stored one; the stored value
            // must be a decimal integer string, or Integer.valueOf throws.
            for (int i = 0; i < leagueList.size(); i++) {

                if (leagueList.get(i).getId().equals(Integer.valueOf(pastMatchesViewModel.leagueIdPreference.get()))) {

                    int position = leagueList.indexOf(leagueList.get(i));
                    leaguePicker.scrollToPosition(position);
                }
            }
        }

        providePastMatchesAdapter();
        provideLeaguePicker();
        attachLoadingObserver();
        attachProgressLoadingObserver();
        presentShowcaseSequence();

        // Null updates are ignored; any other value replaces the adapter's contents in full.
        pastMatchesViewModel.fetchPastMatches(Integer.valueOf(pastMatchesViewModel.leagueIdPreference.get())).observe(this, new Observer<List<MatchItem>>() {
            @Override
            public void onChanged(@Nullable List<MatchItem> matchItems) {
                    if (matchItems != null) adapter.replaceWith(matchItems);
            }
        });

        rvPastMatches.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls can trigger paging. For example, with 20 matches loaded,
                // last visible position 19, loading false and pageToShow 2 of 5 pages, page 3 is
                // requested.
                if (dy > 0) {
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastVisiblePosition = mLayoutManager.findLastVisibleItemPosition();

                    if (lastVisiblePosition >= pastMatchesViewModel.mMatchList.size() - 1) {
                        if (!pastMatchesViewModel.loading) {
                            if (pastMatchesViewModel.pageToShow < pastMatchesViewModel.totalPages) {
                                // The flag is set before the request so scroll events arriving
                                // while it runs cannot start a second request for the same page.
                                pastMatchesViewModel.loading = true;

                                pastMatchesViewModel.pageToShow += 1;
                                pastMatchesViewModel.getPastMatches(pastMatchesViewModel.pageToShow, pastMatchesViewModel.when, Integer.valueOf(pastMatchesViewModel.leagueIdPreference.get()));
                            }
                        }
                    }
                }
            }
        });

        // Only HTTP 504 produces feedback here; other codes are dropped.
        pastMatchesViewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer != null) {
                    if (integer == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                        String msg = getResources().getString(R.string.no_net);
                        Utils.showToast(PastMatchesActivity.this, msg);
                    }
                }
            }
        });
    }

    /**
     * The close button finishes the screen; tapping the balance opens RaybonActivity.
     */
    @OnClick({R.id.btn_close, R.id.tv_raybon})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_close:

                finish();
                break;

            case R.id.tv_raybon:

                startActivity(new Intent(this, RaybonActivity.class));
                break;
        }
    }

    /**
     * Called when the picker settles on a league. It shows the league's name, stores its id as the
     * selected league and reloads the matches for it, so later page requests also use this id.
     */
    @Override
    public void onCurrentItemChanged(@Nullable LeaguePickerAdapter.ViewHolder viewHolder, int position) {

        tvCurrentLeague.setText(leagueList.get(position).getName());

        pastMatchesViewModel.leagueIdPreference.set(String.valueOf(leagueList.get(position).getId()));

        pastMatchesViewModel.fetchPastMatches(Integer.valueOf(pastMatchesViewModel.leagueIdPreference.get()));
    }

    public void provideLeaguePicker() {
        // Keeps one extra item laid out beyond the visible ones and scales items between 0.8 and
        // 1.05 around their bottom centre, so the centred league stands out.
        leaguePicker.setOffscreenItems(1);

        leaguePicker.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1.05f)
                .setMinScale(0.8f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.BOTTOM)
                .build());

        leaguePicker.addOnItemChangedListener(this);
    }

    /**
     * Dismissing the dialog keeps its window from leaking with the activity; after that, the
     * model's most recent request is disposed.
     */
    @Override
    public void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();

        if (pastMatchesViewModel.disposable != null) {
            pastMatchesViewModel.disposable.dispose();
        }
    }

    private void presentShowcaseSequence() {
        // Waits 1000 ms, then dims the screen and highlights the list with a rectangle; a touch
        // anywhere dismisses it.
        new MaterialShowcaseView.Builder(PastMatchesActivity.this)
                .setTarget(rvPastMatches)
                .setContentText(R.string.past_matches_intro)
                .setMaskColour(getResources().getColor(R.color.black_50))
                .withRectangleShape(true)
                .setDelay(1000)
                .singleUse(SHOWCASE_ID_PAST_MATCHES)
                .setDismissOnTouch(true)
                .setDismissOnTargetTouch(true)
                .show();
    }

    private void providePastMatchesAdapter() {
        adapter = new PastMatchesAdapter(this);
        rvPastMatches.setHasFixedSize(true);
        // The scroll listener casts the layout manager to LinearLayoutManager, so it must stay a
        // linear one; setHasFixedSize tells the RecyclerView its size does not change with the
        // adapter's contents.
        rvPastMatches.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvPastMatches.setAdapter(adapter);
    }

    /**
     * Shows the blocking dialog while isLoading is true and hides it when false; null is ignored.
     */
    private void attachLoadingObserver() {
        pastMatchesViewModel.isLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean != null) {
                    if (aBoolean) {
                        loadingDialog.show();
                    } else {
                        loadingDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Makes the progress bar visible while a later page loads; GONE also removes it from the
     * layout when done.
     */
    private void attachProgressLoadingObserver() {
        pastMatchesViewModel.isProgressLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean != null) {
                    if (aBoolean) {
                        progressbar.setVisibility(View.VISIBLE);
                    } else progressbar.setVisibility(View.GONE);
                }
            }
        });
    }

}

/*
 * Shows the top users for one season, chosen from a dropdown list of seasons, and mirrors the
 * month archive screen. onCreate binds the views and gets the activity-scoped TopUsersViewModel.
 * It attaches the loading, progress and error observers and fills the season list from the
 * "seasonList" intent extra. seasonSelected stores the season id and fetches its users with
 * userNameFilterSeason. The scroll listener pages with the season counters while checking the size
 * of the view model's shared topUsersList.
 */
package selvaren.com.arrangers.ui.top.archive;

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
import selvaren.com.arrangers.data.model.response.TopTeamItem;
import selvaren.com.arrangers.data.model.response.Week;
import selvaren.com.arrangers.ui.BaseActivity;
import selvaren.com.arrangers.ui.top.TopUsersViewModel;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class TopUsersSeasonArchiveActivity extends BaseActivity {
    @BindView(R.id.rv_users_season) RecyclerView rvUsers;
    @BindView(R.id.progress_bar) ProgressBar progressbar;
    @BindView(R.id.view_seasons) LinearLayout viewSeasons;
    @BindView(R.id.rv_seasons) RecyclerView rvSeasons;
    @BindView(R.id.drop_down_select_season) RelativeLayout drop_down_select_season;
    @BindView(R.id.selected_season) MTextView selectedSeason;
    /**
     * Empty until onCreate finds a "seasonList" extra, which then becomes both this list and the
     * season adapter's content.
     */
    public List<Week> seasonList = new ArrayList<>();
    private TopUsersViewModel topUsersViewModel;
    private MaterialDialog loadingDialog;
    private ArchiveTopUsersSeasonAdapter usersAdapter;
    private SeasonAdapter seasonAdapter;
    /**
     * Season id set by seasonSelected and reused for each next-page request; it is 0 before any
     * selection.
     */
    private int selectedseasonId;


    /**
     * Drives the modal loading dialog from isLoading; a null update is ignored.
     */
    private void attachLoadingObserver() {
        topUsersViewModel.isLoading.observe(this, new Observer<Boolean>() {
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
     * Toggles the progress bar between VISIBLE and GONE as isProgressLoading changes; null updates
     * are ignored.
     */
    private void attachProgressLoadingObserver() {
        topUsersViewModel.isProgressLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isInProgress) {
                if (isInProgress != null) {
                    progressbar.setVisibility(isInProgress ? View.VISIBLE : View.GONE);
                }

            }
        });
    }

    /**
     * Builds the vertical season picker with this activity as both adapter arguments;
     * setHasFixedSize means adapter changes do not trigger a re-measure of the list.
     */
    private void provideSeasonsAdapter() {
        seasonAdapter = new SeasonAdapter(this, this);
        rvSeasons.setHasFixedSize(true);
        rvSeasons.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvSeasons.setAdapter(seasonAdapter);
    }

    private void provideTopUsersAdapter() {
        usersAdapter = new ArchiveTopUsersSeasonAdapter(this, this);
        rvUsers.setHasFixedSize(true);
        rvUsers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvUsers.setAdapter(usersAdapter);
    }

    @OnClick({R.id.btn_close, R.id.drop_down_select_season})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.drop_down_select_season:
                // A GONE panel is shown and raised, then the header is raised after it so it draws
                // on top; a VISIBLE panel is hidden. INVISIBLE is left as is.
                if (viewSeasons.getVisibility() == View.GONE) {
                    viewSeasons.setVisibility(View.VISIBLE);
                    viewSeasons.bringToFront();
                    drop_down_select_season.bringToFront();
                } else if (viewSeasons.getVisibility() == View.VISIBLE) {
                    viewSeasons.setVisibility(View.GONE);
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_users_season_archive);
        ButterKnife.bind(this);
        // The ViewModel is scoped to this activity and injected before the observers and adapters
        // below rely on it.
        topUsersViewModel = ViewModelProviders.of(TopUsersSeasonArchiveActivity.this).get(TopUsersViewModel.class);
        ((App) getApplication()).getAppComponent().inject(topUsersViewModel);
        loadingDialog = Utils.loadingDialog(this);
        attachLoadingObserver();
        attachProgressLoadingObserver();
        provideSeasonsAdapter();
        provideTopUsersAdapter();

        // The null check keeps the empty default seasonList when no extra was passed.
        ArrayList arrayList=getIntent().getParcelableArrayListExtra("seasonList");

        if(arrayList!=null)
        {
            seasonList=getIntent().getParcelableArrayListExtra("seasonList");
            seasonAdapter.replaceWith(seasonList);
        }

        rvUsers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A next page is requested only on downward scrolls, when the last visible row
                // reaches the end of topUsersList, loading is false and pageToShowForSeason is
                // below totalPagesForSeason. Example: 10 rows loaded, page 2 of 2 and row 9
                // visible means no request, because the page count is used up.
                if (dy > 0) {
                    int lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    if ((lastVisiblePosition >= (topUsersViewModel.topUsersList.size() - 1))
                            && !topUsersViewModel.loading && topUsersViewModel.pageToShowForSeason < topUsersViewModel.totalPagesForSeason) {
                        topUsersViewModel.loading = true;
                        topUsersViewModel.pageToShowForSeason += 1;
                        topUsersViewModel.getTopUsersInSeason(topUsersViewModel.pageToShowForSeason,selectedseasonId,topUsersViewModel.userNameFilterSeason);
                    }
                }
            }
        });
        // Maps error code 504 to a no-network toast; any other code has no effect.
        topUsersViewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if(integer!=null){
                    switch (integer)
                    {
                        case 504:
                            Utils.showToast(TopUsersSeasonArchiveActivity.this,getResources().getString(R.string.no_net));
                            break;

                    }
                }
            }
        });

    }

    /**
     * Dismisses the dialog first, then disposes the view model's subscription if it is not null.
     */
    @Override
    protected void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        if (topUsersViewModel.disposable != null) {
            topUsersViewModel.disposable.dispose();
        }
    }

    /**
     * Stores the week's id, shows its series in the season label and closes the panel, then
     * observes a fresh fetch with userNameFilterSeason. A non-empty list replaces the adapter
     * rows. An empty one clears the shared topUsersList and shows it, so a stale user list does
     * not remain on screen.
     */
    public void seasonSelected(Week week) {
        selectedseasonId=week.getId();
        // The series is concatenated with "" to pass it as a String argument to R.string.season.
        selectedSeason.setText(getResources().getString(R.string.season,week.getSeries()+""));
        viewSeasons.setVisibility(View.GONE);
        topUsersViewModel.fetchTopUsersInSeason(selectedseasonId,topUsersViewModel.userNameFilterSeason).observe(TopUsersSeasonArchiveActivity.this, new Observer<List<TopTeamItem>>() {
            @Override
            public void onChanged(@Nullable List<TopTeamItem> topTeamItems) {
                if (topTeamItems != null) {
                    if (topTeamItems.size() > 0)
                        usersAdapter.replaceWith(topTeamItems);
                    else{
                        topUsersViewModel.topUsersList.clear();
                        usersAdapter.replaceWith(topUsersViewModel.topUsersList);
                    }
                }


            }
        });
    }
}

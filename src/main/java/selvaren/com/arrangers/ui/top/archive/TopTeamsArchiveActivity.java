/*
 * Shows a paged, searchable list of top teams for one past round, picked from a drop-down of weeks
 * passed in the launching intent. Requests go through a shared TopTeamsViewModel. Its nameFilter
 * and priced fields hold the current search text and price filter. The week pick, typing, a
 * cleared search, the filter dialog and scrolling to the end all reuse those fields together with
 * selectedWeekId. Loading state, progress and error codes arrive as LiveData and drive the dialog,
 * the progress bar and the toasts. A round must be picked before the filter dialog opens, and
 * onDestroy releases the pending search and the view model's disposable.
 */
package selvaren.com.arrangers.ui.top.archive;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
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
import selvaren.com.arrangers.ui.top.top_teams.TopTeamsAdapter;
import selvaren.com.arrangers.ui.top.top_teams.TopTeamsViewModel;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MButton;
import selvaren.com.arrangers.utilities.custom_view.MEditText;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class TopTeamsArchiveActivity extends BaseActivity {

    @BindView(R.id.rv_top_teams)
    RecyclerView rvTopTeams;
    @BindView(R.id.progress_bar)
    ProgressBar progressbar;
    @BindView(R.id.view_weeks)
    LinearLayout viewWeeks;
    @BindView(R.id.rv_weeks)
    RecyclerView rvWeeks;
    @BindView(R.id.drop_down_select_week)
    RelativeLayout drop_down_select_week;
    @BindView(R.id.selected_week)
    MTextView selectedWeek;
    @BindView(R.id.btn_filter)
    MTextView btnFilter;
    @BindView(R.id.edt_search)
    MEditText edtSearch;
    /**
     * Weeks offered in the drop-down; replaced by the intent's "weekList" extra when present,
     * otherwise it stays empty.
     */
    public List<Week> weekList = new ArrayList<>();
    /**
     * Milliseconds to wait after the last keystroke before searching.
     */
    private long delay = 2000;
    /**
     * Time of the most recent non-empty edit, read by input_finish_checker to tell whether typing
     * has paused.
     */
    private long last_text_edit = 0;
    /**
     * Bound to the thread that constructs the activity, so delayed searches run on that thread.
     */
    private Handler handler = new Handler();
    // Runs the search once the user has stopped typing
    private Runnable input_finish_checker = new Runnable() {
        public void run() {
            // Fetches only if more than delay minus 500 ms, that is 1500 ms, has passed since the
            // last edit: an edit at 10000 posts the check for 12000, and 12000 > 11500 passes.
            if (System.currentTimeMillis() > (last_text_edit + delay - 500)) {
                topTeamsViewModel.fetchTopTeams(selectedWeekId,topTeamsViewModel.nameFilter,topTeamsViewModel.priced);
            }
        }
    };
    private TopTeamsViewModel topTeamsViewModel;
    private MaterialDialog loadingDialog;
    private TopTeamsAdapter teamsadapter;
    /**
     * Id of the round picked in weekSelected; stays 0 until a round is picked.
     */
    private int selectedWeekId;
    private WeeksAdapter weeksAdapter;
    /**
     * Rebuilt each time showFilterDialog runs and kept in a field so the inner listeners can
     * dismiss it.
     */
    private MaterialDialog filterDialog;


    /**
     * Shows the modal loading dialog while isLoading is true and dismisses it when false; null
     * values are ignored. loadingDialog must exist before this is called.
     */
    private void attachLoadingObserver() {

        topTeamsViewModel.isLoading.observe(this, new Observer<Boolean>() {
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
     * Same pattern for the inline progress bar, which becomes GONE rather than INVISIBLE so it
     * takes no space while hidden.
     */
    private void attachProgressLoadingObserver() {

        topTeamsViewModel.isProgressLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isLoading) {
                if (isLoading != null) {

                    if (isLoading) {
                        progressbar.setVisibility(View.VISIBLE);
                    } else {
                        progressbar.setVisibility(View.GONE);
                    }

                }
            }
        });
    }

    private void provideTopTeamsAdapter() {

        teamsadapter = new TopTeamsAdapter(this);
        rvTopTeams.setHasFixedSize(true);
        rvTopTeams.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvTopTeams.setAdapter(teamsadapter);
    }

    private void provideWeeksAdapter() {

        weeksAdapter = new WeeksAdapter(this,this);
        rvWeeks.setHasFixedSize(true);
        rvWeeks.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvWeeks.setAdapter(weeksAdapter);
    }

    /**
     * Debounces typing: every change cancels the pending check and each non-empty result reposts
     * it, so only the last edit in a burst leads to a fetch.
     */
    private void searchListener() {

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cancel the pending delayed search while the user is still typing
                handler.removeCallbacks(input_finish_checker);

            }

            @Override
            public void afterTextChanged(Editable s) {
                // nameFilter is set right after posting, still long before the delayed check reads
                // it.
                if (s.length() > 0) {
                    last_text_edit = System.currentTimeMillis();
                    handler.postDelayed(input_finish_checker, delay);
                    topTeamsViewModel.nameFilter = s.toString();
                } else if (s.length() == 0) {
                    topTeamsViewModel.nameFilter = "";
                    topTeamsViewModel.fetchTopTeams(selectedWeekId, topTeamsViewModel.nameFilter, topTeamsViewModel.priced);
                }
            }
        };

        edtSearch.addTextChangedListener(textWatcher);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_teams_archive);
        ButterKnife.bind(this);
        // The view model must be obtained and injected before the observers below read its
        // LiveData.
        topTeamsViewModel = ViewModelProviders.of(this).get(TopTeamsViewModel.class);
        ((App) getApplication()).getAppComponent().inject(topTeamsViewModel);
        // Created before attachLoadingObserver, whose callback shows or dismisses it.
        loadingDialog = Utils.loadingDialog(this);
        attachLoadingObserver();
        attachProgressLoadingObserver();
        // The weeks adapter must exist before the intent's list is handed to it below.
        provideWeeksAdapter();
        provideTopTeamsAdapter();
        searchListener();

        if (getIntent().getParcelableArrayListExtra("weekList") != null) {
            weekList = getIntent().getParcelableArrayListExtra("weekList");
            weeksAdapter.replaceWith(weekList);
        }

        // Endless paging: a downward scroll that reveals the last loaded team requests the next
        // page, unless a page is already loading or none remain.
        rvTopTeams.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastItem = linearLayoutManager.findLastVisibleItemPosition();
                    // With 20 teams loaded the last index is 19, so reaching position 19 with
                    // pageToShow 1 and totalPages 3 requests page 2.
                    if (lastItem >= topTeamsViewModel.topTeamsList.size() - 1) {
                        if (!topTeamsViewModel.loading && topTeamsViewModel.pageToShow < topTeamsViewModel.totalPages) {
                            // The flag is raised before the request so further scroll events skip
                            // until it is cleared.
                            topTeamsViewModel.loading = true;
                            topTeamsViewModel.pageToShow = topTeamsViewModel.pageToShow + 1;
                            topTeamsViewModel.getTopTeams(topTeamsViewModel.pageToShow,selectedWeekId, topTeamsViewModel.nameFilter, topTeamsViewModel.priced);
                        }
                    }
                }
            }
        });


        // Only code 504 is reported, as a no-network toast; null and other codes are ignored.
        topTeamsViewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer != null) {
                    if (integer == 504) {
                        Utils.showToast(TopTeamsArchiveActivity.this, getResources().getString(R.string.no_net));
                    }
                }
            }
        });
    }


    /**
     * Single handler for the three clickable views, told apart by id in the switch.
     */
    @OnClick({R.id.btn_close, R.id.drop_down_select_week, R.id.btn_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.drop_down_select_week:
                // Toggles the week list; bringing it forward and then the drop-down header keeps
                // the header drawn above the open list.
                if (viewWeeks.getVisibility() == View.GONE) {
                    viewWeeks.setVisibility(View.VISIBLE);
                    viewWeeks.bringToFront();
                    drop_down_select_week.bringToFront();
                } else if (viewWeeks.getVisibility() == View.VISIBLE) {
                    viewWeeks.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_filter:
                // The label still showing the select_round prompt means no round has been picked,
                // so the filter is refused with a toast.
                if (selectedWeek.getText().toString().equals(getResources().getString(R.string.select_round))) {
                    Utils.showToast(this,getString(R.string.please_select_week));
                } else {
                    showFilterDialog();
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // Removing the pending search first keeps it from fetching after the activity is gone.
        handler.removeCallbacks(input_finish_checker);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        // Releases the view model's current subscription, if there is one.
        if (topTeamsViewModel.disposable != null) {
            topTeamsViewModel.disposable.dispose();
        }
    }


    /**
     * Builds a fresh filter dialog whose two checkboxes act as a radio pair: no filter or priced
     * teams only. Confirm copies the choice into priced (0 or 1) and refetches the current round
     * with the current name filter; close only dismisses.
     */
    public void showFilterDialog() {

        filterDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_filter_priced_team, false)
                .backgroundColor(getResources().getColor(R.color.white))
                .cancelable(true).build();

        filterDialog.getCustomView().setFitsSystemWindows(true);
        filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final MButton btnConfirm = (MButton) filterDialog.findViewById(R.id.btn_confirm);
        final AppCompatImageView btnClose = (AppCompatImageView) filterDialog.findViewById(R.id.btn_close);
        final LinearLayout layNoFilter = (LinearLayout) filterDialog.findViewById(R.id.layout_checkbox_no_filter);
        final LinearLayout layfilterPriced = (LinearLayout) filterDialog.findViewById(R.id.layout_checkbox_filter_priced);
        final AppCompatCheckBox cbNoFilter = (AppCompatCheckBox) filterDialog.findViewById(R.id.checkbox_no_filter);
        final AppCompatCheckBox cbFilterPriced = (AppCompatCheckBox) filterDialog.findViewById(R.id.checkbox_filter_priced);


        layNoFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Whatever the prior state, a tap on the row leaves no-filter checked and priced
                // cleared.
                if (cbNoFilter.isChecked()) {

                    cbNoFilter.setChecked(true);
                    cbFilterPriced.setChecked(false);

                } else {

                    cbNoFilter.setChecked(true);
                    cbFilterPriced.setChecked(false);

                }
            }
        });

        // The box toggles itself before this runs, so it is forced back on here; tapping a checked
        // box cannot leave both options off.
        cbNoFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (cbNoFilter.isChecked()) {

                    cbNoFilter.setChecked(true);
                    cbFilterPriced.setChecked(false);

                } else {
                    cbNoFilter.setChecked(true);
                    cbFilterPriced.setChecked(false);

                }
            }
        });

        // Same as the no-filter handlers, for the priced option.
        layfilterPriced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (cbFilterPriced.isChecked()) {

                    cbFilterPriced.setChecked(true);
                    cbNoFilter.setChecked(false);

                } else {

                    cbFilterPriced.setChecked(true);
                    cbNoFilter.setChecked(false);

                }
            }
        });


        cbFilterPriced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (cbFilterPriced.isChecked()) {

                    cbFilterPriced.setChecked(true);
                    cbNoFilter.setChecked(false);

                } else {
                    cbFilterPriced.setChecked(true);
                    cbNoFilter.setChecked(false);
                }
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterDialog.dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If neither box is checked, nothing is fetched and the dialog just closes.
                if (cbNoFilter.isChecked()) {

                    topTeamsViewModel.priced = 0;
                    topTeamsViewModel.fetchTopTeams(selectedWeekId, topTeamsViewModel.nameFilter, 0);

                } else if (cbFilterPriced.isChecked()) {

                    topTeamsViewModel.priced = 1;
                    topTeamsViewModel.fetchTopTeams(selectedWeekId, topTeamsViewModel.nameFilter, 1);

                }

                filterDialog.dismiss();
            }
        });

        filterDialog.show();
    }


    /**
     * Records the picked round, labels the drop-down with its series through the round string,
     * hides the list and fetches teams with the current name and price filters. A non-empty result
     * replaces the adapter contents. An empty one clears the view model's list and shows that
     * instead, so the previous round's teams are not left on screen.
     */
    public void weekSelected(final Week week) {

        selectedWeekId = week.getId();
        selectedWeek.setText(getResources().getString(R.string.round, week.getSeries() + ""));
        viewWeeks.setVisibility(View.GONE);

        LiveData<List<TopTeamItem>> topTeamListings = topTeamsViewModel.fetchTopTeams(selectedWeekId, topTeamsViewModel.nameFilter, topTeamsViewModel.priced);

        topTeamListings.observe(this, new Observer<List<TopTeamItem>>() {
            @Override
            public void onChanged(@Nullable List<TopTeamItem> topTeamItems) {

                if (topTeamItems != null) {

                    if (topTeamItems.size() > 0) {
                        teamsadapter.replaceWith(topTeamItems);
                    } else {
                        topTeamsViewModel.topTeamsList.clear();
                        teamsadapter.replaceWith(topTeamsViewModel.topTeamsList);
                    }

                }
            }
        });
    }
}

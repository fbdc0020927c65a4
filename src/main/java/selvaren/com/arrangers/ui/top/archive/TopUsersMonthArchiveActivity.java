/*
 * Shows the top users for one month, chosen from a dropdown list of months. onCreate binds the
 * views and gets the activity-scoped TopUsersViewModel. It then wires observers for the loading
 * dialog, the progress bar and error codes, and fills the month list from the "monthList" intent
 * extra. Tapping the dropdown toggles the month panel, and monthSelected stores the chosen month's
 * id and starts a fresh fetch into the users adapter. A scroll listener then requests further
 * pages for that stored id, using paging counters and a loading flag kept in the view model.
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

public class TopUsersMonthArchiveActivity extends BaseActivity {
    @BindView(R.id.rv_users_month) RecyclerView rvUsers;
    @BindView(R.id.progress_bar) ProgressBar progressbar;
    @BindView(R.id.view_months) LinearLayout viewMonth;
    @BindView(R.id.rv_month) RecyclerView rvMonth;
    @BindView(R.id.drop_down_select_month) RelativeLayout drop_down_select_month;
    @BindView(R.id.selected_month) MTextView selectedMonth;
    /**
     * Starts empty and is replaced by the intent's "monthList" extra when that extra is present;
     * the same list is then handed to monthAdapter.
     */
    public List<Week> monthList = new ArrayList<>();
    private TopUsersViewModel topUsersViewModel;
    private MaterialDialog loadingDialog;
    private ArchiveTopUsersMonthAdapter usersAdapter;
    private MonthAdapter monthAdapter;
    /**
     * Id of the month last passed to monthSelected; it stays 0 until then, and the scroll listener
     * sends it with every next-page request.
     */
    private int selectedMonthId;


    /**
     * Shows or dismisses the modal loading dialog as isLoading changes; a null value leaves the
     * dialog as it is. Because this activity is the lifecycle owner, updates only arrive while it
     * is active.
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
     * Makes the progress bar visible while isProgressLoading is true and GONE when false, so it
     * takes no layout space; null changes nothing.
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
     * Sets up the vertical month picker and passes this activity as both adapter arguments;
     * setHasFixedSize lets the RecyclerView skip re-measuring itself when adapter content changes.
     */
    private void provideMonthAdapter() {
        monthAdapter = new MonthAdapter(this, this);
        rvMonth.setHasFixedSize(true);
        rvMonth.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvMonth.setAdapter(monthAdapter);
    }

    private void provideTopUsersAdapter() {
        usersAdapter = new ArchiveTopUsersMonthAdapter(this, this);
        rvUsers.setHasFixedSize(true);
        rvUsers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvUsers.setAdapter(usersAdapter);
    }

    /**
     * Records the week's id, shows its series in the label, closes the panel and observes a fresh
     * fetch for that month with the current user name filter. A non-empty result replaces the
     * adapter rows. An empty result clears the view model's topUsersList and shows that empty
     * list, so the scroll listener's size check also sees zero items.
     */
    public void monthSelected(Week week) {
        selectedMonthId=week.getId();
        // Appending "" turns the series value into a String for the R.string.month format
        // argument.
        selectedMonth.setText(getResources().getString(R.string.month,week.getSeries()+""));
        viewMonth.setVisibility(View.GONE);
        topUsersViewModel.fetchTopUsersInMonth(selectedMonthId,topUsersViewModel.userNameFilter).observe(TopUsersMonthArchiveActivity.this, new Observer<List<TopTeamItem>>() {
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

    @OnClick({R.id.btn_close,R.id.drop_down_select_month})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.drop_down_select_month:
                // A hidden panel is shown and raised, then the dropdown header is raised after it
                // so the header is drawn above the panel; a visible panel is hidden. INVISIBLE
                // matches neither branch and is left unchanged.
                if (viewMonth.getVisibility() == View.GONE) {
                    viewMonth.setVisibility(View.VISIBLE);
                    viewMonth.bringToFront();
                    drop_down_select_month.bringToFront();
                } else if (viewMonth.getVisibility() == View.VISIBLE) {
                    viewMonth.setVisibility(View.GONE);
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_users_month_archive);
        ButterKnife.bind(this);
        // The view model is scoped to this activity, and its dependencies are injected before any
        // observer or fetch below uses it.
        topUsersViewModel = ViewModelProviders.of(TopUsersMonthArchiveActivity.this).get(TopUsersViewModel.class);
        ((App) getApplication()).getAppComponent().inject(topUsersViewModel);

        loadingDialog = Utils.loadingDialog(this);
        attachLoadingObserver();
        attachProgressLoadingObserver();
        provideMonthAdapter();
        provideTopUsersAdapter();

        // The extra is checked for null so that monthList keeps its empty default when the caller
        // supplies no list.
        ArrayList arrayList=getIntent().getParcelableArrayListExtra("monthList");

        if(arrayList!=null)
        {
            monthList=getIntent().getParcelableArrayListExtra("monthList");
            monthAdapter.replaceWith(monthList);
        }





        rvUsers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls page. A request is made when the last visible row is at or
                // past the last loaded item, no request is flagged in flight, and pages remain.
                // Example: with 20 items loaded, page 1 of 3 and row 19 visible, loading becomes
                // true, the page becomes 2 and page 2 is requested for selectedMonthId.
                if (dy > 0) {
                    int lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    if ((lastVisiblePosition >= (topUsersViewModel.topUsersList.size() - 1))
                            && !topUsersViewModel.loading && topUsersViewModel.pageToShowForMonth < topUsersViewModel.totalPagesForMonth) {
                        topUsersViewModel.loading = true;
                        topUsersViewModel.pageToShowForMonth += 1;
                        topUsersViewModel.getTopUsersInMonth(topUsersViewModel.pageToShowForMonth,selectedMonthId,topUsersViewModel.userNameFilter);
                    }
                }
            }
        });

        // Only code 504 is handled, by showing a no-network toast; every other code is ignored.
        topUsersViewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if(integer!=null){
                    switch (integer)
                    {
                        case 504:
                            Utils.showToast(TopUsersMonthArchiveActivity.this,getResources().getString(R.string.no_net));
                            break;

                    }
                }
            }
        });



    }

    /**
     * The dialog is dismissed before the window is torn down, and the view model's subscription is
     * disposed when one exists.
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
}

/*
 * Shows one round's top teams in a paged list inside the TopActivity host. The host owns the round
 * label, filter button, search field and the shared TopTeamsViewModel, and this fragment reads and
 * writes that view model directly. A league change arrives through callback and asks for that
 * league's weeks. The weeks observer picks the current week, sets the label and, when no teams are
 * held yet, fetches page one and observes the team list. Scrolling to the end loads further pages,
 * typing in the search field refetches after a pause, and the filter dialog switches the priced
 * flag and refetches; error 504 shows a toast.
 */
package selvaren.com.arrangers.ui.top.top_teams;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.TopTeamItem;
import selvaren.com.arrangers.data.model.response.Week;
import selvaren.com.arrangers.data.model.response.WeeksResponse;
import selvaren.com.arrangers.ui.BaseFragment;
import selvaren.com.arrangers.ui.challenges.ChangeLeagueListener;
import selvaren.com.arrangers.ui.top.TopActivity;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MButton;

/**
 * As a ChangeLeagueListener it receives a league id through callback, which starts the weeks
 * request that everything else in this fragment waits on.
 */
public class TopTeamsInRoundFragment extends BaseFragment implements ChangeLeagueListener {
    @BindView(R.id.rv_top_teams)
    RecyclerView rvTopTeams;
    @BindView(R.id.progress_bar)
    ProgressBar progressbar;
    /**
     * Set by newInstance or, when still null, by onAttach; setUserVisibleHint also dereferences
     * topActivity, which can happen before the view exists.
     */
    private Context context;
    private View view;
    private TopActivity topActivity;
    /**
     * Created in onViewCreated; every list update replaces its whole contents through replaceWith.
     */
    public TopTeamsAdapter adapter;
    /**
     * loadingDialog blocks the screen while page one loads; filterDialog is rebuilt on every
     * filter button click.
     */
    private MaterialDialog loadingDialog, filterDialog;
    public static String TAG = "TopTeamsInRoundFragment";
    /**
     * Text for the host's shared round label; null until a weeks response contains the current
     * week.
     */
    public String currentWeekName;
    /**
     * Current week id from the last weeks response, 0 before that, and sent with every team
     * request.
     */
    private int currentWeekId;
    /**
     * Replaced by the list from each weeks response.
     */
    public ArrayList<Week> weekList = new ArrayList<>();
    /**
     * Attach listener to the view model's loading variable.
     * This tells the loadingDialog to either show up or dismiss
     * based on whether the data is being loaded or not.
     */
    private void attachLoadingObserver() {
        // Observed with the fragment as lifecycle owner, so LiveData stops delivering once the
        // fragment is destroyed.
        topActivity.topTeamsViewModel.isLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isLoading) {
                // A null value leaves the dialog as it is.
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
     * Shows the small progress bar while pages after the first load; page one uses the blocking
     * dialog instead.
     */
    private void attachProgressLoadingObserver() {
        topActivity.topTeamsViewModel.isProgressLoading.observe(this, new Observer<Boolean>() {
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

    /**
     * context and topActivity are plain fields, not arguments, and nearly every method dereferences
     * them. A fragment the system recreates without this factory takes both in onAttach.
     */
    public static TopTeamsInRoundFragment newInstance(Context context, TopActivity topActivity) {
        TopTeamsInRoundFragment topTeamsFragment = new TopTeamsInRoundFragment();
        topTeamsFragment.context = context;
        topTeamsFragment.topActivity = topActivity;
        return topTeamsFragment;
    }

    /**
     * Needs rvTopTeams bound, so it runs only after onCreateView. setHasFixedSize tells the
     * RecyclerView that item changes do not resize it.
     */
    private void provideTopTeamsAdapter() {
        adapter = new TopTeamsAdapter(context);
        rvTopTeams.setHasFixedSize(true);
        rvTopTeams.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvTopTeams.setAdapter(adapter);
    }

    @Override
    public void callback(int leagueId) {
        // The league id is passed as the season id of getWeeks; the reply lands on mWeeks, where
        // the observer in onViewCreated picks the current week and may load teams.
        topActivity.topTeamsViewModel.getWeeks(leagueId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A fragment the system recreates gets its context and host here.
        if (this.context == null) this.context = context;
        if (topActivity == null) topActivity = (TopActivity) context;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_top_teams_league, container, false);
        // Fills rvTopTeams and progressbar, which onViewCreated uses right after.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending search fetch so it cannot run after the fragment is gone.
        handler.removeCallbacks(input_finish_checker);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Only the view model's most recent subscription is disposed here; the others stay in its
        // composite until the view model is cleared.
        if (topActivity.topTeamsViewModel.disposable != null) {
            topActivity.topTeamsViewModel.disposable.dispose();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created before the observers because the isLoading observer shows and dismisses it.
        loadingDialog = Utils.loadingDialog(context);
        provideTopTeamsAdapter();
        attachLoadingObserver();
        attachProgressLoadingObserver();

        // Restores the label kept from before; on first creation it is still null.
        topActivity.tvCurrentWeekName.setText(currentWeekName);
        // Each weeks response sets the current week and then either loads page one or redraws the
        // teams already held.
        topActivity.topTeamsViewModel.mWeeks.observe(this, new Observer<WeeksResponse>() {
            @Override
            public void onChanged(@Nullable WeeksResponse response) {
                if (response != null) {
                    currentWeekId = response.getCurrent();
                    // The cast requires getWeeks to return an ArrayList, or a ClassCastException
                    // is thrown.
                    weekList = (ArrayList<Week>) response.getWeeks();
                    // Scans every week for the current id; the label is built from the matching
                    // week's series, e.g. series 3 fills the round string with "3".
                    for (int i = 0; i < response.getWeeks().size(); i++) {
                        if(currentWeekId == response.getWeeks().get(i).getId()) {
                            currentWeekName = getResources().getString(R.string.round, (response.getWeeks().get(i).getSeries())+"");
                            topActivity.tvCurrentWeekName.setText(currentWeekName);
                        }
                    }
                }

                // Only an empty list triggers a fetch; a list left from earlier, such as after the
                // view is recreated, is shown again without a request.
                if(topActivity.topTeamsViewModel.topTeamsList != null && topActivity.topTeamsViewModel.topTeamsList.size() == 0) {
                    // fetchTopTeams requests page one and returns mTopTeamsList, so this observer
                    // also receives every later page the scroll listener appends.
                    topActivity.topTeamsViewModel.fetchTopTeams(currentWeekId,
                        topActivity.topTeamsViewModel.nameFilter,
                        topActivity.topTeamsViewModel.priced)
                    .observe(TopTeamsInRoundFragment.this, new Observer<List<TopTeamItem>>() {
                        @Override
                        public void onChanged(@Nullable List<TopTeamItem> topTeams) {
                            // A null list is ignored; a non-empty one is shown, and an empty one
                            // clears the view model's list before showing it, leaving the adapter
                            // empty.
                            if (topTeams != null) {
                                if (topTeams.size() > 0) {
                                    adapter.replaceWith(topTeams);
                                } else {
                                    topActivity.topTeamsViewModel.topTeamsList.clear();
                                    adapter.replaceWith(topActivity.topTeamsViewModel.topTeamsList);
                                }
                            }
                        }
                    });
                } else {
                    adapter.replaceWith(topActivity.topTeamsViewModel.topTeamsList);
                }
            }
        });

        // The filter button belongs to the host, so this replaces any click listener set on it
        // before.
        topActivity.btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterDialog();

            }
        });

        rvTopTeams.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The cast holds because provideTopTeamsAdapter set a LinearLayoutManager.
                int lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // A next page is requested only while scrolling down, with the last row visible,
                // no request running and pages left. Example: 20 teams, last visible position 19,
                // pageToShow 1 and totalPages 3 pass, so page 2 is requested.
                if (dy > 0 && lastVisiblePosition >= (topActivity.topTeamsViewModel.topTeamsList.size()-1) && topActivity.topTeamsViewModel.loading == false && topActivity.topTeamsViewModel.pageToShow < topActivity.topTeamsViewModel.totalPages) {
                    // Set before the request so further scroll events cannot start duplicate
                    // loads. The view model clears it when the request ends.
                    topActivity.topTeamsViewModel.loading = true;
                    // Incremented before the call; the view model steps it back by one if the
                    // request fails.
                    topActivity.topTeamsViewModel.pageToShow += 1;
                    // Uses the same week, name and priced filter as page one so appended rows
                    // match the rows already shown.
                    topActivity.topTeamsViewModel.getTopTeams(topActivity.topTeamsViewModel.pageToShow, currentWeekId, topActivity.topTeamsViewModel.nameFilter, topActivity.topTeamsViewModel.priced);
                }
            }
        });

        // Only 504 shows the no-network toast; any other code is ignored here.
        topActivity.topTeamsViewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer code) {
                if (code != null) {
                    switch (code) {
                        case 504:
                            Utils.showToast(context,context.getResources().getString(R.string.no_net));
                            break;
                    }
                }
            }
        });
    }

    /**
     * Runs when the pager changes visibility. Reapplies the round label to the activity's shared
     * view and attaches a search watcher, replacing the one this fragment attached before.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            topActivity.tvCurrentWeekName.setText(currentWeekName);
            searchListenerForName();
        }
    }
    /**
     * Pause in milliseconds after the last edit before the search fetch runs.
     */
    public long delay = 2000;
    /**
     * Time of the last non-empty edit, from System.currentTimeMillis.
     */
    public long last_text_edit = 0;
    /**
     * Bound to the looper of the thread that constructs the fragment; the search runnable is
     * posted to it.
     */
    public Handler handler = new Handler();
    /**
     * Kept so the next searchListenerForName call can remove it before adding a new one; without
     * that each visibility change would stack another watcher on the host's search field.
     */
    private TextWatcher textWatcher;
    // Fetches the filtered list once typing has paused
    public Runnable input_finish_checker = new Runnable() {
        @Override
        public void run() {
            // Runs delay ms after being posted, so the check normally passes: an edit at time t
            // needs now > t + 1500, and the run comes at about t + 2000. It reads nameFilter, set
            // by afterTextChanged, not the text itself.
            if (System.currentTimeMillis() > (last_text_edit + delay - 500)) {
                topActivity.topTeamsViewModel.fetchTopTeams(currentWeekId,
                        topActivity.topTeamsViewModel.nameFilter,
                        topActivity.topTeamsViewModel.priced);
            }
        }
    };
    /**
     * Called each time the fragment becomes visible, since the search field belongs to the host
     * activity.
     */
    private void searchListenerForName() {
        topActivity.edt_search_teams.removeTextChangedListener(textWatcher);
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //You need to remove this to run only once
                handler.removeCallbacks(input_finish_checker);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text restarts the pause: onTextChanged has already removed any pending
                // run, so only the last edit fetches. Example: edits at 0 ms and 800 ms leave one
                // fetch at about 2800 ms.
                if (s.length() > 0) {
                    //avoid triggering event when text is empty
                    last_text_edit = System.currentTimeMillis();
                    handler.postDelayed(input_finish_checker, delay);

                    // Setting it after posting is enough, because the run fires on the same thread
                    // at least delay ms later.
                    topActivity.topTeamsViewModel.nameFilter = s.toString();
                } else if (s.length() == 0) {
                    // Clearing the field fetches the unfiltered list at once, without the pause.
                    topActivity.topTeamsViewModel.nameFilter = "";
                    topActivity.topTeamsViewModel.fetchTopTeams(currentWeekId,
                            topActivity.topTeamsViewModel.nameFilter,
                            topActivity.topTeamsViewModel.priced);
                }
            }
        };

        topActivity.edt_search_teams.addTextChangedListener(textWatcher);
    }

    /**
     * Builds a new dialog on each call; its two checkboxes act as one choice between no filter and
     * the priced filter.
     */
    public void showFilterDialog(){
        filterDialog = new MaterialDialog.Builder(topActivity)
                .customView(R.layout.dialog_filter_priced_team, false)
                .backgroundColor(getResources().getColor(R.color.white))
                .cancelable(true)
                .build();

        filterDialog.getCustomView().setFitsSystemWindows(true);
        filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // These locals are captured by the listeners below, which works because none is
        // reassigned.
        MButton btnConfirm = (MButton) filterDialog.findViewById(R.id.btn_confirm);
        AppCompatImageView btnClose = (AppCompatImageView) filterDialog.findViewById(R.id.btn_close);
        LinearLayout linearLayoutNoFilter = (LinearLayout) filterDialog.findViewById(R.id.layout_checkbox_no_filter);
        LinearLayout linearLayoutFilterPriced = (LinearLayout) filterDialog.findViewById(R.id.layout_checkbox_filter_priced);
        AppCompatCheckBox chkNoFilter = (AppCompatCheckBox)filterDialog.findViewById(R.id.checkbox_no_filter);
        AppCompatCheckBox chkFilterPriced = (AppCompatCheckBox)filterDialog.findViewById(R.id.checkbox_filter_priced);

        // Row and checkbox clicks both force the same state, so clicking an already checked box
        // leaves it checked instead of toggling it off.
        linearLayoutNoFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // select No filter
                chkNoFilter.setChecked(true);
                chkFilterPriced.setChecked(false);
            }
        });

        chkNoFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // select No filter
                chkNoFilter.setChecked(true);
                chkFilterPriced.setChecked(false);
            }
        });

        linearLayoutFilterPriced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // select priced filter
                chkFilterPriced.setChecked(true);
                chkNoFilter.setChecked(false);
            }
        });

        chkFilterPriced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // select priced filter
                chkFilterPriced.setChecked(true);
                chkNoFilter.setChecked(false);
            }
        });

        // Closing discards the choice; priced and the list stay unchanged.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterDialog.dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the choice in priced, 0 for no filter and 1 for priced, then refetches
                // page one with the current name filter; with neither box checked, confirm only
                // dismisses.
                if(chkNoFilter.isChecked()){
                    topActivity.topTeamsViewModel.priced = 0;
                    topActivity.topTeamsViewModel.fetchTopTeams(currentWeekId,
                            topActivity.topTeamsViewModel.nameFilter,
                            topActivity.topTeamsViewModel.priced);
                } else if(chkFilterPriced.isChecked()){
                    topActivity.topTeamsViewModel.priced = 1;
                    topActivity.topTeamsViewModel.fetchTopTeams(currentWeekId,
                            topActivity.topTeamsViewModel.nameFilter,
                            topActivity.topTeamsViewModel.priced);
                }
                filterDialog.dismiss();
            }
        });

        filterDialog.show();
    }
}

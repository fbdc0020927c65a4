/*
 * Shows one week's peer-to-peer challenges and lets the user join one, working entirely through
 * the host activity's view model. When the week list arrives, the fragment takes the first week,
 * sets the round header, then fetches and observes that week's challenges. Loading, progress and
 * error-code streams drive a dialog, a progress bar and toasts, and scrolling to the end asks for
 * further pages. showStartChallengeDialog collects a team (picked from a TeamAdapter list and
 * stored by teamSelected) and an optional stake, then calls participateInChallenge. A changed
 * balance then refreshes this list, the balance header and the My Challenges tab.
 */
package selvaren.com.arrangers.ui.challenges.p2p_challenges.all_challenges;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.P2PChallengeItem;
import selvaren.com.arrangers.data.model.response.Team;
import selvaren.com.arrangers.data.model.response.Week;
import selvaren.com.arrangers.ui.BaseFragment;
import selvaren.com.arrangers.ui.challenges.ChangeLeagueListener;
import selvaren.com.arrangers.ui.challenges.p2p_challenges.P2pChallengesActivity;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MButton;
import selvaren.com.arrangers.utilities.custom_view.MEditText;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * Implements ChangeLeagueListener so that a league change only asks the view model for weeks; the
 * challenge list reloads through the week observer set up in onViewCreated.
 */
public class AllChallengesFragment extends BaseFragment implements ChangeLeagueListener {
    @BindView(R.id.progress_bar)
    ProgressBar progressbar;
    public static String TAG = "AllChallengesFragment";
    @BindView(R.id.rv_top_teams)
    RecyclerView rvAllChallenges;
    public AllChallengesAdapter adapter;
    /**
     * Both values come from the first week of the latest non-empty week list; currentWeekIdAll
     * stays null until then and is passed to every fetch and page request.
     */
    public String weekNameAll;
    public Integer currentWeekIdAll;
    private P2pChallengesActivity p2pChallengesActivity;
    /**
     * Passed unchanged as the type argument to every fetch and page request made here.
     */
    private String challengeType = "all";
    private View view;
    private Context context;
    private MaterialDialog startChallengeDialog;
    private RecyclerView rvTeams;
    private LinearLayout viewTeams;
    private MTextView tvSelectedTeam;
    private AppCompatCheckBox checkBox;
    private LinearLayout layoutCheckbox;
    private RelativeLayout dropDownTeam;
    private TeamAdapter teamAdapter;
    /**
     * selectedTeamId is 0 until teamSelected runs; challengeValue is copied from the item when the
     * dialog opens and caps the stake at twice its value.
     */
    private int selectedTeamId , challengeValue;
    /**
     * Key given to singleUse, so the intro showcase appears only once for this id.
     */
    private String SHOWCASE_ID_ALL_CHALLENGES = "challenges_intro1";

    /**
     * Sets context and activity directly; a fragment the framework recreates skips this method, so
     * onAttach also sets both when the host is a P2pChallengesActivity.
     */
    public static AllChallengesFragment newInstance(Context context, P2pChallengesActivity p2pChallengesActivity) {
        AllChallengesFragment fragment = new AllChallengesFragment();
        fragment.context = context;
        fragment.p2pChallengesActivity = p2pChallengesActivity;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof P2pChallengesActivity) {
            p2pChallengesActivity = (P2pChallengesActivity) context;
        }
    }

    /**
     * Shows or hides the activity's shared loading dialog; a null value leaves it as it is.
     */
    private void attachLoadingObserver() {
        p2pChallengesActivity.viewModel.isLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean loading) {
                if (loading != null) {
                    if (loading) {
                        p2pChallengesActivity.loadingDialog.show();
                    } else {
                        p2pChallengesActivity.loadingDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Drives this fragment's own progress bar rather than the shared dialog; null is ignored.
     */
    private void attachProgressLoadingObserver() {
        p2pChallengesActivity.viewModel.isProgressLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean loading) {
                if (loading != null) {
                    progressbar.setVisibility(loading ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_top_teams_league, container, false);
        // Binding must happen here, before onViewCreated uses rvAllChallenges and progressbar.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The disposable belongs to the activity's view model, so destroying this fragment also
        // cancels whatever request that view model currently holds, unless a configuration change
        // keeps the view model for the recreated screen.
        if (!getActivity().isChangingConfigurations() && p2pChallengesActivity.viewModel.disposable != null){
            p2pChallengesActivity.viewModel.disposable.dispose();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter must exist before the observers below, because the week and challenge
        // observers call adapter.replaceWith.
        provideAllChallengesAdapter();

        attachLoadingObserver();
        attachProgressLoadingObserver();

        // Appears after a 1000 ms delay over the list, and closes on any touch.
        presentShowcaseSequence();

        p2pChallengesActivity.viewModel.allWeekList.observe(this, new Observer<List<Week>>() {
            @Override
            public void onChanged(@Nullable List<Week> weeks) {

                if (weeks != null && weeks.size() > 0) {

                    // Example: weeks starting with id 12 and series 3 give currentWeekIdAll 12,
                    // with header text built from R.string.round and "3".
                    currentWeekIdAll = weeks.get(0).getId();
                    weekNameAll = getResources().getString(R.string.round,""+weeks.get(0).getSeries());
                    p2pChallengesActivity.weekNameAll.setText(weekNameAll);

                    // The owner is this fragment, and its earlier observer on this data is
                    // removed first, so only one observer follows the fragment's lifecycle.
                    LiveData<List<P2PChallengeItem>> allChallenges = p2pChallengesActivity.viewModel.fetchAllChallenges(challengeType,currentWeekIdAll);
                    allChallenges.removeObservers(AllChallengesFragment.this);
                    allChallenges.observe(AllChallengesFragment.this, new Observer<List<P2PChallengeItem>>() {
                        @Override
                        public void onChanged(@Nullable List<P2PChallengeItem> p2PChallengeItems) {

                            if (p2PChallengeItems != null && p2PChallengeItems.size() > 0) {

                                adapter.replaceWith(p2PChallengeItems);

                            } else {

                                // A null or empty result clears the shared challengesListAll and
                                // shows it, so the list and the end-of-list check in onScrolled
                                // both see zero items.
                                p2pChallengesActivity.viewModel.challengesListAll.clear();
                                adapter.replaceWith(p2pChallengesActivity.viewModel.challengesListAll);
                            }
                        }
                    });

                } else {

                        // With no weeks, the header is blanked and the list cleared, but
                        // currentWeekIdAll keeps its earlier value.
                        p2pChallengesActivity.weekNameAll.setText("");
                        p2pChallengesActivity.viewModel.challengesListAll.clear();
                        adapter.replaceWith(p2pChallengesActivity.viewModel.challengesListAll);

                }

            }
        });

        // Codes 402 and 408 share the invalid-input message; any other non-null code shows no
        // toast but still closes the start dialog below.
        p2pChallengesActivity.viewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer errorCode) {
                if (errorCode != null) {
                    switch (errorCode) {
                        case 408:
                        case 402:
                            Utils.showToast(p2pChallengesActivity, p2pChallengesActivity.getResources().getString(R.string.invalid_input));
                            break;
                        case 403:
                            Utils.showToast(p2pChallengesActivity, p2pChallengesActivity.getResources().getString(R.string.challenge_is_already_taken));
                            break;
                        case 404:
                            Utils.showToast(p2pChallengesActivity, p2pChallengesActivity.getResources().getString(R.string.not_enough_raybon));
                            break;
                        case 405:
                            Utils.showToast(p2pChallengesActivity, p2pChallengesActivity.getResources().getString(R.string.already_challenged_with_user));
                            break;
                        case 406:
                            Utils.showToast(p2pChallengesActivity, p2pChallengesActivity.getResources().getString(R.string.week_is_over));
                            break;
                        case 407:
                            Utils.showToast(p2pChallengesActivity, p2pChallengesActivity.getResources().getString(R.string.team_not_found));
                            break;
                        case 504:
                            Utils.showToast(p2pChallengesActivity, p2pChallengesActivity.getResources().getString(R.string.no_net));
                            break;
                    }

                    // The dialog exists only once showStartChallengeDialog has run, hence the null
                    // check.
                    if (startChallengeDialog != null) {
                        startChallengeDialog.dismiss();
                    }
                }
            }
        });

        rvAllChallenges.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Load the next page when scrolling down reaches the end of the list
                if (dy > 0) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // Example: with 20 loaded items, the end is reached when the last visible
                    // position is 19 or more.
                    if (lastVisibleItem >= (p2pChallengesActivity.viewModel.challengesListAll.size() - 1)) {
                        if (!p2pChallengesActivity.viewModel.loading) {
                            if (p2pChallengesActivity.viewModel.pageToShowAll < p2pChallengesActivity.viewModel.totalPagesAll) {
                                // Setting the flag before the request stops further scroll events
                                // from sending the same page again until the view model clears it.
                                p2pChallengesActivity.viewModel.loading = true;
                                // Incremented before the call, so the request asks for the next
                                // page: pageToShowAll 1 with totalPagesAll 3 requests page 2.
                                p2pChallengesActivity.viewModel.pageToShowAll++;
                                p2pChallengesActivity.viewModel.getAllChallenges(p2pChallengesActivity.viewModel.pageToShowAll,challengeType,currentWeekIdAll);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Rebuilt each time the team dropdown opens; rvTeams is only set once showStartChallengeDialog
     * has looked it up.
     */
    public void provideTeamAdapter(List<Team> teamsList) {
        teamAdapter = new TeamAdapter(context, this);
        rvTeams.setHasFixedSize(true);
        rvTeams.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTeams.setAdapter(teamAdapter);
        teamAdapter.replaceWith(teamsList);
    }

    private void presentShowcaseSequence() {

        new MaterialShowcaseView.Builder(p2pChallengesActivity)
                .setTarget(rvAllChallenges)
                .setContentText(R.string.challenges_intro1)
                .setMaskColour(getResources().getColor(R.color.black_50))
                .withRectangleShape(true)
                .setDelay(1000)
                .singleUse(SHOWCASE_ID_ALL_CHALLENGES)
                .setDismissOnTouch(true)
                .setDismissOnTargetTouch(true)
                .show();

    }

    private void provideAllChallengesAdapter() {
        adapter = new AllChallengesAdapter(context, this);
        rvAllChallenges.setHasFixedSize(true);
        rvAllChallenges.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvAllChallenges.setAdapter(adapter);
    }

    /**
     * Only reloads weeks; the challenges for the new first week follow from the allWeekList
     * observer.
     */
    @Override
    public void callback(int weekid) {
        p2pChallengesActivity.viewModel.getWeeksAll(weekid);
    }

    /**
     * Builds a new dialog on each call, and the view fields below are reassigned to this dialog's
     * views, so teamSelected and provideTeamAdapter act on the newest dialog.
     */
    public void showStartChallengeDialog(P2PChallengeItem p2PChallengeItem) {
        startChallengeDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_start_challenge, false)
                .cancelable(true)
                .build();

        startChallengeDialog.getCustomView().setFitsSystemWindows(true);
        startChallengeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Tapping the dialog background hides the keyboard.
        startChallengeDialog.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (startChallengeDialog.getView().getId() != R.id.edt_raybon) {
                    Utils.hideKeyboardFrom(context, startChallengeDialog.getView());
                }
            }
        });

        // Stored in a field because the confirm handler uses it to compute the stake cap.
        challengeValue = p2PChallengeItem.getValue();

        MButton btnConfirm = (MButton) startChallengeDialog.findViewById(R.id.btn_confirm);
        MEditText edtRaybon = (MEditText) startChallengeDialog.findViewById(R.id.edt_raybon);
        AppCompatImageView btnClose = (AppCompatImageView) startChallengeDialog.findViewById(R.id.btn_close);
        tvSelectedTeam = (MTextView) startChallengeDialog.findViewById(R.id.selected_team);
        dropDownTeam = (RelativeLayout) startChallengeDialog.findViewById(R.id.drop_down_select_team);
        viewTeams = (LinearLayout) startChallengeDialog.findViewById(R.id.view_teams);
        checkBox = (AppCompatCheckBox) startChallengeDialog.findViewById(R.id.checkbox);
        rvTeams = (RecyclerView) startChallengeDialog.findViewById(R.id.rv_teams);
        layoutCheckbox = (LinearLayout) startChallengeDialog.findViewById(R.id.layout_checkbox);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startChallengeDialog.dismiss();
            }
        });

        // The toggle follows the stake field's visibility rather than the checkbox state, so the
        // box and the field stay in step whichever of the two views is tapped.
        layoutCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtRaybon.getVisibility() == View.GONE) {
                    checkBox.setChecked(true);
                    edtRaybon.setVisibility(View.VISIBLE);
                } else {
                    checkBox.setChecked(false);
                    edtRaybon.setVisibility(View.GONE);
                }
            }
        });

        // Sets the checked state explicitly after the box's own toggle, keeping it matched to the
        // field's visibility.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtRaybon.getVisibility() == View.GONE) {
                    checkBox.setChecked(true);
                    edtRaybon.setVisibility(View.VISIBLE);
                } else {
                    checkBox.setChecked(false);
                    edtRaybon.setVisibility(View.GONE);
                }
            }
        });

        dropDownTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no teams in the activity's list, a toast appears and the dropdown stays
                // closed.
                if (p2pChallengesActivity.teamsList.size() != 0) {
                    if (viewTeams.getVisibility() == View.GONE) {
                        viewTeams.setVisibility(View.VISIBLE);
                        // The list is raised first and the dropdown header after it, so the header
                        // stays drawn above the list.
                        viewTeams.bringToFront();
                        dropDownTeam.bringToFront();

                        provideTeamAdapter(p2pChallengesActivity.teamsList);

                    } else if (viewTeams.getVisibility() == View.VISIBLE) {
                        viewTeams.setVisibility(View.GONE);

                    }
                } else {
                    Utils.showToast(context, context.getResources().getString(R.string.no_teams_in_league));
                }
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A team counts as chosen once the label no longer shows the select_team
                // placeholder, which teamSelected replaces.
                if (!tvSelectedTeam.getText().toString().equals(getString(R.string.select_team))) {
                    // The balance is read before the request so the observer below can tell a new
                    // value from the old one.
                    final String previousBalance = p2pChallengesActivity.viewModel.participateResp.getValue();
                    if (checkBox.isChecked()) {
                        // With the box checked, the stake must be non-empty, non-zero, within the
                        // stored balance, and at most challengeValue*2. Digits beyond the int range
                        // count as too large; other non-integer text counts as empty.
                        if (edtRaybon.getText().toString().trim().length() != 0 && parseStake(edtRaybon.getText().toString()) != 0) {
                            if (parseStake(edtRaybon.getText().toString()) <= Integer.parseInt(p2pChallengesActivity.viewModel.balancePreference.get())) {
                                // Example: with challengeValue 50 the cap is 100; entering 150
                                // shows a toast and resets the field to 100 without sending a
                                // request.
                                if (parseStake(edtRaybon.getText().toString()) <= challengeValue*2) {
                                    p2pChallengesActivity.viewModel.participateInChallenge(p2PChallengeItem.getId(),
                                            selectedTeamId, parseStake(edtRaybon.getText().toString()));
                                } else {
                                    Utils.showToast(context, context.getResources().getString(R.string.raybon_value_is_more_than_max));
                                    edtRaybon.setText(String.valueOf(challengeValue*2));
                                }
                            } else {
                                Utils.showToast(context, context.getResources().getString(R.string.not_enough_raybon));
                            }
                        } else {
                            Utils.showToast(context, getResources().getString(R.string.please_enter_value_or_uncheck));
                        }
                    } else {
                        // With the box unchecked, the user joins with a stake of 0 and no stake
                        // checks apply.
                        p2pChallengesActivity.viewModel.participateInChallenge(p2PChallengeItem.getId(),
                                selectedTeamId, 0);
                    }
                    // A new non-null balance means the join succeeded. The dialog closes, this list
                    // is refetched, the header and stored balance are updated, and My Challenges
                    // reloads its current week.
                    p2pChallengesActivity.viewModel.participateResp.removeObservers(AllChallengesFragment.this);
                    p2pChallengesActivity.viewModel.participateResp.observe(AllChallengesFragment.this, new Observer<String>() {
                        @Override
                        public void onChanged(@Nullable String balance) {
                            if (balance != null && balance != previousBalance) {
                                Utils.showToast(context, getString(R.string.you_have_participated_in_this_challenge_successfully));
                                startChallengeDialog.dismiss();

                                // Reloads the current week with the same challenge type so the
                                // joined challenge's state is refetched.
                                p2pChallengesActivity.viewModel.fetchAllChallenges(challengeType,currentWeekIdAll);

                                p2pChallengesActivity.tvRaybon.setText(balance);
                                // Keeps the stored balance equal to the header, since the next
                                // stake check reads it from balancePreference.
                                p2pChallengesActivity.viewModel.balancePreference.set(balance);
                                // Reloads My Challenges for the week that fragment currently
                                // shows.
                                p2pChallengesActivity.myChallengesFragment.weekCallback(p2pChallengesActivity.myChallengesFragment.currentWeekIdMine);
                            }
                        }
                    });
                } else {
                    Utils.showToast(context, context.getResources().getString(R.string.please_select_a_team));
                }

            }
        });
        startChallengeDialog.show();
    }


    /**
     * Setting the label is what lets the confirm check pass; the id is what participateInChallenge
     * receives. The dialog must already be built, because the label and list fields come from it.
     */
    public void teamSelected(Team t) {
        tvSelectedTeam.setText(t.getName());
        selectedTeamId = t.getId();
        viewTeams.setVisibility(View.GONE);
    }

    /**
     * Examples: " 25 " gives 25; "99999999999" gives Integer.MAX_VALUE, so it fails the balance
     * check; "1.5" or "abc" gives 0, which the caller treats as no value.
     */
    private int parseStake(String text) {
        String trimmed = text.trim();
        try {
            return Integer.parseInt(trimmed);
        } catch (NumberFormatException e) {
            return trimmed.matches("\\d+") ? Integer.MAX_VALUE : 0;
        }
    }
}

/*
 * Shows the history of one team's players inside TeamDetailsActivity. newInstance stores the team
 * id and context, and onCreateView binds views, restores those values and obtains an injected
 * TeamDetailsViewModel. onViewCreated then builds the loading dialog, the list adapter and the
 * LiveData observers in that order, since the observers use both. The view model's history,
 * loading flag and error code drive the list, the dialog and a no-network toast. onDestroy
 * dismisses the dialog and disposes the view model's pending subscription.
 */
package selvaren.com.arrangers.ui.feed.user_teams;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.TeamHistoryItem;
import selvaren.com.arrangers.ui.BaseFragment;
import selvaren.com.arrangers.ui.raybon.RaybonActivity;
import selvaren.com.arrangers.utilities.LocaleManager;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class TeamHistoryFragment extends BaseFragment {

    public static String TAG = "TeamHistoryFragment";
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.btn_back)
    AppCompatImageView btnBack;
    @BindView(R.id.tv_raybon)
    MTextView tvRaybon;
    private View view;
    private Context context;
    private TeamHistoryAdapter adapter;
    private TeamDetailsViewModel viewModel;
    private TeamDetailsActivity teamDetailsActivity;
    private int teamId;
    private MaterialDialog loadingDialog;

    /**
     * Shows or hides the loading dialog as isLoading changes, ignoring a null value; it must run
     * after loadingDialog is created, or a first emission would hit a null dialog.
     */
    private void attachLoadingObserver() {
        viewModel.isLoading.observe(this, new Observer<Boolean>() {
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

    public TeamHistoryFragment() {
    }

    /**
     * Use this factory: teamId is also kept in the fragment's arguments so it survives
     * recreation; context falls back to the host activity.
     */
    public static TeamHistoryFragment newInstance(Context context, int teamId) {
        TeamHistoryFragment fragment = new TeamHistoryFragment();
        fragment.context = context;
        fragment.teamId = teamId;
        Bundle args = new Bundle();
        args.putInt("teamId", teamId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * setHasFixedSize tells RecyclerView that content changes don't alter its own size, so it can
     * skip a full relayout on updates.
     */
    private void provideHistoryAdapter() {
        adapter = new TeamHistoryAdapter(context);
        rvHistory.setHasFixedSize(true);
        rvHistory.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvHistory.setAdapter(adapter);
    }

    /**
     * Back removes this fragment through the host activity; the balance label opens
     * RaybonActivity.
     */
    @OnClick({R.id.btn_back, R.id.tv_raybon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                teamDetailsActivity.popFromStack(this);
                break;
            case R.id.tv_raybon:
                startActivity(new Intent(teamDetailsActivity, RaybonActivity.class));
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_team_history, container, false);
        ButterKnife.bind(this, view);
        // Only newInstance sets context, so it is null after the system recreates the fragment;
        // the host activity is used instead.
        if (context == null)
            context = getActivity();
        if (getArguments() != null)
            teamId = getArguments().getInt("teamId", teamId);

        // Mirror the back arrow for right-to-left languages
        if (!LocaleManager.getLanguage(context).equals("en"))
            btnBack.setRotation(180);

        // The host must be a TeamDetailsActivity, or this cast throws.
        teamDetailsActivity = (TeamDetailsActivity) getActivity();

        // Scoped to this fragment, so the view model survives configuration changes but is
        // separate from the activity's; its dependencies are injected by the app component before
        // any use.
        viewModel = ViewModelProviders.of(this).get(TeamDetailsViewModel.class);
        ((App) teamDetailsActivity.getApplication()).getAppComponent().inject(viewModel);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) loadingDialog.dismiss();
        if (viewModel.disposable != null)
            viewModel.disposable.dispose();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before attachLoadingObserver, which dereferences it.
        loadingDialog = Utils.loadingDialog(context);
        tvRaybon.setText(viewModel.balancePreference.get());
        provideHistoryAdapter();
        attachLoadingObserver();

        viewModel.getHistory(teamId).observe(this, new Observer<List<TeamHistoryItem>>() {
            @Override
            public void onChanged(@Nullable List<TeamHistoryItem> historyItems) {
                // A null or empty result leaves the list as it was instead of clearing it.
                if (historyItems != null && historyItems.size() > 0) {
                    adapter.replaceWith(historyItems);
                }
            }
        });

        viewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer != null) {
                    // Only 504 gets a message, a no-network toast; other codes are ignored here.
                    if (integer == 504) {
                        Utils.showToast(teamDetailsActivity, getResources().getString(R.string.no_net));
                    }
                }
            }
        });

    }
}

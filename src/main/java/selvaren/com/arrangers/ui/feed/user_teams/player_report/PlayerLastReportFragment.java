/*
 * Shows a player's last-game report. It requests the report by player id from TeamDetailsViewModel
 * and hands its events to LastReportAdapter. A loading dialog follows the model's loading flag,
 * and error code 504 shows a no-network toast. onCreateView binds the views, reads the player id
 * and creates the view model. onViewCreated depends on all three before it builds the dialog, the
 * list and the observers. Back pops this fragment from TeamDetailsActivity, and the balance text
 * opens RaybonActivity.
 */
package selvaren.com.arrangers.ui.feed.user_teams.player_report;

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

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.ui.BaseFragment;
import selvaren.com.arrangers.ui.feed.user_teams.TeamDetailsActivity;
import selvaren.com.arrangers.ui.feed.user_teams.TeamDetailsViewModel;
import selvaren.com.arrangers.ui.raybon.RaybonActivity;
import selvaren.com.arrangers.utilities.LocaleManager;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class PlayerLastReportFragment extends BaseFragment {

    private View view;
    public static String TAG = PlayerLastReportFragment.class.getSimpleName();
    private TeamDetailsActivity teamDetailsActivity;
    private Context context;
    private int playerId;
    private TeamDetailsViewModel viewModel;
    @BindView(R.id.btn_back)
    AppCompatImageView btnBack;
    @BindView(R.id.rv_report)
    RecyclerView rvReport;
    @BindView(R.id.tv_raybon)
    MTextView tvRaybon;
    private LastReportAdapter adapter;
    private MaterialDialog loadingDialog;

    private void attachLoadingObserver() {
        // Observes with the fragment itself as lifecycle owner. A null value is ignored, true
        // shows the dialog and false dismisses it. loadingDialog must already exist, and
        // onViewCreated creates it before calling this method.
        viewModel.isLoading.observe(this, loading -> {

            if (loading != null) {
                if (loading) {
                    loadingDialog.show();
                } else loadingDialog.dismiss();
            }
        });

    }

    /**
     * playerId is also kept in the arguments bundle, and context is taken from the host again in
     * onCreateView. Both onCreateView and onViewCreated read them.
     */
    public static PlayerLastReportFragment newInstance(Context context, int playerId) {
        PlayerLastReportFragment playerLastReportFragment = new PlayerLastReportFragment();
        playerLastReportFragment.context = context;
        playerLastReportFragment.playerId = playerId;
        Bundle args = new Bundle();
        args.putInt("player_id", playerId);
        playerLastReportFragment.setArguments(args);
        return playerLastReportFragment;
    }

    private void provideLastReportAdapter() {
        adapter = new LastReportAdapter(context);
        // A vertical, non-reversed list. setHasFixedSize tells RecyclerView that adapter changes
        // do not change the list's own size.
        rvReport.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        rvReport.setLayoutManager(layoutManager);
        rvReport.setAdapter(adapter);
    }


    @OnClick({R.id.btn_back, R.id.tv_raybon})
    public void onClick(View view) {
        // Both clickable views arrive here and are told apart by id. The raybon case is last, so
        // it needs no break.
        switch (view.getId()) {
            case R.id.btn_back:
                teamDetailsActivity.popFromStack(this);
                break;
            case R.id.tv_raybon:
                Intent in = new Intent(teamDetailsActivity, RaybonActivity.class);
                startActivity(in);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_player_last_report,container,false);
        ButterKnife.bind(this,view);
        context = getContext();
        // Overrides any value set by newInstance with the bundled id when arguments exist.
        if (getArguments() != null) playerId = getArguments().getInt("player_id");
        // Any language other than "en" turns the back arrow 180 degrees.
        if (!LocaleManager.getLanguage(context).equals("en")){
            btnBack.setRotation(180);
        }
        // The host must be a TeamDetailsActivity, or this cast throws.
        teamDetailsActivity = (TeamDetailsActivity) getActivity();
        // The view model is scoped to this fragment, and its dependencies are injected through the
        // App component before onViewCreated uses it.
        viewModel = ViewModelProviders.of(this).get(TeamDetailsViewModel.class);
        ((App) teamDetailsActivity.getApplication()).getAppComponent().inject(viewModel);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the model's pending request and closes the dialog so neither outlives the
        // fragment.
        if (viewModel.disposable!=null)viewModel.disposable.dispose();
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingDialog = Utils.loadingDialog(context);
        tvRaybon.setText(viewModel.balancePreference.get());
        attachLoadingObserver();
        provideLastReportAdapter();
        // Each time the view is created, a fresh report request is made. A null report leaves the
        // list as it was.
        viewModel.getLastReport(playerId).observe(this,report->{
            if (report!=null){
                adapter.replaceWith(report.getEvents());
            }
        });
        viewModel.errorCode.observe(this,errorCode->{
            // Only 504 is acted on here; other error codes are ignored.
            if (errorCode!=null && errorCode == 504){
                Utils.showToast(teamDetailsActivity,getResources().getString(R.string.no_net));
            }
        });
    }
}

/*
 * Player profile screen. It requests player info by id from TeamDetailsViewModel, then fills in
 * the name, the latest score and the photo, and a GridView built with GridAdapter from the info's
 * fields. A loading dialog follows the model's loading flag, and error 504 shows a no-network
 * toast. Observers use the view's lifecycle owner, so each is removed when its view is destroyed.
 * Back pops this fragment, report asks TeamDetailsActivity to show the last-report screen for the
 * same player, and the balance text opens RaybonActivity.
 */
package selvaren.com.arrangers.ui.feed.user_teams.player_report;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.PlayerInfoItem;
import selvaren.com.arrangers.data.network.ApiConstants;
import selvaren.com.arrangers.ui.BaseFragment;
import selvaren.com.arrangers.ui.feed.user_teams.TeamDetailsActivity;
import selvaren.com.arrangers.ui.feed.user_teams.TeamDetailsViewModel;
import selvaren.com.arrangers.ui.raybon.RaybonActivity;
import selvaren.com.arrangers.utilities.LocaleManager;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class PlayerReportFragment extends BaseFragment {

    private View view;
    public static String TAG = PlayerReportFragment.class.getSimpleName();
    private TeamDetailsActivity teamDetailsActivity;
    private Context context;
    private int playerId;
    private TeamDetailsViewModel viewModel;
    private MaterialDialog loadingDialog;
    @BindView(R.id.grid_infos)
    GridView gridView;
    @BindView(R.id.btn_back)
    AppCompatImageView btnBack;
    @BindView(R.id.img_player)
    CircleImageView imgPlayer;
    @BindView(R.id.player_name)
    MTextView playerName;
    @BindView(R.id.score_text)
    MTextView score;
    @BindView(R.id.tv_raybon)
    MTextView tvRaybon;

    private void attachLoadingObserver() {
        // Tied to the view lifecycle, so a recreated view gets a new observer and the old one goes
        // with the old view. loadingDialog must already be built.
        viewModel.isLoading.observe(getViewLifecycleOwner(), loading -> {
            if (loading != null) {
                if (loading) {
                    loadingDialog.show();
                } else loadingDialog.dismiss();
            }
        });

    }

    /**
     * The values are kept in fields, and the player id also in the arguments bundle. Both
     * onCreateView and onViewCreated read them.
     */
    public static PlayerReportFragment newInstance(Context context, int playerId) {
        PlayerReportFragment playerReportFragment = new PlayerReportFragment();
        playerReportFragment.context = context;
        playerReportFragment.playerId = playerId;
        Bundle args = new Bundle();
        args.putInt("player_id", playerId);
        playerReportFragment.setArguments(args);
        return playerReportFragment;
    }

    /**
     * btn_report has no field; it exists here only as a click target.
     */
    @OnClick({R.id.btn_back, R.id.btn_report,R.id.tv_raybon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                teamDetailsActivity.popFromStack(this);
                break;
            case R.id.btn_report:
                // Passes this fragment's playerId on, so the last-report screen shows the same
                // player.
                teamDetailsActivity.showPlayerLastReportFragment(playerId);
                break;
            case R.id.tv_raybon:
                Intent in = new Intent(teamDetailsActivity,RaybonActivity.class);
                startActivity(in);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When newInstance did not set a context, as after the system recreates the fragment with
        // a fresh instance, the host activity is used.
        if (context == null) context = getActivity();
        // The current playerId is the default, so a bundle without the key leaves the field
        // unchanged.
        if (getArguments() != null) playerId = getArguments().getInt("player_id", playerId);
        view = inflater.inflate(R.layout.fragment_player_report, container, false);
        ButterKnife.bind(this, view);
        if (!LocaleManager.getLanguage(context).equals("en")){
            btnBack.setRotation(180);
        }
        // The host must be a TeamDetailsActivity, or this cast throws.
        teamDetailsActivity = (TeamDetailsActivity) getActivity();
        viewModel = ViewModelProviders.of(this).get(TeamDetailsViewModel.class);
        ((App) teamDetailsActivity.getApplication()).getAppComponent().inject(viewModel);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) loadingDialog.dismiss();
        // Cancels the model's pending request once the fragment is destroyed.
        if (viewModel.disposable!=null)viewModel.disposable.dispose();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
         // Needs context, which onCreateView has already set.
         loadingDialog = Utils.loadingDialog(context);
         tvRaybon.setText(viewModel.balancePreference.get());
        attachLoadingObserver();
        viewModel.getPlayerInfo(playerId).observe(getViewLifecycleOwner(),playerInfo->{
            if (playerInfo!=null){
                playerName.setText(playerInfo.getLeaguePlayer().getProfile().getName());
                // The latest score is turned into a string and inserted into the player_scored
                // resource.
                String scoreText = context.getResources().getString(R.string.player_scored,playerInfo.getLeaguePlayer().getLatest_score()+"");
                score.setText(scoreText);
                // The image URL is ApiConstants.IMAGE_URL followed by the profile's image path,
                // and Glide caches the decoded resource on disk.
                Glide.with(context).load(ApiConstants.IMAGE_URL + playerInfo.getLeaguePlayer().getProfile().getImage())
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(imgPlayer);
                // getFields must return an ArrayList, or this cast throws. Each new player info
                // builds a new adapter for the grid.
                GridAdapter gridAdapter = new GridAdapter(context,R.layout.item_player_info, (ArrayList<PlayerInfoItem>) playerInfo.getFields());
                gridView.setAdapter(gridAdapter);

            }
        });
        viewModel.errorCode.observe(getViewLifecycleOwner(),errorCode->{
            // Only 504 is acted on; other error codes are ignored.
            if (errorCode!=null && errorCode == 504){
                Utils.showToast(teamDetailsActivity,getResources().getString(R.string.no_net));
            }
        });
    }
}

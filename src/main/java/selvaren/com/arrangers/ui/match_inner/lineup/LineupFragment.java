/*
 * Shows the starting lineups of both teams in a match, with a name and a round photo for each
 * slot. After the view is built, onViewCreated asks the view model for the lineup of the numeric
 * matchId and watches the result. Each result is split into two lists by is_first_real_team. In
 * each list the coach (pos 0) and goalkeeper (pos 1) are shown and taken out, and the remaining
 * entries fill ten slots in list order. The same view model also drives a loading dialog and a
 * no-network toast, and onDestroy tears down its subscription.
 */
package selvaren.com.arrangers.ui.match_inner.lineup;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.LeaguePlayer;
import selvaren.com.arrangers.data.network.ApiConstants;
import selvaren.com.arrangers.ui.BaseFragment;
import selvaren.com.arrangers.ui.match_inner.MatchInnerActivity;
import selvaren.com.arrangers.ui.match_inner.MatchInnerViewModel;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class LineupFragment extends BaseFragment {

    private MatchInnerActivity matchInnerActivity;
    /**
     * Scoped to this fragment through ViewModelProviders.of(this), so it is not shared with the
     * activity. It is created in onCreateView, and every later method that reads it depends on
     * that having run first.
     */
    private MatchInnerViewModel lineupViewModel;

    /**
     * Created in onViewCreated before attachLoadingObserver runs, because the observer calls show
     * and dismiss on it.
     */
    private MaterialDialog loadingDialog;

    /**
     * Parsed with Integer.parseInt in onViewCreated, so it must be a decimal integer string. A
     * null or non-numeric value throws NumberFormatException there.
     */
    private String matchId;
    public static String TAG = "LineupFragment";

    private View view;

    /**
     * Both lists are cleared and refilled on every lineup emission. Rendering removes the coach
     * and goalkeeper entries, so after a pass each list holds only the remaining players.
     */
    private List<LeaguePlayer> firstTeamLineup = new ArrayList<>();
    private List<LeaguePlayer> secondTeamLineup = new ArrayList<>();

    /**
     * Used for the loading dialog, the error toast and Glide. It comes from newInstance or,
     * failing that, from the host activity.
     */
    private Context context;


    //TEAM_A
    @BindView(R.id.coach_name_a)
    MTextView coach_name_a;
    @BindView(R.id.goalkeeper_name_a)
    MTextView goalkeeper_name_a;
    @BindView(R.id.def1_name_a)
    MTextView def1_name_a;
    @BindView(R.id.def2_name_a)
    MTextView def2_name_a;
    @BindView(R.id.def3_name_a)
    MTextView def3_name_a;
    @BindView(R.id.def4_name_a)
    MTextView def4_name_a;
    @BindView(R.id.mid1_name_a)
    MTextView mid1_name_a;
    @BindView(R.id.mid2_name_a)
    MTextView mid2_name_a;
    @BindView(R.id.mid3_name_a)
    MTextView mid3_name_a;
    @BindView(R.id.mid4_name_a)
    MTextView mid4_name_a;
    @BindView(R.id.striker1_name_a)
    MTextView striker1_name_a;
    @BindView(R.id.striker2_name_a)
    MTextView striker2_name_a;



    @BindView(R.id.img_coach_a)
    CircleImageView img_coach_a;
    @BindView(R.id.img_goal_keeper_a)
    CircleImageView img_goal_keeper_a;
    @BindView(R.id.def1_image_a)
    CircleImageView def1_image_a;
    @BindView(R.id.def2_image_a)
    CircleImageView def2_image_a;
    @BindView(R.id.def3_image_a)
    CircleImageView def3_image_a;
    @BindView(R.id.def4_image_a)
    CircleImageView def4_image_a;
    @BindView(R.id.mid1_image_a)
    CircleImageView mid1_image_a;
    @BindView(R.id.mid2_image_a)
    CircleImageView mid2_image_a;
    @BindView(R.id.mid3_image_a)
    CircleImageView mid3_image_a;
    @BindView(R.id.mid4_image_a)
    CircleImageView mid4_image_a;
    @BindView(R.id.striker1_image_a)
    CircleImageView striker1_image_a;
    @BindView(R.id.striker2_image_a)
    CircleImageView striker2_image_a;

    //TEAM_B
    @BindView(R.id.coach_name_b)
    MTextView coach_name_b;
    @BindView(R.id.goalkeeper_name_b)
    MTextView goalkeeper_name_b;
    @BindView(R.id.def1_name_b)
    MTextView def1_name_b;
    @BindView(R.id.def2_name_b)
    MTextView def2_name_b;
    @BindView(R.id.def3_name_b)
    MTextView def3_name_b;
    @BindView(R.id.def4_name_b)
    MTextView def4_name_b;
    @BindView(R.id.mid1_name_b)
    MTextView mid1_name_b;
    @BindView(R.id.mid2_name_b)
    MTextView mid2_name_b;
    @BindView(R.id.mid3_name_b)
    MTextView mid3_name_b;
    @BindView(R.id.mid4_name_b)
    MTextView mid4_name_b;
    @BindView(R.id.striker1_name_b)
    MTextView striker1_name_b;
    @BindView(R.id.striker2_name_b)
    MTextView striker2_name_b;

    @BindView(R.id.img_coach_b)
    CircleImageView img_coach_b;
    @BindView(R.id.img_goal_keeper_b)
    CircleImageView img_goal_keeper_b;
    @BindView(R.id.def1_image_b)
    CircleImageView def1_image_b;
    @BindView(R.id.def2_image_b)
    CircleImageView def2_image_b;
    @BindView(R.id.def3_image_b)
    CircleImageView def3_image_b;
    @BindView(R.id.def4_image_b)
    CircleImageView def4_image_b;
    @BindView(R.id.mid1_image_b)
    CircleImageView mid1_image_b;
    @BindView(R.id.mid2_image_b)
    CircleImageView mid2_image_b;
    @BindView(R.id.mid3_image_b)
    CircleImageView mid3_image_b;
    @BindView(R.id.mid4_image_b)
    CircleImageView mid4_image_b;
    @BindView(R.id.striker1_image_b)
    CircleImageView striker1_image_b;
    @BindView(R.id.striker2_image_b)
    CircleImageView striker2_image_b;

    /**
     * Runs for as long as this fragment's lifecycle lasts. A null value is ignored, true shows the
     * dialog and false dismisses it.
     */
    private void attachLoadingObserver() {
        // loading dialog setup
        lineupViewModel.isLoading.observe(this, new Observer<Boolean>() {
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
     * matchId and context are set here and read later in onViewCreated and setImage, so the
     * fragment is meant to be created through this factory. matchId is also kept in the arguments
     * so that a recreated fragment can read it back.
     */
    public static LineupFragment newInstance(Context mContext, String matchId) {
        LineupFragment fragment = new LineupFragment();
        fragment.matchId = matchId;
        fragment.context = mContext;
        Bundle args = new Bundle();
        args.putString("matchId", matchId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_lineup, container, false);
        // Fills every @BindView field from the inflated layout; until this call they are all null.
        ButterKnife.bind(this, view);
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        matchInnerActivity = (MatchInnerActivity) getActivity();
        lineupViewModel = ViewModelProviders.of(this).get(MatchInnerViewModel.class);
        ((App) matchInnerActivity.getApplication()).getAppComponent().inject(lineupViewModel);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the view model's pending request so no result arrives after the fragment is
        // gone.
        if (lineupViewModel.disposable != null) {
            lineupViewModel.disposable.dispose();
        }
        // Dismisses the dialog in case it is still showing, so it does not outlive the fragment.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the system recreates the fragment without newInstance, both fields are unset.
        // Context is then taken from the activity and matchId from the saved arguments.
        if (context == null) {
            context = getActivity();
        }
        if (matchId == null && getArguments() != null) {
            matchId = getArguments().getString("matchId");
        }
        loadingDialog = Utils.loadingDialog(context);
        attachLoadingObserver();
        // Observed with this fragment as owner, and each emission redraws both teams from scratch.
        lineupViewModel.getLineup(Integer.parseInt(matchId)).observe(this, new Observer<List<LeaguePlayer>>() {
            @Override
            public void onChanged(@Nullable List<LeaguePlayer> leaguePlayers) {
                // A null emission is skipped, which leaves whatever the views showed before.
                if (leaguePlayers != null) {
                    // Without clearing, a second emission would append to the first and shift
                    // every slot index.
                    firstTeamLineup.clear();
                    secondTeamLineup.clear();

                    // A true flag sends the player to team A (the _a views) and a false flag sends
                    // it to team B (the _b views).
                    for (int i = 0; i < leaguePlayers.size(); i++) {
                        if (leaguePlayers.get(i).is_first_real_team()) {
                            firstTeamLineup.add(leaguePlayers.get(i));
                        } else {
                            secondTeamLineup.add(leaguePlayers.get(i));
                        }
                    }

                    //FIRST TEAM
                    for (int i = 0; i < firstTeamLineup.size(); i++) {
                        // pos 0 marks the coach. setImage reads index i, so it must run before the
                        // removal, which shifts later entries down by one.
                        if (firstTeamLineup.get(i).getPos() == 0) {
                            coach_name_a.setText(firstTeamLineup.get(i).getProfile().getName());
                            setImage(firstTeamLineup, i, img_coach_a);
                            firstTeamLineup.remove(firstTeamLineup.get(i));
                        }
                    }
                    for (int i = 0; i < firstTeamLineup.size(); i++) {
                        // pos 1 marks the goalkeeper and is handled the same way. This scan comes
                        // after the coach removal, so it runs over the already shortened list.
                        if (firstTeamLineup.get(i).getPos() == 1) {
                            goalkeeper_name_a.setText(firstTeamLineup.get(i).getProfile().getName());
                            setImage(firstTeamLineup, i, img_goal_keeper_a);
                            firstTeamLineup.remove(firstTeamLineup.get(i));
                        }
                    }
                    // The rest fill slots purely by list order, with no further pos check: indexes
                    // 0–3 are defenders, 4–7 midfielders and 8–9 strikers. For example, 12 team-A
                    // players with one coach and one goalkeeper leave 10, one per slot. The body
                    // runs only when the list is non-empty. With 1 to 9 entries left, get throws
                    // IndexOutOfBoundsException, and any entries past index 9 are not shown.
                    for (int i = 0; i < firstTeamLineup.size(); i++) {
                        def1_name_a.setText(firstTeamLineup.get(0).getProfile().getName());
                        def2_name_a.setText(firstTeamLineup.get(1).getProfile().getName());
                        def3_name_a.setText(firstTeamLineup.get(2).getProfile().getName());
                        def4_name_a.setText(firstTeamLineup.get(3).getProfile().getName());
                        mid1_name_a.setText(firstTeamLineup.get(4).getProfile().getName());
                        mid2_name_a.setText(firstTeamLineup.get(5).getProfile().getName());
                        mid3_name_a.setText(firstTeamLineup.get(6).getProfile().getName());
                        mid4_name_a.setText(firstTeamLineup.get(7).getProfile().getName());
                        striker1_name_a.setText(firstTeamLineup.get(8).getProfile().getName());
                        striker2_name_a.setText(firstTeamLineup.get(9).getProfile().getName());

                        // Photos use the same indexes as the names above, so each picture lines up
                        // with its name.
                        setImage(firstTeamLineup, 0, def1_image_a);
                        setImage(firstTeamLineup, 1, def2_image_a);
                        setImage(firstTeamLineup, 2, def3_image_a);
                        setImage(firstTeamLineup, 3, def4_image_a);
                        setImage(firstTeamLineup, 4, mid1_image_a);
                        setImage(firstTeamLineup, 5, mid2_image_a);
                        setImage(firstTeamLineup, 6, mid3_image_a);
                        setImage(firstTeamLineup, 7, mid4_image_a);
                        setImage(firstTeamLineup, 8, striker1_image_a);
                        setImage(firstTeamLineup, 9, striker2_image_a);
                    }
                    //SECOND TEAM
                    for (int i = 0; i < secondTeamLineup.size(); i++) {
                        if (secondTeamLineup.get(i).getPos() == 0) {
                            coach_name_b.setText(secondTeamLineup.get(i).getProfile().getName());
                            setImage(secondTeamLineup, i, img_coach_b);
                            secondTeamLineup.remove(secondTeamLineup.get(i));
                        }
                    }

                    for (int i = 0; i < secondTeamLineup.size(); i++) {
                        if (secondTeamLineup.get(i).getPos() == 1) {
                            goalkeeper_name_b.setText(secondTeamLineup.get(i).getProfile().getName());
                            setImage(secondTeamLineup, i, img_goal_keeper_b);
                            secondTeamLineup.remove(secondTeamLineup.get(i));
                        }
                    }
                    // Same ten-slot rule as team A: at least ten entries must remain here once the
                    // list is non-empty.
                    for (int i = 0; i < secondTeamLineup.size(); i++) {
                        def1_name_b.setText(secondTeamLineup.get(0).getProfile().getName());
                        def2_name_b.setText(secondTeamLineup.get(1).getProfile().getName());
                        def3_name_b.setText(secondTeamLineup.get(2).getProfile().getName());
                        def4_name_b.setText(secondTeamLineup.get(3).getProfile().getName());
                        mid1_name_b.setText(secondTeamLineup.get(4).getProfile().getName());
                        mid2_name_b.setText(secondTeamLineup.get(5).getProfile().getName());
                        mid3_name_b.setText(secondTeamLineup.get(6).getProfile().getName());
                        mid4_name_b.setText(secondTeamLineup.get(7).getProfile().getName());
                        striker1_name_b.setText(secondTeamLineup.get(8).getProfile().getName());
                        striker2_name_b.setText(secondTeamLineup.get(9).getProfile().getName());

                        setImage(secondTeamLineup, 0, def1_image_b);
                        setImage(secondTeamLineup, 1, def2_image_b);
                        setImage(secondTeamLineup, 2, def3_image_b);
                        setImage(secondTeamLineup, 3, def4_image_b);
                        setImage(secondTeamLineup, 4, mid1_image_b);
                        setImage(secondTeamLineup, 5, mid2_image_b);
                        setImage(secondTeamLineup, 6, mid3_image_b);
                        setImage(secondTeamLineup, 7, mid4_image_b);
                        setImage(secondTeamLineup, 8, striker1_image_b);
                        setImage(secondTeamLineup, 9, striker2_image_b);
                    }
                }
            }
        });
        // Only 504 produces a message, the no-network toast. A null value or any other code shows
        // nothing.
        lineupViewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer errorCode) {
                if (errorCode != null) {
                    if (errorCode == 504) {
                        Utils.showToast(context, context.getResources().getString(R.string.no_net));
                    }
                }
            }
        });
    }

    /**
     * Appends the profile's image path to the storage base URL. RESOURCE disk caching keeps the
     * decoded and transformed image rather than the original download. Glide is started with the
     * fragment's context field.
     */
    public void setImage(List<LeaguePlayer> leaguePlayers, int i, CircleImageView imageView) {
        // The URL is the base constant and the profile's image value joined with plain string
        // concatenation, with no separator added. Index i must be valid in the list at the moment
        // of the call.
        Glide.with(context).load(ApiConstants.IMAGE_URL + leaguePlayers.get(i).getProfile().getImage()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(imageView);
    }
}

/*
 * Shows a team's lineup as fixed slots (coach, goalkeeper, four defenders, four midfielders, two
 * strikers) and lets the user mark players and send them to the view model to be sold.
 * onCreateView binds the views, reads teamId from the arguments and gets and injects the
 * TeamDetailsViewModel; onViewCreated relies on all of that, so it must run afterwards. The
 * players observer sends each item to a slot by its position code and stores the player id as the
 * tag of that slot's name view. Tapping a slot toggles its background colour and adds or removes
 * that tag in playersList, and the sell button joins the list into a comma separated string for
 * sellPlayers. Success closes the host activity, and error code 402 shows a toast.
 */
package selvaren.com.arrangers.ui.feed.user_teams.sell_player;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.PlayersItem;
import selvaren.com.arrangers.data.network.ApiConstants;
import selvaren.com.arrangers.ui.BaseFragment;
import selvaren.com.arrangers.ui.feed.user_teams.TeamDetailsActivity;
import selvaren.com.arrangers.ui.feed.user_teams.TeamDetailsViewModel;
import selvaren.com.arrangers.ui.raybon.RaybonActivity;
import selvaren.com.arrangers.utilities.LocaleManager;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

/**
 * Must be hosted by a TeamDetailsActivity: onCreateView casts getActivity() to it, and the back
 * and raybon clicks use that reference.
 */
public class SellPlayerFragment extends BaseFragment {
    /**
     * Scoped to this fragment through ViewModelProviders and injected in onCreateView before any
     * observer uses it.
     */
    private TeamDetailsViewModel viewModel;
    private TeamDetailsActivity teamDetailsActivity;
    private MaterialDialog loadingDialog;
    public static String TAG = "SellPlayerFragment";
    /**
     * Set by newInstance and read again from the arguments in onCreateView, so it still holds the
     * id after the system recreates the fragment with the empty constructor.
     */
    private int teamId;
    /**
     * Set in newInstance, then replaced in onCreateView by getContext(), which also covers a
     * fragment recreated without newInstance.
     */
    private Context context;
    private View view;

    /**
     * Tappable slot containers; their background colour is the only record of whether a slot is
     * selected.
     */
    @BindView(R.id.layout_coach)
    LinearLayout layout_coach;
    @BindView(R.id.layout_goalkeeper)
    LinearLayout layout_goalkeeper;
    @BindView(R.id.layout_def1)
    LinearLayout layout_def1;
    @BindView(R.id.layout_def2)
    LinearLayout layout_def2;
    @BindView(R.id.layout_def3)
    LinearLayout layout_def3;
    @BindView(R.id.layout_def4)
    LinearLayout layout_def4;
    @BindView(R.id.layout_mid1)
    LinearLayout layout_mid1;
    @BindView(R.id.layout_mid2)
    LinearLayout layout_mid2;
    @BindView(R.id.layout_mid3)
    LinearLayout layout_mid3;
    @BindView(R.id.layout_mid4)
    LinearLayout layout_mid4;
    @BindView(R.id.layout_str1)
    LinearLayout layout_str1;
    @BindView(R.id.layout_str2)
    LinearLayout layout_str2;

    /**
     * Parallel lists per position: entry i of the names, images, scores and ids lists all describe
     * the same player, and index i feeds slot i + 1 of that line (index 0 to def1, index 3 to
     * def4).
     */
    private List<String> midfielders = new ArrayList<>();
    private List<String> defenders = new ArrayList<>();
    private List<String> strikers = new ArrayList<>();
    private List<String> imgMidfielders = new ArrayList<>();
    private List<String> imgDefenders = new ArrayList<>();
    private List<String> imgStrikers = new ArrayList<>();
    private List<String> scoreMidfielders = new ArrayList<>();
    private List<String> scoreDefenders = new ArrayList<>();
    private List<String> scoreStrikers = new ArrayList<>();
    private List<String> idMidfielders = new ArrayList<>();
    private List<String> idDefenders = new ArrayList<>();
    private List<String> idStrikers = new ArrayList<>();
    /**
     * Ids of the selected slots, taken from the name views' tags, in the order they were tapped;
     * the sell button sends them joined by commas.
     */
    private List<String> playersList = new ArrayList<>();


    /**
     * Each slot has a name, a score and an image view; the name view also carries the player id as
     * its tag, which playerSelected reads.
     */
    @BindView(R.id.coach_name)
    MTextView coach_name;
    @BindView(R.id.img_coach)
    CircleImageView img_coach;
    @BindView(R.id.coach_score)
    MTextView coach_score;
    @BindView(R.id.goalkeeper_name)
    MTextView goalkeeper_name;
    @BindView(R.id.img_goal_keeper)
    CircleImageView img_goal_keeper;
    @BindView(R.id.goalkeeper_score)
    MTextView goalkeeper_score;
    @BindView(R.id.def1_name)
    MTextView def1_name;
    @BindView(R.id.def1_image)
    CircleImageView def1_image;
    @BindView(R.id.def1_score)
    MTextView def1_score;
    @BindView(R.id.def2_name)
    MTextView def2_name;
    @BindView(R.id.def2_image)
    CircleImageView def2_image;
    @BindView(R.id.def2_score)
    MTextView def2_score;
    @BindView(R.id.def3_name)
    MTextView def3_name;
    @BindView(R.id.def3_image)
    CircleImageView def3_image;
    @BindView(R.id.def3_score)
    MTextView def3_score;
    @BindView(R.id.def4_name)
    MTextView def4_name;
    @BindView(R.id.def4_image)
    CircleImageView def4_image;
    @BindView(R.id.def4_score)
    MTextView def4_score;
    @BindView(R.id.mid1_name)
    MTextView mid1_name;
    @BindView(R.id.mid1_image)
    CircleImageView mid1_image;
    @BindView(R.id.mid1_score)
    MTextView mid1_score;
    @BindView(R.id.mid2_name)
    MTextView mid2_name;
    @BindView(R.id.mid2_image)
    CircleImageView mid2_image;
    @BindView(R.id.mid2_score)
    MTextView mid2_score;
    @BindView(R.id.mid3_name)
    MTextView mid3_name;
    @BindView(R.id.mid3_image)
    CircleImageView mid3_image;
    @BindView(R.id.mid3_score)
    MTextView mid3_score;
    @BindView(R.id.mid4_name)
    MTextView mid4_name;
    @BindView(R.id.mid4_image)
    CircleImageView mid4_image;
    @BindView(R.id.mid4_score)
    MTextView mid4_score;
    @BindView(R.id.striker1_name)
    MTextView striker1_name;
    @BindView(R.id.striker1_image)
    CircleImageView striker1_image;
    @BindView(R.id.striker1_score)
    MTextView striker1_score;
    @BindView(R.id.striker2_name)
    MTextView striker2_name;
    @BindView(R.id.striker2_image)
    CircleImageView striker2_image;
    @BindView(R.id.striker2_score)
    MTextView striker2_score;
    @BindView(R.id.btn_back)
    AppCompatImageView btnBack;
    @BindView(R.id.tv_raybon)
    MTextView tvRaybon;

    /**
     * Shows or hides the loading dialog as the view model's loading flag changes, so loadingDialog
     * must already exist; onViewCreated creates it just before calling this. A null value leaves
     * the dialog as it is.
     */
    private void attachLoadingObserver() {
        viewModel.isLoading.observe(this, new Observer<Boolean>() {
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
     * Empty constructor kept so the system can recreate the fragment; state then comes back
     * through the arguments bundle.
     */
    public SellPlayerFragment() {
    }

    /**
     * The team id goes both into the field and into the arguments; only the arguments copy
     * survives recreation.
     */
    public static SellPlayerFragment newInstance(Context context, int teamId) {
        SellPlayerFragment fragment = new SellPlayerFragment();
        fragment.context = context;
        fragment.teamId = teamId;
        Bundle args = new Bundle();
        args.putInt("teamId", teamId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * ButterKnife sends clicks from every listed id to this one method, which picks the action by
     * view id.
     */
    @OnClick({R.id.tv_raybon, R.id.btn_back, R.id.btn_sell,
            R.id.layout_coach, R.id.layout_def1, R.id.layout_def2, R.id.layout_def3, R.id.layout_def4,
            R.id.layout_goalkeeper, R.id.layout_mid1, R.id.layout_mid2, R.id.layout_mid3, R.id.layout_mid4,
            R.id.layout_str1, R.id.layout_str2
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Back removes only this fragment through the host activity, unlike a successful
                // sale, which finishes the activity.
                teamDetailsActivity.popFromStack(this);
                break;
            case R.id.layout_coach:
                // Each slot passes its own layout and name view, so playerSelected can recolour
                // the layout and read the id tag from the name view.
                playerSelected(layout_coach, coach_name);
                break;
            case R.id.layout_goalkeeper:
                playerSelected(layout_goalkeeper, goalkeeper_name);
                break;
            case R.id.layout_def1:
                playerSelected(layout_def1, def1_name);
                break;
            case R.id.layout_def2:
                playerSelected(layout_def2, def2_name);
                break;
            case R.id.layout_def3:
                playerSelected(layout_def3, def3_name);
                break;
            case R.id.layout_def4:
                playerSelected(layout_def4, def4_name);
                break;
            case R.id.layout_mid1:
                playerSelected(layout_mid1, mid1_name);
                break;
            case R.id.layout_mid2:
                playerSelected(layout_mid2, mid2_name);
                break;
            case R.id.layout_mid3:
                playerSelected(layout_mid3, mid3_name);
                break;
            case R.id.layout_mid4:
                playerSelected(layout_mid4, mid4_name);
                break;
            case R.id.layout_str1:
                playerSelected(layout_str1, striker1_name);
                break;
            case R.id.layout_str2:
                playerSelected(layout_str2, striker2_name);
                break;
            case R.id.tv_raybon:
                // Opens RaybonActivity, using the host activity as the Intent context.
                startActivity(new Intent(teamDetailsActivity, RaybonActivity.class));
                break;
            case R.id.btn_sell:
                // With nothing selected, a toast is shown and no request is made.
                if (playersList.size() == 0) {
                    Utils.showToast(context, "هیچ بازیکنی را انتخاب نکرده اید");
                    return;
                }
                // Start from an empty list so a retry does not resend earlier ids
                sb.setLength(0);
                for (String s : playersList) {
                    sb.append(s);
                    sb.append(",");
                }
                // The loop leaves a trailing comma, which removeLastChar strips: selections "12"
                // and "35" build "12,35," and are sent as "12,35".
                viewModel.sellPlayers(teamId, removeLastChar(sb.toString()));
                break;
        }
    }

    /**
     * Toggles one slot between selected and not selected and keeps playersList in step with the
     * colour.
     */
    public void playerSelected(LinearLayout layout, MTextView textView) {
        // A slot whose name is empty holds no player, so it cannot be selected.
        if (textView.getText().toString().isEmpty()) {
            return;
        }
        // The background colour marks whether the player is selected for sale
        Drawable background = layout.getBackground();
        // Only a ColorDrawable background can be compared; any other background, or a colour other
        // than light_gray or transparent, makes the tap do nothing, so slots need to start with a
        // transparent colour background.
        if (background instanceof ColorDrawable) {
            int colorCode = ((ColorDrawable) background).getColor();

            // light_gray means the slot is already selected: it goes back to transparent and its
            // id is taken out of playersList.
            if (colorCode == context.getResources().getColor(R.color.light_gray)) {
                layout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                for (int i = 0; i < playersList.size(); i++) {
                    if (playersList.get(i).equals(textView.getTag().toString())) {
                        playersList.remove(playersList.get(i));
                    }
                }
            } else if (colorCode == context.getResources().getColor(R.color.transparent)) {
                // transparent means not selected: the slot turns light_gray and its id tag is
                // added; a slot with a name but no tag would throw here.
                layout.setBackgroundColor(context.getResources().getColor(R.color.light_gray));
                playersList.add(textView.getTag().toString());
            }
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding has to follow the inflate, because the bound views and the click handlers are
        // looked up in this view.
        view = inflater.inflate(R.layout.fragment_sell_player, container, false);
        ButterKnife.bind(this, view);
        context = getContext();
        if (getArguments() != null) {
            // Arguments are null only if the fragment was made without newInstance, and teamId
            // then keeps its default of 0.
            teamId = getArguments().getInt("teamId");
        }
        // For any language other than "en" the back arrow is turned 180 degrees so that it points
        // the other way.
        if (!LocaleManager.getLanguage(context).equals("en")) {
            btnBack.setRotation(180);
        }
        teamDetailsActivity = (TeamDetailsActivity) getActivity();
        // The view model must be injected before onViewCreated, which reads balancePreference and
        // calls getPlayers on it.
        viewModel = ViewModelProviders.of(this).get(TeamDetailsViewModel.class);
        App app = (App) teamDetailsActivity.getApplication();
        app.getAppComponent().inject(viewModel);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // loadingDialog is only created in onViewCreated, so it can still be null here.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Disposes the view model's pending subscription so that it does not keep running after
        // the fragment is destroyed.
        if (viewModel.disposable != null) {
            viewModel.disposable.dispose();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before attachLoadingObserver, which shows and dismisses this dialog.
        loadingDialog = Utils.loadingDialog(context);
        attachLoadingObserver();
        // Shows the stored balance in the raybon view next to the lineup.
        tvRaybon.setText(viewModel.balancePreference.get());

        viewModel.getPlayers(String.valueOf(teamId)).observe(this, new Observer<List<PlayersItem>>() {
            @Override
            public void onChanged(@Nullable List<PlayersItem> playersItems) {
                RequestBuilder<Drawable> requestBuilder = null;
                // A null or empty list skips the loop, but the tag and slot steps below still run;
                // each of them throws on an empty list, is caught, and leaves its slot unchanged.
                if (playersItems != null && playersItems.size() > 0) {
                    for (int i = 0; i < playersItems.size(); i++) {

                        // Position codes as handled here: 0 coach, 1 goalkeeper, 2 defender, 3
                        // midfielder, 4 striker; any other code is ignored. A second coach or
                        // goalkeeper overwrites the first.
                        switch (playersItems.get(i).getLeaguePlayer().getPos()) {
                            case 0:
                                // The tag is the raw id here, but playerSelected calls toString on
                                // it, so it matches the String.valueOf ids used for the other
                                // positions.
                                coach_name.setTag(playersItems.get(i).getId());
                                coach_name.setText(playersItems.get(i).getLeaguePlayer().getProfile().getName());
                                coach_score.setText(String.valueOf(playersItems.get(i).getScore()));
                                // The image path from the profile is appended to
                                // ApiConstants.IMAGE_URL, and Glide keeps the decoded resource in
                                // its disk cache.
                                requestBuilder = Glide.with(context)
                                        .load(ApiConstants.IMAGE_URL + playersItems.get(i).getLeaguePlayer().getProfile().getImage())
                                        .apply(new RequestOptions()
                                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE));

                                requestBuilder.into(img_coach);
                                break;
                            case 1:
                                goalkeeper_name.setTag(playersItems.get(i).getId());
                                goalkeeper_name.setText(playersItems.get(i).getLeaguePlayer().getProfile().getName());
                                goalkeeper_score.setText(String.valueOf(playersItems.get(i).getScore()));
                                requestBuilder = Glide.with(context)
                                        .load(ApiConstants.IMAGE_URL + playersItems.get(i).getLeaguePlayer().getProfile().getImage())
                                        .apply(new RequestOptions()
                                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE));
                                requestBuilder.into(img_goal_keeper);
                                break;
                            case 2:
                                // Defenders, midfielders and strikers are only collected here; the
                                // views are filled after the loop, once each line's order is
                                // known.
                                defenders.add(playersItems.get(i).getLeaguePlayer().getProfile().getName());
                                imgDefenders.add(playersItems.get(i).getLeaguePlayer().getProfile().getImage());
                                scoreDefenders.add(String.valueOf(playersItems.get(i).getScore()));
                                idDefenders.add(String.valueOf(playersItems.get(i).getId()));
                                break;
                            case 3:
                                midfielders.add(playersItems.get(i).getLeaguePlayer().getProfile().getName());
                                imgMidfielders.add(playersItems.get(i).getLeaguePlayer().getProfile().getImage());
                                scoreMidfielders.add(String.valueOf(playersItems.get(i).getScore()));
                                idMidfielders.add(String.valueOf(playersItems.get(i).getId()));
                                break;
                            case 4:
                                strikers.add(playersItems.get(i).getLeaguePlayer().getProfile().getName());
                                imgStrikers.add(playersItems.get(i).getLeaguePlayer().getProfile().getImage());
                                scoreStrikers.add(String.valueOf(playersItems.get(i).getScore()));
                                idStrikers.add(String.valueOf(playersItems.get(i).getId()));

                                break;
                        }

                    }
                }
                // Each tag is set in its own try, because get throws when the line has fewer
                // players. For example, defender ids "7" and "9" tag def1 and def2, and the calls
                // for def3 and def4 throw, are caught, and leave those tags unset.
                try {
                    def1_name.setTag(idDefenders.get(0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    def2_name.setTag(idDefenders.get(1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    def3_name.setTag(idDefenders.get(2));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    def4_name.setTag(idDefenders.get(3));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    mid1_name.setTag(idMidfielders.get(0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    mid2_name.setTag(idMidfielders.get(1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    mid3_name.setTag(idMidfielders.get(2));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    mid4_name.setTag(idMidfielders.get(3));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    striker1_name.setTag(idStrikers.get(0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    striker2_name.setTag(idStrikers.get(1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Fills the names, scores and images of the outfield slots from the lists
                // collected above.
                setGroundNames(defenders, midfielders, strikers, imgDefenders, imgMidfielders, imgStrikers, scoreDefenders, scoreMidfielders, scoreStrikers);
            }
        });

        // On success a toast is shown and the whole host activity is finished, not just this
        // fragment.
        viewModel.isSuccessful.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean != null && aBoolean) {
                    Utils.showToast(context, getString(R.string.players_removed_successfully));
                    getActivity().finish();
                }
            }
        });

        // Only code 402 gets a message here; any other code is ignored by this fragment.
        viewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer code) {
                if (code != null) {
                    if (code == 402) {
                        Utils.showToast(context,
                                context.getResources().getString(R.string.player_not_found));
                    }
                }
            }
        });

    }

    /**
     * Builder for the comma separated id list; the sell click empties it before each use.
     */
    public StringBuilder sb = new StringBuilder();

    /**
     * Strips at most one trailing comma: "5," becomes "5", while "5" and "5,," keep all but one
     * comma. Null or empty input is returned unchanged.
     */
    public String removeLastChar(String s) {
        if (s == null || s.length() == 0) {
            return s;
        }
        if (s.charAt(s.length() - 1) == ',') {
            return s.substring(0, s.length() - 1);
        }
        return s;
    }

    // Fills the defender, midfielder and striker slots of the ground
    public void setGroundNames(List<String> defenders, List<String> midfielders, List<String> strikers,
                               List<String> imgDefender, List<String> imgMidfielder, List<String> imgStriker,
                               List<String> scoreDefender, List<String> scoreMid, List<String> scoreStrikers) {
        // Defenders
        try {
            // Each slot has its own try, so a line with fewer players stops only at the missing
            // slot; with two defenders, def3 and def4 throw and stay as they were while def1 and
            // def2 are filled.
            setPlayer(0, def1_name, def1_score, def1_image, defenders, imgDefender, scoreDefender);

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        try {
            setPlayer(1, def2_name, def2_score, def2_image, defenders, imgDefender, scoreDefender);

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        try {
            setPlayer(2, def3_name, def3_score, def3_image, defenders, imgDefender, scoreDefender);

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        try {
            setPlayer(3, def4_name, def4_score, def4_image, defenders, imgDefender, scoreDefender);

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        // Midfielders
        try {
            setPlayer(0, mid1_name, mid1_score, mid1_image, midfielders, imgMidfielder, scoreMid);

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        try {
            setPlayer(1, mid2_name, mid2_score, mid2_image, midfielders, imgMidfielder, scoreMid);

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        try {
            setPlayer(2, mid3_name, mid3_score, mid3_image, midfielders, imgMidfielder, scoreMid);

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        try {
            setPlayer(3, mid4_name, mid4_score, mid4_image, midfielders, imgMidfielder, scoreMid);

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        // Strikers
        try {
            setPlayer(0, striker1_name, striker1_score, striker1_image, strikers, imgStriker, scoreStrikers);

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        try {
            setPlayer(1, striker2_name, striker2_score, striker2_image, strikers, imgStriker, scoreStrikers);

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * The parameters are named after defenders but are used for every outfield line. It throws
     * IndexOutOfBoundsException when index i is past the end of a list, and since the name is set
     * first, a missing player leaves the whole slot unchanged. Scores here go through the score1
     * string resource, while the coach and goalkeeper show the bare number.
     */
    public void setPlayer(int i, TextView name, TextView score, CircleImageView image, List<String> defenders, List<String> imgDefender, List<String> scoreDefender) {
        name.setText(defenders.get(i));
        score.setText(getResources().getString(R.string.score1, "" + scoreDefender.get(i)));

        Glide.with(context)
                .load(ApiConstants.IMAGE_URL + imgDefender.get(i))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(image);
    }
}

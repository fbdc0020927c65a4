/*
 * Shows one team's lineup at a time, built from the player list that the host MatchInnerActivity
 * publishes in myPlayers. Each non-empty update regroups the players into UiTeam objects by team
 * id. Each UiTeam holds five buckets indexed by the player's league position. The teams then fill
 * a horizontal RecyclerView through TeamNameAdapter. The five bucket indices match the five slot
 * groups in imageViews, nameViews and scoreViews, which are coach, goalkeeper, four defenders,
 * four midfielders and two strikers. arrangeTeam blanks every slot and then writes one team's
 * names, scores and pictures into them; it runs for the first team on each update and is public,
 * and the fragment itself is handed to the adapter.
 */
package selvaren.com.arrangers.ui.match_inner.my_players;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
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
import selvaren.com.arrangers.ui.match_inner.MatchInnerActivity;
import selvaren.com.arrangers.ui.match_inner.MatchInnerViewModel;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class MyPlayersFragment extends BaseFragment {

    public static String TAG = "MyPlayersFragment";
    private TeamNameAdapter teamNameAdapter;
    private MatchInnerViewModel viewModel;
    private MatchInnerActivity matchInnerActivity;
    private Context context;
    /**
     * Teams in the order their first player appears in the latest list; rebuilt on each non-empty
     * update and handed to TeamNameAdapter.
     */
    private List<UiTeam> uiteams = new ArrayList<>();
    private View view;

    /**
     * Slot views per position bucket, with index 0 for coach, 1 for goalkeeper, 2 for defenders, 3
     * for midfielders and 4 for strikers, matching UiTeam.players, so player j of bucket i is
     * drawn in slot j of list i.
     */
    private List<List<CircleImageView>> imageViews = new ArrayList<>();
    private List<List<MTextView>> nameViews = new ArrayList<>();
    private List<List<MTextView>> scoreViews = new ArrayList<>();

    /**
     * These fields are assigned by MyPlayersFragment_ViewBinding when ButterKnife.bind runs in
     * onCreateView; they stay non-private so that class, in the same package, can set them.
     */
    @BindView(R.id.team_rv)
    RecyclerView teamRv;

    @BindView(R.id.img_coach)
    CircleImageView img_coach;
    @BindView(R.id.img_goal_keeper)
    CircleImageView img_goal_keeper;
    @BindView(R.id.mid1_image)
    CircleImageView mid1_image;
    @BindView(R.id.mid2_image)
    CircleImageView mid2_image;
    @BindView(R.id.mid3_image)
    CircleImageView mid3_image;
    @BindView(R.id.mid4_image)
    CircleImageView mid4_image;
    @BindView(R.id.def1_image)
    CircleImageView def1_image;
    @BindView(R.id.def2_image)
    CircleImageView def2_image;
    @BindView(R.id.def3_image)
    CircleImageView def3_image;
    @BindView(R.id.def4_image)
    CircleImageView def4_image;
    @BindView(R.id.striker1_image)
    CircleImageView striker1_image;
    @BindView(R.id.striker2_image)
    CircleImageView striker2_image;


    @BindView(R.id.coach_name)
    MTextView coach_name;
    @BindView(R.id.goalkeeper_name)
    MTextView goalkeeper_name;
    @BindView(R.id.mid1_name)
    MTextView mid1_name;
    @BindView(R.id.mid2_name)
    MTextView mid2_name;
    @BindView(R.id.mid3_name)
    MTextView mid3_name;
    @BindView(R.id.mid4_name)
    MTextView mid4_name;
    @BindView(R.id.def1_name)
    MTextView def1_name;
    @BindView(R.id.def2_name)
    MTextView def2_name;
    @BindView(R.id.def3_name)
    MTextView def3_name;
    @BindView(R.id.def4_name)
    MTextView def4_name;
    @BindView(R.id.striker1_name)
    MTextView striker1_name;
    @BindView(R.id.striker2_name)
    MTextView striker2_name;


    @BindView(R.id.coach_score)
    MTextView coach_score;
    @BindView(R.id.goalkeeper_score)
    MTextView goalkeeper_score;
    @BindView(R.id.mid1_score)
    MTextView mid1_score;
    @BindView(R.id.mid2_score)
    MTextView mid2_score;
    @BindView(R.id.mid3_score)
    MTextView mid3_score;
    @BindView(R.id.mid4_score)
    MTextView mid4_score;
    @BindView(R.id.def1_score)
    MTextView def1_score;
    @BindView(R.id.def2_score)
    MTextView def2_score;
    @BindView(R.id.def3_score)
    MTextView def3_score;
    @BindView(R.id.def4_score)
    MTextView def4_score;
    @BindView(R.id.striker1_score)
    MTextView striker1_score;
    @BindView(R.id.striker2_score)
    MTextView striker2_score;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Views are bound right after inflation so every annotated field is set before
        // onViewCreated registers the observer that uses them.
        view = inflater.inflate(R.layout.fragment_my_players, container, false);
        ButterKnife.bind(this, view);
        // The cast assumes the host is a MatchInnerActivity; any other host throws
        // ClassCastException here.
        matchInnerActivity = (MatchInnerActivity) getActivity();
        // Keeps a context given through newInstance and falls back to the activity only when none
        // was set.
        if (context == null) context = matchInnerActivity;

        // The ViewModel is scoped to this fragment, and its dependencies are injected through the
        // application's component once it has been obtained.
        viewModel = ViewModelProviders.of(this).get(MatchInnerViewModel.class);
        ((App) matchInnerActivity.getApplication()).getAppComponent().inject(viewModel);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The observer is tied to this fragment's lifecycle, so onChanged runs only while the
        // fragment is active and is removed when it is destroyed.
        matchInnerActivity.myPlayers.observe(this, new Observer<List<PlayersItem>>() {
            @Override
            public void onChanged(@Nullable List<PlayersItem> playersItems) {

                // A null or empty list changes nothing, so the previous teams and slots stay on
                // screen.
                if (playersItems != null && playersItems.size() != 0) {

                    // The team list is rebuilt from scratch so teams or players from an earlier
                    // emission do not linger.
                    uiteams.clear();
                    for (int i = 0; i < playersItems.size(); i++) {

                        PlayersItem player = playersItems.get(i);
                        // Example: players from teams 7, 3, 7 yield two UiTeams, 7 then 3, and the
                        // second team-7 player joins the existing team-7 object.
                        UiTeam team = getOrCreateTeam(player.getTeam().getId(), player.getTeam().getName());
                        // getPos selects the bucket; a position outside 0..4 throws
                        // IndexOutOfBoundsException.
                        team.players.get(player.getLeaguePlayer().getPos()).add(player);
                    }
                    // The adapter must exist before arrangeTeam runs below, because arrangeTeam
                    // calls teamNameAdapter directly.
                    setTeamAdapter(uiteams);

                    // One list per bucket, in the same order as the buckets UiTeam.setup creates.
                    imageViews.add(new ArrayList<CircleImageView>());
                    imageViews.add(new ArrayList<CircleImageView>());
                    imageViews.add(new ArrayList<CircleImageView>());
                    imageViews.add(new ArrayList<CircleImageView>());
                    imageViews.add(new ArrayList<CircleImageView>());
                    nameViews.add(new ArrayList<MTextView>());
                    nameViews.add(new ArrayList<MTextView>());
                    nameViews.add(new ArrayList<MTextView>());
                    nameViews.add(new ArrayList<MTextView>());
                    nameViews.add(new ArrayList<MTextView>());
                    scoreViews.add(new ArrayList<MTextView>());
                    scoreViews.add(new ArrayList<MTextView>());
                    scoreViews.add(new ArrayList<MTextView>());
                    scoreViews.add(new ArrayList<MTextView>());
                    scoreViews.add(new ArrayList<MTextView>());

                    // Slot counts per bucket are 1, 1, 4, 4 and 2; arrangeTeam depends on no team
                    // holding more players in a bucket than this.
                    imageViews.get(0).add(img_coach);
                    imageViews.get(1).add(img_goal_keeper);
                    imageViews.get(2).add(def1_image);
                    imageViews.get(2).add(def2_image);
                    imageViews.get(2).add(def3_image);
                    imageViews.get(2).add(def4_image);
                    imageViews.get(3).add(mid1_image);
                    imageViews.get(3).add(mid2_image);
                    imageViews.get(3).add(mid3_image);
                    imageViews.get(3).add(mid4_image);
                    imageViews.get(4).add(striker1_image);
                    imageViews.get(4).add(striker2_image);


                    nameViews.get(0).add(coach_name);
                    nameViews.get(1).add(goalkeeper_name);
                    nameViews.get(2).add(def1_name);
                    nameViews.get(2).add(def2_name);
                    nameViews.get(2).add(def3_name);
                    nameViews.get(2).add(def4_name);
                    nameViews.get(3).add(mid1_name);
                    nameViews.get(3).add(mid2_name);
                    nameViews.get(3).add(mid3_name);
                    nameViews.get(3).add(mid4_name);
                    nameViews.get(4).add(striker1_name);
                    nameViews.get(4).add(striker2_name);


                    scoreViews.get(0).add(coach_score);
                    scoreViews.get(1).add(goalkeeper_score);
                    scoreViews.get(2).add(def1_score);
                    scoreViews.get(2).add(def2_score);
                    scoreViews.get(2).add(def3_score);
                    scoreViews.get(2).add(def4_score);
                    scoreViews.get(3).add(mid1_score);
                    scoreViews.get(3).add(mid2_score);
                    scoreViews.get(3).add(mid3_score);
                    scoreViews.get(3).add(mid4_score);
                    scoreViews.get(4).add(striker1_score);
                    scoreViews.get(4).add(striker2_score);

                    // The team of the first player received is shown by default.
                    arrangeTeam(uiteams.get(0), uiteams);
                }
            }
        });

    }

    /**
     * Linear search by id over uiteams that returns the existing team or appends a new one, so
     * teams keep their order of first appearance and the name passed with later players of the
     * same id is ignored.
     */
    private UiTeam getOrCreateTeam(int teamId, String teamName) {


        for (int i = 0; i < uiteams.size(); i++) {
            if (uiteams.get(i).id == teamId)
                return uiteams.get(i);
        }
        UiTeam team = new UiTeam(teamId, teamName, new ArrayList<List<PlayersItem>>());
        uiteams.add(team);
        return team;


    }

    /**
     * context is set here. A fragment made any other way takes the host activity in onCreateView;
     * setTeamAdapter passes it to the adapter and the layout manager.
     */
    public static MyPlayersFragment newInstance(Context context) {
        MyPlayersFragment fragment = new MyPlayersFragment();
        fragment.context = context;
        return fragment;
    }

    /**
     * Creates a new adapter and layout manager on every call and passes this fragment to the
     * adapter.
     */
    private void setTeamAdapter(List<UiTeam> uiTeams) {

        teamNameAdapter = new TeamNameAdapter(context, uiTeams, this);
        teamRv.setHasFixedSize(true);
        teamRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        teamRv.setAdapter(teamNameAdapter);
        teamNameAdapter.replaceWith(uiTeams);
        teamNameAdapter.notifyDataSetChanged();

    }

    /**
     * Marks team as selected, refreshes the team list from teamItems, then redraws all twelve
     * slots in two passes.
     */
    public void arrangeTeam(UiTeam team, List<UiTeam> teamItems) {

        team.selected = true;
        teamNameAdapter.replaceWith(teamItems);
        teamNameAdapter.notifyDataSetChanged();

        Resources resources = getResources();
        // The first pass blanks every slot with an empty name, an empty score and the white_circle
        // image, so slots this team leaves unfilled do not keep the previous team's data; for
        // example, switching from four defenders to two leaves def3 and def4 blank.
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < nameViews.get(i).size(); j++) {

                nameViews.get(i).get(j).setText("");
                scoreViews.get(i).get(j).setText("");
                Glide.with(MyPlayersFragment.this)
                        .load(resources.getDrawable(R.drawable.white_circle))
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(imageViews.get(i).get(j));

            }
        }

        // The second pass fills slot j of group i with player j of bucket i; the bound is the
        // bucket size, so a bucket larger than its slot group, such as a third striker, throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < team.players.get(i).size(); j++) {

                nameViews.get(i).get(j).setText(team.players.get(i).get(j).getLeaguePlayer().getProfile().getName());
                // The numeric score is turned into a string by concatenation and then formatted
                // through the score1 resource.
                scoreViews.get(i).get(j).setText(resources.getString(R.string.score1, "" + team.players.get(i).get(j).getScore()));
                // The profile image path is appended to ApiConstants.IMAGE_URL; Glide loads it
                // asynchronously and this request replaces the white_circle request made for the
                // same view in the first pass.
                Glide.with(MyPlayersFragment.this)
                        .load(ApiConstants.IMAGE_URL + team.players.get(i).get(j).getLeaguePlayer().getProfile().getImage())
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(imageViews.get(i).get(j));
            }
        }

    }

    /**
     * Inner (non-static) class, so each instance holds a reference to the fragment; its players
     * list receives five position buckets from setup.
     */
    public class UiTeam {

        public int id;
        public String name;
        /**
         * This initial list is replaced in the constructor by the one passed in.
         */
        public List<List<PlayersItem>> players = new ArrayList<>();
        /**
         * Boxed flag, false until arrangeTeam sets it for the team being shown.
         */
        public Boolean selected = false;

        public UiTeam(int id, String name, List<List<PlayersItem>> players) {
            this.id = id;
            this.name = name;
            this.players = players;
            setup();
        }

        /**
         * Appends rather than resets, so the list passed to the constructor must be empty for
         * bucket index to equal position; getOrCreateTeam always passes a new empty list.
         */
        private void setup() {
            players.add(new ArrayList<PlayersItem>());
            players.add(new ArrayList<PlayersItem>());
            players.add(new ArrayList<PlayersItem>());
            players.add(new ArrayList<PlayersItem>());
            players.add(new ArrayList<PlayersItem>());
        }


    }
}

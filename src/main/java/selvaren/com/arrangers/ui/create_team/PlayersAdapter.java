/*
 * RecyclerView adapter for choosing players while building a team. Each row shows the player's
 * photo, name and score, and a tap selects or deselects that player. The selected flag lives on
 * each LeaguePlayer, while the per-position selection lists live on the CreateTeamActivity passed
 * in. On a tap the code checks the list for the player's pos against a cap (pos 0 to 4 allow one,
 * one, four, four and two players), sets the fill colour and flag, and reports the change to
 * playerSelected or playerDeselected. After every tap the whole list is rebound so colours match
 * the flags.
 */
package selvaren.com.arrangers.ui.create_team;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collections;
import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.LeaguePlayer;
import selvaren.com.arrangers.data.network.ApiConstants;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class PlayersAdapter extends RecyclerView.Adapter<PlayersAdapter.ViewHolder> {

    private final Context context;
    private CreateTeamActivity createTeamActivity;
    /**
     * Starts as an empty immutable list, so getItemCount returns zero until replaceWith supplies
     * players.
     */
    private List<LeaguePlayer> playerList = Collections.emptyList();
    private final LayoutInflater inflater;

    public PlayersAdapter(Context context, CreateTeamActivity createTeamActivity) {
        this.context = context;
        this.createTeamActivity = createTeamActivity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_player, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final LeaguePlayer leaguePlayer = playerList.get(position);

        // The image URL is IMAGE_URL plus the profile's image path, and the football drawable
        // shows both while loading and when loading fails.
        Glide.with(context).load(ApiConstants.IMAGE_URL + leaguePlayer.getProfile().getImage())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_football)
                        .error(R.drawable.ic_football)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(holder.imgPlayer);

        holder.tvPlayerName.setText(leaguePlayer.getProfile().getName());
        // The score line joins the localized score label, a colon separator and the raw score
        // value.
        holder.tvPlayerScore.setText(context.getResources().getString(R.string.score) + " : " + leaguePlayer.getScore());

        // The colour is set again from the stored flag on every bind. A selected player whose pos
        // is outside 0 to 4 matches no case and keeps whatever fill the holder had before.
        if (leaguePlayer.isSelected()) {
            switch (leaguePlayer.getPos()) {
                case 0:
                    holder.imgPlayer.setFillColor(ContextCompat.getColor(context, R.color.coach_color));
                    break;
                case 1:
                    holder.imgPlayer.setFillColor(ContextCompat.getColor(context, R.color.goalkeeper_color));
                    break;
                case 2:
                    holder.imgPlayer.setFillColor(ContextCompat.getColor(context, R.color.defender_color));
                    break;
                case 3:
                    holder.imgPlayer.setFillColor(ContextCompat.getColor(context, R.color.midfielder_color));
                    break;
                case 4:
                    holder.imgPlayer.setFillColor(ContextCompat.getColor(context, R.color.striker_color));
                    break;
            }
        } else if (!leaguePlayer.isSelected()){
            // An unselected player always gets a white fill, which clears any position colour left
            // over from an earlier bind.
            holder.imgPlayer.setFillColor(ContextCompat.getColor(context, R.color.white));
        }


        // The listener captures this bind's leaguePlayer and holder and is replaced each time the
        // row is rebound.
        holder.itemPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with three defenders already in selectedDefenderList, tapping an
                // unselected pos 2 player passes 3 < 4, so the player gets the defender colour, is
                // marked selected and is passed to playerSelected. With four defenders, only the
                // position-full toast appears and nothing changes. A pos outside 0 to 4 matches no
                // case and the tap has no effect.
                if (!leaguePlayer.isSelected()) {
                    switch (leaguePlayer.getPos()) {
                        case 0:
                            // At most one: the coach list must be empty before the tap is
                            // accepted.
                            if (createTeamActivity.selectedCoachList.size() < 1) {
                                holder.imgPlayer.setFillColor(ContextCompat.getColor(context, R.color.coach_color));
                                leaguePlayer.setSelected(true);
                                createTeamActivity.playerSelected(leaguePlayer);
                            } else {
                                Utils.showToast(context , context.getString(R.string.posiotion_is_full));
                            }
                            break;
                        case 1:
                            if (createTeamActivity.selectedGoalkeeperList.size() < 1) {
                                holder.imgPlayer.setFillColor(ContextCompat.getColor(context, R.color.goalkeeper_color));
                                leaguePlayer.setSelected(true);
                                createTeamActivity.playerSelected(leaguePlayer);
                            } else {
                                Utils.showToast(context , context.getString(R.string.posiotion_is_full));
                            }
                            break;
                        case 2:
                            // Up to four: a list size of 0 to 3 accepts the tap.
                            if (createTeamActivity.selectedDefenderList.size() < 4) {
                                holder.imgPlayer.setFillColor(ContextCompat.getColor(context, R.color.defender_color));
                                leaguePlayer.setSelected(true);
                                createTeamActivity.playerSelected(leaguePlayer);
                            } else {
                                Utils.showToast(context , context.getString(R.string.posiotion_is_full));
                            }
                            break;
                        case 3:
                            if (createTeamActivity.selectedMidFielderList.size() < 4) {
                                holder.imgPlayer.setFillColor(ContextCompat.getColor(context, R.color.midfielder_color));
                                leaguePlayer.setSelected(true);
                                createTeamActivity.playerSelected(leaguePlayer);
                            } else {
                                Utils.showToast(context , context.getString(R.string.posiotion_is_full));
                            }
                            break;
                        case 4:
                            // Up to two: a list size of 0 or 1 accepts the tap.
                            if (createTeamActivity.selectedStrikerList.size() < 2) {
                                holder.imgPlayer.setFillColor(ContextCompat.getColor(context, R.color.striker_color));
                                leaguePlayer.setSelected(true);
                                createTeamActivity.playerSelected(leaguePlayer);
                            } else {
                                Utils.showToast(context , context.getString(R.string.posiotion_is_full));
                            }
                            break;
                    }
                } else if (leaguePlayer.isSelected()) {
                    // Deselecting needs no cap check and works for any pos value.
                    holder.imgPlayer.setFillColor(ContextCompat.getColor(context, R.color.white));
                    leaguePlayer.setSelected(false);
                    createTeamActivity.playerDeselected(leaguePlayer);
                }

                // Rebinds every row from the same list, including after a refused tap, so each
                // row's fill again matches its flag.
                replaceWith(playerList);
            }
        });

    }

    @Override
    public int getItemCount() {
        return playerList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position doubles as view type, so holders are reused only for the same row.
        return position;
    }

    /**
     * The reference is replaced rather than copied, and every row is redrawn.
     */
    public void replaceWith(List<LeaguePlayer> playerList) {
        this.playerList = playerList;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.player_name)
        MTextView tvPlayerName;
        @BindView(R.id.player_score)
        MTextView tvPlayerScore;
        @BindView(R.id.img_player)
        CircleImageView imgPlayer;
        @BindView(R.id.item_player)
        LinearLayout itemPlayer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}

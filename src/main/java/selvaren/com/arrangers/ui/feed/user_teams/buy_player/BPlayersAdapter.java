/*
 * Lists league players in a RecyclerView and reports taps back to the buy-player screen.
 * replaceWith swaps in a new list and refreshes every row. onBindViewHolder fills a row from the
 * player at that index, loads the photo with Glide and tints the circle by playing position when
 * the player is selected. A tap hands that player object to the fragment's playerSelectedd, so the
 * fragment decides what selection means.
 */
package selvaren.com.arrangers.ui.feed.user_teams.buy_player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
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

public class BPlayersAdapter extends RecyclerView.Adapter<BPlayersAdapter.ViewHolder> {

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.player_name)
        AppCompatTextView tvPlayerName;
        @BindView(R.id.player_score)
        AppCompatTextView tvPlayerScore;
        @BindView(R.id.img_player)
        CircleImageView imgPlayer;
        @BindView(R.id.item_player)
        LinearLayout itemPlayer;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Starts as an empty immutable list so getItemCount is 0 before the first replaceWith; after
     * that it holds the caller's list reference.
     */
    private List<LeaguePlayer> playerList = Collections.emptyList();
    private final Context context;
    private final LayoutInflater inflater;
    private BuyPlayerFragment buyPlayerFragment;

    public BPlayersAdapter(Context context , BuyPlayerFragment buyPlayerFragment) {
        this.context   = context;
        this.buyPlayerFragment = buyPlayerFragment;
        this.inflater = LayoutInflater.from(context);
    }

    @Override public int getItemCount() {
        return playerList.size();
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView only hands back a
     * holder that was bound at that same position; onCreateViewHolder ignores viewType and
     * inflates one layout for all rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override public void onBindViewHolder(final ViewHolder holder, int position) {
        final LeaguePlayer player = playerList.get(position);
        // The photo path is appended to the image base URL. The football drawable shows while
        // loading and on failure, and RESOURCE disk caching stores the decoded image rather than
        // the raw download.
        Glide.with(context).load(ApiConstants.IMAGE_URL + player.getProfile().getImage())
                .apply(new RequestOptions().placeholder(R.drawable.ic_football).error(R.drawable.ic_football)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(holder.imgPlayer);

        holder.tvPlayerName.setText(player.getProfile().getName());

        // The score is concatenated directly with the score string resource with no separator, so
        // a score of 12 shows as 12 immediately followed by that text.
        holder.tvPlayerScore.setText(player.getScore() + context.getResources().getString(R.string.score));
        if (player.isSelected()){
            // Codes 0 to 4 pick the coach, goalkeeper, defender, midfielder and striker colours in
            // that order; a selected player with any other code keeps whatever fill the image
            // already had.
            switch (player.getPos()){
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
        }else {
            if (!player.isSelected())
                holder.imgPlayer.setFillColor(ContextCompat.getColor(context, R.color.white));
        }

        // The listener captures this row's player, so a tap reports the player from the most
        // recent bind of this row.
        holder.itemPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyPlayerFragment.playerSelectedd(player);
            }
        });
    }

    @Override public BPlayersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                      int viewType) {
        View view = inflater.inflate(R.layout.item_player, parent, false);
        return new BPlayersAdapter.ViewHolder(view);
    }

    /**
     * The list must not be null, since getItemCount calls size on it; notifyDataSetChanged rebinds
     * every row and does not animate individual changes.
     */
    public void replaceWith(List<LeaguePlayer> playerList) {
        this.playerList = playerList;
        notifyDataSetChanged();
    }
}

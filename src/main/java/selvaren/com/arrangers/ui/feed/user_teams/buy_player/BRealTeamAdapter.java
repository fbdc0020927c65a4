/*
 * Lists real teams in a RecyclerView for the buy-player screen and reports which team the user
 * taps. replaceWith installs a list and refreshes all rows. onBindViewHolder loads the team crest
 * with Glide and sets the name. A tap passes the team's id, name and image path to the fragment's
 * teamSelected.
 */
package selvaren.com.arrangers.ui.feed.user_teams.buy_player;

import android.content.Context;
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
import selvaren.com.arrangers.data.model.response.RealTeam;
import selvaren.com.arrangers.data.network.ApiConstants;

public class BRealTeamAdapter extends RecyclerView.Adapter<BRealTeamAdapter.ViewHolder> {

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_team_name)
        AppCompatTextView tvTeamName;
        @BindView(R.id.img_team)
        CircleImageView imgTeam;
        @BindView(R.id.item_team)
        LinearLayout teamItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Empty until replaceWith is first called, so the list shows no rows at the start.
     */
    private List<RealTeam> teamList = Collections.emptyList();
    private final Context context;
    private final LayoutInflater inflater;
    private BuyPlayerFragment buyPlayerFragment;

    public BRealTeamAdapter(Context context, BuyPlayerFragment buyPlayerFragment) {
        this.context = context;
        this.buyPlayerFragment = buyPlayerFragment;
        this.inflater = LayoutInflater.from(context);
    }

    @Override public int getItemCount() {
        return teamList.size();
    }

    /**
     * Each position is its own view type, so holders are reused only for the same position; every
     * row still inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override public void onBindViewHolder(final ViewHolder holder, int position) {
        final RealTeam team = teamList.get(position);
        // Uses the same loading rules as player photos: the image base URL plus the team's path,
        // the football drawable while loading or on error, and the decoded result cached on disk.
        Glide.with(context).load(ApiConstants.IMAGE_URL + team.getImage())
                .apply(new RequestOptions().placeholder(R.drawable.ic_football).error(R.drawable.ic_football)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(holder.imgTeam);

        holder.tvTeamName.setText(team.getName());
        // The team is captured when the row is bound, so the callback sends that team's id, name
        // and image as they were at binding time.
        holder.teamItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyPlayerFragment.
                        teamSelected(
                                team.getId(),
                                team.getName(),
                                team.getImage()
                        );
            }
        });
    }

    @Override public BRealTeamAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                   int viewType) {
        View view = inflater.inflate(R.layout.item_real_team, parent, false);
        return new BRealTeamAdapter.ViewHolder(view);
    }

    /**
     * Keeps the caller's list rather than copying it; a null list would make getItemCount throw.
     */
    public void replaceWith(List<RealTeam> teamList) {
        this.teamList = teamList;
        notifyDataSetChanged();
    }
}

/*
 * Shows a ranked list of top teams, one row per TopTeamItem. Each row has a team name, owner name,
 * score, rank, a tinted colour badge, an optional marker and a rank change indicator. replaceWith
 * supplies the data and redraws all rows. onCreateViewHolder inflates a row whose holder binds its
 * views through ButterKnife, and onBindViewHolder fills it. Until replaceWith is called the list
 * is empty, so no rows appear.
 */
package selvaren.com.arrangers.ui.top.top_teams;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Collections;
import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.TopTeamItem;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class TopTeamsAdapter extends RecyclerView.Adapter<TopTeamsAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Starts as the shared immutable empty list, so the adapter reports zero items before data
     * arrives.
     */
    private List<TopTeamItem> topTeamList = Collections.emptyList();


    public TopTeamsAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return topTeamList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are reused only for the same row.
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TopTeamItem topTeamItem = topTeamList.get(position);
        holder.tvTeamName.setText(topTeamItem.getName());
        holder.tvUserName.setText(topTeamItem.getUser().getName());
        // The logo value is used as a colour int that tints the badge image, rather than loading a
        // picture.
        ImageViewCompat.setImageTintList(holder.color, ColorStateList.valueOf(topTeamItem.getLogo()));
        holder.tvTeamScore.setText(String.valueOf(topTeamItem.getScore()));
        // Visibility is set in both branches because a rebound holder may still carry the previous
        // state.
        if (topTeamItem.isPriced()) {
            holder.imgraybon.setVisibility(View.VISIBLE);
        } else {
            holder.imgraybon.setVisibility(View.GONE);
        }
        // An unranked team shows an infinity sign
        if (topTeamItem.getRank() == 0) {
            holder.teamRank.setText("∞");
        } else {
            holder.teamRank.setText(String.valueOf(topTeamItem.getRank()));
        }
        // Reset to visible first, since the zero-change branch below hides it and the holder may
        // be rebound.
        holder.tvGrowthRate.setVisibility(View.VISIBLE);
        // The sign picks the arrow, colour and format, and the text shows only the magnitude: a
        // rank_diff of -3 uses the red down arrow and formats rankN with "3".
        if (topTeamItem.getRank_diff() > 0) {
            Drawable img = context.getResources().getDrawable(R.drawable.ic_arrow_up_green);
            holder.tvGrowthRate.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);
            String s = context.getResources().getString(R.string.rankP, "" + Math.abs(topTeamItem.getRank_diff()));
            holder.tvGrowthRate.setText(s);
            holder.tvGrowthRate.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        } else if (topTeamItem.getRank_diff() < 0) {
            Drawable img = context.getResources().getDrawable(R.drawable.ic_arrow_down_red);
            holder.tvGrowthRate.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);
            String s = context.getResources().getString(R.string.rankN, "" + Math.abs(topTeamItem.getRank_diff()));
            holder.tvGrowthRate.setText(s);
            holder.tvGrowthRate.setTextColor(ContextCompat.getColor(context, R.color.color_red));
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space in the row layout when the
            // rank did not change.
            holder.tvGrowthRate.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.item_top_teams, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Stores the caller's list directly; later changes to it show only after another notify.
     */
    public void replaceWith(List<TopTeamItem> topTeamList) {
        this.topTeamList = topTeamList;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.team_name)
        MTextView tvTeamName;
        @BindView(R.id.tv_score)
        MTextView tvTeamScore;
        @BindView(R.id.user_name)
        MTextView tvUserName;
        @BindView(R.id.growth_rate)
        MTextView tvGrowthRate;
        @BindView(R.id.team_rank)
        MTextView teamRank;
        @BindView(R.id.color)
        ImageView color;
        @BindView(R.id.img_raybon)
        AppCompatImageView imgraybon;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Renders teams as rows showing the name, score, rank, a colour tint, a priced marker and an
 * active or inactive background. Tapping a row opens TeamDetailsActivity for that team. The list
 * starts empty and changes only through replaceWith. When a row is tapped, the hosting
 * FeedActivity supplies the current league text and the transfer time flag.
 */
package selvaren.com.arrangers.ui.feed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.Team;
import selvaren.com.arrangers.ui.feed.user_teams.TeamDetailsActivity;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class TeamsAdapter extends RecyclerView.Adapter<TeamsAdapter.ViewHolder>{
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Starts empty, so getItemCount is zero until replaceWith supplies data.
     */
    private List<Team> teamList = new ArrayList<>();
    private FeedActivity feedActivity;

    public TeamsAdapter(Context context, FeedActivity feedActivity) {
        this.context = context;
        this.feedActivity = feedActivity;
        inflater = LayoutInflater.from(context);
    }

    @Override public int getItemCount() {
        return teamList.size();
    }

    /**
     * Every position is its own view type, so holders are never shared between positions.
     */
    @Override public int getItemViewType(int position) {
        return position;
    }

    @Override public void onBindViewHolder(final ViewHolder holder, int position) {
            final Team team = teamList.get(position);
            holder.teamName.setText(team.getName());
        // Both branches of each check set the state explicitly. A holder rebound after replaceWith
        // therefore never keeps the previous team's marker or background.
        if (team.isPriced()){
            holder.pricedTeam.setVisibility(View.VISIBLE);
        }else {
            holder.pricedTeam.setVisibility(View.GONE);
        }
        if (team.isActive()){
            holder.teamItem.setBackground(ContextCompat.getDrawable(context, R.drawable.gradient_feed_team));
        }else {
            holder.teamItem.setBackground(ContextCompat.getDrawable(context, R.drawable.deactive_team));
        }
        Resources res = context.getResources();
        // Score and rank are converted to strings and passed as the format argument of score1 and
        // rank1. For example, a score of 42 becomes "42" inside whatever text score1 defines.
        String s = ""+team.getScore();
        String score = res.getString(R.string.score1, s);
        holder.score.setText(score);
        String r = ""+team.getRank();
        String rank = res.getString(R.string.rank1, r);
        holder.rank.setText(rank);
            // getLogo is treated as a colour value. It is wrapped in a single colour
            // ColorStateList that tints the colour image, and the same number is sent as the
            // colour extra.
            ImageViewCompat.setImageTintList(holder.teamColor, ColorStateList.valueOf(team.getLogo()));
        holder.teamItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every extra is sent as a String, including numbers and booleans; a priced team,
                // for example, sends isPriced as "true", so the detail screen has to parse these
                // values. The league name and isTransferTime are read from feedActivity at tap
                // time rather than bind time, so they reflect the activity's state at that moment.
                feedActivity.startActivity(new Intent(feedActivity, TeamDetailsActivity.class)
                        .putExtra("teamId", ""+team.getId())
                        .putExtra("color", ""+team.getLogo())
                        .putExtra("name", team.getName())
                        .putExtra("score", ""+team.getScore())
                        .putExtra("rank", ""+team.getRank())
                        .putExtra("leagueName",""+feedActivity.tvCurrentLeague.getText().toString())
                        .putExtra("isTransferTime",String.valueOf(feedActivity.isTransferTime))
                        .putExtra("isPriced",String.valueOf(team.isPriced()))
                        .putExtra("isActive",String.valueOf(team.isActive()))
                );
            }
        });
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_feed_team, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Keeps the given list by reference, without copying it, and rebinds every row.
     */
    public void replaceWith(List<Team> teamList) {
        this.teamList = teamList;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_color) AppCompatImageView teamColor;
        @BindView(R.id.priced_team) AppCompatImageView pricedTeam;
        @BindView(R.id.team_name) MTextView teamName;
        @BindView(R.id.score) MTextView score;
        @BindView(R.id.rank) MTextView rank;
        @BindView(R.id.item_team) RelativeLayout teamItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}

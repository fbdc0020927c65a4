/*
 * RecyclerView adapter that fills item_user_teams rows with Team objects. Each row shows the team
 * name and a swatch tinted with the team's logo value. A tap calls the fragment's teamSelected
 * with that row's team. replaceWith swaps the whole list and redraws every row.
 */
package selvaren.com.arrangers.ui.challenges.group_challenges.group_details;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.Collections;
import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.Team;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

/**
 * Lists the user's teams that can join the group. A tap hands the team to the fragment.
 */
public class TeamsAdapter extends RecyclerView.Adapter<TeamsAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Empty until replaceWith is called; the given list is kept by reference.
     */
    private List<Team> teamList = Collections.emptyList();
    private GroupDetailsFragment groupDetailsFragment;

    public TeamsAdapter(Context context, GroupDetailsFragment groupDetailsFragment) {
        this.groupDetailsFragment = groupDetailsFragment;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return teamList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Team team = teamList.get(position);

        holder.tvTeamName.setText(team.getName());
        // The logo is an ARGB colour that tints the swatch.
        ImageViewCompat.setImageTintList(holder.color, ColorStateList.valueOf(team.getLogo()));

        // Set on every bind, so a recycled row reports the team it shows now rather than an
        // earlier one.
        holder.teamItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter keeps no selection state of its own; teamSelected decides what
                // happens next.
                groupDetailsFragment.teamSelected(team);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_user_teams, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Redraws every row, since no per-item change is computed.
     */
    public void replaceWith(List<Team> teamList) {
        this.teamList = teamList;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        MTextView tvTeamName;
        AppCompatImageView color;
        RelativeLayout teamItem;

        /**
         * item_team is the row's clickable area, and team_color is the swatch that
         * onBindViewHolder tints.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvTeamName = itemView.findViewById(R.id.team_name);
            color = itemView.findViewById(R.id.team_color);
            teamItem = itemView.findViewById(R.id.item_team);
        }
    }
}

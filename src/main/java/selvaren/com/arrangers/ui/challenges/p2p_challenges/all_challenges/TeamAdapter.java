/*
 * Shows a list of teams as rows, each with the team name and a tint drawn from the team's logo
 * value, and reports a tapped team back to AllChallengesFragment.teamSelected. The list starts
 * empty and is swapped as a whole by replaceWith, which triggers a full redraw.
 */
package selvaren.com.arrangers.ui.challenges.p2p_challenges.all_challenges;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Collections;
import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.Team;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.ViewHolder> {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Empty until replaceWith is first called, so getItemCount returns zero instead of failing on
     * null.
     */
    private List<Team> teamList = Collections.emptyList();
    private AllChallengesFragment allChallengesFragment;

    public TeamAdapter(Context context, AllChallengesFragment allChallengesFragment) {
        this.context = context;
        this.allChallengesFragment = allChallengesFragment;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getItemCount() {
        return teamList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView never hands a holder built for one
        // position to another.
        return position;
    }

    @Override
    public void onBindViewHolder(TeamAdapter.ViewHolder holder, int position) {
        Team team = teamList.get(position);
        holder.tvTeamName.setText(team.getName());
        // The logo value is taken as a color int and applied as a single-color tint on the image.
        ImageViewCompat.setImageTintList(holder.color, ColorStateList.valueOf(team.getLogo()));
        holder.teamItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures this row's Team, and rebinding replaces the listener with one for the
                // new team.
                allChallengesFragment.teamSelected(team);
            }
        });
    }

    @Override
    public TeamAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = inflater.inflate(R.layout.item_user_teams, parent, false);
        return new ViewHolder(view);
    }

    public void replaceWith(List<Team> teamList) {
        // Keeps the caller's list by reference rather than copying it, so later changes to that
        // list show up after the next notify.
        this.teamList = teamList;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.team_name)
        MTextView tvTeamName;
        @BindView(R.id.team_color)
        AppCompatImageView color;
        @BindView(R.id.item_team)
        RelativeLayout teamItem;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

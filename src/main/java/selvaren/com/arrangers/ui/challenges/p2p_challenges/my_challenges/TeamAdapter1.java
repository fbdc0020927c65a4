/*
 * Lists teams in a RecyclerView for MyChallengesFragment, showing each team's name and tinting a
 * color swatch with the team's logo value. The list starts empty and is replaced whole through
 * replaceWith, which redraws every row. A tap on a row sends that row's Team back to the fragment
 * through teamSelected1.
 */
package selvaren.com.arrangers.ui.challenges.p2p_challenges.my_challenges;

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

public class TeamAdapter1 extends RecyclerView.Adapter<TeamAdapter1.ViewHolder> {
    private final LayoutInflater inflater;
    private final Context context;
    private List<Team> teamList = Collections.emptyList();
    private MyChallengesFragment myChallengesFragment;

    public TeamAdapter1(Context context, MyChallengesFragment myChallengesFragment) {
        this.context = context;
        this.myChallengesFragment = myChallengesFragment;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return teamList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder made for one
        // position is only reused for that same position.
        return position;
    }

    @Override
    public void onBindViewHolder(TeamAdapter1.ViewHolder holder, int position) {
        final Team team = teamList.get(position);
        holder.tvTeamName.setText(team.getName());
        // getLogo() is used as a packed color int, and ColorStateList.valueOf turns it into a
        // single-color tint for the image.
        ImageViewCompat.setImageTintList(holder.color, ColorStateList.valueOf(team.getLogo()));
        // A new listener is set on every bind, so the captured team matches the row currently
        // shown in this holder.
        holder.teamItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myChallengesFragment.teamSelected1(team);
            }
        });

    }

    @Override
    public TeamAdapter1.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_user_teams, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Keeps the caller's list by reference rather than a copy. The list must not be null, because
     * getItemCount calls size() on it.
     */
    public void replaceWith(List<Team> teamList) {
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

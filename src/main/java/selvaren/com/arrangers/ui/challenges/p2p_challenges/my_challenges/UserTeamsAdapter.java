/*
 * Shows the user's teams in a RecyclerView for MyChallengesFragment, using the item_team row
 * layout. replaceWith swaps in a whole new list and redraws. Each bound row shows the team name
 * and tints its logo image with the team's color value, and a tap hands that Team to the
 * fragment's teamSelected. Unlike TeamAdapter1, it keeps the default view type, so holders are
 * recycled across positions.
 */
package selvaren.com.arrangers.ui.challenges.p2p_challenges.my_challenges;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Collections;
import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.Team;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class UserTeamsAdapter extends RecyclerView.Adapter<UserTeamsAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Starts as an empty list, so getItemCount returns 0 until replaceWith supplies data.
     */
    private List<Team> teamList = Collections.emptyList();
    private MyChallengesFragment myChallengesFragment;

    public UserTeamsAdapter(Context context, MyChallengesFragment myChallengesFragment) {
        this.context = context;
        this.myChallengesFragment = myChallengesFragment;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return teamList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Team team = teamList.get(position);
        // getLogo() serves as a packed color int, and the image is tinted with that single color.
        ImageViewCompat.setImageTintList(holder.logo, ColorStateList.valueOf(team.getLogo()));
        holder.tvTeamName.setText(team.getName());

        // The listener is replaced on each bind because recycled holders move between positions,
        // so the captured team always matches the row's current data.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myChallengesFragment.teamSelected(team);
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_team, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Holds the caller's list by reference. A null list would fail in getItemCount.
     */
    public void replaceWith(List<Team> teamList) {
        this.teamList = teamList;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.team_name)
        MTextView tvTeamName;
        @BindView(R.id.logo)
        AppCompatImageView logo;
        @BindView(R.id.item)
        RelativeLayout item;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Lists the user's teams in a RecyclerView, each row showing the team name and a swatch tinted by
 * the team's logo value. A tapped team is passed to CreateGroupActivity.teamSelected. The list is
 * empty until replaceWith supplies one, and the adapter keeps no selection of its own.
 */
package selvaren.com.arrangers.ui.challenges.group_challenges.my_groups.create_group;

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

public class UserTeamsAdapter extends RecyclerView.Adapter<UserTeamsAdapter.ViewHolder> {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Empty by default, so no rows show before replaceWith.
     */
    private List<Team> teamList  = Collections.emptyList();
    private CreateGroupActivity createGroupActivity;

    public UserTeamsAdapter(Context context,CreateGroupActivity createGroupActivity)
    {
        this.context = context;
        this.createGroupActivity=createGroupActivity;

        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getItemCount() {
        return teamList.size();
    }

    /**
     * Each position becomes its own view type, so holders are never reused across positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final Team team = teamList.get(position);

        holder.tvTeamName.setText(team.getName());
        // The logo value is used as a packed colour int; ColorStateList.valueOf applies that one
        // colour to every state, and the tint recolours the swatch.
        ImageViewCompat.setImageTintList(holder.color, ColorStateList.valueOf(team.getLogo()));

        // The listener is replaced on every bind and captures this position's team, so a tap
        // always reports the item the row currently shows.
        holder.teamItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                createGroupActivity.teamSelected(team);

            }
        });


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_user_teams, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Keeps the given list reference and rebinds every row.
     */
    public void replaceWith(List<Team> teamList) {
        this.teamList = teamList;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.team_name)
        MTextView tvTeamName ;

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

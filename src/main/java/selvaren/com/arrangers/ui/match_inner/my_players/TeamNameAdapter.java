/*
 * Shows a list of UiTeam entries as tappable names, green when selected and light gray otherwise.
 * The adapter and MyPlayersFragment share one list object. A tap marks each team whose id matches
 * the tapped team as selected and clears the rest, then hands the tapped team and the whole list
 * back to the fragment through arrangeTeam. replaceWith swaps in a new list and redraws every row.
 */
package selvaren.com.arrangers.ui.match_inner.my_players;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class TeamNameAdapter extends RecyclerView.Adapter<TeamNameAdapter.ViewHolder> {

    /**
     * Holds the caller's list object itself, not a copy, so selection flags set on tap change the
     * caller's UiTeam objects.
     */
    private List<MyPlayersFragment.UiTeam> teamList = new ArrayList<>();
    private final LayoutInflater inflater;
    private final Context context;
    private MyPlayersFragment myPlayersFragment;

    public TeamNameAdapter(Context context, List<MyPlayersFragment.UiTeam> teamList, MyPlayersFragment myPlayersFragment) {
        this.context = context;
        this.teamList = teamList;
        this.myPlayersFragment = myPlayersFragment;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return teamList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a row view is only reused for the same
        // position.
        return position;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final MyPlayersFragment.UiTeam uiTeam = teamList.get(position);

        holder.tvName.setText(uiTeam.name);

        if (uiTeam.selected) {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.green));
        } else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.light_gray));
        }

        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Matching is by id, so any entries sharing the tapped id all become selected. No
                // notify method is called here, so colors change only when rows are bound again.
                for (int i = 0; i < teamList.size(); i++) {
                    if (uiTeam.id != teamList.get(i).id) {
                        teamList.get(i).selected = false;
                    } else {
                        teamList.get(i).selected = true;
                    }
                }

                myPlayersFragment.arrangeTeam(uiTeam, teamList);
            }
        });

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_team_name, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        MTextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void replaceWith(List<MyPlayersFragment.UiTeam> items) {
        teamList = items;
        // Rebinds every row, so the selection colors follow the new list.
        notifyDataSetChanged();
    }
}

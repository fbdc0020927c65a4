/*
 * RecyclerView adapter that binds each GroupMemberItem to a row of item_group_member. The list
 * starts empty and replaceWith swaps it as a whole, which redraws every row. onBindViewHolder sets
 * the rank, team name and score, then shows or hides the rank change.
 */
package selvaren.com.arrangers.ui.challenges.group_challenges.group_details;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.GroupMemberItem;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

/**
 * Lists a group's member teams with rank, score and the change of rank, whose direction the arrow
 * shows.
 */
public class GroupMembersAdapter extends RecyclerView.Adapter<GroupMembersAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Starts as an empty list so getItemCount returns 0 before any data arrives.
     */
    private List<GroupMemberItem> memberList = Collections.emptyList();

    public GroupMembersAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return memberList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GroupMemberItem member = memberList.get(position);
        holder.rank.setText(String.valueOf(member.getRank()));
        // getTeam() must not return null; a member without a team throws here.
        holder.teamName.setText(member.getTeam().getName());
        holder.score.setText(String.valueOf(member.getScore()));

        // The arrow gives the direction, so the number is unsigned. No change hides both.
        if (member.getRank_diff() == 0) {
            // INVISIBLE rather than GONE keeps the space, so rows line up whether or not they show
            // a change.
            holder.rankDiff.setVisibility(View.INVISIBLE);
            holder.imgRankDiff.setVisibility(View.INVISIBLE);
        } else {
            holder.rankDiff.setVisibility(View.VISIBLE);
            holder.imgRankDiff.setVisibility(View.VISIBLE);
            // For example, a rank_diff of -3 shows 3 with the red down arrow, and a rank_diff of 2
            // shows 2 with the green up arrow.
            holder.rankDiff.setText(String.valueOf(Math.abs(member.getRank_diff())));
            holder.imgRankDiff.setImageResource(member.getRank_diff() > 0 ? R.drawable.ic_arrow_up_green : R.drawable.ic_arrow_down_red);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_group_member, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Keeps the caller's list by reference and redraws every row, since no per-item change is
     * computed.
     */
    public void replaceWith(List<GroupMemberItem> memberList) {
        this.memberList = memberList;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once per holder rather than on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        MTextView rank;
        MTextView teamName;
        MTextView score;
        MTextView rankDiff;
        AppCompatImageView imgRankDiff;

        public ViewHolder(View itemView) {
            super(itemView);
            rank = itemView.findViewById(R.id.rank);
            teamName = itemView.findViewById(R.id.team_name);
            score = itemView.findViewById(R.id.score);
            rankDiff = itemView.findViewById(R.id.rank_diff);
            imgRankDiff = itemView.findViewById(R.id.img_rank_diff);
        }
    }
}

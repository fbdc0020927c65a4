/*
 * Shows one row per GroupChallengesItem in a RecyclerView, filling name, creator, member count,
 * exit score, entry value and logo, and forwards a row tap to the owning PastGroupsActivity. Rows
 * come only from replaceWith, which swaps in a whole list and redraws every row. Binding reads
 * shared state from the activity: its logosList picks the image, and its view model's league id
 * preference is read when a row is tapped.
 */
package selvaren.com.arrangers.ui.challenges.group_challenges.past_groups;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.GroupChallengesItem;
import selvaren.com.arrangers.data.network.ApiConstants;

public class PastGroupsAdapter extends RecyclerView.Adapter<PastGroupsAdapter.ViewHolder> {


    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Starts empty so getItemCount returns zero until the first replaceWith.
     */
    private List<GroupChallengesItem> groupChallengesList = new ArrayList<>();
    /**
     * Used for logo lookup and tap handling, so the adapter must not outlive this activity.
     */
    private PastGroupsActivity pastGroupsActivity;

    public PastGroupsAdapter(Context context, PastGroupsActivity activity) {
        this.context = context;
        this.pastGroupsActivity = activity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return groupChallengesList.size();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GroupChallengesItem item = groupChallengesList.get(position);

        holder.tvEntryValue.setText(String.valueOf(item.getEntry_value()));
        holder.tvExitScore.setText(String.valueOf(item.getExit_score()));
        holder.groupName.setText(item.getName());
        Resources resources = context.getResources();
        String creatorName = resources.getString(R.string.group_creator, item.getHead_name());
        holder.tvOwnerName.setText(creatorName);
        // The count is joined with an empty string to pass it as a text format argument, for
        // example 12 becomes "12".
        String num_of_members = resources.getString(R.string.num_of_members, item.getNum_of_users() + "");
        holder.tvNumOfMembers.setText(num_of_members);
        // The item's flag is the index into logosList; that entry is appended to IMAGE_URL and
        // Glide loads the image asynchronously into the holder.
        Glide.with(context).load(ApiConstants.IMAGE_URL + pastGroupsActivity.logosList.get(item.getFlag())).into(holder.imgGroup);

        // The lambda captures this bind's item; when the holder is recycled, the next bind
        // replaces the listener, so a tap always refers to the row shown.
        holder.groupItem.setOnClickListener(view -> {
            // The league id is stored as a string and parsed at tap time; Integer.parseInt throws
            // NumberFormatException if it is not a decimal integer.
            pastGroupsActivity.showGroupDetailsFragment(
                    item.getId(), item.is_head(), item.is_member(),
                    Integer.parseInt(pastGroupsActivity.pastGroupsViewModel.leagueIdPreference.get()),
                    "Past groups"
            );
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout params.
        View view = inflater.inflate(R.layout.item_all_groups, parent, false);
        return new ViewHolder(view);
    }


    /**
     * The caller's list is kept as is, not copied, and notifyDataSetChanged rebinds all rows with
     * no item animations.
     */
    public void replaceWith(List<GroupChallengesItem> groupChallengesList) {
        this.groupChallengesList = groupChallengesList;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_group)
        RelativeLayout groupItem;

        @BindView(R.id.group_name)
        TextView groupName;

        @BindView(R.id.tv_person_count)
        TextView tvNumOfMembers;

        @BindView(R.id.tv_limit_score)
        TextView tvExitScore;

        @BindView(R.id.group_creator)
        TextView tvOwnerName;

        @BindView(R.id.raybon_value)
        TextView tvEntryValue;

        @BindView(R.id.img_group)
        CircleImageView imgGroup;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from view; they stay package-private so the binding class
            // can assign them.
            ButterKnife.bind(this, view);
        }
    }
}

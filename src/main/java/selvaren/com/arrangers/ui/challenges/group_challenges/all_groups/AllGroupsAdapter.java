/*
 * Shows group challenges as rows of a RecyclerView, one row per GroupChallengesItem. replaceWith
 * installs a list and redraws every row. onCreateViewHolder inflates a row and wraps it in a
 * ViewHolder, and onBindViewHolder fills that row from its item. Logos come from the host
 * GroupChallengesActivity's logosList. A tap on a row asks that activity to open the group's
 * details, and the where label given to the constructor decides how taps behave.
 */
package selvaren.com.arrangers.ui.challenges.group_challenges.all_groups;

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
import selvaren.com.arrangers.ui.challenges.group_challenges.GroupChallengesActivity;
import selvaren.com.arrangers.utilities.Utils;

public class AllGroupsAdapter extends RecyclerView.Adapter<AllGroupsAdapter.ViewHolder> {
  /**
   * The list starts empty, so getItemCount returns 0 before the first replaceWith. After that it
   * holds the caller's list itself rather than a copy.
   */
  private List<GroupChallengesItem> groupChallengesList = new ArrayList<>();

  private final Context context;
  private final LayoutInflater inflater;
  /**
   * The click handler compares this by exact text. Only "All groups" and "My groups" lead
   * anywhere, and any other value makes taps do nothing.
   */
  private String where;
  private GroupChallengesActivity groupChallengesActivity;

  @Override
  public int getItemCount() {
    return groupChallengesList.size();
  }

  @Override
  public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
    final GroupChallengesItem item = groupChallengesList.get(position);
    holder.tvEntryValue.setText(String.valueOf(item.getEntry_value()));
    holder.tvExitScore.setText(String.valueOf(item.getExit_score()));
    holder.groupName.setText(item.getName());
    Resources res = context.getResources();
    String creatorName = res.getString(R.string.group_creator, item.getHead_name());
    holder.tvOwnerName.setText(creatorName);
    // The member count is turned into text with + "" before it is formatted, so the string
    // resource receives a String, such as "12" for 12.
    String membersCount = res.getString(R.string.num_of_members, item.getNum_of_users() + "");
    holder.tvNumOfMembers.setText(membersCount);
    // The item's flag is used as a key into the activity's logosList. The entry found there is
    // appended to the image base URL, and Glide loads the result into the round image.
    Glide.with(context).load(ApiConstants.IMAGE_URL + groupChallengesActivity.logosList.get(item.getFlag())).into(holder.imgGroup);
    holder.groupItem.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // In the all-groups list, a public group opens for anyone and a private group opens only
        // for members. A private group the user has not joined shows a toast instead. The league
        // id is read from a stored preference and parsed as an int.
        if (where.equals("All groups")) {
          if (!item.is_private() || (item.is_private() && item.is_member())) {
            groupChallengesActivity.showGroupDetailsFragment(item.getId(), item.is_head(), item.is_member(), Integer.parseInt(groupChallengesActivity.groupsViewModel.leagueIdPreference.get()), where);
          } else if (item.is_private() && !item.is_member()) {
            Utils.showToast(context, context.getResources().getString(R.string.this_group_is_private));
          }
        } else if (where.equals("My groups")) {
          // The my-groups list uses the same check, but a tap on a private group the user has not
          // joined is silently ignored.
          if (!item.is_private() || (item.is_private() && item.is_member())) {
            groupChallengesActivity.showGroupDetailsFragment(item.getId(), item.is_head(), item.is_member(), Integer.parseInt(groupChallengesActivity.groupsViewModel.leagueIdPreference.get()), where);
          }
        }
      }
    });
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.item_all_groups, parent, false);
    return new ViewHolder(view);
  }

  /**
   * Keeps the given list by reference and redraws all rows. A caller may pass the same list again
   * after editing one item, as membersCallback does.
   */
  public void replaceWith(List<GroupChallengesItem> _list) {
    this.groupChallengesList = _list;
    notifyDataSetChanged();
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.group_name)
    TextView groupName;
    @BindView(R.id.group_creator)
    TextView tvOwnerName;
    @BindView(R.id.tv_person_count)
    TextView tvNumOfMembers;
    @BindView(R.id.tv_limit_score)
    TextView tvExitScore;
    @BindView(R.id.raybon_value)
    TextView tvEntryValue;
    @BindView(R.id.img_group)
    CircleImageView imgGroup;
    @BindView(R.id.item_group)
    RelativeLayout groupItem;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * The inflater is built once from the given context and reused for every row.
   */
  public AllGroupsAdapter(Context context, GroupChallengesActivity groupChallengesActivity, String where) {
    this.context = context;
    this.where = where;
    this.groupChallengesActivity = groupChallengesActivity;
    inflater = LayoutInflater.from(context);
  }
}

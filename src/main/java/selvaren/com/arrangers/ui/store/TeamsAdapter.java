/*
 * Shows a list of teams in a RecyclerView. replaceWith swaps in a new list and redraws every row.
 * Each row shows the team name, tints its image with the team's logo value and reports a tap to
 * the DetailsFragment given at construction. The list starts empty, so no rows appear until
 * replaceWith is called.
 */
package selvaren.com.arrangers.ui.store;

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

public class TeamsAdapter extends RecyclerView.Adapter<TeamsAdapter.ViewHolder> {
  private final Context context;
  private final LayoutInflater inflater;
  private List<Team> teamList = Collections.emptyList();
  private DetailsFragment detailsFragment;

  public TeamsAdapter(Context context, DetailsFragment detailsFragment) {
    this.context = context;
    this.detailsFragment = detailsFragment;
    inflater = LayoutInflater.from(context);
  }

  @Override
  public int getItemCount() {
    return teamList.size();
  }

  @Override
  public int getItemViewType(int position) {
    // Returning the position makes every row its own view type, so a holder is only reused for the
    // same position; onCreateViewHolder ignores the type and inflates the same layout for all.
    return position;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    final Team team = teamList.get(position);
    holder.tvTeamName.setText(team.getName());

    // The team's logo value is used as its tint color
    ImageViewCompat.setImageTintList(holder.color, ColorStateList.valueOf(team.getLogo()));

    holder.teamItem.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The listener captures the team bound at this moment, and rebinding the holder
            // replaces it with a fresh listener.
            detailsFragment.teamSelected(team);
          }
        });
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = inflater.inflate(R.layout.item_user_teams, parent, false);

    return new ViewHolder(v);
  }

  public void replaceWith(List<Team> teamList) {
    // Keeps the caller's list object itself rather than a copy, so later changes to it show only
    // after another notify.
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

    public ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}

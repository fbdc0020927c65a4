/*
 * Connects a TopTeamsAdapter row holder to its layout. The constructor looks up seven views by id,
 * five text views and two image views, and stores each in the matching holder field. unbind clears
 * the stored target first, so a second call throws. It then nulls every field so the holder no
 * longer references the row's views.
 */
package selvaren.com.arrangers.ui.top.top_teams;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class TopTeamsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopTeamsAdapter.ViewHolder target;

  @UiThread
  public TopTeamsAdapter$ViewHolder_ViewBinding(TopTeamsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in its message if the view is missing or is of
    // the wrong type.
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'tvTeamName'", MTextView.class);
    target.tvTeamScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvTeamScore'", MTextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'tvUserName'", MTextView.class);
    target.tvGrowthRate = Utils.findRequiredViewAsType(source, R.id.growth_rate, "field 'tvGrowthRate'", MTextView.class);
    target.teamRank = Utils.findRequiredViewAsType(source, R.id.team_rank, "field 'teamRank'", MTextView.class);
    target.color = Utils.findRequiredViewAsType(source, R.id.color, "field 'color'", ImageView.class);
    target.imgraybon = Utils.findRequiredViewAsType(source, R.id.img_raybon, "field 'imgraybon'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopTeamsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared here, so a newly added binding needs a
    // matching line.
    target.tvTeamName = null;
    target.tvTeamScore = null;
    target.tvUserName = null;
    target.tvGrowthRate = null;
    target.teamRank = null;
    target.color = null;
    target.imgraybon = null;
  }
}

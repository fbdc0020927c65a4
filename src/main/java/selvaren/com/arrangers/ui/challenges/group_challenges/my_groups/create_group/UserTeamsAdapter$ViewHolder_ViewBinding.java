/*
 * Fills a UserTeamsAdapter.ViewHolder's team name, colour swatch and row-container fields from its
 * item view, and nulls them on unbind. The lookup fails at once if the row layout lacks any of the
 * three ids.
 */
package selvaren.com.arrangers.ui.challenges.group_challenges.my_groups.create_group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class UserTeamsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserTeamsAdapter.ViewHolder target;

  @UiThread
  public UserTeamsAdapter$ViewHolder_ViewBinding(UserTeamsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'tvTeamName'", MTextView.class);
    target.color = Utils.findRequiredViewAsType(source, R.id.team_color, "field 'color'", AppCompatImageView.class);
    target.teamItem = Utils.findRequiredViewAsType(source, R.id.item_team, "field 'teamItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTeamsAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeamName = null;
    target.color = null;
    target.teamItem = null;
  }
}

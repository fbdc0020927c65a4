/*
 * Wires a UserTeamsAdapter row holder to its views: the constructor finds the team name text, the
 * logo image and the row container by id in the row's root view, and unbind() sets those holder
 * fields back to null.
 */
package selvaren.com.arrangers.ui.challenges.p2p_challenges.my_challenges;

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
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", AppCompatImageView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTeamsAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so calling unbind a second time throws rather than
    // clearing an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeamName = null;
    target.logo = null;
    target.item = null;
  }
}

/*
 * Wires a TeamAdapter1 row holder to its views: the constructor looks up the team name text, the
 * color image and the clickable row container by id in the row's root view and stores them in the
 * holder's fields, and unbind() clears them again.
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

public class TeamAdapter1$ViewHolder_ViewBinding implements Unbinder {
  private TeamAdapter1.ViewHolder target;

  @UiThread
  public TeamAdapter1$ViewHolder_ViewBinding(TeamAdapter1.ViewHolder target, View source) {
    this.target = target;

    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'tvTeamName'", MTextView.class);
    target.color = Utils.findRequiredViewAsType(source, R.id.team_color, "field 'color'", AppCompatImageView.class);
    target.teamItem = Utils.findRequiredViewAsType(source, R.id.item_team, "field 'teamItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamAdapter1.ViewHolder target = this.target;
    // Unbinding works only once: target is nulled first, so a second call finds null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeamName = null;
    target.color = null;
    target.teamItem = null;
  }
}

/*
 * Connects the team-name, team-image and row-container fields of a RealTeamAdapter.ViewHolder to
 * views found by id in a team row, and nulls them on unbind.
 */
package selvaren.com.arrangers.ui.create_team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class RealTeamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RealTeamAdapter.ViewHolder target;

  @UiThread
  public RealTeamAdapter$ViewHolder_ViewBinding(RealTeamAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is of another class, naming
    // the field in the error.
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", MTextView.class);
    target.imgTeam = Utils.findRequiredViewAsType(source, R.id.img_team, "field 'imgTeam'", CircleImageView.class);
    target.teamItem = Utils.findRequiredViewAsType(source, R.id.item_team, "field 'teamItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealTeamAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeamName = null;
    target.imgTeam = null;
    target.teamItem = null;
  }
}

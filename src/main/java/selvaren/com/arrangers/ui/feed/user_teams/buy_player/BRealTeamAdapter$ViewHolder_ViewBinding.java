/*
 * Connects one team-row holder to its name text, team image and clickable row container, and
 * clears those three fields again on unbind.
 */
package selvaren.com.arrangers.ui.feed.user_teams.buy_player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import selvaren.com.arrangers.R;

public class BRealTeamAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind throws IllegalStateException.
   */
  private BRealTeamAdapter.ViewHolder target;

  @UiThread
  public BRealTeamAdapter$ViewHolder_ViewBinding(BRealTeamAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has a different
    // type.
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", AppCompatTextView.class);
    target.imgTeam = Utils.findRequiredViewAsType(source, R.id.img_team, "field 'imgTeam'", CircleImageView.class);
    target.teamItem = Utils.findRequiredViewAsType(source, R.id.item_team, "field 'teamItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is read into a local before the field is nulled, so its views can still be
    // cleared below.
    BRealTeamAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeamName = null;
    target.imgTeam = null;
    target.teamItem = null;
  }
}

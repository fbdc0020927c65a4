/*
 * Butter Knife binding for TeamsAdapter.ViewHolder. The constructor looks up the name text, the
 * color image and the row layout by id in the item view and stores them on the holder. It fails,
 * naming the field, if a view is missing or has another type. unbind nulls those fields and the
 * stored target, so a second unbind throws.
 */
package selvaren.com.arrangers.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class TeamsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamsAdapter.ViewHolder target;

  @UiThread
  public TeamsAdapter$ViewHolder_ViewBinding(TeamsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTeamName =
        Utils.findRequiredViewAsType(source, R.id.team_name, "field 'tvTeamName'", MTextView.class);
    target.color =
        Utils.findRequiredViewAsType(
            source, R.id.team_color, "field 'color'", AppCompatImageView.class);
    target.teamItem =
        Utils.findRequiredViewAsType(source, R.id.item_team, "field 'teamItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeamName = null;
    target.color = null;
    target.teamItem = null;
  }
}

/*
 * Looks up the three views of a league picker row inside the given root view and stores them on
 * the ViewHolder. On unbind it clears them again.
 */
package selvaren.com.arrangers.ui.feed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class LeaguePickerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeaguePickerAdapter.ViewHolder target;

  @UiThread
  public LeaguePickerAdapter$ViewHolder_ViewBinding(LeaguePickerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the row layout or
    // the view has a different type, so a layout mismatch shows up as soon as the row is bound.
    target.leagueLogo = Utils.findRequiredViewAsType(source, R.id.league_logo, "field 'leagueLogo'", ImageView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", MTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", MTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaguePickerAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leagueLogo = null;
    target.tvId = null;
    target.tvName = null;
  }
}

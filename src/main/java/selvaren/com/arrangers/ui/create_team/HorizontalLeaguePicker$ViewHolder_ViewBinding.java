/*
 * Connects the three view fields of a HorizontalLeaguePicker.ViewHolder to the logo, id and name
 * views found by id in a row layout, and nulls them again on unbind.
 */
package selvaren.com.arrangers.ui.create_team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class HorizontalLeaguePicker$ViewHolder_ViewBinding implements Unbinder {
  private HorizontalLeaguePicker.ViewHolder target;

  @UiThread
  public HorizontalLeaguePicker$ViewHolder_ViewBinding(HorizontalLeaguePicker.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted field name appears in that error message.
    target.leagueLogo = Utils.findRequiredViewAsType(source, R.id.league_logo, "field 'leagueLogo'", AppCompatImageView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", MTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", MTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalLeaguePicker.ViewHolder target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leagueLogo = null;
    target.tvId = null;
    target.tvName = null;
  }
}

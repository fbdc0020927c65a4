/*
 * Binds the season picker row holder's name text to its view. The constructor looks up the
 * required tv_name view, typed as MTextView, and stores it in the holder. unbind drops its own
 * reference before nulling that field.
 */
package selvaren.com.arrangers.ui.top.top_users_in_season;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class SeasonPickerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeasonPickerAdapter.ViewHolder target;

  @UiThread
  public SeasonPickerAdapter$ViewHolder_ViewBinding(SeasonPickerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", MTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeasonPickerAdapter.ViewHolder target = this.target;
    // Reading target into a local and nulling the field first means a second unbind finds null and
    // throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}

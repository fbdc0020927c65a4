/*
 * Binds the single tv_name text view of a MonthAdapter row into its ViewHolder, and clears it on
 * unbind. A second unbind throws.
 */
package selvaren.com.arrangers.ui.top.archive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class MonthAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MonthAdapter.ViewHolder target;

  /**
   * Fails at once if the row has no tv_name view or if that view is not an MTextView.
   */
  @UiThread
  public MonthAdapter$ViewHolder_ViewBinding(MonthAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", MTextView.class);
  }

  /**
   * The reference is dropped before the field is cleared, so a repeated call is caught by the null
   * check.
   */
  @Override
  @CallSuper
  public void unbind() {
    MonthAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}

/*
 * Connects a WeeksAdapter row holder to its layout. The constructor looks up the name text view in
 * the row's view and stores it in the holder. unbind clears that field and its own target
 * reference, so it may be called only once.
 */
package selvaren.com.arrangers.ui.top.archive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class WeeksAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WeeksAdapter.ViewHolder target;

  @UiThread
  public WeeksAdapter$ViewHolder_ViewBinding(WeeksAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup fails with the quoted field name in its message if the row has no such view or it
    // has the wrong type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", MTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeeksAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}

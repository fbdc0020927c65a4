/*
 * Connects a SellRaybonAdapter.ViewHolder to its row view. The constructor looks up three child
 * views by id and stores them in the holder's fields, and unbind clears those fields again; each
 * binding can be released only once.
 */
package selvaren.com.arrangers.ui.raybon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;

public class SellRaybonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SellRaybonAdapter.ViewHolder target;

  @UiThread
  public SellRaybonAdapter$ViewHolder_ViewBinding(SellRaybonAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in Butterknife's error if the row layout has no view with
    // this id, or the view has another type.
    target.tvRaybonCount = Utils.findRequiredViewAsType(source, R.id.tv_raybon_count, "field 'tvRaybonCount'", TextView.class);
    target.tvRaybonPrice = Utils.findRequiredViewAsType(source, R.id.tv_raybon_price, "field 'tvRaybonPrice'", TextView.class);
    target.item_raybon = Utils.findRequiredViewAsType(source, R.id.item_raybon, "field 'item_raybon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellRaybonAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRaybonCount = null;
    target.tvRaybonPrice = null;
    target.item_raybon = null;
  }
}

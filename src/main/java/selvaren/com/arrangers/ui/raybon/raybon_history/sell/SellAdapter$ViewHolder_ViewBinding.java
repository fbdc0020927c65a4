/*
 * Binds the five text views of a sell-history row holder to the views in the row layout, and
 * clears those references again on unbind. The constructor must run before the holder's fields are
 * read. Unbind works only once, because a second call finds the target already nulled and throws.
 */
package selvaren.com.arrangers.ui.raybon.raybon_history.sell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class SellAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SellAdapter.ViewHolder target;

  @UiThread
  public SellAdapter$ViewHolder_ViewBinding(SellAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field if the id is absent or the
    // view is not an MTextView, so a layout mismatch surfaces when the row is bound.
    target.tvRaybonValue = Utils.findRequiredViewAsType(source, R.id.raybon_value, "field 'tvRaybonValue'", MTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", MTextView.class);
    target.created_date = Utils.findRequiredViewAsType(source, R.id.created_date, "field 'created_date'", MTextView.class);
    target.checkout_date = Utils.findRequiredViewAsType(source, R.id.checkout_date, "field 'checkout_date'", MTextView.class);
    target.tracking_code = Utils.findRequiredViewAsType(source, R.id.tracking_code, "field 'tracking_code'", MTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRaybonValue = null;
    target.tvPrice = null;
    target.created_date = null;
    target.checkout_date = null;
    target.tracking_code = null;
  }
}

/*
 * Connects PurchaseAdapter.ViewHolder's six annotated fields to views found under an item view,
 * and clears them again on unbind. Each id has to exist in the item layout with the stated type,
 * or binding throws while the holder is being built. A second unbind throws.
 */
package selvaren.com.arrangers.ui.raybon.raybon_history.buy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;

public class PurchaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a repeated unbind can be detected.
   */
  private PurchaseAdapter.ViewHolder target;

  @UiThread
  public PurchaseAdapter$ViewHolder_ViewBinding(PurchaseAdapter.ViewHolder target, View source) {
    this.target = target;

    // Runs from the ViewHolder constructor, so a missing or wrongly typed view fails when the row
    // is created, not when it is bound.
    target.tvRaybonValue = Utils.findRequiredViewAsType(source, R.id.raybon_value, "field 'tvRaybonValue'", AppCompatTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", AppCompatTextView.class);
    target.btnSendTicket = Utils.findRequiredViewAsType(source, R.id.btn_send_ticket, "field 'btnSendTicket'", AppCompatTextView.class);
    target.centerView = Utils.findRequiredViewAsType(source, R.id.center_view, "field 'centerView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseAdapter.ViewHolder target = this.target;
    // Throws if the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRaybonValue = null;
    target.tvPrice = null;
    target.tvDate = null;
    target.tvStatus = null;
    target.btnSendTicket = null;
    target.centerView = null;
  }
}

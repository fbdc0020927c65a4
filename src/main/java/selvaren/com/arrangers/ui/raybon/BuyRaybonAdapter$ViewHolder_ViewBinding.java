/*
 * Binds the three views of a BuyRaybonAdapter row to its ViewHolder fields and sets them to null
 * again on unbind, following ButterKnife's Unbinder contract.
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

public class BuyRaybonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BuyRaybonAdapter.ViewHolder target;

  @UiThread
  public BuyRaybonAdapter$ViewHolder_ViewBinding(BuyRaybonAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the row layout or the view has
    // another type, so the layout and field types must stay in step. The quoted string names the
    // field in that error.
    target.tvRaybonCount = Utils.findRequiredViewAsType(source, R.id.tv_raybon_count, "field 'tvRaybonCount'", TextView.class);
    target.tvRaybonPrice = Utils.findRequiredViewAsType(source, R.id.tv_raybon_price, "field 'tvRaybonPrice'", TextView.class);
    target.itemRaybon = Utils.findRequiredViewAsType(source, R.id.item_raybon, "field 'itemRaybon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyRaybonAdapter.ViewHolder target = this.target;
    // unbind may run only once, because the first call sets target to null and a second call then
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRaybonCount = null;
    target.tvRaybonPrice = null;
    target.itemRaybon = null;
  }
}

/*
 * Binds the fragment's RecyclerView field to the view with the list id and nulls it on unbind; a
 * second unbind throws because the target is already cleared.
 */
package selvaren.com.arrangers.ui.raybon.raybon_history.sell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;

public class SellFragment_ViewBinding implements Unbinder {
  private SellFragment target;

  @UiThread
  public SellFragment_ViewBinding(SellFragment target, View source) {
    this.target = target;

    // Throws at bind time, naming rvPurchase, if the fragment layout lacks this id or holds a
    // different view type there.
    target.rvPurchase = Utils.findRequiredViewAsType(source, R.id.rv_purchase, "field 'rvPurchase'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPurchase = null;
  }
}

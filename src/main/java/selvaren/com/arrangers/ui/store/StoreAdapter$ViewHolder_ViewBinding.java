/*
 * Fills a StoreAdapter.ViewHolder's six view fields from an item_store row and clears them in
 * unbind(). Each id must be present with the stated type, or the constructor throws with the
 * quoted text naming the field.
 */
package selvaren.com.arrangers.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MButton;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class StoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreAdapter.ViewHolder target;

  @UiThread
  public StoreAdapter$ViewHolder_ViewBinding(StoreAdapter.ViewHolder target, View source) {
    this.target = target;

    target.item_img = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'item_img'", AppCompatImageView.class);
    // tvName is found under the item_name id and item under item_store, so field and id names
    // differ here.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'tvName'", MTextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", MTextView.class);
    target.remaining = Utils.findRequiredViewAsType(source, R.id.remaining, "field 'remaining'", MTextView.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", MButton.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item_store, "field 'item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAdapter.ViewHolder target = this.target;
    // Clearing target first means a repeated unbind() throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_img = null;
    target.tvName = null;
    target.value = null;
    target.remaining = null;
    target.btnBuy = null;
    target.item = null;
  }
}

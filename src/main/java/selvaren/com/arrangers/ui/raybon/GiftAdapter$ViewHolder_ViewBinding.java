/*
 * Binds the single gift_item MTextView of a GiftAdapter row to its ViewHolder and sets it to null
 * on unbind.
 */
package selvaren.com.arrangers.ui.raybon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class GiftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiftAdapter.ViewHolder target;

  @UiThread
  public GiftAdapter$ViewHolder_ViewBinding(GiftAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no gift_item or that view is not an MTextView.
    target.giftTitle = Utils.findRequiredViewAsType(source, R.id.gift_item, "field 'giftTitle'", MTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftTitle = null;
  }
}

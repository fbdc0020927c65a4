/*
 * Binds the seven view fields of an ActiveAdapter.ViewHolder to views found by id in a row layout,
 * and later releases them. The constructor fills each field from the source view and fails if a
 * required view is missing or has the wrong type. unbind clears every field and the stored target.
 */
package selvaren.com.arrangers.ui.store.active;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class ActiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; a null value means the bindings were already cleared.
   */
  private ActiveAdapter.ViewHolder target;

  @UiThread
  public ActiveAdapter$ViewHolder_ViewBinding(ActiveAdapter.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'name'", MTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MTextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", MTextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", MTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", MTextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'image'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveAdapter.ViewHolder target = this.target;
    // A second unbind call finds the target null and fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call sees null and throws.
    this.target = null;

    target.name = null;
    target.title = null;
    target.value = null;
    target.price = null;
    target.tvDate = null;
    target.item = null;
    target.image = null;
  }
}

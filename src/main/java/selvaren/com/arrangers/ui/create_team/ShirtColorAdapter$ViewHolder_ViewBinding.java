/*
 * Binds the two ImageViews of a shirt color row to its ViewHolder fields with ButterKnife, and
 * releases them on unbind. The constructor looks up item_color and selected in the row view, and
 * unbind clears the target reference and both fields.
 */
package selvaren.com.arrangers.ui.create_team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;

public class ShirtColorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShirtColorAdapter.ViewHolder target;

  @UiThread
  public ShirtColorAdapter$ViewHolder_ViewBinding(ShirtColorAdapter.ViewHolder target, View source) {
    this.target = target;

    target.colorItem = Utils.findRequiredViewAsType(source, R.id.item_color, "field 'colorItem'", ImageView.class);
    target.selected = Utils.findRequiredViewAsType(source, R.id.selected, "field 'selected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShirtColorAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorItem = null;
    target.selected = null;
  }
}

/*
 * Stores the row's name text view in a PlayersAdapter.ViewHolder and nulls it in unbind(). The row
 * must contain the name id or construction throws, and a second unbind() throws because target is
 * already cleared.
 */
package selvaren.com.arrangers.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class PlayersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlayersAdapter.ViewHolder target;

  @UiThread
  public PlayersAdapter$ViewHolder_ViewBinding(PlayersAdapter.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", MTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}

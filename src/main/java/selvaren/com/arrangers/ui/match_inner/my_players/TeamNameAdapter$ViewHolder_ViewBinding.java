/*
 * Connects the team-name row's text view to its holder and clears that link again on unbind. The
 * constructor looks up tv_name in the row view and fails if the view is missing or is not an
 * MTextView, and unbind may run only once.
 */
package selvaren.com.arrangers.ui.match_inner.my_players;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class TeamNameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamNameAdapter.ViewHolder target;

  @UiThread
  public TeamNameAdapter$ViewHolder_ViewBinding(TeamNameAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", MTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamNameAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}

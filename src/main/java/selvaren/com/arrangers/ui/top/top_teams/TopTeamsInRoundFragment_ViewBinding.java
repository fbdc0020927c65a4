/*
 * Binds the fragment's two view fields by id from the inflated layout and sets them back to null
 * on unbind; calling unbind a second time throws IllegalStateException.
 */
package selvaren.com.arrangers.ui.top.top_teams;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;

public class TopTeamsInRoundFragment_ViewBinding implements Unbinder {
  private TopTeamsInRoundFragment target;

  @UiThread
  public TopTeamsInRoundFragment_ViewBinding(TopTeamsInRoundFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type, naming the
    // field in the message.
    target.rvTopTeams = Utils.findRequiredViewAsType(source, R.id.rv_top_teams, "field 'rvTopTeams'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopTeamsInRoundFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail.
    this.target = null;

    target.rvTopTeams = null;
    target.progressbar = null;
  }
}

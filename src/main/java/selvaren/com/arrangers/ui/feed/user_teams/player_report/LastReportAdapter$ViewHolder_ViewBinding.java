/*
 * Fills the event name, score and date text views of a LastReportAdapter.ViewHolder from its row
 * view, and unbind clears them again. A missing id or a view of another type makes the lookup
 * fail.
 */
package selvaren.com.arrangers.ui.feed.user_teams.player_report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class LastReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LastReportAdapter.ViewHolder target;

  @UiThread
  public LastReportAdapter$ViewHolder_ViewBinding(LastReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.eventName = Utils.findRequiredViewAsType(source, R.id.event_name, "field 'eventName'", MTextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", MTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", MTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LastReportAdapter.ViewHolder target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventName = null;
    target.score = null;
    target.date = null;
  }
}

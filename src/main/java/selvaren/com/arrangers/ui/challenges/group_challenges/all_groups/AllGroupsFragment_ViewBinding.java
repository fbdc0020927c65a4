/*
 * Finds the fragment's list and progress bar by id in its root view and assigns them to its
 * fields, failing if either view is missing. unbind nulls both fields and throws if it is called a
 * second time.
 */
package selvaren.com.arrangers.ui.challenges.group_challenges.all_groups;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;

public class AllGroupsFragment_ViewBinding implements Unbinder {
  private AllGroupsFragment target;

  @UiThread
  public AllGroupsFragment_ViewBinding(AllGroupsFragment target, View source) {
    this.target = target;

    target.rvGroupChallenges = Utils.findRequiredViewAsType(source, R.id.rv_top_teams, "field 'rvGroupChallenges'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllGroupsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail the check above.
    this.target = null;

    target.rvGroupChallenges = null;
    target.progressbar = null;
  }
}

/*
 * Connects AllChallengesFragment's two bound view fields to views looked up by id, and clears both
 * again on unbind.
 */
package selvaren.com.arrangers.ui.challenges.p2p_challenges.all_challenges;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;

public class AllChallengesFragment_ViewBinding implements Unbinder {
  private AllChallengesFragment target;

  @UiThread
  public AllChallengesFragment_ViewBinding(AllChallengesFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; the field name appears in
    // the error if that fails.
    target.rvAllChallenges = Utils.findRequiredViewAsType(source, R.id.rv_top_teams, "field 'rvAllChallenges'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllChallengesFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAllChallenges = null;
    target.progressbar = null;
  }
}

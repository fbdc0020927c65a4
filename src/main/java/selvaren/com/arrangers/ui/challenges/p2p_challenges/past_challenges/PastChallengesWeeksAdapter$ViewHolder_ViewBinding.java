/*
 * Binds the single name text view of a week-picker row to PastChallengesWeeksAdapter.ViewHolder,
 * and unbind clears it once.
 */
package selvaren.com.arrangers.ui.challenges.p2p_challenges.past_challenges;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class PastChallengesWeeksAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PastChallengesWeeksAdapter.ViewHolder target;

  @UiThread
  public PastChallengesWeeksAdapter$ViewHolder_ViewBinding(PastChallengesWeeksAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", MTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PastChallengesWeeksAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}

/*
 * Connects the three buttons of a ChallengesFragment layout to the fragment's onClick handler, and
 * disconnects them again. The constructor finds each button in the given source view, keeps it in
 * a field and attaches a listener that passes the clicked view to target.onClick. unbind may run
 * only once: it clears the target and then removes every listener it set.
 */
package selvaren.com.arrangers.ui.challenges;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;

public class ChallengesFragment_ViewBinding implements Unbinder {
  private ChallengesFragment target;

  private View view2131361853;

  private View view2131361883;

  private View view2131361867;

  @UiThread
  public ChallengesFragment_ViewBinding(final ChallengesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout has no view with this id, and the string names the
    // bound method in that failure message.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    view2131361853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_p2p_challenges, "method 'onClick'");
    view2131361883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_group_challenges, "method 'onClick'");
    view2131361867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131361853.setOnClickListener(null);
    view2131361853 = null;
    view2131361883.setOnClickListener(null);
    view2131361883 = null;
    view2131361867.setOnClickListener(null);
    view2131361867 = null;
  }
}

/*
 * Connects MyGroupsFragment's bound fields and click handler to views in its inflated layout. The
 * constructor finds the list and progress bar and gives the create button a debounced listener
 * that calls onClick. unbind undoes all of this.
 */
package selvaren.com.arrangers.ui.challenges.group_challenges.my_groups;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;

public class MyGroupsFragment_ViewBinding implements Unbinder {
  private MyGroupsFragment target;

  /**
   * Kept so unbind can remove the listener from the create button.
   */
  private View view2131361856;

  @UiThread
  public MyGroupsFragment_ViewBinding(final MyGroupsFragment target, View source) {
    this.target = target;

    View view;
    // Each required-view lookup throws if the id is missing or the view has the wrong type.
    target.rvGroupChallenges = Utils.findRequiredViewAsType(source, R.id.rv_my_groups, "field 'rvGroupChallenges'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_create_group, "method 'onClick'");
    view2131361856 = view;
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
    MyGroupsFragment target = this.target;
    // Clearing target makes a second unbind call throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGroupChallenges = null;
    target.progressbar = null;

    view2131361856.setOnClickListener(null);
    view2131361856 = null;
  }
}

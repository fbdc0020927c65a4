/*
 * Connects TopUsersMonthArchiveActivity's view fields and its onClick handler to the layout, and
 * later clears them. The one-argument constructor searches from the activity window's decor view.
 * Each lookup is required and fails if a view is missing or has the wrong type. Both clickable
 * views get listeners that forward to target.onClick.
 */
package selvaren.com.arrangers.ui.top.archive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class TopUsersMonthArchiveActivity_ViewBinding implements Unbinder {
  private TopUsersMonthArchiveActivity target;

  /**
   * These two fields keep the clickable views so unbind can detach their listeners.
   */
  private View view2131361853;

  private View view2131361999;

  @UiThread
  public TopUsersMonthArchiveActivity_ViewBinding(TopUsersMonthArchiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopUsersMonthArchiveActivity_ViewBinding(final TopUsersMonthArchiveActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvUsers = Utils.findRequiredViewAsType(source, R.id.rv_users_month, "field 'rvUsers'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressbar'", ProgressBar.class);
    target.viewMonth = Utils.findRequiredViewAsType(source, R.id.view_months, "field 'viewMonth'", LinearLayout.class);
    target.rvMonth = Utils.findRequiredViewAsType(source, R.id.rv_month, "field 'rvMonth'", RecyclerView.class);
    // The dropdown is both a bound field and a click source, so it is looked up once, cast for the
    // field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.drop_down_select_month, "field 'drop_down_select_month' and method 'onClick'");
    target.drop_down_select_month = Utils.castView(view, R.id.drop_down_select_month, "field 'drop_down_select_month'", RelativeLayout.class);
    view2131361999 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selectedMonth = Utils.findRequiredViewAsType(source, R.id.selected_month, "field 'selectedMonth'", MTextView.class);
    // The close button has no field; it is looked up only to attach a click listener.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    view2131361853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopUsersMonthArchiveActivity target = this.target;
    // A second unbind throws because target is already null. Otherwise every view field is nulled
    // and both listeners are removed, so the views no longer reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUsers = null;
    target.progressbar = null;
    target.viewMonth = null;
    target.rvMonth = null;
    target.drop_down_select_month = null;
    target.selectedMonth = null;

    view2131361999.setOnClickListener(null);
    view2131361999 = null;
    view2131361853.setOnClickListener(null);
    view2131361853 = null;
  }
}

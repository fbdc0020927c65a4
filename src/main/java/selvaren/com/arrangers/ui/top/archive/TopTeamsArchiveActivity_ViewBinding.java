/*
 * Wires TopTeamsArchiveActivity's annotated fields and its click handler to the layout, and tears
 * them down again. The constructor looks up each required view by id and throws an exception
 * naming the field if the view is missing or of the wrong type. Clicks on the drop-down, the
 * filter button and the close button go through debouncing listeners to the activity's single
 * onClick. unbind nulls the fields and detaches those listeners, and it may run only once.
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
import selvaren.com.arrangers.utilities.custom_view.MEditText;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class TopTeamsArchiveActivity_ViewBinding implements Unbinder {
  private TopTeamsArchiveActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View dropDownSelectWeekView;

  private View btnFilterView;

  /**
   * The close button has no field on the activity, so this is the binding's only reference to it.
   */
  private View btnCloseView;

  @UiThread
  public TopTeamsArchiveActivity_ViewBinding(TopTeamsArchiveActivity target) {
    // Without an explicit root, views are looked up in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopTeamsArchiveActivity_ViewBinding(final TopTeamsArchiveActivity target, View source) {
    this.target = target;

    View view;
    target.rvTopTeams = Utils.findRequiredViewAsType(source, R.id.rv_top_teams, "field 'rvTopTeams'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressbar'", ProgressBar.class);
    target.viewWeeks = Utils.findRequiredViewAsType(source, R.id.view_weeks, "field 'viewWeeks'", LinearLayout.class);
    target.rvWeeks = Utils.findRequiredViewAsType(source, R.id.rv_weeks, "field 'rvWeeks'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.drop_down_select_week, "field 'drop_down_select_week' and method 'onClick'");
    target.drop_down_select_week = Utils.castView(view, R.id.drop_down_select_week, "field 'drop_down_select_week'", RelativeLayout.class);
    dropDownSelectWeekView = view;
    // DebouncingOnClickListener ignores a second click that arrives right after the first, so a
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.selectedWeek = Utils.findRequiredViewAsType(source, R.id.selected_week, "field 'selectedWeek'", MTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_filter, "field 'btnFilter' and method 'onClick'");
    target.btnFilter = Utils.castView(view, R.id.btn_filter, "field 'btnFilter'", MTextView.class);
    btnFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", MEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopTeamsArchiveActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTopTeams = null;
    target.progressbar = null;
    target.viewWeeks = null;
    target.rvWeeks = null;
    target.drop_down_select_week = null;
    target.selectedWeek = null;
    target.btnFilter = null;
    target.edtSearch = null;

    // Removing the listeners stops the views from holding references to the activity through them.
    dropDownSelectWeekView.setOnClickListener(null);
    dropDownSelectWeekView = null;
    btnFilterView.setOnClickListener(null);
    btnFilterView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}

/*
 * Binds a StoreActivity to its views. The recycler, the balance text and both arrow images go into
 * the activity's fields, and clicks on the balance text, the close button and the archive button
 * are routed to the activity's onClick(View). unbind() clears those fields, removes the three
 * listeners, and throws if called again.
 */
package selvaren.com.arrangers.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class StoreActivity_ViewBinding implements Unbinder {
  private StoreActivity target;

  private View raybonClickView;

  private View closeClickView;

  private View archiveClickView;

  /**
   * Without an explicit root view, lookups start from the window's decor view, so the content view
   * must already be set.
   */
  @UiThread
  public StoreActivity_ViewBinding(StoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreActivity_ViewBinding(final StoreActivity activity, View source) {
    this.target = activity;

    // One local is reused for each clickable view; each view is saved in its own field before its
    // listener is attached, so unbind() can detach it.
    View view;
    activity.rvStore = Utils.findRequiredViewAsType(source, R.id.rv_store, "field 'rvStore'", RecyclerView.class);
    // tv_raybon is both a field and a click target, so it is looked up once and then cast, not
    // looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_raybon, "field 'tvRaybon' and method 'onClick'");
    activity.tvRaybon = Utils.castView(view, R.id.tv_raybon, "field 'tvRaybon'", MTextView.class);
    raybonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    activity.arrowLeft = Utils.findRequiredViewAsType(source, R.id.arrow_left, "field 'arrowLeft'", AppCompatImageView.class);
    activity.arrowRight = Utils.findRequiredViewAsType(source, R.id.arrow_right, "field 'arrowRight'", AppCompatImageView.class);
    // The close and archive buttons have no activity field and are fetched only for their click
    // handlers.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_archive, "method 'onClick'");
    archiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind() throws instead of reaching the listeners
    // below.
    this.target = null;

    target.rvStore = null;
    target.tvRaybon = null;
    target.arrowLeft = null;
    target.arrowRight = null;

    raybonClickView.setOnClickListener(null);
    raybonClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    archiveClickView.setOnClickListener(null);
    archiveClickView = null;
  }
}

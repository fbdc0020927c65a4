/*
 * Connects RaybonActivity to its layout. It finds each bound view by id, casts it to the field's
 * type and assigns it. It routes clicks on the back button, the four arrows and the history and
 * free buttons to the activity's single onClick. Each listener is a DebouncingOnClickListener,
 * which drops rapid repeat clicks. The clickable views are also kept in fields so that unbind can
 * detach their listeners, and unbind may run only once.
 */
package selvaren.com.arrangers.ui.raybon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class RaybonActivity_ViewBinding implements Unbinder {
  private RaybonActivity target;

  /**
   * These clickable views are held only so unbind can remove their listeners; their names are kept
   * as they stand.
   */
  private View view2131361847;

  private View view2131361827;

  private View view2131361829;

  private View view2131361828;

  private View view2131361830;

  private View view2131361869;

  private View view2131361862;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  @UiThread
  public RaybonActivity_ViewBinding(RaybonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RaybonActivity_ViewBinding(final RaybonActivity target, View source) {
    this.target = target;

    View view;
    target.rvBuyRaybon = Utils.findRequiredViewAsType(source, R.id.rv_buy_raybon, "field 'rvBuyRaybon'", RecyclerView.class);
    target.rvSellRaybon = Utils.findRequiredViewAsType(source, R.id.rv_sell_raybon, "field 'rvSellRaybon'", RecyclerView.class);
    target.tvRaybon = Utils.findRequiredViewAsType(source, R.id.tv_raybon, "field 'tvRaybon'", MTextView.class);
    // A view with both a field and a click handler is looked up once as a plain View, then cast
    // for the field and wired for clicks.
    view = Utils.findRequiredView(source, R.id.arrow_left, "field 'arrowLeft' and method 'onClick'");
    target.arrowLeft = Utils.castView(view, R.id.arrow_left, "field 'arrowLeft'", ImageView.class);
    view2131361827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow_right, "field 'arrowRight' and method 'onClick'");
    target.arrowRight = Utils.castView(view, R.id.arrow_right, "field 'arrowRight'", ImageView.class);
    view2131361829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow_left1, "field 'arrowLeft1' and method 'onClick'");
    target.arrowLeft1 = Utils.castView(view, R.id.arrow_left1, "field 'arrowLeft1'", ImageView.class);
    view2131361828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow_right1, "field 'arrowRight1' and method 'onClick'");
    target.arrowRight1 = Utils.castView(view, R.id.arrow_right1, "field 'arrowRight1'", ImageView.class);
    view2131361830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", AppCompatImageView.class);
    view2131361847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_history and btn_free_raybon have no field in the activity, so they are only wired for
    // clicks.
    view = Utils.findRequiredView(source, R.id.btn_history, "method 'onClick'");
    view2131361869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_free_raybon, "method 'onClick'");
    view2131361862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second call throw, and nulling the activity's fields drops its
   * references to the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    RaybonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBuyRaybon = null;
    target.rvSellRaybon = null;
    target.tvRaybon = null;
    target.arrowLeft = null;
    target.arrowRight = null;
    target.arrowLeft1 = null;
    target.arrowRight1 = null;
    target.btnBack = null;

    // Removing each listener breaks the view's link back to the activity, so a view that outlives
    // it can no longer call onClick.
    view2131361827.setOnClickListener(null);
    view2131361827 = null;
    view2131361829.setOnClickListener(null);
    view2131361829 = null;
    view2131361828.setOnClickListener(null);
    view2131361828 = null;
    view2131361830.setOnClickListener(null);
    view2131361830 = null;
    view2131361847.setOnClickListener(null);
    view2131361847 = null;
    view2131361869.setOnClickListener(null);
    view2131361869 = null;
    view2131361862.setOnClickListener(null);
    view2131361862 = null;
  }
}

/*
 * Connects RaybonHistoryActivity's annotated fields to views found under a source view and sends
 * clicks on the back button to the activity's onClick. The one-argument constructor searches the
 * window's decor view, so it can only succeed after setContentView. unbind clears each field and
 * the click listener, and a second call throws.
 */
package selvaren.com.arrangers.ui.raybon.raybon_history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class RaybonHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private RaybonHistoryActivity target;

  /**
   * Keeps the back button so unbind can remove its click listener after the activity's field is
   * cleared.
   */
  private View view2131361847;

  @UiThread
  public RaybonHistoryActivity_ViewBinding(RaybonHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RaybonHistoryActivity_ViewBinding(final RaybonHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    // The back button is looked up once and used both for the btnBack field and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", AppCompatImageView.class);
    view2131361847 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after the
    // current one, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvRaybon = Utils.findRequiredViewAsType(source, R.id.tv_raybon, "field 'tvRaybon'", MTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RaybonHistoryActivity target = this.target;
    // Throws on the second call because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.btnBack = null;
    target.tvRaybon = null;

    view2131361847.setOnClickListener(null);
    view2131361847 = null;
  }
}

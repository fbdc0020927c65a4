/*
 * Connects TopActivity's @BindView fields and its onClick handler to views found in a source view,
 * and undoes that in unbind. The one-argument constructor uses the activity's window decor view as
 * the source. Each field is looked up as a required view of the expected type, so a missing or
 * wrongly typed id fails at bind time. tv_raybon, btn_close and btn_history get debouncing click
 * listeners that call target.onClick, and those views are kept in fields so unbind can remove the
 * listeners.
 */
package selvaren.com.arrangers.ui.top;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MEditText;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class TopActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private TopActivity target;

  /**
   * These three fields hold the tv_raybon, btn_close and btn_history views, in that order, so
   * unbind can detach their click listeners.
   */
  private View view2131362574;

  private View view2131361853;

  private View view2131361869;

  @UiThread
  public TopActivity_ViewBinding(TopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopActivity_ViewBinding(final TopActivity target, View source) {
    this.target = target;

    View view;
    target.leaguePicker = Utils.findRequiredViewAsType(source, R.id.rv_league_picker, "field 'leaguePicker'", DiscreteScrollView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    // tv_raybon is both a field and a click target, so it is found once as a plain view, then cast
    // to MTextView for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_raybon, "field 'tvRaybon' and method 'onClick'");
    target.tvRaybon = Utils.castView(view, R.id.tv_raybon, "field 'tvRaybon'", MTextView.class);
    view2131362574 = view;
    // Suppresses rapid repeat clicks, then forwards to the activity's onClick, which branches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCurrentLeague = Utils.findRequiredViewAsType(source, R.id.tv_current_league, "field 'tvCurrentLeague'", MTextView.class);
    target.tvCurrentWeekName = Utils.findRequiredViewAsType(source, R.id.current_week_name, "field 'tvCurrentWeekName'", MTextView.class);
    target.tvCurrentMonthName = Utils.findRequiredViewAsType(source, R.id.current_month_name, "field 'tvCurrentMonthName'", MTextView.class);
    target.tvCurrentSeasonName = Utils.findRequiredViewAsType(source, R.id.current_season_name, "field 'tvCurrentSeasonName'", MTextView.class);
    target.btnFilter = Utils.findRequiredViewAsType(source, R.id.btn_filter, "field 'btnFilter'", MTextView.class);
    target.edt_search_teams = Utils.findRequiredViewAsType(source, R.id.edt_search_teams, "field 'edt_search_teams'", MEditText.class);
    target.edt_search_month = Utils.findRequiredViewAsType(source, R.id.edt_search_month, "field 'edt_search_month'", MEditText.class);
    target.edt_search_season = Utils.findRequiredViewAsType(source, R.id.edt_search_season, "field 'edt_search_season'", MEditText.class);
    // btn_close and btn_history have no fields; they are looked up only to attach listeners.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    view2131361853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_history, "method 'onClick'");
    view2131361869 = view;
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
    TopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leaguePicker = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.tvRaybon = null;
    target.tvCurrentLeague = null;
    target.tvCurrentWeekName = null;
    target.tvCurrentMonthName = null;
    target.tvCurrentSeasonName = null;
    target.btnFilter = null;
    target.edt_search_teams = null;
    target.edt_search_month = null;
    target.edt_search_season = null;

    view2131362574.setOnClickListener(null);
    view2131362574 = null;
    view2131361853.setOnClickListener(null);
    view2131361853 = null;
    view2131361869.setOnClickListener(null);
    view2131361869 = null;
  }
}

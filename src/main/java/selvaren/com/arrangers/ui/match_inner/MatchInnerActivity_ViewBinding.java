/*
 * Binds the activity's views: the constructor looks up each id under a root view, casts it to the
 * field's type and stores it on the activity. Back-button clicks go through a debouncing listener
 * to the activity's onClick. unbind reverses this once by nulling every field and removing the
 * listener, and a second call throws.
 */
package selvaren.com.arrangers.ui.match_inner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class MatchInnerActivity_ViewBinding implements Unbinder {
  private MatchInnerActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view after the activity's fields
   * are cleared.
   */
  private View btnBackView;

  @UiThread
  public MatchInnerActivity_ViewBinding(MatchInnerActivity target) {
    // Uses the window's decor view as the root, so every id below is searched across the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchInnerActivity_ViewBinding(final MatchInnerActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of another type makes binding fail with a
    // message naming the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.tvFirstTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_a_name, "field 'tvFirstTeamName'", MTextView.class);
    target.tvSecondTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_b_name, "field 'tvSecondTeamName'", MTextView.class);
    target.tvFirstTeamOutcome = Utils.findRequiredViewAsType(source, R.id.tv_team_a_result, "field 'tvFirstTeamOutcome'", MTextView.class);
    target.tvSecondTeamOutcome = Utils.findRequiredViewAsType(source, R.id.tv_team_b_result, "field 'tvSecondTeamOutcome'", MTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", MTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", MTextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", MTextView.class);
    // The back button is looked up once and serves both as the btnBack field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", AppCompatImageView.class);
    btnBackView = view;
    // The debouncing listener forwards clicks to onClick and drops closely repeated ones.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.img_team_a = Utils.findRequiredViewAsType(source, R.id.img_team_a, "field 'img_team_a'", CircleImageView.class);
    target.img_team_b = Utils.findRequiredViewAsType(source, R.id.img_team_b, "field 'img_team_b'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchInnerActivity target = this.target;
    // Clearing target first makes unbind usable once; a later call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.tvFirstTeamName = null;
    target.tvSecondTeamName = null;
    target.tvFirstTeamOutcome = null;
    target.tvSecondTeamOutcome = null;
    target.tvTime = null;
    target.tvDate = null;
    target.count = null;
    target.btnBack = null;
    target.img_team_a = null;
    target.img_team_b = null;

    // Removing the listener drops the view's reference back to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}

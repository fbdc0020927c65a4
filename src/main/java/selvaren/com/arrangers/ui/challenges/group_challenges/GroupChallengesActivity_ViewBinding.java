/*
 * Fills the view fields of a GroupChallengesActivity from its layout and sends clicks on four
 * views to its onClick handler. The one-argument constructor looks up views under the activity
 * window's decor view and hands off to the two-argument one. The clickable views are also kept in
 * this object's own fields, so unbind can null the activity's fields and then detach each
 * listener.
 */
package selvaren.com.arrangers.ui.challenges.group_challenges;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class GroupChallengesActivity_ViewBinding implements Unbinder {
  private GroupChallengesActivity target;

  private View view2131361847;

  private View view2131362574;

  private View view2131361846;

  private View view2131361859;

  @UiThread
  public GroupChallengesActivity_ViewBinding(GroupChallengesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupChallengesActivity_ViewBinding(final GroupChallengesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and checks that it is of the given class, and fails if
    // either check does not hold.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    // btn_back is both a bound field and a click target, so the view is looked up once, cast into
    // btnBack and also given a listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", AppCompatImageView.class);
    view2131361847 = view;
    // The debouncing listener filters out rapid repeat clicks and gives the clicked view to
    // onClick, where its id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvCurrentLeague = Utils.findRequiredViewAsType(source, R.id.tv_current_league, "field 'tvCurrentLeague'", MTextView.class);
    target.leaguePicker = Utils.findRequiredViewAsType(source, R.id.rv_league_picker, "field 'leaguePicker'", DiscreteScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_raybon, "field 'tvRaybon' and method 'onClick'");
    target.tvRaybon = Utils.castView(view, R.id.tv_raybon, "field 'tvRaybon'", MTextView.class);
    view2131362574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // btn_archive and btn_filter are only click targets, so they are kept in this binding's fields
    // and not on the activity.
    view = Utils.findRequiredView(source, R.id.btn_archive, "method 'onClick'");
    view2131361846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter, "method 'onClick'");
    view2131361859 = view;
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
    // A local copy lets the activity's fields be cleared after this.target is set to null, which
    // marks the binding as used.
    GroupChallengesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.btnBack = null;
    target.tvCurrentLeague = null;
    target.leaguePicker = null;
    target.tvRaybon = null;

    // Listeners are removed before the view references are dropped, so these views stop calling
    // back into the activity.
    view2131361847.setOnClickListener(null);
    view2131361847 = null;
    view2131362574.setOnClickListener(null);
    view2131362574 = null;
    view2131361846.setOnClickListener(null);
    view2131361846 = null;
    view2131361859.setOnClickListener(null);
    view2131361859 = null;
  }
}

/*
 * Connects PastGroupsActivity's view fields to views in a layout tree and sends clicks on btnBack
 * and tvRaybon to the activity's onClick. The two-argument constructor looks up each required view
 * by id and keeps the two clickable views so that unbind can detach their listeners later. unbind
 * nulls every bound field and may run only once per binding.
 */
package selvaren.com.arrangers.ui.challenges.group_challenges.past_groups;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class PastGroupsActivity_ViewBinding implements Unbinder {
  private PastGroupsActivity target;

  private View view2131361847;

  private View view2131362574;

  @UiThread
  public PastGroupsActivity_ViewBinding(PastGroupsActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PastGroupsActivity_ViewBinding(final PastGroupsActivity target, View source) {
    this.target = target;

    View view;
    target.rvGroupChallenges = Utils.findRequiredViewAsType(source, R.id.rv_past_groups, "field 'rvGroupChallenges'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressbar'", ProgressBar.class);
    // findRequiredView throws if the id is absent; the description string only names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", AppCompatImageView.class);
    // Stored so unbind can remove this listener; the bound field alone is cleared first and would
    // be lost.
    view2131361847 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before handing one to doClick, so
    // onClick is not run twice for a double tap.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    PastGroupsActivity target = this.target;
    // The first call nulls target, so a second call lands here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGroupChallenges = null;
    target.progressbar = null;
    target.btnBack = null;
    target.tvCurrentLeague = null;
    target.leaguePicker = null;
    target.tvRaybon = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer refer to the activity.
    view2131361847.setOnClickListener(null);
    view2131361847 = null;
    view2131362574.setOnClickListener(null);
    view2131362574 = null;
  }
}

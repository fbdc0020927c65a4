/*
 * Binds TeamHistoryFragment's list, back button and balance label to its fields and routes clicks
 * on the last two to the fragment's onClick. The constructor finds each required view by id,
 * failing if one is absent, and keeps the clickable views so unbind can detach their listeners.
 */
package selvaren.com.arrangers.ui.feed.user_teams;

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

public class TeamHistoryFragment_ViewBinding implements Unbinder {
  private TeamHistoryFragment target;

  private View btnBackView;

  private View tvRaybonView;

  @UiThread
  public TeamHistoryFragment_ViewBinding(final TeamHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", AppCompatImageView.class);
    btnBackView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the first one has been
    // processed, so a double tap doesn't pop the fragment or start the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_raybon, "field 'tvRaybon' and method 'onClick'");
    target.tvRaybon = Utils.castView(view, R.id.tv_raybon, "field 'tvRaybon'", MTextView.class);
    tvRaybonView = view;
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
    TeamHistoryFragment target = this.target;
    // Calling unbind twice throws; clearing the listeners stops the views from holding the
    // fragment after it is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistory = null;
    target.btnBack = null;
    target.tvRaybon = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvRaybonView.setOnClickListener(null);
    tvRaybonView = null;
  }
}

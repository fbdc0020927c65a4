/*
 * Binds PlayerLastReportFragment's back button, report list and balance text from the inflated
 * view, and fails if an id is missing or the view has another type. Clicks on the back button and
 * the balance text both go to the fragment's single onClick. Both clickable views are kept in
 * fields so that unbind can remove their listeners after clearing the fragment's view fields.
 */
package selvaren.com.arrangers.ui.feed.user_teams.player_report;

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

public class PlayerLastReportFragment_ViewBinding implements Unbinder {
  private PlayerLastReportFragment target;

  private View btnBackView;

  private View tvRaybonView;

  @UiThread
  public PlayerLastReportFragment_ViewBinding(final PlayerLastReportFragment target, View source) {
    this.target = target;

    View view;
    // The lookup message names both the field and the click method that rely on this id.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", AppCompatImageView.class);
    btnBackView = view;
    // The listener forwards to onClick with the clicked view, which onClick uses to pick the
    // action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list has no click handler, so it is only looked up and cast.
    target.rvReport = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'rvReport'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_raybon, "field 'tvRaybon' and method 'onClick'");
    target.tvRaybon = Utils.castView(view, R.id.tv_raybon, "field 'tvRaybon'", MTextView.class);
    tvRaybonView = view;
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
    PlayerLastReportFragment target = this.target;
    // Unbinding a second time throws, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.rvReport = null;
    target.tvRaybon = null;

    // Removing the listeners stops the views from holding on to the fragment.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvRaybonView.setOnClickListener(null);
    tvRaybonView = null;
  }
}

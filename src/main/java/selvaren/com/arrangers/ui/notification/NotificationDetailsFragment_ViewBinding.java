/*
 * Connects NotificationDetailsFragment's two text fields and back button to views found by id in
 * the inflated layout, and routes back-button clicks to the fragment's onClick through a
 * debouncing listener. unbind reverses every assignment and may be called only once.
 */
package selvaren.com.arrangers.ui.notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class NotificationDetailsFragment_ViewBinding implements Unbinder {
  private NotificationDetailsFragment target;

  /**
   * Kept so unbind can remove the click listener from this exact view.
   */
  private View viewBtnBack;

  @UiThread
  public NotificationDetailsFragment_ViewBinding(final NotificationDetailsFragment target,
                                                 View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an MTextView, so a
    // layout mismatch fails at bind time.
    target.tvNotifTitle = Utils.findRequiredViewAsType(source, R.id.tv_notif_title, "field 'tvNotifTitle'", MTextView.class);
    target.tvNotifDetails = Utils.findRequiredViewAsType(source, R.id.tv_notif_details, "field 'tvNotifDetails'", MTextView.class);
    // The view is looked up once, then reused both for the field cast and for the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", AppCompatImageView.class);
    viewBtnBack = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap pops the fragment
    // only once.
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
    NotificationDetailsFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotifTitle = null;
    target.tvNotifDetails = null;
    target.btnBack = null;

    // Clearing the listener releases the inner class's hold on the fragment.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}

/*
 * Connects EnterEmailFragment's email field and back button to its layout, and routes clicks on
 * btn_back and btn_next to the fragment's onClick. unbind clears the fields and removes both
 * listeners.
 */
package selvaren.com.arrangers.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MEditText;

public class EnterEmailFragment_ViewBinding implements Unbinder {
  private EnterEmailFragment target;

  /**
   * Kept only so unbind can remove the click listeners; btn_next has no field in the fragment.
   */
  private View btnBackView;
  private View btnNextView;

  @UiThread
  public EnterEmailFragment_ViewBinding(final EnterEmailFragment target, View source) {
    this.target = target;

    View view;
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", MEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", AppCompatImageView.class);
    btnBackView = view;
    // Debounced so rapid repeat taps on these buttons call onClick once rather than, for btn_next,
    // sending the email request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextView = view;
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
    EnterEmailFragment target = this.target;
    // Throws if already unbound, so the bindings are released only once; clearing the fields stops
    // the fragment from holding on to views it no longer shows.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtEmail = null;
    target.btnBack = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}

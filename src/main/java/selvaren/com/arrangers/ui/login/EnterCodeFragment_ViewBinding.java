/*
 * Connects EnterCodeFragment's fields and click handler to its layout. The constructor finds the
 * counter, the code field and the back button by id, and routes clicks on btn_back and btn_next to
 * the fragment's onClick. unbind clears those fields and removes both click listeners, so the
 * views no longer reach the fragment.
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
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class EnterCodeFragment_ViewBinding implements Unbinder {
  private EnterCodeFragment target;

  /**
   * The button views are kept so unbind can remove their listeners; btn_next has no field in the
   * fragment.
   */
  private View btnBackView;
  private View btnNextView;

  @UiThread
  public EnterCodeFragment_ViewBinding(final EnterCodeFragment target, View source) {
    this.target = target;

    View view;
    target.counter = Utils.findRequiredViewAsType(source, R.id.counter, "field 'counter'", MTextView.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", MEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", AppCompatImageView.class);
    btnBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on btn_back or
    // btn_next calls onClick once.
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
    EnterCodeFragment target = this.target;
    // Throws on a second call, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.counter = null;
    target.edtCode = null;
    target.btnBack = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}

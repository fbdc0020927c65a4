/*
 * Connects EnterPhoneFragment's view fields and click handler to an inflated layout. The
 * constructor looks up each id in source, checks its type, and assigns it to the fragment. It then
 * routes the drop-down, back and next views to the single onClick through
 * DebouncingOnClickListener. Those three views are kept in fields so that unbind can later remove
 * their listeners. unbind clears every field and can run only once.
 */
package selvaren.com.arrangers.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MEditText;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class EnterPhoneFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private EnterPhoneFragment target;

  private View view2131361996;

  private View view2131361882;

  private View view2131361847;

  @UiThread
  public EnterPhoneFragment_ViewBinding(final EnterPhoneFragment target, View source) {
    this.target = target;

    View view;
    // These lookups throw if the id is missing or the view has another type, and the message names
    // the field.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", MEditText.class);
    target.selectedCountry = Utils.findRequiredViewAsType(source, R.id.selected_country, "field 'selectedCountry'", MTextView.class);
    target.viewCountries = Utils.findRequiredViewAsType(source, R.id.view_countries, "field 'viewCountries'", LinearLayout.class);
    target.rvCountry = Utils.findRequiredViewAsType(source, R.id.rv_countries, "field 'rvCountry'", RecyclerView.class);
    // The drop-down is both a field and a click target, so it is looked up once, cast, and stored
    // for unbind.
    view = Utils.findRequiredView(source, R.id.drop_down_select_country, "field 'dropDown' and method 'onClick'");
    target.dropDown = Utils.castView(view, R.id.drop_down_select_country, "field 'dropDown'", RelativeLayout.class);
    view2131361996 = view;
    // The debouncing wrapper filters rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", MTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", AppCompatImageView.class);
    view2131361847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // btn_next has no field; it is looked up only so its click can be wired.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view2131361882 = view;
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
    EnterPhoneFragment target = this.target;
    // A second call fails here instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.selectedCountry = null;
    target.viewCountries = null;
    target.rvCountry = null;
    target.dropDown = null;
    target.tvCode = null;
    target.btnBack = null;

    // Removing the listeners stops these views from holding references to the fragment.
    view2131361996.setOnClickListener(null);
    view2131361996 = null;
    view2131361847.setOnClickListener(null);
    view2131361847 = null;
    view2131361882.setOnClickListener(null);
    view2131361882 = null;
  }
}

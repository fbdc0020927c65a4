/*
 * Connects the fragment's annotated fields to views in the inflated layout. Clicks on the back
 * button and the submit button are routed to the fragment's onClick through a debouncing listener.
 * unbind reverses this by clearing the fields and listeners, and it may run only once.
 */
package selvaren.com.arrangers.ui.settings.account;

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

public class UserAccountFragment_ViewBinding implements Unbinder {
  private UserAccountFragment target;

  private View viewSubmitChanges;

  private View viewBtnBack;

  @UiThread
  public UserAccountFragment_ViewBinding(final UserAccountFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing or the view has another type,
    // instead of leaving a null field.
    target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edtUsername'", MEditText.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", MEditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", MTextView.class);
    target.tvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'tvInvitationCode'", MTextView.class);
    // btn_back is both a field and a click target, so the found view is cast for the field and
    // also kept in viewBtnBack for unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", AppCompatImageView.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.gmail = Utils.findRequiredViewAsType(source, R.id.gmail, "field 'gmail'", MTextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", MTextView.class);
    // submit_changes has no field; the view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.submit_changes, "method 'onClick'");
    viewSubmitChanges = view;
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
    UserAccountFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtUsername = null;
    target.tvCardNumber = null;
    target.tvPhone = null;
    target.tvInvitationCode = null;
    target.btnBack = null;
    target.gmail = null;
    target.email = null;

    // Removing the listeners drops the anonymous listeners' hold on the fragment.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewSubmitChanges.setOnClickListener(null);
    viewSubmitChanges = null;
  }
}

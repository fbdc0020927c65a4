/*
 * Wires ChatActivity's five views from its layout and routes clicks on the send and back buttons
 * to ChatActivity.onClick. The one-argument constructor uses the window's decor view as the lookup
 * root, and unbind nulls the fields, removes both click listeners and throws if called twice.
 */
package selvaren.com.arrangers.ui.challenges.p2p_challenges.my_challenges;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View viewSend;

  private View viewBack;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing button is reported against
    // both.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btSend' and method 'onClick'");
    target.btSend = Utils.castView(view, R.id.btn_send, "field 'btSend'", AppCompatButton.class);
    viewSend = view;
    // Both buttons share one handler, and onClick tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.edtMessage = Utils.findRequiredViewAsType(source, R.id.edt_message, "field 'edtMessage'", AppCompatEditText.class);
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", AppCompatImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind fails here instead of clearing views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btSend = null;
    target.edtMessage = null;
    target.rvChat = null;
    target.btnBack = null;
    target.progressbar = null;

    // Removing the listeners drops their references to the activity.
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

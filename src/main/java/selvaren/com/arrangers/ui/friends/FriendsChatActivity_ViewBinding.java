/*
 * Binds FriendsChatActivity's @BindView fields and click method for ButterKnife. The constructor
 * looks up each view id under the source view, casts it to the field's type, and routes clicks on
 * btn_send and btn_back to target.onClick. unbind undoes all of this by clearing the fields and
 * listeners, and it works only once.
 */
package selvaren.com.arrangers.ui.friends;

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

public class FriendsChatActivity_ViewBinding implements Unbinder {
  private FriendsChatActivity target;

  private View btSendView;
  private View btnBackView;

  @UiThread
  public FriendsChatActivity_ViewBinding(FriendsChatActivity target) {
    // The activity's decor view is the search root, so ids are found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendsChatActivity_ViewBinding(final FriendsChatActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws, and the message names both the field and the onClick method bound to
    // it.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btSend' and method 'onClick'");
    target.btSend = Utils.castView(view, R.id.btn_send, "field 'btSend'", AppCompatButton.class);
    btSendView = view;
    // The debouncing listener ignores a click that follows another before its reset is posted, so
    // a quick double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edtMessage = Utils.findRequiredViewAsType(source, R.id.edt_message, "field 'edtMessage'", AppCompatEditText.class);
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", AppCompatImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsChatActivity target = this.target;
    // A second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btSend = null;
    target.edtMessage = null;
    target.rvChat = null;
    target.btnBack = null;
    target.progressbar = null;

    // The listeners are removed so the views no longer hold a reference to the activity.
    btSendView.setOnClickListener(null);
    btSendView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}

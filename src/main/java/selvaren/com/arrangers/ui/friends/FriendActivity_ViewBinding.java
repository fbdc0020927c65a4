/*
 * Connects FriendActivity's annotated fields to views found by id under a root view, and routes
 * clicks on the close button and the two request buttons to its onClick. Each clickable view is
 * kept in a field so unbind can detach its listener. unbind then nulls every bound field and may
 * run only once.
 */
package selvaren.com.arrangers.ui.friends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MButton;

public class FriendActivity_ViewBinding implements Unbinder {
  private FriendActivity target;

  private View viewSeeMyRequests;

  private View viewSeeOthersRequests;

  private View viewClose;

  @UiThread
  public FriendActivity_ViewBinding(FriendActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendActivity_ViewBinding(final FriendActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field if the id is absent, so the layout must contain every
    // bound view.
    target.rvFriends = Utils.findRequiredViewAsType(source, R.id.rv_friends, "field 'rvFriends'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_see_my_requests, "field 'btn_see_my_requests' and method 'onClick'");
    target.btn_see_my_requests = Utils.castView(view, R.id.btn_see_my_requests, "field 'btn_see_my_requests'", MButton.class);
    viewSeeMyRequests = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_see_others_requests, "field 'btn_see_others_requests' and method 'onClick'");
    target.btn_see_others_requests = Utils.castView(view, R.id.btn_see_others_requests, "field 'btn_see_others_requests'", MButton.class);
    viewSeeOthersRequests = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btn_close has no field, only the click route to onClick.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFriends = null;
    target.progressbar = null;
    target.btn_see_my_requests = null;
    target.btn_see_others_requests = null;

    // Detaching the listeners drops their references to the activity.
    viewSeeMyRequests.setOnClickListener(null);
    viewSeeMyRequests = null;
    viewSeeOthersRequests.setOnClickListener(null);
    viewSeeOthersRequests = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}

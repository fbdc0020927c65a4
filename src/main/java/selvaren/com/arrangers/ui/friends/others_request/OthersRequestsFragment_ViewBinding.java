/*
 * Connects OthersRequestsFragment's annotated fields to views looked up in the given root and
 * routes back-button clicks to its onClick; unbind clears the fields and the listener.
 */
package selvaren.com.arrangers.ui.friends.others_request;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;

public class OthersRequestsFragment_ViewBinding implements Unbinder {
  private OthersRequestsFragment target;

  private View btnBackView;

  @UiThread
  public OthersRequestsFragment_ViewBinding(final OthersRequestsFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is missing or the view has another type; the
    // quoted field description goes into that error message.
    target.rvFriends = Utils.findRequiredViewAsType(source, R.id.rv_friends, "field 'rvFriends'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", AppCompatImageView.class);
    btnBackView = view;
    // Butter Knife's debouncing listener suppresses rapid repeat clicks before passing the click
    // to the fragment.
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
    OthersRequestsFragment target = this.target;
    // Unbinding works once; target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFriends = null;
    target.progressbar = null;
    target.btnBack = null;

    // Clearing the listener stops the button from holding a reference to the fragment.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}

/*
 * Finds the fragment's list, progress bar and back button by id and writes them into its fields,
 * failing if any is missing or of the wrong type. The back button also gets a debouncing click
 * listener that forwards to the fragment's onClick. unbind clears the fields and that listener
 * once, and throws if called again.
 */
package selvaren.com.arrangers.ui.friends.my_requests;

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

public class MyRequestsFragment_ViewBinding implements Unbinder {
  private MyRequestsFragment target;

  /**
   * Kept so unbind can still detach the click listener after the target's btnBack field has been
   * nulled.
   */
  private View btnBackView;

  @UiThread
  public MyRequestsFragment_ViewBinding(final MyRequestsFragment target, View source) {
    this.target = target;

    View view;
    target.rvFriends = Utils.findRequiredViewAsType(source, R.id.rv_friends, "field 'rvFriends'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", AppCompatImageView.class);
    btnBackView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap cannot pop the fragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRequestsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFriends = null;
    target.progressbar = null;
    target.btnBack = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}

/*
 * Binds MyChallengesFragment to its layout. The constructor finds the recycler (id rv_my_groups),
 * the progress bar and the create button, and routes create-button clicks to the fragment's
 * onClick through a listener that drops rapid repeat clicks. The button view is kept in its own
 * field so unbind can remove that listener after nulling the fragment's fields, and a second
 * unbind throws.
 */
package selvaren.com.arrangers.ui.challenges.p2p_challenges.my_challenges;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;

public class MyChallengesFragment_ViewBinding implements Unbinder {
  private MyChallengesFragment target;

  private View btnCreateGroupView;

  @UiThread
  public MyChallengesFragment_ViewBinding(final MyChallengesFragment target, View source) {
    this.target = target;

    View view;
    target.rvMyChallenges = Utils.findRequiredViewAsType(source, R.id.rv_my_groups, "field 'rvMyChallenges'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressbar'", ProgressBar.class);
    // The button is found untyped first, so the same view can fill both the typed field and the
    // click-listener reference.
    view = Utils.findRequiredView(source, R.id.btn_create_group, "field 'btnCreateChallenge' and method 'onClick'");
    target.btnCreateChallenge = Utils.castView(view, R.id.btn_create_group, "field 'btnCreateChallenge'", AppCompatButton.class);
    btnCreateGroupView = view;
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
    MyChallengesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyChallenges = null;
    target.progressbar = null;
    target.btnCreateChallenge = null;

    // Removing the listener stops the button from calling into a fragment whose fields have just
    // been cleared.
    btnCreateGroupView.setOnClickListener(null);
    btnCreateGroupView = null;
  }
}

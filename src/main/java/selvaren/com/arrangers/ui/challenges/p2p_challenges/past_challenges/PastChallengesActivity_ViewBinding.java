/*
 * Connects PastChallengesActivity to its layout. The constructor finds each required view by id,
 * stores it in the activity's fields, and attaches click handlers on the round header and the
 * close button that both forward to the activity's onClick. unbind() reverses this, clearing the
 * fields and removing both listeners.
 */
package selvaren.com.arrangers.ui.challenges.p2p_challenges.past_challenges;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class PastChallengesActivity_ViewBinding implements Unbinder {
  private PastChallengesActivity target;

  private View dropDownSelectRoundView;

  private View closeButtonView;

  @UiThread
  public PastChallengesActivity_ViewBinding(PastChallengesActivity target) {
    // With no source view given, lookups start from the window's decor view, so the content view
    // must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PastChallengesActivity_ViewBinding(final PastChallengesActivity target, View source) {
    this.target = target;

    View view;
    target.rvPastChallenges = Utils.findRequiredViewAsType(source, R.id.rv_past_challenges, "field 'rvPastChallenges'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressbar'", ProgressBar.class);
    target.tvRaybon = Utils.findRequiredViewAsType(source, R.id.tv_raybon, "field 'tvRaybon'", MTextView.class);
    target.viewRounds = Utils.findRequiredViewAsType(source, R.id.view_rounds, "field 'viewRounds'", LinearLayout.class);
    target.rvRound = Utils.findRequiredViewAsType(source, R.id.rv_round, "field 'rvRound'", RecyclerView.class);
    // The header is both a field and clickable, so it is found once as a plain View, cast for the
    // field and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.drop_down_select_round, "field 'drop_down_select_round' and method 'onClick'");
    target.drop_down_select_round = Utils.castView(view, R.id.drop_down_select_round, "field 'drop_down_select_round'", RelativeLayout.class);
    dropDownSelectRoundView = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // pending, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selectedRound = Utils.findRequiredViewAsType(source, R.id.selected_round, "field 'selectedRound'", MTextView.class);
    // The close button has only a click handler and no field, so its view is kept in
    // closeButtonView to remove the listener later.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PastChallengesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPastChallenges = null;
    target.progressbar = null;
    target.tvRaybon = null;
    target.viewRounds = null;
    target.rvRound = null;
    target.drop_down_select_round = null;
    target.selectedRound = null;

    // Removing the listeners lets the views drop their references to the activity once unbound.
    dropDownSelectRoundView.setOnClickListener(null);
    dropDownSelectRoundView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}

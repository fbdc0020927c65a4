/*
 * Looks up the views of PastMatchesActivity by id, stores them in its fields and routes clicks on
 * the balance text and the close button to its onClick; unbind undoes all of it.
 */
package selvaren.com.arrangers.ui.match.past_matches;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class PastMatchesActivity_ViewBinding implements Unbinder {
  private PastMatchesActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131362574;

  private View view2131361853;

  @UiThread
  public PastMatchesActivity_ViewBinding(PastMatchesActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PastMatchesActivity_ViewBinding(final PastMatchesActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing from the
    // layout or the view has another type.
    target.rvPastMatches = Utils.findRequiredViewAsType(source, R.id.rv_past_Matches, "field 'rvPastMatches'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_raybon, "field 'tvRaybon' and method 'onClick'");
    target.tvRaybon = Utils.castView(view, R.id.tv_raybon, "field 'tvRaybon'", MTextView.class);
    view2131362574 = view;
    // A debouncing listener drops a click that follows another too quickly, so a double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCurrentLeague = Utils.findRequiredViewAsType(source, R.id.tv_current_league, "field 'tvCurrentLeague'", MTextView.class);
    target.leaguePicker = Utils.findRequiredViewAsType(source, R.id.rv_league_picker, "field 'leaguePicker'", DiscreteScrollView.class);
    // The close button is only listened to, not stored in an activity field.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    view2131361853 = view;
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
    PastMatchesActivity target = this.target;
    // A second unbind throws; target is cleared first so this object no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPastMatches = null;
    target.progressbar = null;
    target.tvRaybon = null;
    target.tvCurrentLeague = null;
    target.leaguePicker = null;

    view2131362574.setOnClickListener(null);
    view2131362574 = null;
    view2131361853.setOnClickListener(null);
    view2131361853 = null;
  }
}

/*
 * Connects TopUsersSeasonArchiveActivity's view fields and its onClick method to the layout, and
 * later clears them. The one-argument constructor uses the window's decor view as the search root.
 * Each required lookup fails if a view is missing or of another type. The dropdown and the close
 * button both get click listeners that forward to target.onClick.
 */
package selvaren.com.arrangers.ui.top.archive;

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

public class TopUsersSeasonArchiveActivity_ViewBinding implements Unbinder {
  private TopUsersSeasonArchiveActivity target;

  /**
   * Holds the two clickable views so unbind can clear their listeners later.
   */
  private View view2131361853;

  private View view2131362002;

  @UiThread
  public TopUsersSeasonArchiveActivity_ViewBinding(TopUsersSeasonArchiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopUsersSeasonArchiveActivity_ViewBinding(final TopUsersSeasonArchiveActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvUsers = Utils.findRequiredViewAsType(source, R.id.rv_users_season, "field 'rvUsers'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressbar'", ProgressBar.class);
    target.viewSeasons = Utils.findRequiredViewAsType(source, R.id.view_seasons, "field 'viewSeasons'", LinearLayout.class);
    target.rvSeasons = Utils.findRequiredViewAsType(source, R.id.rv_seasons, "field 'rvSeasons'", RecyclerView.class);
    // The season dropdown is found once and serves both as the drop_down_select_season field and
    // as a click source.
    view = Utils.findRequiredView(source, R.id.drop_down_select_season, "field 'drop_down_select_season' and method 'onClick'");
    target.drop_down_select_season = Utils.castView(view, R.id.drop_down_select_season, "field 'drop_down_select_season'", RelativeLayout.class);
    view2131362002 = view;
    // Repeated clicks in quick succession are dropped before the activity's onClick receives them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selectedSeason = Utils.findRequiredViewAsType(source, R.id.selected_season, "field 'selectedSeason'", MTextView.class);
    // The close button is looked up only for its click listener; the activity keeps no field for
    // it.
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
    TopUsersSeasonArchiveActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call. The first call nulls
    // each view field and detaches both listeners, so the views hold no reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUsers = null;
    target.progressbar = null;
    target.viewSeasons = null;
    target.rvSeasons = null;
    target.drop_down_select_season = null;
    target.selectedSeason = null;

    view2131362002.setOnClickListener(null);
    view2131362002 = null;
    view2131361853.setOnClickListener(null);
    view2131361853 = null;
  }
}

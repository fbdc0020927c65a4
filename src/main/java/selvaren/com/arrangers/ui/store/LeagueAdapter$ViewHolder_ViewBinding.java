/*
 * Fills a LeagueAdapter.ViewHolder's three view fields from one row view and clears them again in
 * unbind(). Lookups use team_name, team_color and item_team, so the row layout must contain all
 * three or construction throws.
 */
package selvaren.com.arrangers.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class LeagueAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeagueAdapter.ViewHolder target;

  @UiThread
  public LeagueAdapter$ViewHolder_ViewBinding(LeagueAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvLeagueName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'tvLeagueName'", MTextView.class);
    target.imgLeague = Utils.findRequiredViewAsType(source, R.id.team_color, "field 'imgLeague'", AppCompatImageView.class);
    target.leagueItem = Utils.findRequiredViewAsType(source, R.id.item_team, "field 'leagueItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueAdapter.ViewHolder target = this.target;
    // Clearing the target first makes a repeated unbind() throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeagueName = null;
    target.imgLeague = null;
    target.leagueItem = null;
  }
}

/*
 * Wires a TeamHistoryAdapter row's views into its ViewHolder fields and later clears them. The
 * constructor looks up each required view by id and casts it to its widget type, failing if one is
 * missing from the layout. unbind may then be called at most once.
 */
package selvaren.com.arrangers.ui.feed.user_teams;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import selvaren.com.arrangers.R;

public class TeamHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamHistoryAdapter.ViewHolder target;

  @UiThread
  public TeamHistoryAdapter$ViewHolder_ViewBinding(TeamHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup names its field, so a missing or wrongly typed view reports which one failed.
    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.img_player, "field 'imgPlayer'", CircleImageView.class);
    target.playerName = Utils.findRequiredViewAsType(source, R.id.player_name, "field 'playerName'", AppCompatTextView.class);
    target.boughtDate = Utils.findRequiredViewAsType(source, R.id.bought_date, "field 'boughtDate'", AppCompatTextView.class);
    target.soldDate = Utils.findRequiredViewAsType(source, R.id.sold_date, "field 'soldDate'", AppCompatTextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamHistoryAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPlayer = null;
    target.playerName = null;
    target.boughtDate = null;
    target.soldDate = null;
    target.score = null;
  }
}

/*
 * Finds the six views of a team row inside the given root view, assigns them to the TeamsAdapter
 * ViewHolder, and sets all of them back to null on unbind.
 */
package selvaren.com.arrangers.ui.feed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class TeamsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamsAdapter.ViewHolder target;

  @UiThread
  public TeamsAdapter$ViewHolder_ViewBinding(TeamsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws, with the field name
    // in the message. The two image views must therefore be AppCompatImageView instances, and the
    // item root must be a RelativeLayout.
    target.teamColor = Utils.findRequiredViewAsType(source, R.id.img_color, "field 'teamColor'", AppCompatImageView.class);
    target.pricedTeam = Utils.findRequiredViewAsType(source, R.id.priced_team, "field 'pricedTeam'", AppCompatImageView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", MTextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", MTextView.class);
    target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", MTextView.class);
    target.teamItem = Utils.findRequiredViewAsType(source, R.id.item_team, "field 'teamItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamsAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the target reference is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamColor = null;
    target.pricedTeam = null;
    target.teamName = null;
    target.score = null;
    target.rank = null;
    target.teamItem = null;
  }
}

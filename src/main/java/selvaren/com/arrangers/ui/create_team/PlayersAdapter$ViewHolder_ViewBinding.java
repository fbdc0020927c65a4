/*
 * Connects the name, score, image and row-container fields of a PlayersAdapter.ViewHolder to views
 * found by id in a player row, and nulls them on unbind.
 */
package selvaren.com.arrangers.ui.create_team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class PlayersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlayersAdapter.ViewHolder target;

  @UiThread
  public PlayersAdapter$ViewHolder_ViewBinding(PlayersAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has a different class, and
    // the quoted field name appears in the error.
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.player_name, "field 'tvPlayerName'", MTextView.class);
    target.tvPlayerScore = Utils.findRequiredViewAsType(source, R.id.player_score, "field 'tvPlayerScore'", MTextView.class);
    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.img_player, "field 'imgPlayer'", CircleImageView.class);
    target.itemPlayer = Utils.findRequiredViewAsType(source, R.id.item_player, "field 'itemPlayer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayersAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice, since the first unbind cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlayerName = null;
    target.tvPlayerScore = null;
    target.imgPlayer = null;
    target.itemPlayer = null;
  }
}

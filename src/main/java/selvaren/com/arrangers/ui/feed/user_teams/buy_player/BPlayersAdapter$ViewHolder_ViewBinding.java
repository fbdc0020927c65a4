/*
 * Connects one player-row holder to the views in its row layout and detaches them again. The
 * constructor looks up four required child views by id and stores them on the holder's fields, and
 * unbind nulls those same fields once.
 */
package selvaren.com.arrangers.ui.feed.user_teams.buy_player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import selvaren.com.arrangers.R;

public class BPlayersAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null so that a second unbind is
   * detected and throws.
   */
  private BPlayersAdapter.ViewHolder target;

  @UiThread
  public BPlayersAdapter$ViewHolder_ViewBinding(BPlayersAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view has another type,
    // and the quoted field name appears in the message.
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.player_name, "field 'tvPlayerName'", AppCompatTextView.class);
    target.tvPlayerScore = Utils.findRequiredViewAsType(source, R.id.player_score, "field 'tvPlayerScore'", AppCompatTextView.class);
    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.img_player, "field 'imgPlayer'", CircleImageView.class);
    target.itemPlayer = Utils.findRequiredViewAsType(source, R.id.item_player, "field 'itemPlayer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BPlayersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlayerName = null;
    target.tvPlayerScore = null;
    target.imgPlayer = null;
    target.itemPlayer = null;
  }
}

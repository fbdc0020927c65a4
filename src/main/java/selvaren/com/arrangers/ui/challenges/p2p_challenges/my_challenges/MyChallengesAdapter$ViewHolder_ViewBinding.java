/*
 * Wires a MyChallengesAdapter.ViewHolder to one challenge row. The constructor finds each of the
 * fifteen views by id in the source row, checks its class and stores it in the matching holder
 * field, and unbind nulls the same fields. A missing id or a view of the wrong class makes the
 * constructor fail with an exception that names the field. unbind clears the target reference
 * first, so a second call throws instead of repeating the work.
 */
package selvaren.com.arrangers.ui.challenges.p2p_challenges.my_challenges;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;

public class MyChallengesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyChallengesAdapter.ViewHolder target;

  @UiThread
  public MyChallengesAdapter$ViewHolder_ViewBinding(MyChallengesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgStarterTeam = Utils.findRequiredViewAsType(source, R.id.img_starter_team, "field 'imgStarterTeam'", AppCompatImageView.class);
    target.imgAcceptorTeam = Utils.findRequiredViewAsType(source, R.id.img_acceptor_team, "field 'imgAcceptorTeam'", AppCompatImageView.class);
    target.starterTeamName = Utils.findRequiredViewAsType(source, R.id.starter_team_name, "field 'starterTeamName'", AppCompatTextView.class);
    target.starterName = Utils.findRequiredViewAsType(source, R.id.starter_name, "field 'starterName'", AppCompatTextView.class);
    target.acceptorTeamName = Utils.findRequiredViewAsType(source, R.id.acceptor_team_name, "field 'acceptorTeamName'", AppCompatTextView.class);
    target.acceptorName = Utils.findRequiredViewAsType(source, R.id.acceptor_name, "field 'acceptorName'", AppCompatTextView.class);
    // The field raybon is bound to the view with id raybon_value, which the adapter fills with the
    // challenge's value.
    target.raybon = Utils.findRequiredViewAsType(source, R.id.raybon_value, "field 'raybon'", AppCompatTextView.class);
    target.btnCall = Utils.findRequiredViewAsType(source, R.id.btn_call, "field 'btnCall'", AppCompatImageView.class);
    target.btnRaise = Utils.findRequiredViewAsType(source, R.id.btn_raise, "field 'btnRaise'", AppCompatImageView.class);
    target.btnFold = Utils.findRequiredViewAsType(source, R.id.btn_fold, "field 'btnFold'", AppCompatImageView.class);
    // transparentView is an image view whose visibility the adapter toggles to mark the selected
    // challenge.
    target.transparentView = Utils.findRequiredViewAsType(source, R.id.transparent_black_view, "field 'transparentView'", AppCompatImageView.class);
    target.starterRaise = Utils.findRequiredViewAsType(source, R.id.starter_raise, "field 'starterRaise'", AppCompatTextView.class);
    target.acceptorRaise = Utils.findRequiredViewAsType(source, R.id.acceptor_raise, "field 'acceptorRaise'", AppCompatTextView.class);
    // itemMychallenge is the row's RelativeLayout, whose background and click listener the adapter
    // sets on each bind.
    target.itemMychallenge = Utils.findRequiredViewAsType(source, R.id.item_my_challenge, "field 'itemMychallenge'", RelativeLayout.class);
    target.btnChat = Utils.findRequiredViewAsType(source, R.id.btn_chat, "field 'btnChat'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyChallengesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the holder outlive its row without keeping the views
    // reachable.
    target.imgStarterTeam = null;
    target.imgAcceptorTeam = null;
    target.starterTeamName = null;
    target.starterName = null;
    target.acceptorTeamName = null;
    target.acceptorName = null;
    target.raybon = null;
    target.btnCall = null;
    target.btnRaise = null;
    target.btnFold = null;
    target.transparentView = null;
    target.starterRaise = null;
    target.acceptorRaise = null;
    target.itemMychallenge = null;
    target.btnChat = null;
  }
}

/*
 * Binds the views of one past-challenge row to the fields of a PastChallengesAdapter.ViewHolder,
 * and releases them again. The constructor looks up each view by id in the inflated row and stores
 * it on the holder, and unbind sets those fields back to null. Binding has to happen before the
 * adapter reads any holder field, and unbind works only once per binding object.
 */
package selvaren.com.arrangers.ui.challenges.p2p_challenges.past_challenges;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

/**
 * Holds the holder between binding and unbinding; a null value marks the binding as already
 * released.
 */
public class PastChallengesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PastChallengesAdapter.ViewHolder target;

  @UiThread
  public PastChallengesAdapter$ViewHolder_ViewBinding(PastChallengesAdapter.ViewHolder target,
      View source) {
    // The target is stored first so that unbind can reach the same holder later.
    this.target = target;

    // Each lookup needs the id in the row layout and a view of the stated class, and the quoted
    // field name labels the error when either is wrong.
    target.imgStarterTeam = Utils.findRequiredViewAsType(source, R.id.img_starter_team, "field 'imgStarterTeam'", AppCompatImageView.class);
    target.imgAcceptorTeam = Utils.findRequiredViewAsType(source, R.id.img_acceptor_team, "field 'imgAcceptorTeam'", AppCompatImageView.class);
    target.starterTeamName = Utils.findRequiredViewAsType(source, R.id.starter_team_name, "field 'starterTeamName'", MTextView.class);
    target.starterName = Utils.findRequiredViewAsType(source, R.id.starter_name, "field 'starterName'", MTextView.class);
    target.acceptorTeamName = Utils.findRequiredViewAsType(source, R.id.acceptor_team_name, "field 'acceptorTeamName'", MTextView.class);
    target.acceptorName = Utils.findRequiredViewAsType(source, R.id.acceptor_name, "field 'acceptorName'", MTextView.class);
    target.raybon = Utils.findRequiredViewAsType(source, R.id.raybon_value, "field 'raybon'", MTextView.class);
    target.btnChat = Utils.findRequiredViewAsType(source, R.id.btn_chat, "field 'btnChat'", AppCompatImageView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item_my_challenge, "field 'item'", RelativeLayout.class);
    target.score_l = Utils.findRequiredViewAsType(source, R.id.score_l, "field 'score_l'", MTextView.class);
    target.score_r = Utils.findRequiredViewAsType(source, R.id.score_r, "field 'score_r'", MTextView.class);
    target.tv_score_l = Utils.findRequiredViewAsType(source, R.id.tv_score_l, "field 'tv_score_l'", MTextView.class);
    target.tv_score_r = Utils.findRequiredViewAsType(source, R.id.tv_score_r, "field 'tv_score_r'", MTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PastChallengesAdapter.ViewHolder target = this.target;
    // A second call to unbind hits this check and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the holder even
    // while the views are being released.
    this.target = null;

    // Nulling the fields lets the row's views be released while the holder object is still alive.
    target.imgStarterTeam = null;
    target.imgAcceptorTeam = null;
    target.starterTeamName = null;
    target.starterName = null;
    target.acceptorTeamName = null;
    target.acceptorName = null;
    target.raybon = null;
    target.btnChat = null;
    target.item = null;
    target.score_l = null;
    target.score_r = null;
    target.tv_score_l = null;
    target.tv_score_r = null;
  }
}

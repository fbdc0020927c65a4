/*
 * Binds the five view fields of an AllChallengesAdapter.ViewHolder to the child views of one row,
 * and clears them again. The constructor looks up each id inside source with a required, typed
 * lookup. unbind drops the holder reference before nulling the fields, so it can run only once per
 * binding.
 */
package selvaren.com.arrangers.ui.challenges.p2p_challenges.all_challenges;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;

public class AllChallengesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllChallengesAdapter.ViewHolder target;

  @UiThread
  public AllChallengesAdapter$ViewHolder_ViewBinding(AllChallengesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is of another type, and the
    // quoted field name is used in that message.
    target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class);
    target.tvCreatorName = Utils.findRequiredViewAsType(source, R.id.challenge_creator, "field 'tvCreatorName'", TextView.class);
    target.tvRaybonValue = Utils.findRequiredViewAsType(source, R.id.raybon_value, "field 'tvRaybonValue'", TextView.class);
    target.imgTeam = Utils.findRequiredViewAsType(source, R.id.img_team, "field 'imgTeam'", AppCompatImageView.class);
    target.challengeItem = Utils.findRequiredViewAsType(source, R.id.item_challenge, "field 'challengeItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllChallengesAdapter.ViewHolder target = this.target;
    // A second unbind fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamName = null;
    target.tvCreatorName = null;
    target.tvRaybonValue = null;
    target.imgTeam = null;
    target.challengeItem = null;
  }
}

/*
 * Connects a past-match row holder to the ten views of its row layout and disconnects it again.
 * The constructor looks up each view in the source view by resource id and assigns it, cast to the
 * field's type, straight into the holder's fields. unbind later clears those same fields and the
 * stored holder.
 */
package selvaren.com.arrangers.ui.match.past_matches;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import selvaren.com.arrangers.R;

public class PastMatchesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; it is null once unbind has run, which marks the binding as
   * spent.
   */
  private PastMatchesAdapter.ViewHolder target;

  @UiThread
  public PastMatchesAdapter$ViewHolder_ViewBinding(PastMatchesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only appears in the error raised when the id is absent from the layout
    // or its view has another type.
    target.imgTeamA = Utils.findRequiredViewAsType(source, R.id.img_team_a, "field 'imgTeamA'", CircleImageView.class);
    target.imgTeamB = Utils.findRequiredViewAsType(source, R.id.img_team_b, "field 'imgTeamB'", CircleImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvUserPrediction = Utils.findRequiredViewAsType(source, R.id.tv_user_prediction, "field 'tvUserPrediction'", TextView.class);
    target.tvTeamAName = Utils.findRequiredViewAsType(source, R.id.tv_team_a_name, "field 'tvTeamAName'", TextView.class);
    target.tvTeamBName = Utils.findRequiredViewAsType(source, R.id.tv_team_b_name, "field 'tvTeamBName'", TextView.class);
    target.tvTeamAResult = Utils.findRequiredViewAsType(source, R.id.tv_team_a_result, "field 'tvTeamAResult'", TextView.class);
    target.tvTeamBResult = Utils.findRequiredViewAsType(source, R.id.tv_team_b_result, "field 'tvTeamBResult'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item_match, "field 'item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PastMatchesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any second unbind call hits the check above and throws.
    this.target = null;

    target.imgTeamA = null;
    target.imgTeamB = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvUserPrediction = null;
    target.tvTeamAName = null;
    target.tvTeamBName = null;
    target.tvTeamAResult = null;
    target.tvTeamBResult = null;
    target.item = null;
  }
}

/*
 * Looks up the row views of a FutureMatchAdapter.ViewHolder by resource id and stores them in its
 * fields, then clears those fields again on unbind. ButterKnife.bind in the ViewHolder constructor
 * leads here. unbind reverses the binding once and throws if it is called a second time.
 */
package selvaren.com.arrangers.ui.match.future_matches;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class FutureMatchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FutureMatchAdapter.ViewHolder target;

  @UiThread
  public FutureMatchAdapter$ViewHolder_ViewBinding(FutureMatchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field from the quoted text, if the id is missing
    // from the inflated layout or the view has another type. So the row layout must keep all ten
    // ids with these view classes.
    target.imgTeamA = Utils.findRequiredViewAsType(source, R.id.img_team_a, "field 'imgTeamA'", CircleImageView.class);
    target.imgTeamB = Utils.findRequiredViewAsType(source, R.id.img_team_b, "field 'imgTeamB'", CircleImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", MTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", MTextView.class);
    target.tvUserPrediction = Utils.findRequiredViewAsType(source, R.id.tv_user_prediction, "field 'tvUserPrediction'", MTextView.class);
    target.tvTeamAName = Utils.findRequiredViewAsType(source, R.id.tv_team_a_name, "field 'tvTeamAName'", MTextView.class);
    target.tvTeamBName = Utils.findRequiredViewAsType(source, R.id.tv_team_b_name, "field 'tvTeamBName'", MTextView.class);
    target.tvTeamAResult = Utils.findRequiredViewAsType(source, R.id.tv_team_a_result, "field 'tvTeamAResult'", MTextView.class);
    target.tvTeamBResult = Utils.findRequiredViewAsType(source, R.id.tv_team_b_result, "field 'tvTeamBResult'", MTextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item_match, "field 'item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FutureMatchAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call hits this check instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be garbage collected even while the ViewHolder object
    // stays reachable.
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

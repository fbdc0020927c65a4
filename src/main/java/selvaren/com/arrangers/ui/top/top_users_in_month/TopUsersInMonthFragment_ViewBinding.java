/*
 * Connects TopUsersInMonthFragment's view fields to the views of an inflated layout and later
 * clears them. The constructor looks up each id in the source view and assigns the result to its
 * field, failing when a view is missing or of another type. unbind nulls every field and may run
 * only once.
 */
package selvaren.com.arrangers.ui.top.top_users_in_month;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class TopUsersInMonthFragment_ViewBinding implements Unbinder {
  private TopUsersInMonthFragment target;

  @UiThread
  public TopUsersInMonthFragment_ViewBinding(TopUsersInMonthFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws and names the field when the id is absent from the layout or
    // the view has the wrong type.
    target.rvTopUsers = Utils.findRequiredViewAsType(source, R.id.rv_top_users, "field 'rvTopUsers'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressbar'", ProgressBar.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", MTextView.class);
    // tvScore is bound to tv_limit_score, while tv_score is a separate field bound to its own id.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_limit_score, "field 'tvScore'", MTextView.class);
    target.tvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tvExp'", MTextView.class);
    target.tvGrowthRate = Utils.findRequiredViewAsType(source, R.id.growth_rate, "field 'tvGrowthRate'", MTextView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", CircleImageView.class);
    target.yourStatus = Utils.findRequiredViewAsType(source, R.id.your_status, "field 'yourStatus'", MTextView.class);
    target.tv_person = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tv_person'", MTextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", MTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopUsersInMonthFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTopUsers = null;
    target.progressbar = null;
    target.user_name = null;
    target.tvScore = null;
    target.tvExp = null;
    target.tvGrowthRate = null;
    target.imgUser = null;
    target.yourStatus = null;
    target.tv_person = null;
    target.tv_score = null;
  }
}

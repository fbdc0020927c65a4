/*
 * Connects the seven view fields of a TopUsersAdapter.ViewHolder to the views inside one inflated
 * list row, and later clears them. The constructor looks up each view by id in the given row and
 * casts it to the field's type. unbind detaches the holder and nulls every field, and it may
 * succeed only once.
 */
package selvaren.com.arrangers.ui.top.top_users_in_month;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class TopUsersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopUsersAdapter.ViewHolder target;

  @UiThread
  public TopUsersAdapter$ViewHolder_ViewBinding(TopUsersAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is absent from the
    // row or the view found has a different type.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'tvUserName'", MTextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_limit_score, "field 'tvScore'", MTextView.class);
    target.tvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tvExp'", MTextView.class);
    target.tvGrowthRate = Utils.findRequiredViewAsType(source, R.id.growth_rate, "field 'tvGrowthRate'", MTextView.class);
    target.btnFriendship = Utils.findRequiredViewAsType(source, R.id.btn_friendship, "field 'btnFriendship'", MTextView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", CircleImageView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopUsersAdapter.ViewHolder target = this.target;
    // Clearing the target before the fields makes a second unbind call throw instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvScore = null;
    target.tvExp = null;
    target.tvGrowthRate = null;
    target.btnFriendship = null;
    target.imgUser = null;
    target.item = null;
  }
}

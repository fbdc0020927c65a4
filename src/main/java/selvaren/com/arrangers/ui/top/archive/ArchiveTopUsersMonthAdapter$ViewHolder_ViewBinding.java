/*
 * Binds the seven child views of one row in the month archive ranking into the fields of its
 * ViewHolder, and clears them again on unbind. The constructor looks up each view by id in source
 * and casts it to the field's type. It fails if a view is missing or has the wrong type. unbind
 * may run only once after binding.
 */
package selvaren.com.arrangers.ui.top.archive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class ArchiveTopUsersMonthAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArchiveTopUsersMonthAdapter.ViewHolder target;

  /**
   * Lookups run in field order, so a missing id stops binding at that view and leaves the earlier
   * fields already set. The quoted field name is what the raised error reports.
   */
  @UiThread
  public ArchiveTopUsersMonthAdapter$ViewHolder_ViewBinding(ArchiveTopUsersMonthAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'tvUserName'", MTextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_limit_score, "field 'tvScore'", MTextView.class);
    target.tvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tvExp'", MTextView.class);
    target.tvGrowthRate = Utils.findRequiredViewAsType(source, R.id.growth_rate, "field 'tvGrowthRate'", MTextView.class);
    target.btnFriendship = Utils.findRequiredViewAsType(source, R.id.btn_friendship, "field 'btnFriendship'", MTextView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", CircleImageView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
  }

  /**
   * The holder is read and the stored reference cleared before its fields are nulled. A second
   * call therefore finds null and throws instead of clearing twice. Subclasses that override this
   * must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    ArchiveTopUsersMonthAdapter.ViewHolder target = this.target;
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

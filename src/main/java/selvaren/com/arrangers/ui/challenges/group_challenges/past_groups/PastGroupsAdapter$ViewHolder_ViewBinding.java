/*
 * Fills the seven view fields of a PastGroupsAdapter.ViewHolder from one item view and clears them
 * on unbind. Each lookup is by id and throws when the view is missing or not of the expected type,
 * so the item layout must contain all seven ids. No listeners are attached here, so unbind only
 * nulls fields.
 */
package selvaren.com.arrangers.ui.challenges.group_challenges.past_groups;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import selvaren.com.arrangers.R;

public class PastGroupsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PastGroupsAdapter.ViewHolder target;

  @UiThread
  public PastGroupsAdapter$ViewHolder_ViewBinding(PastGroupsAdapter.ViewHolder target, View source) {
    // Kept so unbind can tell a first call from a repeated one.
    this.target = target;

    // The quoted strings appear only in the exception raised when a view is missing or has the
    // wrong class.
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.group_creator, "field 'tvOwnerName'", TextView.class);
    target.tvNumOfMembers = Utils.findRequiredViewAsType(source, R.id.tv_person_count, "field 'tvNumOfMembers'", TextView.class);
    target.tvExitScore = Utils.findRequiredViewAsType(source, R.id.tv_limit_score, "field 'tvExitScore'", TextView.class);
    target.tvEntryValue = Utils.findRequiredViewAsType(source, R.id.raybon_value, "field 'tvEntryValue'", TextView.class);
    target.imgGroup = Utils.findRequiredViewAsType(source, R.id.img_group, "field 'imgGroup'", CircleImageView.class);
    target.groupItem = Utils.findRequiredViewAsType(source, R.id.item_group, "field 'groupItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PastGroupsAdapter.ViewHolder target = this.target;
    // After the first unbind target is null, so calling it again throws rather than silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder stop referencing the item view's children.
    target.groupName = null;
    target.tvOwnerName = null;
    target.tvNumOfMembers = null;
    target.tvExitScore = null;
    target.tvEntryValue = null;
    target.imgGroup = null;
    target.groupItem = null;
  }
}

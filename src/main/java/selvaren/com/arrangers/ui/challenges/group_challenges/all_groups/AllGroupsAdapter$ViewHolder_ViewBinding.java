/*
 * Wires the seven views of one group row into an AllGroupsAdapter.ViewHolder and clears them
 * again. The constructor finds each view by its id in the row, casts it and fails if one is
 * missing. unbind nulls the same fields, and it can succeed only once per binding.
 */
package selvaren.com.arrangers.ui.challenges.group_challenges.all_groups;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import selvaren.com.arrangers.R;

public class AllGroupsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllGroupsAdapter.ViewHolder target;

  @UiThread
  public AllGroupsAdapter$ViewHolder_ViewBinding(AllGroupsAdapter.ViewHolder target, View source) {
    this.target = target;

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
    AllGroupsAdapter.ViewHolder target = this.target;
    // A second call to unbind throws here, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer keeps the
    // holder reachable.
    this.target = null;

    target.groupName = null;
    target.tvOwnerName = null;
    target.tvNumOfMembers = null;
    target.tvExitScore = null;
    target.tvEntryValue = null;
    target.imgGroup = null;
    target.groupItem = null;
  }
}

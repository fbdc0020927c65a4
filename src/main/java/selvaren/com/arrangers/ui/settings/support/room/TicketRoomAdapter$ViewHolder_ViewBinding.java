/*
 * Binds a chat row's view holder to its seven views. The constructor finds each view by id in the
 * row, checks its type and stores it in the holder, and unbind clears those fields again.
 */
package selvaren.com.arrangers.ui.settings.support.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import selvaren.com.arrangers.R;

public class TicketRoomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TicketRoomAdapter.ViewHolder target;

  @UiThread
  public TicketRoomAdapter$ViewHolder_ViewBinding(TicketRoomAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both sides of the row, right and left, are looked up each time, because the adapter shows
    // one side and hides the other for each message.
    target.imgUserRight = Utils.findRequiredViewAsType(source, R.id.img_user_right, "field 'imgUserRight'", CircleImageView.class);
    target.messageRight = Utils.findRequiredViewAsType(source, R.id.message_right, "field 'messageRight'", AppCompatTextView.class);
    target.tvDateRight = Utils.findRequiredViewAsType(source, R.id.tv_date_right, "field 'tvDateRight'", AppCompatTextView.class);
    target.imgUserLeft = Utils.findRequiredViewAsType(source, R.id.img_user_left, "field 'imgUserLeft'", CircleImageView.class);
    target.messageLeft = Utils.findRequiredViewAsType(source, R.id.message_left, "field 'messageLeft'", AppCompatTextView.class);
    target.tvDateLeft = Utils.findRequiredViewAsType(source, R.id.tv_date_left, "field 'tvDateLeft'", AppCompatTextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketRoomAdapter.ViewHolder target = this.target;
    // unbind can run only once per binding. The target is cleared before the fields, so a second
    // call throws instead of nulling an empty holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserRight = null;
    target.messageRight = null;
    target.tvDateRight = null;
    target.imgUserLeft = null;
    target.messageLeft = null;
    target.tvDateLeft = null;
    target.parent = null;
  }
}

/*
 * Fills the seven view fields of a ChatAdapter row holder from the row layout: the right-side and
 * left-side message, date and avatar views plus the parent layout. Every lookup is required, so
 * the row layout must contain all seven ids, and unbind nulls the fields and refuses to run twice.
 */
package selvaren.com.arrangers.ui.challenges.p2p_challenges.my_challenges;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import selvaren.com.arrangers.R;

public class ChatAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.ViewHolder target;

  @UiThread
  public ChatAdapter$ViewHolder_ViewBinding(ChatAdapter.ViewHolder target, View source) {
    this.target = target;

    // The right and left groups are both bound here; ChatAdapter hides one group per message.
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
    ChatAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent, so a repeated unbind throws above.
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

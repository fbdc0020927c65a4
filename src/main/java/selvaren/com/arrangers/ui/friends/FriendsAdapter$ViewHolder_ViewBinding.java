/*
 * Looks up the five views of a friend row by id in the row's root view and stores them in the
 * holder's fields. unbind nulls them again and throws if it is called a second time. A lookup
 * throws an exception naming the field when the item layout lacks one of the ids.
 */
package selvaren.com.arrangers.ui.friends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class FriendsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FriendsAdapter.ViewHolder target;

  @UiThread
  public FriendsAdapter$ViewHolder_ViewBinding(FriendsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'tvName'", MTextView.class);
    target.btnSendMessage = Utils.findRequiredViewAsType(source, R.id.btn_send_message, "field 'btnSendMessage'", MTextView.class);
    target.btnInviteChallenge = Utils.findRequiredViewAsType(source, R.id.btn_invite_to_challenge, "field 'btnInviteChallenge'", MTextView.class);
    target.tvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'tvInvitationCode'", MTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released, which makes a repeated unbind throw.
    this.target = null;

    target.imgUser = null;
    target.tvName = null;
    target.btnSendMessage = null;
    target.btnInviteChallenge = null;
    target.tvInvitationCode = null;
  }
}

/*
 * Looks up the four required views of an incoming-request row by id, the picture, name, accept and
 * reject, and stores them in the view holder. It fails at once if any view is missing or has
 * another type. No listeners are set here, since the adapter attaches the accept and reject clicks
 * on each bind, and unbind nulls the fields once.
 */
package selvaren.com.arrangers.ui.friends.others_request;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class OthersRequestAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OthersRequestAdapter.ViewHolder target;

  @UiThread
  public OthersRequestAdapter$ViewHolder_ViewBinding(OthersRequestAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'tvName'", MTextView.class);
    // Accept and reject are text views acting as buttons, so they are cast to MTextView like the
    // name.
    target.btnAccept = Utils.findRequiredViewAsType(source, R.id.btn_accept, "field 'btnAccept'", MTextView.class);
    target.btnReject = Utils.findRequiredViewAsType(source, R.id.btn_reject, "field 'btnReject'", MTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OthersRequestAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw rather than run again.
    this.target = null;

    target.imgUser = null;
    target.tvName = null;
    target.btnAccept = null;
    target.btnReject = null;
  }
}

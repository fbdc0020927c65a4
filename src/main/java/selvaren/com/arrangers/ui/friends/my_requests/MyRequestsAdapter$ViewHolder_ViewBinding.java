/*
 * Looks up the two required views of a sent-request row by id, the round picture and the name, and
 * writes them into the view holder's fields. It fails at once if either view is missing or has
 * another type. unbind nulls those fields again.
 */
package selvaren.com.arrangers.ui.friends.my_requests;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class MyRequestsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyRequestsAdapter.ViewHolder target;

  @UiThread
  public MyRequestsAdapter$ViewHolder_ViewBinding(MyRequestsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'tvName'", MTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRequestsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so unbind works only once: a second call finds null
    // and throws instead of silently nulling twice.
    this.target = null;

    target.imgUser = null;
    target.tvName = null;
  }
}

/*
 * Fills a LogoAdapter.ViewHolder's logo image and selection-mark fields from its item view, and
 * nulls them on unbind. The lookup fails at once if the row layout lacks either id.
 */
package selvaren.com.arrangers.ui.challenges.group_challenges.my_groups.create_group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import selvaren.com.arrangers.R;

public class LogoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LogoAdapter.ViewHolder target;

  @UiThread
  public LogoAdapter$ViewHolder_ViewBinding(LogoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", CircleImageView.class);
    target.selected = Utils.findRequiredViewAsType(source, R.id.selected, "field 'selected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.selected = null;
  }
}

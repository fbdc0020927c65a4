/*
 * Wires the season fragment's bound view fields to their views by id and clears them again. The
 * constructor looks up each required view in source, typed to the field's class, and assigns it to
 * the fragment. unbind drops its own target reference first, then nulls every field it set, and
 * throws if the binding was already cleared.
 */
package selvaren.com.arrangers.ui.top.top_users_in_season;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class TopUsersInSeasonFragment_ViewBinding implements Unbinder {
  private TopUsersInSeasonFragment target;

  @UiThread
  public TopUsersInSeasonFragment_ViewBinding(TopUsersInSeasonFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type,
    // naming the quoted field in the message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_top_in_season, "field 'rv'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressbar'", ProgressBar.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", MTextView.class);
    // tv_limit_score is stored in tvScore, while the tv_score id goes to the tv_score field, so
    // layout ids and field names do not line up.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_limit_score, "field 'tvScore'", MTextView.class);
    target.tvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tvExp'", MTextView.class);
    target.tvGrowthRate = Utils.findRequiredViewAsType(source, R.id.growth_rate, "field 'tvGrowthRate'", MTextView.class);
    target.yourStatus = Utils.findRequiredViewAsType(source, R.id.your_status, "field 'yourStatus'", MTextView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", CircleImageView.class);
    target.tv_person = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tv_person'", MTextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", MTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopUsersInSeasonFragment target = this.target;
    // A second call finds target already null and throws, so the fragment's fields are nulled only
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's hold on the destroyed view hierarchy.
    target.rv = null;
    target.progressbar = null;
    target.user_name = null;
    target.tvScore = null;
    target.tvExp = null;
    target.tvGrowthRate = null;
    target.yourStatus = null;
    target.imgUser = null;
    target.tv_person = null;
    target.tv_score = null;
  }
}

/*
 * Connects MyPlayersFragment's annotated view fields to the views of an inflated layout and later
 * disconnects them. The constructor looks up each of the 37 views by id under source, checks its
 * type and stores it in the matching field of target. unbind sets those same fields back to null
 * and drops its reference to the fragment. Each instance is single-use: after unbind it holds no
 * target, and a second unbind throws IllegalStateException.
 */
package selvaren.com.arrangers.ui.match_inner.my_players;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

/**
 * ButterKnife.bind(this, view) in MyPlayersFragment creates an instance of this class, found by
 * the fragment's class name plus the _ViewBinding suffix.
 */
public class MyPlayersFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the marker that the bindings
   * are already cleared.
   */
  private MyPlayersFragment target;

  /**
   * Must be called on the main thread; source is the fragment's inflated root view, and all ids
   * are searched beneath it.
   */
  @UiThread
  public MyPlayersFragment_ViewBinding(MyPlayersFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source with the given type, and the quoted text
    // names the field in the error raised otherwise, so a layout lacking any of these ids fails
    // while binding, before the fragment touches the field. The order of lookups only decides
    // which missing view is reported first.
    target.teamRv = Utils.findRequiredViewAsType(source, R.id.team_rv, "field 'teamRv'", RecyclerView.class);
    target.img_goal_keeper = Utils.findRequiredViewAsType(source, R.id.img_goal_keeper, "field 'img_goal_keeper'", CircleImageView.class);
    target.goalkeeper_name = Utils.findRequiredViewAsType(source, R.id.goalkeeper_name, "field 'goalkeeper_name'", MTextView.class);
    target.goalkeeper_score = Utils.findRequiredViewAsType(source, R.id.goalkeeper_score, "field 'goalkeeper_score'", MTextView.class);
    target.img_coach = Utils.findRequiredViewAsType(source, R.id.img_coach, "field 'img_coach'", CircleImageView.class);
    target.coach_name = Utils.findRequiredViewAsType(source, R.id.coach_name, "field 'coach_name'", MTextView.class);
    target.coach_score = Utils.findRequiredViewAsType(source, R.id.coach_score, "field 'coach_score'", MTextView.class);
    target.striker1_image = Utils.findRequiredViewAsType(source, R.id.striker1_image, "field 'striker1_image'", CircleImageView.class);
    target.striker1_name = Utils.findRequiredViewAsType(source, R.id.striker1_name, "field 'striker1_name'", MTextView.class);
    target.striker1_score = Utils.findRequiredViewAsType(source, R.id.striker1_score, "field 'striker1_score'", MTextView.class);
    target.striker2_image = Utils.findRequiredViewAsType(source, R.id.striker2_image, "field 'striker2_image'", CircleImageView.class);
    target.striker2_name = Utils.findRequiredViewAsType(source, R.id.striker2_name, "field 'striker2_name'", MTextView.class);
    target.striker2_score = Utils.findRequiredViewAsType(source, R.id.striker2_score, "field 'striker2_score'", MTextView.class);
    target.mid1_image = Utils.findRequiredViewAsType(source, R.id.mid1_image, "field 'mid1_image'", CircleImageView.class);
    target.mid1_name = Utils.findRequiredViewAsType(source, R.id.mid1_name, "field 'mid1_name'", MTextView.class);
    target.mid1_score = Utils.findRequiredViewAsType(source, R.id.mid1_score, "field 'mid1_score'", MTextView.class);
    target.mid2_image = Utils.findRequiredViewAsType(source, R.id.mid2_image, "field 'mid2_image'", CircleImageView.class);
    target.mid2_name = Utils.findRequiredViewAsType(source, R.id.mid2_name, "field 'mid2_name'", MTextView.class);
    target.mid2_score = Utils.findRequiredViewAsType(source, R.id.mid2_score, "field 'mid2_score'", MTextView.class);
    target.mid3_image = Utils.findRequiredViewAsType(source, R.id.mid3_image, "field 'mid3_image'", CircleImageView.class);
    target.mid3_name = Utils.findRequiredViewAsType(source, R.id.mid3_name, "field 'mid3_name'", MTextView.class);
    target.mid3_score = Utils.findRequiredViewAsType(source, R.id.mid3_score, "field 'mid3_score'", MTextView.class);
    target.mid4_image = Utils.findRequiredViewAsType(source, R.id.mid4_image, "field 'mid4_image'", CircleImageView.class);
    target.mid4_name = Utils.findRequiredViewAsType(source, R.id.mid4_name, "field 'mid4_name'", MTextView.class);
    target.mid4_score = Utils.findRequiredViewAsType(source, R.id.mid4_score, "field 'mid4_score'", MTextView.class);
    target.def1_image = Utils.findRequiredViewAsType(source, R.id.def1_image, "field 'def1_image'", CircleImageView.class);
    target.def1_name = Utils.findRequiredViewAsType(source, R.id.def1_name, "field 'def1_name'", MTextView.class);
    target.def1_score = Utils.findRequiredViewAsType(source, R.id.def1_score, "field 'def1_score'", MTextView.class);
    target.def2_image = Utils.findRequiredViewAsType(source, R.id.def2_image, "field 'def2_image'", CircleImageView.class);
    target.def2_name = Utils.findRequiredViewAsType(source, R.id.def2_name, "field 'def2_name'", MTextView.class);
    target.def2_score = Utils.findRequiredViewAsType(source, R.id.def2_score, "field 'def2_score'", MTextView.class);
    target.def3_image = Utils.findRequiredViewAsType(source, R.id.def3_image, "field 'def3_image'", CircleImageView.class);
    target.def3_name = Utils.findRequiredViewAsType(source, R.id.def3_name, "field 'def3_name'", MTextView.class);
    target.def3_score = Utils.findRequiredViewAsType(source, R.id.def3_score, "field 'def3_score'", MTextView.class);
    target.def4_image = Utils.findRequiredViewAsType(source, R.id.def4_image, "field 'def4_image'", CircleImageView.class);
    target.def4_name = Utils.findRequiredViewAsType(source, R.id.def4_name, "field 'def4_name'", MTextView.class);
    target.def4_score = Utils.findRequiredViewAsType(source, R.id.def4_score, "field 'def4_score'", MTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is read into a local before the field is cleared so the nulling below still has the
    // fragment to work on.
    MyPlayersFragment target = this.target;
    // Stops a second call, since the fields were already cleared and target is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if something below failed, a later call would still be refused.
    this.target = null;

    // Every field set in the constructor is cleared here one for one, and adding a binding means
    // adding it to both lists. After this, the fragment no longer holds the old views, so they can
    // be collected while the fragment object lives on, and fragment code that reads fields such as
    // teamRv gets null.
    target.teamRv = null;
    target.img_goal_keeper = null;
    target.goalkeeper_name = null;
    target.goalkeeper_score = null;
    target.img_coach = null;
    target.coach_name = null;
    target.coach_score = null;
    target.striker1_image = null;
    target.striker1_name = null;
    target.striker1_score = null;
    target.striker2_image = null;
    target.striker2_name = null;
    target.striker2_score = null;
    target.mid1_image = null;
    target.mid1_name = null;
    target.mid1_score = null;
    target.mid2_image = null;
    target.mid2_name = null;
    target.mid2_score = null;
    target.mid3_image = null;
    target.mid3_name = null;
    target.mid3_score = null;
    target.mid4_image = null;
    target.mid4_name = null;
    target.mid4_score = null;
    target.def1_image = null;
    target.def1_name = null;
    target.def1_score = null;
    target.def2_image = null;
    target.def2_name = null;
    target.def2_score = null;
    target.def3_image = null;
    target.def3_name = null;
    target.def3_score = null;
    target.def4_image = null;
    target.def4_name = null;
    target.def4_score = null;
  }
}

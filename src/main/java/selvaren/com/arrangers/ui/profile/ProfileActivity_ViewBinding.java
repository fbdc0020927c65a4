/*
 * Connects ProfileActivity's thirteen bound fields to views found by id and attaches debouncing
 * click listeners to the five views named in its @OnClick list. Each listener forwards to the same
 * onClick method, which dispatches on the view id. unbind clears every field and listener and may
 * be called only once.
 */
package selvaren.com.arrangers.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  /**
   * These five references exist only so unbind can detach the listeners it attached.
   */
  private View viewBtnFriendshipReq;

  private View viewSendMessage;

  private View viewTvRaybon;

  private View viewUserImage;

  private View viewBtnClose;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // The activity constructor searches the whole window by using the decor view as the source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so layout
    // changes fail at bind time.
    target.tvExpProgress = Utils.findRequiredViewAsType(source, R.id.tv_exp_progress, "field 'tvExpProgress'", MTextView.class);
    target.tvRaybonProgress = Utils.findRequiredViewAsType(source, R.id.tv_raybon_progress, "field 'tvRaybonProgress'", MTextView.class);
    target.tvChallengeProgress = Utils.findRequiredViewAsType(source, R.id.tv_challenge_progress, "field 'tvChallengeProgress'", MTextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUsername'", MTextView.class);
    // Views that are both fields and click targets are found once, cast, kept for unbind, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.btn_friendship_req, "field 'btn_friendship_req' and method 'onClick'");
    target.btn_friendship_req = Utils.castView(view, R.id.btn_friendship_req, "field 'btn_friendship_req'", MTextView.class);
    viewBtnFriendshipReq = view;
    // Debouncing ignores rapid repeat taps, so a quick double tap sends one friendship request,
    // not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_message, "field 'send_message' and method 'onClick'");
    target.send_message = Utils.castView(view, R.id.send_message, "field 'send_message'", MTextView.class);
    viewSendMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_raybon, "field 'tvRaybon' and method 'onClick'");
    target.tvRaybon = Utils.castView(view, R.id.tv_raybon, "field 'tvRaybon'", MTextView.class);
    viewTvRaybon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.wined_challenges_count = Utils.findRequiredViewAsType(source, R.id.wined_challenges_count, "field 'wined_challenges_count'", MTextView.class);
    target.teams_count = Utils.findRequiredViewAsType(source, R.id.teams_count, "field 'teams_count'", MTextView.class);
    // userImage gets a listener even for other users' profiles, and onClick filters those taps
    // with isMe.
    view = Utils.findRequiredView(source, R.id.user_image, "field 'userImage' and method 'onClick'");
    target.userImage = Utils.castView(view, R.id.user_image, "field 'userImage'", CircleImageView.class);
    viewUserImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imgRaybon = Utils.findRequiredViewAsType(source, R.id.ic_raybon, "field 'imgRaybon'", AppCompatImageView.class);
    target.raybon = Utils.findRequiredViewAsType(source, R.id.raybon, "field 'raybon'", MTextView.class);
    target.userExp = Utils.findRequiredViewAsType(source, R.id.user_exp, "field 'userExp'", MTextView.class);
    // btn_close has no field in the activity, so it is only looked up for its listener.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    viewBtnClose = view;
    // Shares the single onClick, whose btn_close case finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeat call fail before any field is touched.
    this.target = null;

    // All thirteen fields are reset so the activity keeps no views after unbinding.
    target.tvExpProgress = null;
    target.tvRaybonProgress = null;
    target.tvChallengeProgress = null;
    target.tvUsername = null;
    target.btn_friendship_req = null;
    target.send_message = null;
    target.tvRaybon = null;
    target.wined_challenges_count = null;
    target.teams_count = null;
    target.userImage = null;
    target.imgRaybon = null;
    target.raybon = null;
    target.userExp = null;

    // Listeners are removed so the anonymous classes no longer reference the activity.
    viewBtnFriendshipReq.setOnClickListener(null);
    viewBtnFriendshipReq = null;
    viewSendMessage.setOnClickListener(null);
    viewSendMessage = null;
    viewTvRaybon.setOnClickListener(null);
    viewTvRaybon = null;
    viewUserImage.setOnClickListener(null);
    viewUserImage = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
  }
}

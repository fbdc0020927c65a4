/*
 * Connects FeedActivity's view fields and click handling to its layout with ButterKnife. The
 * constructor looks up each required view by id and casts it to the field's type. For thirteen
 * clickable views it also keeps the view in a click-target field and attaches a debouncing
 * listener that forwards to FeedActivity.onClick. unbind reverses this: it nulls every activity
 * field, removes each listener and drops the stored views, and it may run only once per binding.
 */
package selvaren.com.arrangers.ui.feed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.airbnb.lottie.LottieAnimationView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class FeedActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private FeedActivity target;

  /**
   * The click-target fields exist only so unbind can remove the listeners later; each view is also
   * assigned to a FeedActivity field.
   */
  private View createTeamClickTarget;

  private View raybonClickTarget;

  private View userImageClickTarget;

  private View inboxClickTarget;

  private View settingClickTarget;

  private View shopClickTarget;

  private View friendsClickTarget;

  private View gamesClickTarget;

  private View predictionClickTarget;

  private View challengeClickTarget;

  private View topClickTarget;

  private View leagueTableClickTarget;

  private View rewardsClickTarget;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the required lookups below throw.
   */
  @UiThread
  public FeedActivity_ViewBinding(FeedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedActivity_ViewBinding(final FeedActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the raw view is found first so that one instance can be cast
    // into the field, stored as a click target and given a listener.
    View view;
    // Views that are only displayed, not clicked, use findRequiredViewAsType, which does the
    // lookup and the type check in one call and throws if either fails.
    target.transferDesc = Utils.findRequiredViewAsType(source, R.id.transfer_desc, "field 'transferDesc'", MTextView.class);
    target.rvTeams = Utils.findRequiredViewAsType(source, R.id.rv_teams, "field 'rvTeams'", RecyclerView.class);
    // A missing id throws instead of leaving the field null; the description text, including the
    // field name as spelled here, goes into that exception's message.
    view = Utils.findRequiredView(source, R.id.btn_create_team, "field 'brnCreateTeam' and method 'onClick'");
    // castView throws if the found view is not an AppCompatImageView, so the layout and the field
    // type must agree.
    target.brnCreateTeam = Utils.castView(view, R.id.btn_create_team, "field 'brnCreateTeam'", AppCompatImageView.class);
    createTeamClickTarget = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until it
    // re-enables itself on a later main-thread pass, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All thirteen listeners call the same onClick with the clicked view, so FeedActivity must
        // tell the sources apart from the view it receives.
        target.onClick(clickedView);
      }
    });
    target.blueCircle = Utils.findRequiredViewAsType(source, R.id.blue_circle, "field 'blueCircle'", AppCompatImageView.class);
    target.greenCircle = Utils.findRequiredViewAsType(source, R.id.green_circle, "field 'greenCircle'", AppCompatImageView.class);
    target.tvCurrentLeague = Utils.findRequiredViewAsType(source, R.id.tv_current_league, "field 'tvCurrentLeague'", MTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_raybon, "field 'tvRaybon' and method 'onClick'");
    target.tvRaybon = Utils.castView(view, R.id.tv_raybon, "field 'tvRaybon'", MTextView.class);
    raybonClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.redCircle = Utils.findRequiredViewAsType(source, R.id.red_circle, "field 'redCircle'", AppCompatImageView.class);
    target.yellowCircle = Utils.findRequiredViewAsType(source, R.id.yellow_circle, "field 'yellowCircle'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.img_user, "field 'imgUser' and method 'onClick'");
    // The user image is a CircleImageView, so the layout element with img_user must be of that
    // class.
    target.imgUser = Utils.castView(view, R.id.img_user, "field 'imgUser'", CircleImageView.class);
    userImageClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", MTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_inbox, "field 'btnInbox' and method 'onClick'");
    // The inbox button is a RelativeLayout rather than a button widget; it is clickable only
    // through the listener attached below.
    target.btnInbox = Utils.castView(view, R.id.btn_inbox, "field 'btnInbox'", RelativeLayout.class);
    inboxClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_layout, "field 'settingLayout' and method 'onClick'");
    target.settingLayout = Utils.castView(view, R.id.setting_layout, "field 'settingLayout'", LinearLayout.class);
    settingClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_layout, "field 'shopLayout' and method 'onClick'");
    target.shopLayout = Utils.castView(view, R.id.shop_layout, "field 'shopLayout'", RelativeLayout.class);
    shopClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.friends_layout, "field 'friendsLayout' and method 'onClick'");
    target.friendsLayout = Utils.castView(view, R.id.friends_layout, "field 'friendsLayout'", RelativeLayout.class);
    friendsClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.games_layout, "field 'gamesLayout' and method 'onClick'");
    target.gamesLayout = Utils.castView(view, R.id.games_layout, "field 'gamesLayout'", LinearLayout.class);
    gamesClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.prediction_layout, "field 'predictionLayout' and method 'onClick'");
    target.predictionLayout = Utils.castView(view, R.id.prediction_layout, "field 'predictionLayout'", LinearLayout.class);
    predictionClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.challenge_layout, "field 'challengeLayout' and method 'onClick'");
    target.challengeLayout = Utils.castView(view, R.id.challenge_layout, "field 'challengeLayout'", LinearLayout.class);
    challengeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_layout, "field 'topLayout' and method 'onClick'");
    target.topLayout = Utils.castView(view, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    topClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", AppCompatImageView.class);
    // Third-party widgets are bound the same way; the type check needs the exact class, or a
    // subclass of it, in the layout.
    target.leaguePicker = Utils.findRequiredViewAsType(source, R.id.rv_league_picker, "field 'leaguePicker'", DiscreteScrollView.class);
    // tv_transfer is a CountdownView despite its text-view-style id.
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'tvTransfer'", CountdownView.class);
    // The field name and the id differ here: league_table_layout binds to leagueTable.
    view = Utils.findRequiredView(source, R.id.league_table_layout, "field 'leagueTable' and method 'onClick'");
    target.leagueTable = Utils.castView(view, R.id.league_table_layout, "field 'leagueTable'", LinearLayout.class);
    leagueTableClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.layoutTransfer = Utils.findRequiredViewAsType(source, R.id.layout_transfer, "field 'layoutTransfer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_rewards, "field 'btnRewards' and method 'onClick'");
    // The rewards button is a LottieAnimationView and gets the same debounced forwarding as the
    // plain layouts.
    target.btnRewards = Utils.castView(view, R.id.btn_rewards, "field 'btnRewards'", LottieAnimationView.class);
    rewardsClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * After this runs, every bound field in FeedActivity is null, so activity code that touches
   * those fields after unbind sees null.
   */
  @Override
  @CallSuper
  public void unbind() {
    FeedActivity target = this.target;
    // A second call throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even if the activity object outlives its
    // layout.
    target.transferDesc = null;
    target.rvTeams = null;
    target.brnCreateTeam = null;
    target.blueCircle = null;
    target.greenCircle = null;
    target.tvCurrentLeague = null;
    target.tvRaybon = null;
    target.redCircle = null;
    target.yellowCircle = null;
    target.imgUser = null;
    target.tvUsername = null;
    target.btnInbox = null;
    target.settingLayout = null;
    target.shopLayout = null;
    target.friendsLayout = null;
    target.gamesLayout = null;
    target.predictionLayout = null;
    target.challengeLayout = null;
    target.topLayout = null;
    target.frame = null;
    target.leaguePicker = null;
    target.tvTransfer = null;
    target.leagueTable = null;
    target.layoutTransfer = null;
    target.btnRewards = null;

    // Each anonymous listener holds the final target reference, so detaching it from its view
    // drops that link to the activity; then the stored view itself is released.
    createTeamClickTarget.setOnClickListener(null);
    createTeamClickTarget = null;
    raybonClickTarget.setOnClickListener(null);
    raybonClickTarget = null;
    userImageClickTarget.setOnClickListener(null);
    userImageClickTarget = null;
    inboxClickTarget.setOnClickListener(null);
    inboxClickTarget = null;
    settingClickTarget.setOnClickListener(null);
    settingClickTarget = null;
    shopClickTarget.setOnClickListener(null);
    shopClickTarget = null;
    friendsClickTarget.setOnClickListener(null);
    friendsClickTarget = null;
    gamesClickTarget.setOnClickListener(null);
    gamesClickTarget = null;
    predictionClickTarget.setOnClickListener(null);
    predictionClickTarget = null;
    challengeClickTarget.setOnClickListener(null);
    challengeClickTarget = null;
    topClickTarget.setOnClickListener(null);
    topClickTarget = null;
    leagueTableClickTarget.setOnClickListener(null);
    leagueTableClickTarget = null;
    rewardsClickTarget.setOnClickListener(null);
    rewardsClickTarget = null;
  }
}

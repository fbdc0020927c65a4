/*
 * Wires the buy-player screen's layout to its fragment. The constructor looks up views by id,
 * stores forty of them on the fragment's fields and attaches a click listener to eleven, and
 * unbind undoes both. Every listener forwards to the one target.onClick(v), so the fragment must
 * tell the sources apart by the view it receives. The views l1 and btn_buy get a listener but no
 * fragment field, so only this object holds them.
 */
package selvaren.com.arrangers.ui.feed.user_teams.buy_player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MButton;
import selvaren.com.arrangers.utilities.custom_view.MEditText;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class BuyPlayerFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets this to null so a repeated unbind throws instead of
   * clearing twice.
   */
  private BuyPlayerFragment target;

  /**
   * Each clickable view is also kept here because unbind nulls the fragment's fields first and
   * still needs these references afterwards to remove the listeners.
   */
  private View raybonView;
  private View mostScoreView;
  private View lowestScoreView;
  private View coachLayoutView;
  private View goalkeeperLayoutView;
  private View defenderLayoutView;
  private View midfielderLayoutView;
  private View strikersLayoutView;
  private View backView;
  private View l1View;
  private View buyView;

  /**
   * Must run on the main thread. source is the fragment's root view, and any missing id or wrong
   * view type throws with the named field in the message, so the layout and the fields have to
   * stay in step.
   */
  @UiThread
  public BuyPlayerFragment_ViewBinding(final BuyPlayerFragment target, View source) {
    this.target = target;

    target.tvSelectedTeam = Utils.findRequiredViewAsType(source, R.id.tv_selected_team, "field 'tvSelectedTeam'", MTextView.class);
    // Reused for each clickable view: findRequiredView finds it, castView checks its type for the
    // field, and the same instance then receives the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_raybon, "field 'tvRaybon' and method 'onClick'");
    target.tvRaybon = Utils.castView(view, R.id.tv_raybon, "field 'tvRaybon'", MTextView.class);
    raybonView = view;
    // ButterKnife's debouncing listener ignores further clicks until a re-enable step it posts to
    // the main thread has run, so a quick double tap reaches onClick once. The anonymous class
    // captures target, which is why unbind has to detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both sort buttons reach the same onClick as the text above, so pressing either one is told
    // apart only by v.
    view = Utils.findRequiredView(source, R.id.btn_most_score, "field 'btnMostScore' and method 'onClick'");
    target.btnMostScore = Utils.castView(view, R.id.btn_most_score, "field 'btnMostScore'", MButton.class);
    mostScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_lowest_score, "field 'btnLowestScore' and method 'onClick'");
    target.btnLowestScore = Utils.castView(view, R.id.btn_lowest_score, "field 'btnLowestScore'", MButton.class);
    lowestScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No listener is attached to the two lists here; taps on their rows reach the fragment through
    // BRealTeamAdapter's teamSelected and BPlayersAdapter's playerSelectedd.
    target.rvTeams = Utils.findRequiredViewAsType(source, R.id.rv_teams, "field 'rvTeams'", RecyclerView.class);
    target.rvPlayers = Utils.findRequiredViewAsType(source, R.id.rv_players, "field 'rvPlayers'", RecyclerView.class);
    // Image and name pairs for twelve lineup slots: one goalkeeper, one coach, two strikers, four
    // midfielders and four defenders. None of these gets a listener here.
    target.img_goal_keeper = Utils.findRequiredViewAsType(source, R.id.img_goal_keeper, "field 'img_goal_keeper'", CircleImageView.class);
    target.goalkeeper_name = Utils.findRequiredViewAsType(source, R.id.goalkeeper_name, "field 'goalkeeper_name'", MTextView.class);
    target.img_coach = Utils.findRequiredViewAsType(source, R.id.img_coach, "field 'img_coach'", CircleImageView.class);
    target.coach_name = Utils.findRequiredViewAsType(source, R.id.coach_name, "field 'coach_name'", MTextView.class);
    target.striker1_image = Utils.findRequiredViewAsType(source, R.id.striker1_image, "field 'striker1_image'", CircleImageView.class);
    target.striker1_name = Utils.findRequiredViewAsType(source, R.id.striker1_name, "field 'striker1_name'", MTextView.class);
    target.striker2_image = Utils.findRequiredViewAsType(source, R.id.striker2_image, "field 'striker2_image'", CircleImageView.class);
    target.striker2_name = Utils.findRequiredViewAsType(source, R.id.striker2_name, "field 'striker2_name'", MTextView.class);
    target.mid1_image = Utils.findRequiredViewAsType(source, R.id.mid1_image, "field 'mid1_image'", CircleImageView.class);
    target.mid1_name = Utils.findRequiredViewAsType(source, R.id.mid1_name, "field 'mid1_name'", MTextView.class);
    target.mid2_image = Utils.findRequiredViewAsType(source, R.id.mid2_image, "field 'mid2_image'", CircleImageView.class);
    target.mid2_name = Utils.findRequiredViewAsType(source, R.id.mid2_name, "field 'mid2_name'", MTextView.class);
    target.mid3_image = Utils.findRequiredViewAsType(source, R.id.mid3_image, "field 'mid3_image'", CircleImageView.class);
    target.mid3_name = Utils.findRequiredViewAsType(source, R.id.mid3_name, "field 'mid3_name'", MTextView.class);
    target.mid4_image = Utils.findRequiredViewAsType(source, R.id.mid4_image, "field 'mid4_image'", CircleImageView.class);
    target.mid4_name = Utils.findRequiredViewAsType(source, R.id.mid4_name, "field 'mid4_name'", MTextView.class);
    target.def1_image = Utils.findRequiredViewAsType(source, R.id.def1_image, "field 'def1_image'", CircleImageView.class);
    target.def1_name = Utils.findRequiredViewAsType(source, R.id.def1_name, "field 'def1_name'", MTextView.class);
    target.def2_image = Utils.findRequiredViewAsType(source, R.id.def2_image, "field 'def2_image'", CircleImageView.class);
    target.def2_name = Utils.findRequiredViewAsType(source, R.id.def2_name, "field 'def2_name'", MTextView.class);
    target.def3_image = Utils.findRequiredViewAsType(source, R.id.def3_image, "field 'def3_image'", CircleImageView.class);
    target.def3_name = Utils.findRequiredViewAsType(source, R.id.def3_name, "field 'def3_name'", MTextView.class);
    target.def4_image = Utils.findRequiredViewAsType(source, R.id.def4_image, "field 'def4_image'", CircleImageView.class);
    target.def4_name = Utils.findRequiredViewAsType(source, R.id.def4_name, "field 'def4_name'", MTextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressbar'", ProgressBar.class);
    // The five position layouts, coach through strikers, are each stored on the fragment and made
    // clickable, and all of them feed the same onClick.
    view = Utils.findRequiredView(source, R.id.layout_coach, "field 'layoutCoach' and method 'onClick'");
    target.layoutCoach = Utils.castView(view, R.id.layout_coach, "field 'layoutCoach'", LinearLayout.class);
    coachLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_goalkeeper, "field 'layoutGoalkeeper' and method 'onClick'");
    target.layoutGoalkeeper = Utils.castView(view, R.id.layout_goalkeeper, "field 'layoutGoalkeeper'", LinearLayout.class);
    goalkeeperLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_defender, "field 'layoutDefender' and method 'onClick'");
    target.layoutDefender = Utils.castView(view, R.id.layout_defender, "field 'layoutDefender'", LinearLayout.class);
    defenderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_midfielder, "field 'layoutMidfielder' and method 'onClick'");
    target.layoutMidfielder = Utils.castView(view, R.id.layout_midfielder, "field 'layoutMidfielder'", LinearLayout.class);
    midfielderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_strikers, "field 'layoutStrikers' and method 'onClick'");
    target.layoutStrikers = Utils.castView(view, R.id.layout_strikers, "field 'layoutStrikers'", LinearLayout.class);
    strikersLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The search field is only looked up; no text listener is attached here.
    target.edtSearchPlayer = Utils.findRequiredViewAsType(source, R.id.edt_search_player, "field 'edtSearchPlayer'", MEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", AppCompatImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNumOfSelectedPlayers = Utils.findRequiredViewAsType(source, R.id.tv_num_of_selected_players, "field 'tvNumOfSelectedPlayers'", MTextView.class);
    target.imgSelectedTeam = Utils.findRequiredViewAsType(source, R.id.img_selected_team, "field 'imgSelectedTeam'", CircleImageView.class);
    // l1 has no field on the fragment, so only l1View keeps it, and the description names just the
    // method because no field is bound.
    view = Utils.findRequiredView(source, R.id.l1, "method 'onClick'");
    l1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btn_buy is likewise bound for its listener only; its click reaches onClick like every other
    // control, so the fragment has to recognise it by the view.
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onClick'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call super, and the method can run only once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local first lets the field be nulled at once while the fragment's views are
    // still cleared below.
    BuyPlayerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the layout; fragment code that
    // touches them after unbind will find null.
    target.tvSelectedTeam = null;
    target.tvRaybon = null;
    target.btnMostScore = null;
    target.btnLowestScore = null;
    target.rvTeams = null;
    target.rvPlayers = null;
    target.img_goal_keeper = null;
    target.goalkeeper_name = null;
    target.img_coach = null;
    target.coach_name = null;
    target.striker1_image = null;
    target.striker1_name = null;
    target.striker2_image = null;
    target.striker2_name = null;
    target.mid1_image = null;
    target.mid1_name = null;
    target.mid2_image = null;
    target.mid2_name = null;
    target.mid3_image = null;
    target.mid3_name = null;
    target.mid4_image = null;
    target.mid4_name = null;
    target.def1_image = null;
    target.def1_name = null;
    target.def2_image = null;
    target.def2_name = null;
    target.def3_image = null;
    target.def3_name = null;
    target.def4_image = null;
    target.def4_name = null;
    target.progressbar = null;
    target.layoutCoach = null;
    target.layoutGoalkeeper = null;
    target.layoutDefender = null;
    target.layoutMidfielder = null;
    target.layoutStrikers = null;
    target.edtSearchPlayer = null;
    target.btnBack = null;
    target.tvNumOfSelectedPlayers = null;
    target.imgSelectedTeam = null;

    // Each listener is detached and its reference dropped, so the views no longer point back at
    // the fragment through the captured target.
    raybonView.setOnClickListener(null);
    raybonView = null;
    mostScoreView.setOnClickListener(null);
    mostScoreView = null;
    lowestScoreView.setOnClickListener(null);
    lowestScoreView = null;
    coachLayoutView.setOnClickListener(null);
    coachLayoutView = null;
    goalkeeperLayoutView.setOnClickListener(null);
    goalkeeperLayoutView = null;
    defenderLayoutView.setOnClickListener(null);
    defenderLayoutView = null;
    midfielderLayoutView.setOnClickListener(null);
    midfielderLayoutView = null;
    strikersLayoutView.setOnClickListener(null);
    strikersLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    l1View.setOnClickListener(null);
    l1View = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}

/*
 * Looks up each view of the create-team screen under a root view, stores most of them into fields
 * of the given CreateTeamActivity, and wires thirteen of them so a tap calls that activity's
 * single onClick(View). All lookups and listener wiring happen once, in the constructor. unbind()
 * reverses that work by nulling the activity's fields and removing every listener it added.
 * unbind() may be called only once. The private View fields are the link between the two phases:
 * they keep the clickable views so unbind can detach them, including two views that have no field
 * on the activity.
 */
package selvaren.com.arrangers.ui.create_team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MButton;
import selvaren.com.arrangers.utilities.custom_view.MEditText;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class CreateTeamActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null and uses that null to detect a second call.
   */
  private CreateTeamActivity target;

  /**
   * Each of these keeps a clickable view only so unbind() can remove its listener later. For
   * btnCloseView and l1View this is the only reference kept, because those views are bound to the
   * click method but not to any activity field.
   */
  private View btnMostScoreView;
  private View btnLowestScoreView;
  private View layoutCoachView;
  private View layoutGoalkeeperView;
  private View layoutDefenderView;
  private View layoutMidfielderView;
  private View layoutStrikersView;
  private View btnShirtView;
  private View tvRaybonView;
  private View btnShopView;
  private View btnConfirmView;
  private View btnCloseView;
  private View l1View;

  @UiThread
  public CreateTeamActivity_ViewBinding(CreateTeamActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set. Otherwise every required lookup below fails with an IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateTeamActivity_ViewBinding(final CreateTeamActivity target, View source) {
    this.target = target;

    // Scratch reference reused for every view that needs both a field and a click listener.
    View view;
    // Field-only binding: the view is found and cast in one call and gets no listener.
    target.tvSelectedTeam = Utils.findRequiredViewAsType(source, R.id.tv_selected_team, "field 'tvSelectedTeam'", MTextView.class);
    // Clickable views are first found as a plain View and then cast separately. The same instance
    // is stored in the activity field, kept in the matching private field, and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_most_score, "field 'btnMostScore' and method 'onClick'");
    target.btnMostScore = Utils.castView(view, R.id.btn_most_score, "field 'btnMostScore'", MButton.class);
    btnMostScoreView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // post has run. That gate is shared by all such listeners, so two different buttons tapped in
    // the same instant yield only one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view sends its taps to the same onClick, passing the tapped view. The
        // handler must tell the sources apart by the view it receives.
        target.onClick(p0);
      }
    });
    // Same pattern as the most-score button: found, cast, kept for unbind, and routed to onClick.
    view = Utils.findRequiredView(source, R.id.btn_lowest_score, "field 'btnLowestScore' and method 'onClick'");
    target.btnLowestScore = Utils.castView(view, R.id.btn_lowest_score, "field 'btnLowestScore'", MButton.class);
    btnLowestScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Two separate RecyclerViews are bound, one for teams and one for players. Neither gets a
    // click listener here.
    target.rvTeams = Utils.findRequiredViewAsType(source, R.id.rv_teams, "field 'rvTeams'", RecyclerView.class);
    target.rvPlayers = Utils.findRequiredViewAsType(source, R.id.rv_players, "field 'rvPlayers'", RecyclerView.class);
    // Twelve image/name pairs follow: goalkeeper, coach, two strikers, four midfielders and four
    // defenders. Each is required, so the layout must contain every slot.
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
    // The layout id is progress_bar while the activity field is progressbar. Only the id passed
    // here has to match the layout.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressbar'", ProgressBar.class);
    // Position groups are LinearLayouts that act as click targets. Their taps reach the same
    // onClick as the buttons.
    view = Utils.findRequiredView(source, R.id.layout_coach, "field 'layoutCoach' and method 'onClick'");
    target.layoutCoach = Utils.castView(view, R.id.layout_coach, "field 'layoutCoach'", LinearLayout.class);
    layoutCoachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_goalkeeper, "field 'layoutGoalkeeper' and method 'onClick'");
    target.layoutGoalkeeper = Utils.castView(view, R.id.layout_goalkeeper, "field 'layoutGoalkeeper'", LinearLayout.class);
    layoutGoalkeeperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_defender, "field 'layoutDefender' and method 'onClick'");
    target.layoutDefender = Utils.castView(view, R.id.layout_defender, "field 'layoutDefender'", LinearLayout.class);
    layoutDefenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_midfielder, "field 'layoutMidfielder' and method 'onClick'");
    target.layoutMidfielder = Utils.castView(view, R.id.layout_midfielder, "field 'layoutMidfielder'", LinearLayout.class);
    layoutMidfielderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_strikers, "field 'layoutStrikers' and method 'onClick'");
    target.layoutStrikers = Utils.castView(view, R.id.layout_strikers, "field 'layoutStrikers'", LinearLayout.class);
    layoutStrikersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search field gets no listener here. Any text handling is outside this binding.
    target.edtSearchPlayer = Utils.findRequiredViewAsType(source, R.id.edt_search_player, "field 'edtSearchPlayer'", MEditText.class);
    // The shirt chooser is an ImageView, yet it is still routed through the shared onClick.
    view = Utils.findRequiredView(source, R.id.btn_choose_shirt, "field 'btnShirt' and method 'onClick'");
    target.btnShirt = Utils.castView(view, R.id.btn_choose_shirt, "field 'btnShirt'", ImageView.class);
    btnShirtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtTeamName = Utils.findRequiredViewAsType(source, R.id.edt_team_name, "field 'edtTeamName'", MEditText.class);
    target.createLayout = Utils.findRequiredViewAsType(source, R.id.createLayout, "field 'createLayout'", RelativeLayout.class);
    // A text view bound both as a field and as a click target. So are btnShop and btnConfirm
    // below.
    view = Utils.findRequiredView(source, R.id.tv_raybon, "field 'tvRaybon' and method 'onClick'");
    target.tvRaybon = Utils.castView(view, R.id.tv_raybon, "field 'tvRaybon'", MTextView.class);
    tvRaybonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shop, "field 'btnShop' and method 'onClick'");
    target.btnShop = Utils.castView(view, R.id.btn_shop, "field 'btnShop'", MTextView.class);
    btnShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The league picker is a DiscreteScrollView from the discretescrollview library, bound as a
    // field only.
    target.leaguePicker = Utils.findRequiredViewAsType(source, R.id.rv_league_picker, "field 'leaguePicker'", DiscreteScrollView.class);
    target.imgSelectedTeam = Utils.findRequiredViewAsType(source, R.id.img_selected_team, "field 'imgSelectedTeam'", CircleImageView.class);
    target.groundLayout = Utils.findRequiredViewAsType(source, R.id.ground_layout, "field 'groundLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", MTextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for the click method only. No activity field is assigned, so the activity reaches this
    // view solely through onClick's argument.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same as btn_close: a listener only, with no activity field.
    view = Utils.findRequiredView(source, R.id.l1, "method 'onClick'");
    l1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field. A second call then finds null and
    // throws instead of nulling fields twice.
    CreateTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block each listed activity field is null. Activity code that touches these views
    // after unbind() gets a NullPointerException.
    target.tvSelectedTeam = null;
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
    target.btnShirt = null;
    target.edtTeamName = null;
    target.createLayout = null;
    target.tvRaybon = null;
    target.btnShop = null;
    target.leaguePicker = null;
    target.imgSelectedTeam = null;
    target.groundLayout = null;
    target.btnConfirm = null;

    // Each anonymous listener captures the final target from the constructor. Removing the
    // listener drops the view's path back to the activity, and nulling the field drops this
    // binding's hold on the view.
    btnMostScoreView.setOnClickListener(null);
    btnMostScoreView = null;
    btnLowestScoreView.setOnClickListener(null);
    btnLowestScoreView = null;
    layoutCoachView.setOnClickListener(null);
    layoutCoachView = null;
    layoutGoalkeeperView.setOnClickListener(null);
    layoutGoalkeeperView = null;
    layoutDefenderView.setOnClickListener(null);
    layoutDefenderView = null;
    layoutMidfielderView.setOnClickListener(null);
    layoutMidfielderView = null;
    layoutStrikersView.setOnClickListener(null);
    layoutStrikersView = null;
    btnShirtView.setOnClickListener(null);
    btnShirtView = null;
    tvRaybonView.setOnClickListener(null);
    tvRaybonView = null;
    btnShopView.setOnClickListener(null);
    btnShopView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    // btnClose and l1 have no activity fields to clear. Detaching their listeners here is the only
    // cleanup they receive.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    l1View.setOnClickListener(null);
    l1View = null;
  }
}

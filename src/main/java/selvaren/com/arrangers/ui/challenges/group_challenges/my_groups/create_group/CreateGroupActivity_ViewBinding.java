/*
 * Binds the create-group screen's views into fields of a CreateGroupActivity, sends clicks from
 * nine of those views to its single onClick method, and undoes both on unbind. The constructor
 * looks up each view by id under the source view and casts it to the field's declared type. For
 * each clickable view it also keeps the view in a private field, so unbind can later detach that
 * view's listener. Every listener passes the clicked view to target.onClick, so the activity tells
 * the sources apart by that view. The layout must already be in place when the binding is built,
 * and unbind may run only once.
 */
package selvaren.com.arrangers.ui.challenges.group_challenges.my_groups.create_group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MButton;
import selvaren.com.arrangers.utilities.custom_view.MEditText;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class CreateGroupActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which makes any second unbind
   * throw.
   */
  private CreateGroupActivity target;

  /**
   * Each of these fields keeps one clicked view so unbind can remove its listener without going
   * through the activity's fields.
   */
  private View view2131361856;

  private View view2131362124;

  private View view2131361860;

  private View view2131361891;

  private View view2131361902;

  private View view2131362003;

  private View view2131362004;

  private View view2131361871;

  /**
   * The close button has no activity field, so this reference is the only handle unbind has for
   * clearing its listener.
   */
  private View view2131361853;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * window content.
   */
  @UiThread
  public CreateGroupActivity_ViewBinding(CreateGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, naming the quoted field, if the id is absent or has the wrong
   * type, so a layout change that drops or retypes one of these views fails here rather than later
   * as a null field.
   */
  @UiThread
  public CreateGroupActivity_ViewBinding(final CreateGroupActivity target, View source) {
    this.target = target;

    View view;
    target.edtGroupName = Utils.findRequiredViewAsType(source, R.id.edt_group_name, "field 'edtGroupName'", MEditText.class);
    target.edtEntryRaybon = Utils.findRequiredViewAsType(source, R.id.edt_entry_raybon, "field 'edtEntryRaybon'", MEditText.class);
    target.edtwinnerScore = Utils.findRequiredViewAsType(source, R.id.edt_max_score, "field 'edtwinnerScore'", MEditText.class);
    target.switchGroupType = Utils.findRequiredViewAsType(source, R.id.switch_group_type, "field 'switchGroupType'", SwitchCompat.class);
    // A clickable view is found untyped first and then cast into its field, so one lookup serves
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_create_group, "field 'btnCreateGroup' and method 'onClick'");
    target.btnCreateGroup = Utils.castView(view, R.id.btn_create_group, "field 'btnCreateGroup'", MButton.class);
    view2131361856 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable has run on the main
    // thread, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_group, "field 'imgGroup' and method 'onClick'");
    target.imgGroup = Utils.castView(view, R.id.img_group, "field 'imgGroup'", CircleImageView.class);
    view2131362124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewStrategy = Utils.findRequiredViewAsType(source, R.id.view_strategy, "field 'viewStrategy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_first_plan, "field 'btn_first_plan' and method 'onClick'");
    target.btn_first_plan = Utils.castView(view, R.id.btn_first_plan, "field 'btn_first_plan'", MTextView.class);
    view2131361860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_second_plan, "field 'btn_second_plan' and method 'onClick'");
    target.btn_second_plan = Utils.castView(view, R.id.btn_second_plan, "field 'btn_second_plan'", MTextView.class);
    view2131361891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_third_plan, "field 'btn_third_plan' and method 'onClick'");
    target.btn_third_plan = Utils.castView(view, R.id.btn_third_plan, "field 'btn_third_plan'", MTextView.class);
    view2131361902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drop_down_select_strategy, "field 'drop_down_select_strategy' and method 'onClick'");
    target.drop_down_select_strategy = Utils.castView(view, R.id.drop_down_select_strategy, "field 'drop_down_select_strategy'", RelativeLayout.class);
    view2131362003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drop_down_select_team, "field 'drop_down_select_team' and method 'onClick'");
    target.drop_down_select_team = Utils.castView(view, R.id.drop_down_select_team, "field 'drop_down_select_team'", RelativeLayout.class);
    view2131362004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These display-only views get no listener, so unbind only nulls their fields.
    target.rv_my_teams = Utils.findRequiredViewAsType(source, R.id.rv_my_teams, "field 'rv_my_teams'", RecyclerView.class);
    target.tvSelectedStrategy = Utils.findRequiredViewAsType(source, R.id.selected_strategy, "field 'tvSelectedStrategy'", MTextView.class);
    target.tvSelectedTeam = Utils.findRequiredViewAsType(source, R.id.selected_team, "field 'tvSelectedTeam'", MTextView.class);
    target.tvRaybon = Utils.findRequiredViewAsType(source, R.id.tv_raybon, "field 'tvRaybon'", MTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'onClick'");
    target.btnInvite = Utils.castView(view, R.id.btn_invite, "field 'btnInvite'", MTextView.class);
    view2131361871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close button is looked up only to get its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    view2131361853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every activity field and detaches every listener this binding set, so the views stop
   * holding the activity through the anonymous listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreateGroupActivity target = this.target;
    // The first call nulls target, so a second call lands here and throws; callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtGroupName = null;
    target.edtEntryRaybon = null;
    target.edtwinnerScore = null;
    target.switchGroupType = null;
    target.btnCreateGroup = null;
    target.imgGroup = null;
    target.viewStrategy = null;
    target.btn_first_plan = null;
    target.btn_second_plan = null;
    target.btn_third_plan = null;
    target.drop_down_select_strategy = null;
    target.drop_down_select_team = null;
    target.rv_my_teams = null;
    target.tvSelectedStrategy = null;
    target.tvSelectedTeam = null;
    target.tvRaybon = null;
    target.btnInvite = null;

    // Listeners are removed through the kept references, not the activity fields, because those
    // fields were already nulled above.
    view2131361856.setOnClickListener(null);
    view2131361856 = null;
    view2131362124.setOnClickListener(null);
    view2131362124 = null;
    view2131361860.setOnClickListener(null);
    view2131361860 = null;
    view2131361891.setOnClickListener(null);
    view2131361891 = null;
    view2131361902.setOnClickListener(null);
    view2131361902 = null;
    view2131362003.setOnClickListener(null);
    view2131362003 = null;
    view2131362004.setOnClickListener(null);
    view2131362004 = null;
    view2131361871.setOnClickListener(null);
    view2131361871 = null;
    view2131361853.setOnClickListener(null);
    view2131361853 = null;
  }
}

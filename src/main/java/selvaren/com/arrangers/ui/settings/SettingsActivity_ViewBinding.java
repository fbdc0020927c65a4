/*
 * Wires the eleven clickable views of the settings layout to SettingsActivity.onClick and undoes
 * that wiring on unbind. The one-argument constructor searches the activity's whole decor view.
 * The two-argument one looks up each id as a required view, keeps the view in a field, and sets a
 * debouncing listener that forwards the click. unbind clears the target first, so a second call
 * throws, then removes each listener and drops each view reference.
 */
package selvaren.com.arrangers.ui.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * Each view field is kept only so unbind can detach its listener later.
   */
  private View btnClose;

  private View btnGameSettings;

  private View btnUserAccount;

  private View btnNews;

  private View btnRaybon;

  private View btnHelp;

  private View btnRules;

  private View btnSupport;

  private View btnGifts;

  private View btnInviteFriends;

  private View imgLogout;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming onClick if the layout lacks the id, so a
    // missing button fails at bind time instead of when tapped.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    btnClose = view;
    // ButterKnife's debouncing listener ignores further clicks on any bound view until the main
    // thread has run the re-enable it posts, so a quick double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This refers to the final constructor parameter, not the field, so the listener would
        // keep forwarding after unbind nulls the field; unbind removes the listeners for that
        // reason.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_game_settings, "method 'onClick'");
    btnGameSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_account, "method 'onClick'");
    btnUserAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_news, "method 'onClick'");
    btnNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_raybon, "method 'onClick'");
    btnRaybon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_help, "method 'onClick'");
    btnHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rules, "method 'onClick'");
    btnRules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_support, "method 'onClick'");
    btnSupport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gifts, "method 'onClick'");
    btnGifts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite_friends, "method 'onClick'");
    btnInviteFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_logout, "method 'onClick'");
    imgLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Checking and nulling target first makes a second unbind throw before it touches views
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its reference is dropped, so clicks after unbind no longer
    // reach the activity.
    btnClose.setOnClickListener(null);
    btnClose = null;
    btnGameSettings.setOnClickListener(null);
    btnGameSettings = null;
    btnUserAccount.setOnClickListener(null);
    btnUserAccount = null;
    btnNews.setOnClickListener(null);
    btnNews = null;
    btnRaybon.setOnClickListener(null);
    btnRaybon = null;
    btnHelp.setOnClickListener(null);
    btnHelp = null;
    btnRules.setOnClickListener(null);
    btnRules = null;
    btnSupport.setOnClickListener(null);
    btnSupport = null;
    btnGifts.setOnClickListener(null);
    btnGifts = null;
    btnInviteFriends.setOnClickListener(null);
    btnInviteFriends = null;
    imgLogout.setOnClickListener(null);
    imgLogout = null;
  }
}

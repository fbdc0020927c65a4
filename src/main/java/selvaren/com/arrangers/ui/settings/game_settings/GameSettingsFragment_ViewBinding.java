/*
 * Wires a GameSettingsFragment to its inflated layout. The constructor looks up nine views under
 * the given root and stores each in a fragment field. Eight of them (seven SwitchCompat toggles
 * and the back image) get click listeners that all forward to the fragment's single onClick(View),
 * which must therefore tell them apart by view id. The language switch is stored without a
 * listener. unbind() reverses this by nulling the fragment's fields and detaching every listener,
 * and it can succeed only once per binding.
 */
package selvaren.com.arrangers.ui.settings.game_settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;

public class GameSettingsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which is how a second unbind() call is detected and rejected.
     */
    private GameSettingsFragment target;

    /**
     * Each view* field keeps a clicked view so that unbind() can still remove its listener after
     * the fragment's own field has been nulled. The language switch has no listener and so has no
     * such field.
     */
    private View viewMessageNotif;

    private View viewChallengeNotif;

    private View viewNewUserNotif;

    private View viewMatchResultNotif;

    private View viewGoalNotif;

    private View viewNewsletterNotif;

    private View viewGroupChallengesNotif;

    private View viewBtnBack;

    @UiThread
    public GameSettingsFragment_ViewBinding(final GameSettingsFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.switch_message_notif, "field 'switchMessageNotif' and method 'onClick'");
        target.switchMessageNotif = Utils.castView(view, R.id.switch_message_notif, "field 'switchMessageNotif'", SwitchCompat.class);
        viewMessageNotif = view;
        // The debouncing listener drops clicks that arrive before its posted re-enable runs on the
        // main thread, so a rapid double tap on a switch reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_challenges_notif, "field 'switchChallengeNotif' and method 'onClick'");
        target.switchChallengeNotif = Utils.castView(view, R.id.switch_challenges_notif, "field 'switchChallengeNotif'", SwitchCompat.class);
        viewChallengeNotif = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_new_user_notif, "field 'switchNewUserNotif' and method 'onClick'");
        target.switchNewUserNotif = Utils.castView(view, R.id.switch_new_user_notif, "field 'switchNewUserNotif'", SwitchCompat.class);
        viewNewUserNotif = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_match_result_notif, "field 'switchMatchResultNotif' and method 'onClick'");
        target.switchMatchResultNotif = Utils.castView(view, R.id.switch_match_result_notif, "field 'switchMatchResultNotif'", SwitchCompat.class);
        viewMatchResultNotif = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_goal_notif, "field 'switchGoalNotif' and method 'onClick'");
        target.switchGoalNotif = Utils.castView(view, R.id.switch_goal_notif, "field 'switchGoalNotif'", SwitchCompat.class);
        viewGoalNotif = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_newsletter_notif, "field 'switchNewsletterNotif' and method 'onClick'");
        target.switchNewsletterNotif = Utils.castView(view, R.id.switch_newsletter_notif, "field 'switchNewsletterNotif'", SwitchCompat.class);
        viewNewsletterNotif = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_notif_for_group_challenges, "field 'switchGroupChallengesNotif' and method 'onClick'");
        target.switchGroupChallengesNotif = Utils.castView(view, R.id.switch_notif_for_group_challenges, "field 'switchGroupChallengesNotif'", SwitchCompat.class);
        viewGroupChallengesNotif = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The language switch is bound as a field only. Clicks on it do not reach onClick through
        // this binding, and unbind() has no listener to remove for it.
        target.langSwitch = Utils.findRequiredViewAsType(source, R.id.switch_language, "field 'langSwitch'", SwitchCompat.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", AppCompatImageView.class);
        viewBtnBack = view;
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
        // The field is copied to a local and nulled before anything else, so a second call hits
        // the IllegalStateException instead of touching views that were already released.
        GameSettingsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchMessageNotif = null;
        target.switchChallengeNotif = null;
        target.switchNewUserNotif = null;
        target.switchMatchResultNotif = null;
        target.switchGoalNotif = null;
        target.switchNewsletterNotif = null;
        target.switchGroupChallengesNotif = null;
        target.langSwitch = null;
        target.btnBack = null;

        // Each anonymous listener captures the fragment as target, so listeners are removed as
        // well as references dropped. A listener left on a view that outlives the binding would
        // keep the fragment reachable.
        viewMessageNotif.setOnClickListener(null);
        viewMessageNotif = null;
        viewChallengeNotif.setOnClickListener(null);
        viewChallengeNotif = null;
        viewNewUserNotif.setOnClickListener(null);
        viewNewUserNotif = null;
        viewMatchResultNotif.setOnClickListener(null);
        viewMatchResultNotif = null;
        viewGoalNotif.setOnClickListener(null);
        viewGoalNotif = null;
        viewNewsletterNotif.setOnClickListener(null);
        viewNewsletterNotif = null;
        viewGroupChallengesNotif.setOnClickListener(null);
        viewGroupChallengesNotif = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}

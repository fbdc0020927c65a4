/*
 * Runs the settings screen, a menu whose buttons do one of four things: open other screens, share
 * an invite, swap account or game settings fragments into a container, or ask to log out. onCreate
 * binds click handlers, then gets and injects a UserAccountViewModel. It also builds the loading
 * dialog and observes the loading state and error codes from that view model. Logging out is
 * confirmed in a dialog. It then calls the view model's logout, deletes every preference listed
 * here and restarts at the login screen on a cleared task.
 */
package selvaren.com.arrangers.ui.settings;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.ui.BaseActivity;
import selvaren.com.arrangers.ui.login.LoginActivity;
import selvaren.com.arrangers.ui.news.NewsActivity;
import selvaren.com.arrangers.ui.raybon.RaybonActivity;
import selvaren.com.arrangers.ui.settings.account.UserAccountFragment;
import selvaren.com.arrangers.ui.settings.account.UserAccountViewModel;
import selvaren.com.arrangers.ui.settings.game_settings.GameSettingsFragment;
import selvaren.com.arrangers.ui.settings.help.HelpActivity;
import selvaren.com.arrangers.ui.settings.rewards.RewardsActivity;
import selvaren.com.arrangers.ui.settings.rules.RulesActivity;
import selvaren.com.arrangers.ui.settings.support.TicketActivity;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MButton;

public class SettingsActivity extends BaseActivity {

    /**
     * Scoped to this activity and shared by the click handlers, the logout flow and the observers
     * set up in onCreate.
     */
    private UserAccountViewModel userAccountViewModel;
    private MaterialDialog loadingDialog;
    /**
     * Holds the dialog built most recently by showLogoutDialog, so its button listeners can
     * dismiss it.
     */
    private MaterialDialog logoutDialog;
    public String url;

    /**
     * Shows or hides the loading dialog as the view model's flag changes and ignores null values;
     * loadingDialog is built just before this is attached in onCreate.
     */
    private void attachLoadingObserver() {
        userAccountViewModel.isLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean loading) {
                if (loading != null) {
                    if (loading) {
                        loadingDialog.show();
                    } else loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Deletes each stored preference the view model exposes, so no token, phone, notification
     * setting or cached link outlives the session.
     */
    public void logout() {
        userAccountViewModel.balancePreference.delete();
        userAccountViewModel.hasUserNamePreference.delete();
        userAccountViewModel.isUserTrainingPreference.delete();
        userAccountViewModel.leagueIdPreference.delete();
        userAccountViewModel.referencesPreference.delete();
        userAccountViewModel.tokenPreference.delete();
        userAccountViewModel.userPhonePreference.delete();
        userAccountViewModel.fcmTokenPreference.delete();
        userAccountViewModel.groupLinkPreference.delete();
        userAccountViewModel.shouldUpdateFeed.delete();
        userAccountViewModel.shareLinkPreference.delete();
        userAccountViewModel.shareTextPreference.delete();
        userAccountViewModel.ruleConfigPreference.delete();
        userAccountViewModel.messageNotifPreference.delete();
        userAccountViewModel.challlengesNotifPreference.delete();
        userAccountViewModel.newUserNotifPreference.delete();
        userAccountViewModel.matchResultNotifPreference.delete();
        userAccountViewModel.goalNotifPreference.delete();
        userAccountViewModel.newsletterNotifPreference.delete();
        userAccountViewModel.GroupChallengesNotifPreference.delete();
        userAccountViewModel.emailPreference.delete();
        userAccountViewModel.shouldUpdateAdditionalFeed.delete();
        userAccountViewModel.userImagePreference.delete();
        userAccountViewModel.updateGroupChallenges.delete();
        // NEW_TASK with CLEAR_TASK clears the existing task, this screen included, before
        // LoginActivity starts, so Back cannot return to a logged-in screen.
        startActivity(new Intent(SettingsActivity.this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * One handler serves all eleven bound views and dispatches by id. Cases that open an activity
     * set i and break to the shared startActivity call. Cases that act in place return early, so
     * startActivity is never reached with i still null.
     */
    @OnClick({R.id.btn_close, R.id.btn_game_settings, R.id.btn_gifts, R.id.btn_help, R.id.btn_invite_friends,
            R.id.btn_news, R.id.btn_raybon, R.id.btn_rules, R.id.btn_support, R.id.btn_user_account, R.id.img_logout})
    public void onClick(View view) {
        Intent i = null;
        switch (view.getId()) {
            case R.id.btn_close:
                finish();
                return;
            case R.id.btn_game_settings:
                showGameSettingsFragment();
                return;
            case R.id.btn_gifts:
                i = new Intent(SettingsActivity.this, RewardsActivity.class);
                break;
            case R.id.btn_help:
                i = new Intent(SettingsActivity.this, HelpActivity.class);
                break;
            case R.id.btn_invite_friends:
                // Shares the stored link and the stored text joined by a newline.
                Utils.share(SettingsActivity.this, userAccountViewModel.shareLinkPreference.get() + "\n" + userAccountViewModel.shareTextPreference.get());
                return;
            case R.id.btn_news:
                i = new Intent(SettingsActivity.this, NewsActivity.class);
                break;
            case R.id.btn_raybon:
                i = new Intent(SettingsActivity.this, RaybonActivity.class);
                break;
            case R.id.btn_rules:
                i = new Intent(SettingsActivity.this, RulesActivity.class);
                break;
            case R.id.btn_support:
                i = new Intent(SettingsActivity.this, TicketActivity.class);
                break;
            case R.id.btn_user_account:
                showUserAccountFragment();
                return;
            case R.id.img_logout:
                showLogoutDialog();
                return;
            default:
                return;
        }
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        // The view model is injected before any observer or click handler uses it.
        userAccountViewModel = ViewModelProviders.of(this).get(UserAccountViewModel.class);
        ((App) getApplication()).getAppComponent().inject(userAccountViewModel);

        loadingDialog = Utils.loadingDialog(this);
        attachLoadingObserver();

        userAccountViewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Only code 504 is reported, as a no-network toast; every other code passes
                // silently.
                if (integer != null && integer == 504)
                    Utils.showToast(SettingsActivity.this, getResources().getString(R.string.no_net));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismisses the loading dialog before its window is torn down with the activity, then
        // disposes any pending request after the super call.
        if (loadingDialog != null) loadingDialog.dismiss();
        super.onDestroy();
        if (userAccountViewModel.disposable != null)
            userAccountViewModel.disposable.dispose();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setupUI(findViewById(R.id.view));
    }

    /**
     * Removes the given fragment in its own transaction and then pops the top back-stack entry;
     * popBackStack is asynchronous, so it runs after the removal commit queued before it.
     */
    public void popFromStack(Fragment frag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.remove(frag);
        ft.commit();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fm.popBackStack();
    }

    /**
     * Replaces whatever fills settings_container with a new game settings fragment and records the
     * change under its tag, so Back restores the previous content.
     */
    public void showGameSettingsFragment() {
        Fragment fragment = GameSettingsFragment.newInstance(this);
        getSupportFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.settings_container, fragment, GameSettingsFragment.TAG)
                .addToBackStack(GameSettingsFragment.TAG)
                .commit();
    }

    /**
     * Builds a new dialog on each call and overwrites the previous reference. The transparent
     * window background lets the custom layout's own shape show. The layout must contain
     * btn_confirm and btn_cancel as MButton and btn_close as an AppCompatImageView, or the casts
     * or listener calls below fail.
     */
    public void showLogoutDialog() {
        logoutDialog = new MaterialDialog.Builder(SettingsActivity.this)
                .customView(R.layout.dialog_logout, false)
                .backgroundColor(getResources().getColor(R.color.white))
                .cancelable(true)
                .build();
        logoutDialog.getCustomView().setFitsSystemWindows(true);
        logoutDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MButton btnConfirm = (MButton) logoutDialog.findViewById(R.id.btn_confirm);
        MButton btnCancel = (MButton) logoutDialog.findViewById(R.id.btn_cancel);
        AppCompatImageView btnClose = (AppCompatImageView) logoutDialog.findViewById(R.id.btn_close);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logoutDialog.dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view model's logout runs before the local logout, which clears preferences
                // and then starts the login screen.
                userAccountViewModel.logout();
                logout();
                logoutDialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logoutDialog.dismiss();
            }
        });

        logoutDialog.show();
    }

    /**
     * Same replace-and-push pattern as showGameSettingsFragment, here for the user account
     * fragment in the same container.
     */
    public void showUserAccountFragment() {
        Fragment fragment = UserAccountFragment.newInstance(this);
        getSupportFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.settings_container, fragment, UserAccountFragment.TAG)
                .addToBackStack(UserAccountFragment.TAG)
                .commit();
    }
}

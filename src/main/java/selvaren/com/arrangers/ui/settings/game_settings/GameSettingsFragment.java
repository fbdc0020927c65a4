/*
 * Runs a settings screen with six notification toggles and a language switch, all kept in step
 * with an EditUserInfoViewModel. In onCreateView the fragment binds its views, picks a numeric
 * language code from the stored locale, creates and injects the view model, and observes its
 * settings, loading state and error code. Loaded settings are copied into the view model's six
 * preference fields and into the switches. Each toggle click rebuilds a six-entry list from those
 * fields and sends it with the language code through updateUserInfo. The language switch sends an
 * update, swaps push topics and leaves a pending locale, which the loading observer applies by
 * restarting into FeedActivity.
 */
package selvaren.com.arrangers.ui.settings.game_settings;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.request.SettingsResp;
import selvaren.com.arrangers.ui.BaseFragment;
import selvaren.com.arrangers.ui.feed.FeedActivity;
import selvaren.com.arrangers.ui.settings.SettingsActivity;
import selvaren.com.arrangers.ui.settings.account.EditUserInfoViewModel;
import selvaren.com.arrangers.utilities.LocaleManager;
import selvaren.com.arrangers.utilities.Utils;

/**
 * Hosted by a SettingsActivity, which it casts to and asks to pop it from the back stack.
 */
public class GameSettingsFragment extends BaseFragment {
    public static String TAG = "GameSettingsFragment";

    @BindView(R.id.btn_back)
    AppCompatImageView btnBack;

    @BindView(R.id.switch_message_notif)
    SwitchCompat switchMessageNotif;
    @BindView(R.id.switch_challenges_notif)
    SwitchCompat switchChallengeNotif;
    @BindView(R.id.switch_new_user_notif)
    SwitchCompat switchNewUserNotif;
    @BindView(R.id.switch_match_result_notif)
    SwitchCompat switchMatchResultNotif;
    @BindView(R.id.switch_newsletter_notif)
    SwitchCompat switchNewsletterNotif;
    @BindView(R.id.switch_goal_notif)
    SwitchCompat switchGoalNotif;
    @BindView(R.id.switch_notif_for_group_challenges)
    SwitchCompat switchGroupChallengesNotif;
    /**
     * Outgoing settings in a fixed order: 0 message, 1 challenges, 2 new user, 3 match result, 4
     * newsletter, 5 group challenges. It is cleared and refilled on each toggle click, and the
     * language switch sends whatever it holds at that moment.
     */
    private List<Boolean> updatedSettingsList = new ArrayList<>();
    /**
     * Last list received from the server, read in the same index order as updatedSettingsList.
     */
    private List<Boolean> settingsList = new ArrayList<>();
    @BindView(R.id.switch_language)
    SwitchCompat langSwitch;

    private View view;
    private MaterialDialog loadingDialog;
    private SettingsActivity settingsActivity;
    private EditUserInfoViewModel editUserInfoViewModel;
    private Context context;
    /**
     * Numeric language code sent with every update: 1 when the stored locale is "en", 0 for any
     * other locale.
     */
    private Integer language;
    /**
     * Locale chosen by the language switch. The loading observer applies it once the update that
     * sends the new language has ended, so the process does not exit while that update is on its
     * way.
     */
    private String newLanguage;

    /**
     * Shows the loading dialog while the view model reports true and dismisses it on false,
     * ignoring null. It calls loadingDialog.show(), so it is attached only after the dialog is
     * built in onCreateView.
     */
    private void attachLoadingObserver() {
        editUserInfoViewModel.isLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean == null)
                    return;
                if (aBoolean) {
                    loadingDialog.show();
                } else {
                    loadingDialog.dismiss();
                    // Stays null until the language switch is clicked, so updates from the
                    // notification toggles only dismiss the dialog.
                    if (newLanguage != null)
                        setNewLocale(newLanguage, true);
                }
            }
        });
    }

    /**
     * The context is set here, not through arguments. An instance built by the no-arg
     * constructor, for example when the system recreates the fragment, takes it in onCreateView.
     */
    public static GameSettingsFragment newInstance(Context context) {
        GameSettingsFragment fragment = new GameSettingsFragment();
        fragment.context = context;
        return fragment;
    }

    /**
     * Stores the chosen locale, then starts FeedActivity as the root of a fresh task. With
     * restartProcess true the process ends right away; otherwise a toast is shown. It returns true
     * on both paths, and the only caller passes true.
     */
    private boolean setNewLocale(String language, boolean restartProcess) {
        LocaleManager.setNewLocale(context, language);
        Intent i = new Intent(context, FeedActivity.class);
        // CLEAR_TASK together with NEW_TASK removes the activities already in the task, this
        // fragment's SettingsActivity among them, so FeedActivity starts on its own.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        if (restartProcess) {
            // Ends the whole process, so no in-memory state carries over the locale change.
            System.exit(0);
        } else {
            Toast.makeText(context, "Activity restarted", Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    /**
     * One handler for the back button and the switches. Back pops the fragment and returns before
     * any update is sent. Each toggle case refills the list from the view model's fields, puts the
     * clicked switch's new state at its own index, and stores that state in the matching field so
     * later clicks read it. For example, if all six fields are true and challenges is unchecked,
     * the list sent is [true, false, true, true, true, true].
     */
    @OnClick({R.id.btn_back, R.id.switch_new_user_notif,
            R.id.switch_notif_for_group_challenges,
            R.id.switch_message_notif, R.id.switch_match_result_notif,
            R.id.switch_newsletter_notif, R.id.switch_challenges_notif,
            R.id.switch_goal_notif})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                settingsActivity.popFromStack(this);
                return;
            case R.id.switch_message_notif:
                updatedSettingsList.clear();
                // By the time the click reaches this handler the switch has already flipped, so
                // isChecked() gives the new value.
                if (switchMessageNotif.isChecked()) {
                    updatedSettingsList.add(0, true);
                    updatedSettingsList.add(1, editUserInfoViewModel.challlengesNotifPreference.get());
                    updatedSettingsList.add(2, editUserInfoViewModel.newUserNotifPreference.get());
                    updatedSettingsList.add(3, editUserInfoViewModel.matchResultNotifPreference.get());
                    updatedSettingsList.add(4, editUserInfoViewModel.newsletterNotifPreference.get());
                    updatedSettingsList.add(5, editUserInfoViewModel.groupChallengesNotifPreference.get());
                    // Written back after the list is built, so the next toggle click copies the
                    // new value instead of the value loaded from the server.
                    editUserInfoViewModel.messageNotifPreference.set(true);
                } else {
                    updatedSettingsList.add(0, false);
                    updatedSettingsList.add(1, editUserInfoViewModel.challlengesNotifPreference.get());
                    updatedSettingsList.add(2, editUserInfoViewModel.newUserNotifPreference.get());
                    updatedSettingsList.add(3, editUserInfoViewModel.matchResultNotifPreference.get());
                    updatedSettingsList.add(4, editUserInfoViewModel.newsletterNotifPreference.get());
                    updatedSettingsList.add(5, editUserInfoViewModel.groupChallengesNotifPreference.get());
                    editUserInfoViewModel.messageNotifPreference.set(false);
                }
                break;
            case R.id.switch_challenges_notif:
                updatedSettingsList.clear();
                if (switchChallengeNotif.isChecked()) {
                    updatedSettingsList.add(0, editUserInfoViewModel.messageNotifPreference.get());
                    updatedSettingsList.add(1, true);
                    updatedSettingsList.add(2, editUserInfoViewModel.newUserNotifPreference.get());
                    updatedSettingsList.add(3, editUserInfoViewModel.matchResultNotifPreference.get());
                    updatedSettingsList.add(4, editUserInfoViewModel.newsletterNotifPreference.get());
                    updatedSettingsList.add(5, editUserInfoViewModel.groupChallengesNotifPreference.get());
                    editUserInfoViewModel.challlengesNotifPreference.set(true);
                } else {
                    updatedSettingsList.add(0, editUserInfoViewModel.messageNotifPreference.get());
                    updatedSettingsList.add(1, false);
                    updatedSettingsList.add(2, editUserInfoViewModel.newUserNotifPreference.get());
                    updatedSettingsList.add(3, editUserInfoViewModel.matchResultNotifPreference.get());
                    updatedSettingsList.add(4, editUserInfoViewModel.newsletterNotifPreference.get());
                    updatedSettingsList.add(5, editUserInfoViewModel.groupChallengesNotifPreference.get());
                    editUserInfoViewModel.challlengesNotifPreference.set(false);
                }
                break;
            case R.id.switch_new_user_notif:
                updatedSettingsList.clear();
                if (switchNewUserNotif.isChecked()) {
                    updatedSettingsList.add(0, editUserInfoViewModel.messageNotifPreference.get());
                    updatedSettingsList.add(1, editUserInfoViewModel.challlengesNotifPreference.get());
                    updatedSettingsList.add(2, true);
                    updatedSettingsList.add(3, editUserInfoViewModel.matchResultNotifPreference.get());
                    updatedSettingsList.add(4, editUserInfoViewModel.newsletterNotifPreference.get());
                    updatedSettingsList.add(5, editUserInfoViewModel.groupChallengesNotifPreference.get());
                    editUserInfoViewModel.newUserNotifPreference.set(true);
                } else {
                    updatedSettingsList.add(0, editUserInfoViewModel.messageNotifPreference.get());
                    updatedSettingsList.add(1, editUserInfoViewModel.challlengesNotifPreference.get());
                    updatedSettingsList.add(2, false);
                    updatedSettingsList.add(3, editUserInfoViewModel.matchResultNotifPreference.get());
                    updatedSettingsList.add(4, editUserInfoViewModel.newsletterNotifPreference.get());
                    updatedSettingsList.add(5, editUserInfoViewModel.groupChallengesNotifPreference.get());
                    editUserInfoViewModel.newUserNotifPreference.set(false);
                }
                break;
            case R.id.switch_match_result_notif:
                updatedSettingsList.clear();
                if (switchMatchResultNotif.isChecked()) {
                    updatedSettingsList.add(0, editUserInfoViewModel.messageNotifPreference.get());
                    updatedSettingsList.add(1, editUserInfoViewModel.challlengesNotifPreference.get());
                    updatedSettingsList.add(2, editUserInfoViewModel.newUserNotifPreference.get());
                    updatedSettingsList.add(3, true);
                    updatedSettingsList.add(4, editUserInfoViewModel.newsletterNotifPreference.get());
                    updatedSettingsList.add(5, editUserInfoViewModel.groupChallengesNotifPreference.get());
                    editUserInfoViewModel.matchResultNotifPreference.set(true);
                } else {
                    updatedSettingsList.add(0, editUserInfoViewModel.messageNotifPreference.get());
                    updatedSettingsList.add(1, editUserInfoViewModel.challlengesNotifPreference.get());
                    updatedSettingsList.add(2, editUserInfoViewModel.newUserNotifPreference.get());
                    updatedSettingsList.add(3, false);
                    updatedSettingsList.add(4, editUserInfoViewModel.newsletterNotifPreference.get());
                    updatedSettingsList.add(5, editUserInfoViewModel.groupChallengesNotifPreference.get());
                    editUserInfoViewModel.matchResultNotifPreference.set(false);
                }
                break;
            case R.id.switch_newsletter_notif:
                updatedSettingsList.clear();
                if (switchNewsletterNotif.isChecked()) {
                    updatedSettingsList.add(0, editUserInfoViewModel.messageNotifPreference.get());
                    updatedSettingsList.add(1, editUserInfoViewModel.challlengesNotifPreference.get());
                    updatedSettingsList.add(2, editUserInfoViewModel.newUserNotifPreference.get());
                    updatedSettingsList.add(3, editUserInfoViewModel.matchResultNotifPreference.get());
                    updatedSettingsList.add(4, true);
                    updatedSettingsList.add(5, editUserInfoViewModel.groupChallengesNotifPreference.get());
                    editUserInfoViewModel.newsletterNotifPreference.set(true);
                } else {
                    updatedSettingsList.add(0, editUserInfoViewModel.messageNotifPreference.get());
                    updatedSettingsList.add(1, editUserInfoViewModel.challlengesNotifPreference.get());
                    updatedSettingsList.add(2, editUserInfoViewModel.newUserNotifPreference.get());
                    updatedSettingsList.add(3, editUserInfoViewModel.matchResultNotifPreference.get());
                    updatedSettingsList.add(4, false);
                    updatedSettingsList.add(5, editUserInfoViewModel.groupChallengesNotifPreference.get());
                    editUserInfoViewModel.newsletterNotifPreference.set(false);
                }
                break;
            case R.id.switch_notif_for_group_challenges:
                updatedSettingsList.clear();
                if (switchGroupChallengesNotif.isChecked()) {
                    updatedSettingsList.add(0, editUserInfoViewModel.messageNotifPreference.get());
                    updatedSettingsList.add(1, editUserInfoViewModel.challlengesNotifPreference.get());
                    updatedSettingsList.add(2, editUserInfoViewModel.newUserNotifPreference.get());
                    updatedSettingsList.add(3, editUserInfoViewModel.matchResultNotifPreference.get());
                    updatedSettingsList.add(4, editUserInfoViewModel.newsletterNotifPreference.get());
                    updatedSettingsList.add(5, true);
                    editUserInfoViewModel.groupChallengesNotifPreference.set(true);
                } else {
                    updatedSettingsList.add(0, editUserInfoViewModel.messageNotifPreference.get());
                    updatedSettingsList.add(1, editUserInfoViewModel.challlengesNotifPreference.get());
                    updatedSettingsList.add(2, editUserInfoViewModel.newUserNotifPreference.get());
                    updatedSettingsList.add(3, editUserInfoViewModel.matchResultNotifPreference.get());
                    updatedSettingsList.add(4, editUserInfoViewModel.newsletterNotifPreference.get());
                    updatedSettingsList.add(5, false);
                    editUserInfoViewModel.groupChallengesNotifPreference.set(false);
                }
                break;
            // Any id without its own case returns here, so no update is sent for it.
            default:
                return;
        }
        // Common tail of every toggle case. It sends the whole six-entry list with the current
        // language code and passes null for the other arguments.
        editUserInfoViewModel.updateUserInfo(
                null,
                null,
                updatedSettingsList,
                null,
                language,
                null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_game_settings, container, false);
        // Instances built by newInstance already have a context, and those built by the system
        // take the fragment's context here. This must happen before the LocaleManager call and the
        // loading dialog that use it.
        if (context == null) {
            context = getContext();
        }
        ButterKnife.bind(this, view);

        // Sets the starting code and switch state from the stored locale. For any locale other
        // than "en" the back arrow is turned 180 degrees so that it points the other way.
        if (LocaleManager.getLanguage(context).equals("en")) {
            language = 1;
            langSwitch.setChecked(false);
        } else {
            language = 0;
            btnBack.setRotation(180f);
            langSwitch.setChecked(true);
        }

        // Throws ClassCastException if the fragment is placed in any activity other than
        // SettingsActivity.
        settingsActivity = (SettingsActivity) getActivity();
        // ViewModelProviders.of(this) scopes the view model to this fragment. The injection on the
        // next line runs before getSettings and the observers below touch it.
        editUserInfoViewModel = ViewModelProviders.of(this).get(EditUserInfoViewModel.class);
        ((App) settingsActivity.getApplication()).getAppComponent().inject(editUserInfoViewModel);

        // The dialog has to exist before attachLoadingObserver, whose observer shows or dismisses
        // it.
        loadingDialog = Utils.loadingDialog(context);
        attachLoadingObserver();

        // On a non-null response, entries 0 to 5 are copied into the preference fields first, so
        // toggle clicks have current values to copy. Only then are the switches set. A list
        // shorter than six entries makes get() throw IndexOutOfBoundsException. A null response
        // changes nothing.
        editUserInfoViewModel.getSettings().observe(this, new Observer<SettingsResp>() {
            @Override
            public void onChanged(@Nullable SettingsResp settingsResp) {
                if (settingsResp != null) {
                    settingsList = settingsResp.getSettings();
                    editUserInfoViewModel.messageNotifPreference.set(settingsList.get(0));
                    editUserInfoViewModel.challlengesNotifPreference.set(settingsList.get(1));
                    editUserInfoViewModel.newUserNotifPreference.set(settingsList.get(2));
                    editUserInfoViewModel.matchResultNotifPreference.set(settingsList.get(3));
                    editUserInfoViewModel.newsletterNotifPreference.set(settingsList.get(4));
                    editUserInfoViewModel.groupChallengesNotifPreference.set(settingsList.get(5));

                    if (settingsList.get(0)) {
                        // setChecked changes the state without a click, so onClick does not run
                        // and loading the settings sends no update back.
                        switchMessageNotif.setChecked(true);
                    } else {
                        switchMessageNotif.setChecked(false);
                    }

                    if (settingsList.get(1)) {
                        switchChallengeNotif.setChecked(true);
                    } else {
                        switchChallengeNotif.setChecked(false);
                    }

                    if (settingsList.get(2)) {
                        switchNewUserNotif.setChecked(true);
                    } else {
                        switchNewUserNotif.setChecked(false);
                    }

                    if (settingsList.get(3)) {
                        switchMatchResultNotif.setChecked(true);
                    } else {
                        switchMatchResultNotif.setChecked(false);
                    }

                    if (settingsList.get(4)) {
                        switchNewsletterNotif.setChecked(true);
                    } else {
                        switchNewsletterNotif.setChecked(false);
                    }

                    if (settingsList.get(5)) {
                        switchGroupChallengesNotif.setChecked(true);
                    } else {
                        switchGroupChallengesNotif.setChecked(false);
                    }
                }
            }
        });

        // Picks the direction from the stored locale, not from the switch state. From "en" it
        // sends code 0, moves the push subscriptions from the "_en" topics to the "_fa" topics and
        // queues "fa". From any other locale it does the reverse.
        langSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LocaleManager.getLanguage(context).equals("en")) {
                    language = 0;
                    editUserInfoViewModel.updateUserInfo(null, null, updatedSettingsList, null, language, null);
                    // Subscriptions are swapped before the locale is applied, so they change even
                    // though the process exits later.
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("android_device_en");
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("all_device_en");
                    FirebaseMessaging.getInstance().subscribeToTopic("android_device_fa");
                    FirebaseMessaging.getInstance().subscribeToTopic("all_device_fa");
                    // The loading observer sets it once the update has ended, with restartProcess
                    // true, so the process exits right after FeedActivity is started.
                    newLanguage = "fa";
                } else {
                    // Mirror of the branch above: code 1, subscriptions moved to the "_en" topics,
                    // and "en" queued for the loading observer.
                    language = 1;
                    editUserInfoViewModel.updateUserInfo(null, null, updatedSettingsList, null, language, null);
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("android_device_fa");
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("all_device_fa");
                    FirebaseMessaging.getInstance().subscribeToTopic("android_device_en");
                    FirebaseMessaging.getInstance().subscribeToTopic("all_device_en");
                    newLanguage = "en";
                }
            }
        });

        // Only code 504 produces feedback, a no-network toast. Null and every other code are
        // ignored.
        editUserInfoViewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer errorCode) {
                if (errorCode != null && errorCode == 504) {
                    Utils.showToast(context, getResources().getString(R.string.no_net));
                }
            }
        });
        return view;
    }

    /**
     * Dismissing the dialog keeps it from outliving the fragment, and disposing the view model's
     * disposable stops its pending work. This assumes onCreateView has run, since that is where
     * editUserInfoViewModel is assigned.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (editUserInfoViewModel.disposable != null) {
            editUserInfoViewModel.disposable.dispose();
        }
    }
}

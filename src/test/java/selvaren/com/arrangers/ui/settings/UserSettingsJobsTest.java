/*
 * Runs a returning user through the settings screen and checks the notification switches, the
 * language switch and the account form against the stub server's State. Each test waits with
 * until(...) or untilShown(...) for the asynchronous server round trip before asserting. Server
 * values are read only through read(), which holds State's monitor. The language test also checks
 * the process exit status through AppDriver.exitStatus and the push topics registered with
 * Firebase Messaging.
 */
package selvaren.com.arrangers.ui.settings;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Set;
import java.util.function.Supplier;

import selvaren.com.arrangers.AppDriver;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.ui.feed.FeedActivity;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Settings: notification switches, language, account details. */
@RunWith(RobolectricTestRunner.class)
public class UserSettingsJobsTest {

    /** A user past training, logged in by phone, on the settings screen. */
    private static AppDriver settingsOf(String digits, String nickname) {
        // The returning user is created on the server first, so the phone login lands on the feed
        // and setting_layout is there to click.
        AppDriver.returningUser(digits, nickname);
        AppDriver app = new AppDriver().logIn(digits).click("setting_layout");
        app.current(SettingsActivity.class);
        return app;
    }

    /**
     * Runs the supplier while holding State's monitor, so a value read from State or from one of
     * its users is not read while the lock is held elsewhere.
     */
    private static <T> T read(Supplier<T> value) {
        State state = AppDriver.server().state();
        synchronized (state) {
            return value.get();
        }
    }

    private static State.User user(String digits) {
        // The nested read takes the same reentrant monitor again.
        return read(() -> AppDriver.server().state().userByPhone("+98" + digits));
    }

    private static boolean on(AppDriver app, String idName) {
        return ((CompoundButton) app.view(idName)).isChecked();
    }

    /** The label inside a button of the screen. */
    private static String label(AppDriver app, String idName) {
        // The button is a layout whose first child is its text label.
        return ((TextView) ((ViewGroup) app.view(idName)).getChildAt(0)).getText().toString();
    }

    @Test
    public void theSwitchesShowTheServersSettingsAndEachSendsTheWholeList() {
        AppDriver app = settingsOf("9121414001", "Golnar");
        State.User user = user("9121414001");

        // The switches are only filled once the server's settings arrive; the message switch is on
        // in those settings, so its turning on marks that they have arrived.
        app.click("btn_game_settings").until("the settings", () -> on(app, "switch_message_notif"));
        assertTrue(on(app, "switch_challenges_notif"));
        assertFalse(on(app, "switch_new_user_notif"));
        assertTrue(on(app, "switch_match_result_notif"));
        assertFalse(on(app, "switch_newsletter_notif"));
        assertTrue(on(app, "switch_notif_for_group_challenges"));

        // The settings list is indexed in the order the switches appear here: message 0,
        // challenges 1, new user 2, match result 3, newsletter 4, group challenges 5. Turning
        // newsletter on and message off changes true,true,false,true,false,true into
        // false,true,false,true,true,true, and both positions can only change together if each tap
        // sends every switch.
        app.click("switch_newsletter_notif")
                .until("the newsletter setting", () -> read(() -> user.settings.get(4)));
        app.click("switch_message_notif")
                .until("the message setting", () -> !read(() -> user.settings.get(0)));
        assertEquals(Arrays.asList(false, true, false, true, true, true), read(() -> user.settings));
    }

    @Test
    public void theLanguageSwitchSendsItMovesThePushTopicsAndRestartsTheFeedInIt() {
        AppDriver app = settingsOf("9121414002", "Kian");
        State.User user = user("9121414002");
        app.click("btn_game_settings").untilShown("switch_language");
        assertFalse(on(app, "switch_language"));
        // The back button is not rotated while the language switch is off.
        assertEquals(0f, app.view("btn_back").getRotation(), 0f);

        // The tap sends the new language; the process ends only once the server has answered.
        assertNull(AppDriver.exitStatus(() -> app.view("switch_language").performClick()));
        assertEquals(Integer.valueOf(0), AppDriver.exitStatus(app::settle));
        assertEquals(0, (int) read(() -> user.language));
        FeedActivity feed = app.settle().current(FeedActivity.class);
        // The feed is started as a new task that clears the old one, so nothing from the previous
        // language stays behind it.
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(newTask, feed.getIntent().getFlags() & newTask);
        assertEquals("تنظیمات", label(app, "setting_layout"));
        Set<String> topics = FirebaseMessaging.getInstance().getSubscribedTopics();
        // The two device topics of the new language are subscribed and those of the old one
        // removed.
        assertTrue(topics.containsAll(Arrays.asList("android_device_fa", "all_device_fa")));
        assertFalse(topics.contains("android_device_en") || topics.contains("all_device_en"));
        app.click("setting_layout").click("btn_game_settings").untilShown("switch_language");
        assertTrue(on(app, "switch_language"));
        // With the switch on, the back button is turned 180 degrees.
        assertEquals(180f, app.view("btn_back").getRotation(), 0f);

        assertEquals(Integer.valueOf(0), AppDriver.exitStatus(() -> app.click("switch_language")));
        assertEquals(1, (int) read(() -> user.language));
        app.settle().current(FeedActivity.class);
        assertEquals("Settings", label(app, "setting_layout"));
        topics = FirebaseMessaging.getInstance().getSubscribedTopics();
        assertTrue(topics.containsAll(Arrays.asList("android_device_en", "all_device_en")));
        assertFalse(topics.contains("android_device_fa") || topics.contains("all_device_fa"));
    }

    @Test
    public void theAccountShowsTheDetailsAndSendsTheEditedNicknameAndCardNumber() {
        AppDriver app = settingsOf("9121414003", "Taban");
        State.User user = user("9121414003");

        app.click("btn_user_account").until("the details", () -> app.text("edt_user_name").equals("Taban"));
        assertEquals("+989121414003", app.text("tv_phone"));
        assertEquals(read(() -> user.reference), app.text("tv_invitation_code"));

        // The card is typed with hyphens and the server must receive the digits without them. The
        // account fragment leaving settings_container marks that the submit finished.
        app.type("edt_user_name", "Taban Two").type("tv_card_number", "6037-9911-2233-4455").click("submit_changes")
                .until("the account to close", () -> app.fragmentIn("settings_container") == null);
        assertEquals("Taban Two", read(() -> user.nickname));
        assertEquals("6037991122334455", read(() -> user.cardNumber));
    }

    @Test
    public void theAccountRefusesABlankNameLeavesUnchangedAndHyphensTheCardAsItIsTyped() {
        AppDriver app = settingsOf("9121414004", "Ramin");
        State.User user = user("9121414004");
        app.click("btn_user_account").until("the details", () -> app.text("edt_user_name").equals("Ramin"));

        // A name of only spaces counts as blank: it is refused with a toast, and the form stays
        // open.
        app.type("edt_user_name", "  ").click("submit_changes");
        assertEquals(AppDriver.string(R.string.enter_user_name), app.lastToast());
        assertTrue(app.view("submit_changes").isShown());
        app.type("edt_user_name", "Ramin").click("submit_changes");
        assertNull(app.fragmentIn("settings_container"));

        // No card is stored yet, and only the card changes.
        app.click("btn_user_account").until("the details", () -> app.text("edt_user_name").equals("Ramin"));
        EditText card = (EditText) app.view("tv_card_number");
        // Deleting the digit after a hyphen leaves the hyphen as it is.
        for (char digit : "60379".toCharArray()) {
            card.append(String.valueOf(digit));
        }
        // Typing "60379" gives "6037-9". Deleting index 5 to 6 removes the "9" and keeps the
        // hyphen, which leaves "6037-".
        card.getText().delete(5, 6);
        assertEquals("6037-", card.getText().toString());
        card.setText("");
        // Typed digit by digit, the 16 digits are grouped in fours with hyphens.
        for (char digit : "6037991122334455".toCharArray()) {
            card.append(String.valueOf(digit));
        }
        assertEquals("6037-9911-2233-4455", card.getText().toString());
        app.click("submit_changes").until("the card on the server", () -> "6037991122334455".equals(read(() -> user.cardNumber)));
        // Only the card was edited, so the nickname on the server is unchanged.
        assertEquals("Ramin", read(() -> user.nickname));
    }
}

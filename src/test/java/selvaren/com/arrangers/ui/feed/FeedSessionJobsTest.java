/*
 * Robolectric tests that drive the app with AppDriver against the stubserver State and check what
 * a new feed session does: it asks for a nickname, stores the server's links and texts, shows an
 * update dialog for a newer reported version, and logs out. Results are read back in two places:
 * the app's private preferences file and State records, which are always touched while holding
 * State's monitor. withServerVersion changes the reported version only while its body runs and
 * restores the default in a finally block, so later tests start from 5.0.0 again.
 */
package selvaren.com.arrangers.ui.feed;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import selvaren.com.arrangers.AppDriver;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.ui.login.LoginActivity;
import selvaren.com.arrangers.ui.settings.SettingsActivity;
import selvaren.com.arrangers.ui.settings.account.EditUserInfoViewModel;
import selvaren.com.arrangers.utilities.TinyDB;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the feed does for a new session: the nickname, the resources; and logging out. */
@RunWith(RobolectricTestRunner.class)
public class FeedSessionJobsTest {

    /**
     * Opens the same private preferences file the app writes to, so the tests can check which
     * session keys were written or removed.
     */
    private static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("arrangers2018", Context.MODE_PRIVATE);
    }

    /**
     * Looks a user up by full phone number while holding the State lock; the tests log in with
     * local digits and read back with the country prefix, e.g. "9121110201" logs in and
     * "+989121110201" finds the record.
     */
    private static State.User user(String phone) {
        State state = AppDriver.server().state();
        synchronized (state) {
            return state.userByPhone(phone);
        }
    }

    /** The dialog showing with a view of this id name, or null. */
    private static Dialog shownWith(String idName) {
        // Walks every dialog Robolectric recorded as shown, not only the latest, and checks
        // isShowing because that list can still hold dialogs that were dismissed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(AppDriver.id(idName)) != null) {
                return dialog;
            }
        }
        // A null result means no dialog on screen contains the view, which the tests use to assert
        // that the update prompt is absent.
        return null;
    }

    @Test
    public void aUserWithoutANicknameIsAskedForOneOnTheFeed() {
        // A login without a nickname ends with the name dialog on screen, so the test waits for
        // edt_name before typing into it.
        AppDriver app = new AppDriver().logIn("9121110201").untilShown("edt_name");
        View name = app.view("edt_name");

        // The view is captured before confirming so the wait can poll its visibility after the
        // dialog goes away.
        app.type("edt_name", "Nima Five").click("btn_confirm").until("the dialog to close", () -> !name.isShown());

        // A successful nickname must change both the server's user record and the local
        // has_user_name flag.
        assertEquals("Nima Five", user("+989121110201").nickname);
        assertTrue(preferences().getBoolean("has_user_name", false));
    }

    @Test
    public void aBlankOrTakenNicknameKeepsTheDialog() {
        AppDriver app = new AppDriver().logIn("9121110202").untilShown("edt_name");

        // A whitespace-only name is tried first; the later asserts show it neither closed the
        // dialog nor stored a nickname.
        app.type("edt_name", "   ").click("btn_confirm");
        // Fetching from the feed activity's store returns the instance already scoped to that
        // activity rather than a new one, so its errorCode can be polled.
        EditUserInfoViewModel model = ViewModelProviders.of(app.current(FeedActivity.class)).get(EditUserInfoViewModel.class);
        // The wait ends only when errorCode holds 402 after the second name is sent.
        app.type("edt_name", "sara").click("btn_confirm")
                .until("the server's refusal", () -> Integer.valueOf(402).equals(model.errorCode.getValue()));

        assertTrue(app.view("edt_name").isShown());
        assertNull(user("+989121110202").nickname);
        // The default here is true, so the assert passes only if the flag was actually written as
        // false, not merely left absent.
        assertFalse(preferences().getBoolean("has_user_name", true));
    }

    @Test
    public void theResourcesAreStoredWhenTheServerReportsAnOlderMajorVersion() {
        // The two-argument logIn supplies a nickname, so no name dialog interrupts the feed.
        AppDriver app = new AppDriver().logIn("9121110203", "Bahar Seven");

        FeedViewModel model = ViewModelProviders.of(app.current(FeedActivity.class)).get(FeedViewModel.class);
        // The resources arrive asynchronously; shareLinkPreference stays null until they are
        // stored.
        app.until("the resources", () -> model.shareLinkPreference.get() != null);
        assertEquals(AppDriver.server().url() + "/download", model.shareLinkPreference.get());
        assertTrue(model.groupLinkPreference.get().startsWith(AppDriver.server().url()));
        assertNotNull(model.shareTextPreference.get());
        assertNotNull(model.groupTextPreference.get());
        assertNotEquals("empty", model.ruleConfigPreference.get());
        assertEquals(6, new TinyDB(app.current()).getListString("logosList").size());
        // With the default reported version no update dialog may be showing.
        assertNull(shownWith("btn_update"));
    }

    /** Runs body while the stand-in reports this ANDROID_VERSION, then puts back its 5.0.0. */
    private static void withServerVersion(String version, Runnable body) {
        State state = AppDriver.server().state();
        synchronized (state) {
            state.androidVersion = version;
        }
        // The finally block restores the version even when an assertion inside body fails.
        try {
            body.run();
        } finally {
            synchronized (state) {
                state.androidVersion = "5.0.0";
            }
        }
    }

    @Test
    public void aNewerPatchAsksToUpdateAndTheResourcesAreStored() {
        withServerVersion("6.0.2", () -> {
            AppDriver app = new AppDriver().logIn("9121110204");
            app.until("the update dialog", () -> shownWith("btn_update") != null);
            Dialog update = shownWith("btn_update");

            // The update dialog must not be cancelable, and after the store button opens a VIEW
            // intent to url_force_update it must still be showing.
            assertFalse(shadowOf(update).isCancelable());
            update.findViewById(AppDriver.id("btn_update")).performClick();
            Intent store = shadowOf(app.current()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(AppDriver.string(R.string.url_force_update), store.getDataString());
            assertTrue(update.isShowing());
            // The share link is stored even while the update prompt blocks the screen.
            assertEquals(AppDriver.server().url() + "/download", preferences().getString("share_link", null));
        });
    }

    @Test
    public void aNewerMajorAsksToUpdate() {
        withServerVersion("7.0.0", () -> new AppDriver().logIn("9121110206")
                .until("the update dialog", () -> shownWith("btn_update") != null));
    }

    @Test
    public void loggingOutTellsTheServerClearsTheSessionAndOpensLoginAsANewTask() {
        // A returning user with a nickname is seeded before login, so the feed opens with a known
        // session token.
        State state = AppDriver.server().state();
        synchronized (state) {
            State.User returning = state.newUser();
            returning.phone = "+989121110205";
            returning.nickname = "Parisa";
            returning.training = false;
        }
        AppDriver app = new AppDriver().logIn("9121110205");
        // The stored value carries a prefix; cutting off that many characters leaves the key under
        // which State.sessions holds the session.
        String token = preferences().getString("token", "").substring("Bearer  ".length());

        app.click("setting_layout");
        app.current(SettingsActivity.class);
        app.click("img_logout").click("btn_confirm");

        LoginActivity login = app.current(LoginActivity.class);
        // Masking with both flags ignores any other flags on the intent and requires both NEW_TASK
        // and CLEAR_TASK.
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(newTask, login.getIntent().getFlags() & newTask);
        // The server ends the session asynchronously, so the test polls sessions under the lock.
        app.until("the session to end on the server", () -> {
            synchronized (state) {
                return !state.sessions.containsKey(token);
            }
        });
        // Each key must be removed, not just emptied; passing the key as the message names the one
        // that remained if the assert fails.
        for (String key : new String[]{"token", "is_training", "has_user_name", "league_id", "reference", "phone", "balance", "share_link"}) {
            assertFalse(key, preferences().contains(key));
        }
    }
}

/*
 * Drives the login screens through AppDriver and checks them against the server's State: phone and
 * e-mail sign-in, the resend once the countdown ends, and the refusal of bad input. Tests read the
 * sent codes and sessions straight from that shared State, always under its monitor. They also
 * read the app's private preferences to see what a login stored. sessionUser joins the two: it
 * takes the stored token, cuts off its prefix and looks up the rest in the State's session map.
 */
package selvaren.com.arrangers.ui.login;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import selvaren.com.arrangers.AppDriver;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.ui.feed.FeedActivity;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static selvaren.com.arrangers.AppDriver.string;

/** Logging in by phone number or e-mail with the code the stand-in sends there. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Every assertion on the stored token, reference, e-mail and flags reads this preferences
     * file.
     */
    private static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("arrangers2018", Context.MODE_PRIVATE);
    }

    /** The session the stored token names on the stand-in, or null. */
    private static State.User sessionUser() {
        // With an empty default, a missing token fails the prefix assertion below, with the token
        // as its message, instead of causing a null pointer.
        String token = preferences().getString("token", "");
        assertTrue(token, token.startsWith("Bearer  "));
        State state = AppDriver.server().state();
        synchronized (state) {
            // The session map is keyed by the bare token, so the prefix length is cut off first.
            // An unknown token gives a null id and so a null user.
            Integer id = state.sessions.get(token.substring("Bearer  ".length()));
            return id == null ? null : state.users.get(id);
        }
    }

    private static AppDriver startOnPhoneEntry() {
        // Gives the launched app three seconds to reach the phone entry, where these tests start
        // typing.
        return new AppDriver().launch().waitFor(Duration.ofSeconds(3));
    }

    @Test
    public void byPhoneTheCodeSentThereOpensTheFeedWithTheSessionStored() {
        AppDriver app = new AppDriver().logIn("9121110101");

        app.current(FeedActivity.class);
        State.User user = sessionUser();
        // The ten typed digits come back with "+98" in front, so this checks that the app adds
        // that prefix.
        assertEquals("+989121110101", user.phone);
        assertEquals(user.reference, preferences().getString("reference", null));
        // After this first login the stored flags are expected to say training is on and no user
        // name is set yet.
        assertTrue(preferences().getBoolean("is_training", false));
        assertFalse(preferences().getBoolean("has_user_name", true));
    }

    @Test
    public void afterTheCountdownTheCodeIsSentAgainToTheSavedPhone() {
        AppDriver app = startOnPhoneEntry();
        app.type("edt_phone", "9121110102").click("btn_next").untilShown("edt_code");
        State state = AppDriver.server().state();
        // Keeps the exact code object stored for this phone, so that a resend can be told apart by
        // identity.
        Object first;
        synchronized (state) {
            first = state.codes.get("+989121110102");
        }

        // Two minutes outlasts the countdown, so the counter now offers a resend instead of a
        // count.
        app.waitFor(Duration.ofMinutes(2));
        assertEquals(string(R.string.resend_pin), app.text("counter"));
        app.click("counter").until("the code sent again", () -> {
            synchronized (state) {
                // This compares references, so a resend counts once a different object sits under
                // the phone, even if its digits match the first code.
                return state.codes.get("+989121110102") != first;
            }
        });
        app.type("edt_code", AppDriver.codeSentTo("+989121110102")).click("btn_next")
                .until("the feed", () -> app.current() instanceof FeedActivity);
    }

    @Test
    public void theNumberIsCheckedBeforeSendingAndAWrongOrShortCodeIsRefused() {
        AppDriver app = startOnPhoneEntry();
        app.type("edt_phone", "12345").click("btn_next");
        assertEquals(string(R.string.not_valid_phone), app.lastToast());
        State state = AppDriver.server().state();
        synchronized (state) {
            // No code may be stored for any address ending in the bad number, which shows the app
            // checks the number before sending anything.
            assertTrue(state.codes.keySet().stream().noneMatch(address -> address.endsWith("12345")));
        }

        app.type("edt_phone", "9121110103").click("btn_next").untilShown("edt_code");
        String sent = AppDriver.codeSentTo("+989121110103");
        // Dropping the first character makes the code one digit short, and the app refuses it
        // locally with the enter_code prompt.
        app.type("edt_code", sent.substring(1)).click("btn_next");
        assertEquals(string(R.string.enter_code), app.lastToast());
        // Picks a full-length code that differs from the real one: if the sent code is "1111" it
        // types "2222", otherwise "1111". The server makes this refusal, so the test waits for it.
        app.type("edt_code", sent.equals("1111") ? "2222" : "1111").click("btn_next")
                .until("the refusal", () -> string(R.string.invalid_input).equals(app.lastToast()));

        app.current(LoginActivity.class);
        assertNull(preferences().getString("token", null));
    }

    @Test
    public void byEmailTheCodeSentThereOpensTheFeedWithTheSessionStored() {
        AppDriver app = startOnPhoneEntry();
        // Goes back from phone entry and switches to e-mail entry.
        app.click("btn_back").click("btn_login_email");
        app.type("edt_email", "nika@example.org").click("btn_next").untilShown("edt_code");
        // After the countdown the code is sent again to the same address.
        State state = AppDriver.server().state();
        Object first;
        synchronized (state) {
            first = state.codes.get("nika@example.org");
        }
        // Same identity check as the phone resend, keyed by the e-mail address.
        app.waitFor(Duration.ofMinutes(2)).click("counter").until("the code sent again", () -> {
            synchronized (state) {
                return state.codes.get("nika@example.org") != first;
            }
        });
        app.type("edt_code", AppDriver.codeSentTo("nika@example.org")).click("btn_next")
                .until("the feed", () -> app.current() instanceof FeedActivity);

        assertEquals("nika@example.org", sessionUser().email);
        assertEquals("nika@example.org", preferences().getString("email", null));
    }

    @Test
    public void anEmptyOrMalformedEmailIsRefused() {
        AppDriver app = startOnPhoneEntry();
        app.click("btn_back").click("btn_login_email");

        // A field holding only spaces counts as empty.
        app.type("edt_email", "  ").click("btn_next");
        assertEquals(string(R.string.please_enter_your_email), app.lastToast());
        app.type("edt_email", "nika-at-example.org").click("btn_next")
                .until("the refusal", () -> string(R.string.email_not_valid).equals(app.lastToast()));

        app.current(LoginActivity.class);
        // The refused, malformed address stays in the field.
        assertEquals("nika-at-example.org", app.text("edt_email"));
    }
}

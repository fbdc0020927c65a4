/*
 * Tests drive the app's push handling the way the host would. The messaging service is looked up
 * through AppDriver by its intent action and given a RemoteMessage built from a title, a body and
 * flat key/value pairs. The notification then posted under id 0 in Robolectric's tray is
 * inspected, and its PendingIntent's saved intent shows which screen and extras each message type
 * leads to. One test taps through to real screens on a logged-in app; the others check the intent
 * each type carries, which messages post nothing, and that a token refresh is logged.
 */
package selvaren.com.arrangers.utilities.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.HashMap;
import java.util.Map;

import selvaren.com.arrangers.AppDriver;
import selvaren.com.arrangers.ui.challenges.group_challenges.GroupChallengesActivity;
import selvaren.com.arrangers.ui.challenges.p2p_challenges.P2pChallengesActivity;
import selvaren.com.arrangers.ui.friends.FriendActivity;
import selvaren.com.arrangers.ui.friends.others_request.OthersRequestsFragment;
import selvaren.com.arrangers.ui.splash.SplashActivity;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The push services as the host calls them, by the actions the manifest registers. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    /**
     * Robolectric's application-wide NotificationManager; tray() wraps it in its shadow to read
     * what was posted.
     */
    private static NotificationManager manager() {
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    private static ShadowNotificationManager tray() {
        return shadowOf(manager());
    }

    /** Delivers a message and returns the intent its notification opens, or null if none is shown. */
    private static Intent push(String title, String body, String... data) {
        // data holds alternating keys and values, so "type","2","identifier","9" becomes {type=2,
        // identifier=9}; an odd count makes data[i + 1] throw ArrayIndexOutOfBoundsException.
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < data.length; i += 2)
            map.put(data[i], data[i + 1]);
        ((FirebaseMessagingService) AppDriver.service("com.google.firebase.MESSAGING_EVENT")).onMessageReceived(new RemoteMessage(map, title, body));
        // Reads only id 0 with no tag, so every check assumes each push posts to that one slot and
        // replaces whatever was there.
        Notification shown = tray().getNotification(0);
        // getSavedIntent returns the intent the PendingIntent was built from, so the target screen
        // is checked without launching it.
        return shown == null ? null : shadowOf(shown.contentIntent).getSavedIntent();
    }

    @Test
    public void aPushShowsItsTextAndItsTapOpensTheScreenOfItsType() throws Exception {
        AppDriver app = new AppDriver().logIn("9127770001", "Pushy");
        State state = AppDriver.server().state();
        // The test looks the user up by the phone number in its +98 form, not the form passed to
        // logIn.
        int me = state.userByPhone("+989127770001").id;
        // The first friendship addressed to this user; get() throws if the server state holds
        // none, so the test needs such a request to exist.
        State.Friendship request = state.friendships.values().stream().filter(f -> f.toUser == me).findFirst().get();

        push("Friend request", "Sara wants to be your friend.", "type", "2", "identifier", String.valueOf(request.id));
        Notification shown = tray().getNotification(0);
        assertEquals("Friend request", shadowOf(shown).getContentTitle());
        assertEquals("Sara wants to be your friend.", shadowOf(shown).getContentText());
        assertNotNull("the channel it is posted on exists", manager().getNotificationChannel(shown.getChannelId()));
        // Firing the PendingIntent starts the screen; settle lets the activity and its fragments
        // come up before the checks.
        shown.contentIntent.send();
        app.settle();
        assertTrue(app.fragmentIn("friend_container") instanceof OthersRequestsFragment);
        assertEquals("Sara", app.text("user_name"));

        State.League league = state.leagues.values().iterator().next();
        push("Challenge", "Sara challenged you.", "type", "4", "week_id", String.valueOf(state.currentWeek(league).id), "league_id", String.valueOf(league.id));
        // A tray size of 1 after two pushes shows the second reused the first one's id.
        assertEquals("the new notification replaces the last", 1, tray().size());
        assertEquals("Challenge", shadowOf(tray().getNotification(0)).getContentTitle());
        tray().getNotification(0).contentIntent.send();
        app.settle().current(P2pChallengesActivity.class);
        // Page index 1 of the ViewPager is the one the assertion message calls my challenges.
        assertEquals("my challenges shown", 1, ((ViewPager) app.view("viewpager")).getCurrentItem());
    }

    @Test
    public void eachTypeCarriesItsScreenAndIds() {
        // Type 0 reads its group from "id" and its league from "league_id", passed on as the
        // "groupId" and "leagueId" extras.
        Intent group = push("t", "b", "type", "0", "id", "7", "league_id", "1");
        assertEquals(GroupChallengesActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("7", group.getStringExtra("groupId"));
        assertEquals("1", group.getStringExtra("leagueId"));

        Intent request = push("t", "b", "type", "2", "identifier", "9");
        assertEquals(FriendActivity.class.getName(), request.getComponent().getClassName());
        assertEquals("9", request.getStringExtra("request_identifier"));

        // The same screen as the untapped request before it, with this message's id.
        Intent accepted = push("t", "b", "type", "3", "identifier", "11");
        assertEquals(FriendActivity.class.getName(), accepted.getComponent().getClassName());
        assertEquals("11", accepted.getStringExtra("accept_identifier"));

        Intent weekly = push("t", "b", "type", "4", "week_id", "3", "league_id", "2");
        assertEquals(P2pChallengesActivity.class.getName(), weekly.getComponent().getClassName());
        assertEquals("3", weekly.getStringExtra("week_id"));
        assertEquals("2", weekly.getStringExtra("leagueId"));

        // A type without a screen of its own opens the app, not the last message's screen.
        Intent unlisted = push("t", "b", "type", "1");
        // Type 1 comes right after a type 3 that opened FriendActivity, so this shows the earlier
        // screen is not reused.
        assertEquals(SplashActivity.class.getName(), unlisted.getComponent().getClassName());

        Intent plain = push("News", "A new week", "some", "thing");
        assertEquals(SplashActivity.class.getName(), plain.getComponent().getClassName());
        // The mask checks only that CLEAR_TOP is set; other flags may be set as well.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, plain.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void aMessageWithoutTheIdsItsScreenNeedsOrWithoutTextShowsNothing() {
        // Each message lacks an id its type needs: here league_id, then identifier twice, then
        // week_id.
        assertNull(push("t", "b", "type", "0", "id", "7"));
        assertNull(push("t", "b", "type", "2"));
        assertNull(push("t", "b", "type", "3"));
        assertNull(push("t", "b", "type", "4", "league_id", "2"));
        // A data-only message has no text to show.
        assertNull(push(null, null, "type", "4", "week_id", "3"));
        // With no type and no text, nothing is posted, just as for the data-only type 4 before it.
        assertNull(push(null, null, "some", "thing"));
        // The weekly challenge needs only its week.
        assertNull(push("t", "b", "type", "4", "week_id", "3").getStringExtra("leagueId"));
    }

    @Test
    public void aTokenRefreshLogsTheToken() {
        ((FirebaseInstanceIdService) AppDriver.service("com.google.firebase.INSTANCE_ID_EVENT")).onTokenRefresh();
        // getToken keeps one token for the process, so a second call returns the value that was
        // logged; "FCM TOKEN: " is the exact log tag, trailing space included.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), ShadowLog.getLogsForTag("FCM TOKEN: ").get(0).msg);
    }
}

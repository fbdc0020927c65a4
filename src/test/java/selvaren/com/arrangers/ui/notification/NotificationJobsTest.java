/*
 * Tests the notification inbox: the list, opening a notification's details, marking it read,
 * paging, and offline behaviour, together with the feed's unread dot. Expected notifications come
 * from server State, read under its monitor. setOnline switches the status of the network
 * Robolectric reports, so the app's connectivity check sees it offline or online. A returning user
 * is expected to start with two notifications, which the counts of 2 and 27 rely on. Rows are read
 * through RecyclerView view holders.
 */
package selvaren.com.arrangers.ui.notification;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import selvaren.com.arrangers.AppDriver;
import selvaren.com.arrangers.R;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static selvaren.com.arrangers.AppDriver.returningUser;

/** The inbox, a notification's details, marking it read, and the feed's unread dot. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {

    /** The user's notifications as the stand-in holds them, newest first. */
    private static List<State.Notification> notificationsOf(State.User user) {
        State state = AppDriver.server().state();
        List<State.Notification> list = new ArrayList<>();
        synchronized (state) {
            for (State.Notification n : state.notifications.values())
                if (n.userId == user.id)
                    list.add(0, n);
        }
        return list;
    }

    private static boolean isRead(State.Notification n) {
        // The read flag changes on the server side, so it is read under the same lock.
        synchronized (AppDriver.server().state()) {
            return n.read;
        }
    }

    private static RecyclerView list(AppDriver app) {
        return (RecyclerView) app.view("rv_notif");
    }

    private static View row(AppDriver app, int position) {
        // A holder exists only for a bound row. A row off screen needs scrollToPosition and settle
        // first, as the paging test does.
        return list(app).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.message_title)).getText().toString();
    }

    private static void tap(AppDriver app, int position) {
        // Clicks the item_message view inside the row, not the row's root view.
        row(app, position).findViewById(R.id.item_message).performClick();
        app.settle();
    }

    public static void setOnline(boolean online) {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Changes the status on Robolectric's shadow of the active network, so later connectivity
        // checks see it.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(network).setConnectionStatus(online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    @Test
    public void theInboxOpensANotificationAndReadingAllOfThemClearsTheFeedDot() {
        State.User user = returningUser("9121346001", "Nava");
        List<State.Notification> mine = notificationsOf(user);
        assertEquals(2, mine.size());
        AppDriver app = new AppDriver().logIn("9121346001");
        app.until("the unread dot", () -> app.view("red_circle").getVisibility() == View.VISIBLE);

        app.click("btn_inbox");
        NotificationActivity inbox = app.current(NotificationActivity.class);
        assertEquals(2, list(app).getAdapter().getItemCount());
        assertEquals(mine.get(0).header, title(row(app, 0)));
        assertEquals(mine.get(1).header, title(row(app, 1)));

        for (int i = 0; i < mine.size(); i++) {
            tap(app, i);
            // The details open as a fragment in the inbox's container, with the list hidden behind
            // them.
            assertTrue(inbox.getSupportFragmentManager().findFragmentById(R.id.notification_container) instanceof NotificationDetailsFragment);
            assertEquals(mine.get(i).header, app.text("tv_notif_title"));
            assertEquals(mine.get(i).body, app.text("tv_notif_details"));
            assertEquals(View.INVISIBLE, inbox.rvNotif.getVisibility());
            // Opening a notification marks it read in State.
            assertTrue(isRead(mine.get(i)));
            app.back();
            assertEquals(View.VISIBLE, inbox.rvNotif.getVisibility());
            assertEquals(NotificationActivity.class, app.current().getClass());
        }

        app.click("btn_back");
        // Compares by simple name because FeedActivity is not imported here. The dot is gone once
        // every notification is read.
        app.until("the feed without the unread dot", () -> app.current().getClass().getSimpleName().equals("FeedActivity")
                && app.view("red_circle").getVisibility() == View.GONE);
    }

    /** A returning user given 25 notifications more, with the inbox open on its first page. */
    private static AppDriver inboxOfTwentyFive(String digits, String name) {
        State.User user = returningUser(digits, name);
        State state = AppDriver.server().state();
        synchronized (state) {
            // Twenty-five notes on top of the user's two make 27. "Note 25" is the newest, so it
            // comes first.
            for (int i = 1; i <= 25; i++)
                state.notify(user.id, 0, "Note " + i, "Body " + i);
        }
        return new AppDriver().logIn(digits).click("btn_inbox");
    }

    @Test
    public void theInboxLoadsItsNextPageWhenScrolledToItsEnd() {
        AppDriver app = inboxOfTwentyFive("9121346002", "Omid");
        // The first page holds only PAGE_SIZE rows.
        assertEquals(State.PAGE_SIZE, list(app).getAdapter().getItemCount());
        assertEquals("Note 25", title(row(app, 0)));

        list(app).scrollBy(0, 100000);
        app.until("the second page", () -> list(app).getAdapter().getItemCount() == 27);
        list(app).scrollToPosition(26);
        app.settle();
        // Row 26 is the last of the 27 and so the oldest notification.
        assertEquals("Welcome", title(row(app, 26)));
    }

    @Test
    public void aPageThatFailedOfflineLoadsWhenScrolledToAgain() {
        AppDriver app = inboxOfTwentyFive("9121346004", "Nima");

        setOnline(false);
        list(app).scrollBy(0, 100000);
        app.settle();
        // The failed fetch shows no_net and adds no rows.
        assertEquals(AppDriver.string(R.string.no_net), app.lastToast());
        assertEquals(State.PAGE_SIZE, list(app).getAdapter().getItemCount());

        setOnline(true);
        // Scrolling back a little and then to the end again makes the list reach its end anew,
        // which requests the page again.
        list(app).scrollBy(0, -100);
        list(app).scrollBy(0, 100000);
        app.until("the second page", () -> list(app).getAdapter().getItemCount() == 27);
    }

    @Test
    public void offlineTheInboxAndTheReadSayNoNetAndTheNotificationStaysUnread() {
        State.User user = returningUser("9121346003", "Pari");
        AppDriver app = new AppDriver().logIn("9121346003");
        String noNet = AppDriver.string(R.string.no_net);

        setOnline(false);
        app.click("btn_inbox");
        assertEquals(noNet, app.lastToast());
        // Offline, the inbox opens empty.
        assertEquals(0, list(app).getAdapter().getItemCount());
        app.click("btn_back");

        setOnline(true);
        app.click("btn_inbox");
        setOnline(false);
        // Clears earlier toasts, so the next lastToast can only come from this tap.
        ShadowToast.reset();
        tap(app, 0);
        assertEquals(noNet, app.lastToast());
        // The failed read request leaves the notification unread in State.
        assertFalse(isRead(notificationsOf(user).get(0)));
    }
}

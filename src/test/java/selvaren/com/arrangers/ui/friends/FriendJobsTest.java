/*
 * Robolectric tests for the friends list, a chat with a friend, and friend requests in both
 * directions, using TopJobsTest helpers to create a logged-in player, find rows by text and seed
 * chat messages. Requests, friendships and messages are added or removed directly in the shared
 * State under its lock, and after each tap the tests check both the lists on screen and the
 * matching State records. Both request tabs show their list under the id rv_friends, so requests
 * reads it from whichever fragment is currently in friend_container.
 */
package selvaren.com.arrangers.ui.friends;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import selvaren.com.arrangers.AppDriver;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.ui.friends.my_requests.MyRequestsFragment;
import selvaren.com.arrangers.ui.friends.others_request.OthersRequestsFragment;
import selvaren.com.arrangers.ui.profile.ProfileActivity;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static selvaren.com.arrangers.AppDriver.string;
import static selvaren.com.arrangers.ui.top.TopJobsTest.chat;
import static selvaren.com.arrangers.ui.top.TopJobsTest.clickRow;
import static selvaren.com.arrangers.ui.top.TopJobsTest.openTop;
import static selvaren.com.arrangers.ui.top.TopJobsTest.player;
import static selvaren.com.arrangers.ui.top.TopJobsTest.rows;
import static selvaren.com.arrangers.ui.top.TopJobsTest.sara;
import static selvaren.com.arrangers.ui.top.TopJobsTest.userOf;

/** The friends list and a friend's chat, and friend requests. */
@RunWith(RobolectricTestRunner.class)
public class FriendJobsTest {

    @Test
    public void myFriendsAndAChatWithOne() {
        // A request from a seeded user is already waiting for the new player, and the test accepts
        // it without adding one.
        AppDriver app = player("9125550201", "Bahman");
        app.click("friends_layout").current(FriendActivity.class);
        app.click("btn_see_others_requests");
        clickRow(app, requests(app), "user_name", "Sara", "btn_accept");
        app.click("btn_back");
        assertEquals(Collections.singletonList("Sara"), rows(app, "rv_friends", "user_name"));
        State state = AppDriver.server().state();
        int bahman = userOf("9125550201").id;
        synchronized (state) {
            // A message from the new friend is stored in their friendship's chat before the chat
            // opens, so the history must show it.
            sara(state, state.friendshipBetween(userOf("9120000001").id, bahman), "Hi Bahman, welcome!");
        }

        clickRow(app, (RecyclerView) app.view("rv_friends"), "user_name", "Sara", "btn_send_message");
        app.current(FriendsChatActivity.class);
        app.until("the history", () -> chat(app).contains("Hi Bahman, welcome!"));
        app.type("edt_message", "Hello Sara").click("btn_send");
        // The sent message must come back through the chat, and State must then hold a message
        // from this sender with this text.
        app.until("my message back from the chat", () -> chat(app).contains("Hello Sara"));
        synchronized (state) {
            boolean stored = false;
            for (State.ChatMessage m : state.chatMessages.values()) {
                // The loop ORs across all messages, so the order of the map does not matter.
                stored |= m.senderId == bahman && m.message.equals("Hello Sara");
            }
            assertTrue(stored);
        }
        app.click("btn_back").current(FriendActivity.class);
        assertEquals(Collections.singletonList("Sara"), rows(app, "rv_friends", "user_name"));
    }

    @Test
    public void requestsToMeAcceptedAndDeclinedAndMyOwnStillOpen() {
        AppDriver app = player("9125550202", "Sohrab");
        State state = AppDriver.server().state();
        int sohrab = userOf("9125550202").id;
        synchronized (state) {
            // A second seeded user asks too, giving two incoming requests in the order shown
            // below.
            state.askFriendship(userOf("9120000002"), userOf("9125550202"));
        }
        openTop(app);
        app.tab("tabs", 1);
        // Tab 1 of the top screen lists users; a request sent from a profile there shows up later
        // under my own requests.
        clickRow(app, "rv_top_users", "user_name", "Mina").current(ProfileActivity.class);
        app.click("btn_friendship_req").click("btn_close").click("btn_close");

        app.click("friends_layout").current(FriendActivity.class);
        // Incoming requests that are not yet accepted do not appear among friends.
        assertEquals(0, rows(app, "rv_friends", "user_name").size());
        app.click("btn_see_others_requests");
        assertTrue(app.fragmentIn("friend_container") instanceof OthersRequestsFragment);
        assertEquals(Arrays.asList("Sara", "Dariush"), rows(app, requests(app), "user_name"));
        clickRow(app, requests(app), "user_name", "Sara", "btn_accept");
        assertEquals(string(R.string.accepted_friendship_request_successfully), app.lastToast());
        clickRow(app, requests(app), "user_name", "Dariush", "btn_reject");
        assertEquals(string(R.string.rejected_friendship_request_successfully), app.lastToast());
        assertEquals(0, rows(app, requests(app), "user_name").size());
        synchronized (state) {
            assertTrue(state.friendshipBetween(userOf("9120000001").id, sohrab).accepted);
            // Accepting sets accepted on the friendship, while rejecting deletes the record
            // altogether.
            assertNull(state.friendshipBetween(userOf("9120000002").id, sohrab));
        }
        app.click("btn_back");
        assertEquals(Collections.singletonList("Sara"), rows(app, "rv_friends", "user_name"));

        app.click("btn_see_my_requests");
        assertTrue(app.fragmentIn("friend_container") instanceof MyRequestsFragment);
        assertEquals(Collections.singletonList("Mina"), rows(app, requests(app), "user_name"));
    }

    @Test
    public void aRequestNoLongerOpenAndABlankMessageAreRefused() {
        AppDriver app = player("9125550203", "Bijan");
        State state = AppDriver.server().state();
        app.click("friends_layout").click("btn_see_others_requests");
        synchronized (state) {
            // Sara took her request back meanwhile.
            state.friendships.remove(state.friendshipBetween(userOf("9120000001").id, userOf("9125550203").id).id);
        }
        clickRow(app, requests(app), "user_name", "Sara", "btn_accept");
        assertEquals(string(R.string.not_found), app.lastToast());
        app.click("btn_back");
        assertTrue(rows(app, "rv_friends", "user_name").isEmpty());

        synchronized (state) {
            state.askFriendship(userOf("9120000005"), userOf("9125550203"));
        }
        app.click("btn_see_others_requests");
        clickRow(app, requests(app), "user_name", "Leila", "btn_accept");
        app.click("btn_back");
        clickRow(app, (RecyclerView) app.view("rv_friends"), "user_name", "Leila", "btn_send_message");
        app.current(FriendsChatActivity.class);
        // A whitespace-only message is refused in the app with a toast, and no message from this
        // user may reach State.
        app.type("edt_message", "  ").click("btn_send");
        assertEquals(string(R.string.type_message), app.lastToast());
        synchronized (state) {
            for (State.ChatMessage m : state.chatMessages.values()) {
                assertFalse(m.senderId == userOf("9125550203").id);
            }
        }
    }

    /** The list of the requests fragment in front. */
    private static RecyclerView requests(AppDriver app) {
        // The lookup uses the front fragment's view, not the activity, because both request
        // fragments hold a list with this id.
        return app.fragmentIn("friend_container").getView().findViewById(R.id.rv_friends);
    }
}

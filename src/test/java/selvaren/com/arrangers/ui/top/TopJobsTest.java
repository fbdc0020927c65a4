/*
 * Drives the leaderboard screen, its archives, user profiles, the avatar picker and the friend
 * chat through the app's views on Robolectric, and checks results against the server state read
 * through AppDriver. The public helpers build a user with a first team by taps, open the
 * leaderboards, and read, search and tap rows of recycler lists; the friends' tests use them as
 * well. Reading rows walks a list by position and scrolls back to the top, and swipeToEnd keeps
 * swiping until paging adds no more rows. Tests that seed or read the state hold its lock around
 * each access.
 */
package selvaren.com.arrangers.ui.top;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fxn.pix.Pix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import selvaren.com.arrangers.AppDriver;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.League;
import selvaren.com.arrangers.ui.create_team.CreateTeamActivity;
import selvaren.com.arrangers.ui.feed.FeedActivity;
import selvaren.com.arrangers.ui.profile.ProfileActivity;
import selvaren.com.arrangers.ui.top.archive.TopTeamsArchiveActivity;
import selvaren.com.arrangers.ui.top.archive.TopUsersMonthArchiveActivity;
import selvaren.com.arrangers.ui.top.archive.TopUsersSeasonArchiveActivity;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static selvaren.com.arrangers.AppDriver.string;

/** Leaderboards and their archives, profiles, the avatar and the chat with a friend from a profile. */
@RunWith(RobolectricTestRunner.class)
public class TopJobsTest {

    @Test
    public void leaderboardsOfTheRoundTheMonthAndTheSeasonWithTheUsersOwnRow() {
        // The user's own team and name must be in the lists, so each list is swept to its end
        // before it is checked.
        AppDriver app = openTop(player("9125550101", "Tirdad"));
        TopActivity top = app.current(TopActivity.class);

        assertEquals(string(R.string.round, "5"), app.text("current_week_name"));
        List<String> teams = rows(swipeToEnd(app, "rv_top_teams"), "rv_top_teams", "team_name");
        assertTrue(teams.containsAll(Arrays.asList("Golden Eagles", "Night Owls", "Tirdad FC")));

        // The search results must include the expected name and nothing whose name lacks the text.
        search(app, "edt_search_teams", "owls");
        assertFound(rows(app, "rv_top_teams", "team_name"), "owls", "Night Owls");
        // Clearing the box restores the full list before the priced filter is applied.
        app.type("edt_search_teams", "");
        app.click("btn_filter").click("layout_checkbox_filter_priced").click("btn_confirm");
        teams = rows(app, "rv_top_teams", "team_name");
        assertTrue(teams.containsAll(Arrays.asList("Golden Eagles", "Red Lions", "Green Giants")));
        assertFalse(teams.contains("Night Owls") || teams.contains("Tirdad FC"));
        // Every row left by the priced filter must show its raybon icon, so no row's visibility
        // reads as GONE.
        assertFalse(rows(app, (RecyclerView) app.view("rv_top_teams"),
                row -> String.valueOf(row.findViewById(R.id.img_raybon).getVisibility())).contains(String.valueOf(View.GONE)));

        app.tab("tabs", 1);
        assertEquals(string(R.string.month, "2"), app.text("current_month_name"));
        List<String> monthUsers = rows(swipeToEnd(app, "rv_top_users"), "rv_top_users", "user_name");
        assertTrue(monthUsers.containsAll(Arrays.asList("Sara", "Mina", "Tirdad")));
        // The month fragment's view also holds the user's own row, found before the list's rows;
        // its rank equals the user's position in the list plus one.
        View me = top.topUsersInMonthFragment.getView();
        assertEquals("Tirdad", text(me, R.id.user_name));
        assertEquals(String.valueOf(monthUsers.indexOf("Tirdad") + 1), text(me, R.id.tv_limit_score));
        search(app, "edt_search_month", "min");
        assertFound(rows(app, "rv_top_users", "user_name"), "min", "Mina");

        app.tab("tabs", 2);
        assertEquals(string(R.string.season, "2024-2025"), app.text("current_season_name"));
        List<String> seasonUsers = rows(swipeToEnd(app, "rv_top_in_season"), "rv_top_in_season", "user_name");
        assertTrue(seasonUsers.containsAll(Arrays.asList("Sara", "Kaveh", "Tirdad")));
        assertEquals("Tirdad", text(top.topUserInSeasonFragment.getView(), R.id.user_name));
        search(app, "edt_search_season", "kav");
        assertFound(rows(app, "rv_top_in_season", "user_name"), "kav", "Kaveh");
    }

    @Test
    public void anotherLeagueReloadsTheListsAndTellsWhenTheUserIsNotInThem() {
        AppDriver app = openTop(player("9125550102", "Bardia"));
        TopActivity top = app.current(TopActivity.class);
        app.tab("tabs", 1);
        assertEquals("Bardia", text(top.topUsersInMonthFragment.getView(), R.id.user_name));

        // Switching the league in the picker reloads the tabs; this new user has no team in that
        // league, so the own row is hidden and a not-in-list message is shown.
        swipePickerTo(app, "Coastal League");
        View month = top.topUsersInMonthFragment.getView();
        assertEquals(string(R.string.you_not_in_list), text(month, R.id.your_status));
        assertFalse(month.findViewById(R.id.user_name).isShown());
        List<String> users = rows(app, "rv_top_users", "user_name");
        assertTrue(users.contains("Kaveh"));
        assertFalse(users.contains("Bardia"));
        app.tab("tabs", 0);
        List<String> teams = rows(app, "rv_top_teams", "team_name");
        assertTrue(teams.contains("Golden Eagles II"));
        assertFalse(teams.contains("Bardia FC"));
    }

    @Test
    public void archivesOfAPickedRoundMonthAndSeasonPageOn() {
        // Eighteen extra users give the cup's month archive more rows than one page, so its paging
        // can be seen below.
        arrangeCupFans(18);
        AppDriver app = openTop(player("9125550103", "Kourosh"));

        // A team made now was not in round 4, so that round's archive holds the seeded teams but
        // not this user's.
        app.click("btn_history").current(TopTeamsArchiveActivity.class);
        app.click("drop_down_select_week");
        clickRow(app, "rv_weeks", "tv_name", string(R.string.round, "4"));
        assertEquals(string(R.string.round, "4"), app.text("selected_week"));
        List<String> teams = rows(app, "rv_top_teams", "team_name");
        assertTrue(teams.containsAll(Arrays.asList("Golden Eagles", "Storm Riders")));
        assertFalse(teams.contains("Kourosh FC"));
        app.click("btn_close");

        swipePickerTo(app, "Winter Cup 2023");
        app.tab("tabs", 1);
        app.click("btn_history").current(TopUsersMonthArchiveActivity.class);
        app.click("drop_down_select_month");
        clickRow(app, "rv_month", "tv_name", string(R.string.month, "1"));
        // The first page holds exactly PAGE_SIZE rows; swiping to the end loads more, the last
        // seeded fan among them.
        assertEquals(State.PAGE_SIZE, rows(app, "rv_users_month", "user_name").size());
        swipeToEnd(app, "rv_users_month");
        List<String> monthUsers = rows(app, "rv_users_month", "user_name");
        assertTrue(monthUsers.size() > State.PAGE_SIZE);
        assertTrue(monthUsers.contains("Cup Fan 18"));
        app.click("btn_close");

        app.tab("tabs", 2);
        app.click("btn_history").current(TopUsersSeasonArchiveActivity.class);
        app.click("drop_down_select_season");
        clickRow(app, "rv_seasons", "tv_name", string(R.string.season, "2023"));
        List<String> seasonUsers = rows(app, "rv_users_season", "user_name");
        // The season archive lists seeded users and the first cup fan but not the new user.
        assertTrue(seasonUsers.containsAll(Arrays.asList("Sara", "Dariush", "Mina", "Cup Fan 01")));
        assertFalse(seasonUsers.contains("Kourosh"));
    }

    @Test
    public void myProfileAndAnotherUsersFromTheLeaderboardWhereIAskForFriendship() {
        AppDriver app = player("9125550104", "Farzin");
        app.click("img_user");
        ProfileActivity mine = app.current(ProfileActivity.class);
        assertEquals("Farzin", app.text("tv_user_name"));
        // A user made by player has one team and 1000 raybon, and their own profile offers no
        // friendship button.
        assertEquals(string(R.string.teams_count, "1"), app.text("teams_count"));
        assertEquals("1000", app.text("tv_raybon"));
        assertFalse(mine.findViewById(R.id.btn_friendship_req).isShown());
        app.click("btn_close");

        openTop(app);
        app.tab("tabs", 1);
        clickRow(app, "rv_top_users", "user_name", "Mina");
        app.current(ProfileActivity.class);
        assertEquals("Mina", app.text("tv_user_name"));
        // Another user's profile shows their balance as the server stores it.
        assertEquals(String.valueOf(userOf("9120000003").balance), app.text("raybon"));
        app.click("btn_friendship_req");
        assertEquals(string(R.string.friend_request_sent_successfully), app.lastToast());
        State state = AppDriver.server().state();
        synchronized (state) {
            // The request is stored as pending, with the asking user as fromUser.
            State.Friendship asked = state.friendshipBetween(userOf("9125550104").id, userOf("9120000003").id);
            assertFalse(asked.accepted);
            assertEquals(userOf("9125550104").id, asked.fromUser);
        }
    }

    @Test
    public void friendRequestsTheServerRefusesAreToldAndAStoragePermissionRefusedOpensNoPicker() {
        AppDriver app = openTop(player("9125550105", "Arsalan"));
        app.tab("tabs", 1);

        // Two taps on Leila's profile send one request; the server refuses the second as already
        // requested.
        clickRow(app, "rv_top_users", "user_name", "Leila").click("btn_friendship_req").click("btn_friendship_req");
        assertEquals(string(R.string.already_requested), app.lastToast());
        app.click("btn_close");
        // Sara asked first, so asking her back makes friends at once; asking again is refused.
        clickRow(app, "rv_top_users", "user_name", "Sara").click("btn_friendship_req");
        assertEquals(string(R.string.friend_request_sent_successfully), app.lastToast());
        app.click("btn_friendship_req");
        assertEquals(string(R.string.already_friend), app.lastToast());
        app.click("btn_close");
        // The user's own row may lie past the first page, so the list is swept to its end first;
        // asking oneself is refused.
        clickRow(swipeToEnd(app, "rv_top_users"), "rv_top_users", "user_name", "Arsalan").click("btn_friendship_req");
        assertEquals(string(R.string.cant_be_friend_with_yourself), app.lastToast());
        // Two closes: one for the profile, one for the leaderboards, back to the feed.
        app.click("btn_close").click("btn_close");

        app.current(FeedActivity.class);
        app.click("img_user").click("user_image");
        ProfileActivity profile = app.current(ProfileActivity.class);
        // Tapping the picture on the profile asks for a permission with request code 9921; denying
        // it leaves the profile open with a toast and no picker.
        assertEquals(9921, shadowOf(profile).getLastRequestedPermission().requestCode);
        app.answerPermissions(false);
        assertEquals("Approve permissions", app.lastToast());
        app.current(ProfileActivity.class);
    }

    @Test
    public void myNewAvatarIsPickedSentAndShown() {
        File picture = AppDriver.photo("holiday.jpg");
        AppDriver app = player("9125550106", "Siavash");
        app.click("img_user").click("user_image");
        ProfileActivity profile = app.current(ProfileActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(profile).getLastRequestedPermission();
        // The tap on the picture asks for reading external storage, and granting it opens the Pix
        // picker.
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.READ_EXTERNAL_STORAGE));
        app.answerPermissions(true).current(Pix.class);

        pick(app, picture.getName());
        app.current(ProfileActivity.class);
        State state = AppDriver.server().state();
        String path;
        synchronized (state) {
            path = userOf("9125550106").picture;
            assertNotNull(path);
            byte[] sent = state.files.get(path).bytes;
            // The server holds the uploaded bytes under the user's new picture path, and they
            // begin with the two bytes a JPEG starts with.
            assertEquals((byte) 0xFF, sent[0]);
            assertEquals((byte) 0xD8, sent[1]);
        }
        // The picked picture, decoded, in place of the layout's placeholder shape.
        app.until("the picked image shown", () -> ((ImageView) profile.findViewById(R.id.user_image)).getDrawable() instanceof BitmapDrawable);

        FeedActivity feed = app.click("btn_close").current(FeedActivity.class);
        // The feed learns the new path through the app's shared preferences, under "image" in
        // "arrangers2018".
        app.until("the feed to know the new picture", () -> path.equals(
                RuntimeEnvironment.getApplication().getSharedPreferences("arrangers2018", Context.MODE_PRIVATE).getString("image", null)));
        // The feed's img_user fetches it from the stand-in's /storage/ and shows it, cropped to the view.
        app.until("the feed to fetch the new picture", () -> {
            synchronized (state) {
                return state.served.contains(path);
            }
        });
        ImageView userImage = feed.findViewById(R.id.img_user);
        // The bitmap's width must equal the view's own width before the picture counts as shown.
        app.until("the feed to show it", () -> userImage.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) userImage.getDrawable()).getBitmap().getWidth() == userImage.getWidth());
    }

    @Test
    public void chatWithAFriendFromTheirProfile() {
        AppDriver app = openTop(player("9125550107", "Kamran"));
        app.tab("tabs", 1);
        clickRow(app, "rv_top_users", "user_name", "Sara").click("btn_friendship_req").click("btn_close");
        State state = AppDriver.server().state();
        // Sara asked Kamran first, so his request makes them friends at once, and the state must
        // show the friendship as accepted.
        int kamranId = userOf("9125550107").id;
        synchronized (state) {
            State.Friendship friends = state.friendshipBetween(userOf("9120000001").id, kamranId);
            assertTrue(friends.accepted);
            // Sara's message goes straight into the state in the friendship's room, so it is
            // history when the chat opens.
            sara(state, friends, "Welcome to the league!");
        }

        clickRow(app, "rv_top_users", "user_name", "Sara").click("send_message");
        app.current(TopChatActivity.class);
        // The user's own message is listed only once it comes back through the chat, and the box
        // is emptied after a send.
        app.until("the history", () -> chat(app).contains("Welcome to the league!"));
        app.type("edt_message", "Thanks, Sara").click("btn_send");
        app.until("my message back from the chat", () -> chat(app).contains("Thanks, Sara"));
        assertEquals("", app.text("edt_message"));
        // Once the socket has closed, a message is not sent and stays in the box.
        app.current(TopChatActivity.class).ws.close(1000, null);
        app.type("edt_message", "Still there?").click("btn_send");
        assertEquals("Still there?", app.text("edt_message"));
        // Only the message sent while the socket was open is looked for in the state.
        synchronized (state) {
            boolean stored = false;
            for (State.ChatMessage m : state.chatMessages.values()) {
                stored |= m.senderId == kamranId && m.message.equals("Thanks, Sara");
            }
            assertTrue(stored);
        }
    }

    @Test
    public void aChatNeedsAFriendshipAndAMessage() {
        AppDriver app = openTop(player("9125550108", "Shahab"));
        app.tab("tabs", 1);
        clickRow(app, "rv_top_users", "user_name", "Kaveh").click("send_message");
        // Without a friendship the chat is refused and the profile stays open.
        assertEquals("You Are Not Friend With This user", app.lastToast());
        app.current(ProfileActivity.class);
        app.click("btn_close");

        clickRow(app, "rv_top_users", "user_name", "Sara").click("btn_friendship_req").click("btn_close");
        clickRow(app, "rv_top_users", "user_name", "Sara").click("send_message");
        app.current(TopChatActivity.class);
        // A message of only spaces is refused, and no message from this user reaches the state.
        app.type("edt_message", "   ").click("btn_send");
        assertEquals(string(R.string.type_message), app.lastToast());
        State state = AppDriver.server().state();
        synchronized (state) {
            for (State.ChatMessage m : state.chatMessages.values()) {
                assertFalse(m.senderId == userOf("9125550108").id);
            }
        }
    }

    // ----- the taps of a user, shared with the friends' jobs

    /** A new user past training: logged in, named, with a first team made by the user's taps. */
    public static AppDriver player(String phoneDigits, String nickname) {
        // Logs in, then opens the team builder, whose tutorial comes first.
        AppDriver app = new AppDriver().logIn(phoneDigits, nickname);
        app.click("btn_create_team").current(CreateTeamActivity.class);
        // The tutorial's six overlays, each dismissed by a touch.
        for (int i = 0; i < 6; i++) {
            // Each overlay comes after a delay, so the looper moves 1.5 seconds before each touch.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            app.touch();
        }
        // The second entry of rv_teams is picked, unlike the first that StoreJobsTest takes.
        app.clickItem("rv_teams", 1, "item_team");
        String[] positions = {"layout_coach", "layout_goalkeeper", "layout_defender", "layout_midfielder", "layout_strikers"};
        // Picks per position: 1 coach, 1 goalkeeper, 4 defenders, 4 midfielders and 2 strikers,
        // twelve in all.
        int[] counts = {1, 1, 4, 4, 2};
        RecyclerView players = (RecyclerView) app.view("rv_players");
        for (int p = 0; p < positions.length; p++) {
            // The first row's name before the tap, or empty if the list is empty, lets the wait
            // below tell a reloaded list from the previous position's.
            String before = players.getAdapter().getItemCount() == 0 ? "" : text(AppDriver.row(players, 0), R.id.player_name);
            app.click(positions[p]).until("the players of " + positions[p], () -> players.getAdapter().getItemCount() > 0
                    && !text(AppDriver.row(players, 0), R.id.player_name).equals(before));
            for (int k = 0; k < counts[p]; k++) {
                // A pick is the screen's own work: no server to wait for.
                AppDriver.row(players, k).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        // The team is named after the user, so "Tirdad" gets "Tirdad FC"; the fourth colour is
        // picked, and the two confirms close the colours and then the team.
        app.type("edt_team_name", nickname + " FC").click("btn_choose_shirt");
        app.clickItem("rv_colors", 3, "item_color").click("btn_confirm").click("btn_confirm");
        // Returns once the feed is current and its leaderboards entry is shown.
        return app.until("the feed past training", () -> app.current() instanceof FeedActivity
                && app.current().findViewById(R.id.top_layout).isShown());
    }

    /** The rows found by a search: this one among them, and only names holding the text searched. */
    private static void assertFound(List<String> rows, String searched, String expected) {
        assertTrue(rows.toString(), rows.contains(expected));
        for (String row : rows) {
            // Names are lowercased before matching, so the searched text must be given in lower
            // case.
            assertTrue(rows.toString(), row.toLowerCase().contains(searched));
        }
    }

    /**
     * Types into a search box and waits as a user does: the lists search once typing has paused
     * for two seconds, by the wall clock.
     */
    static AppDriver search(AppDriver app, String idName, String text) {
        app.type(idName, text);
        try {
            // The sleep passes in real time, which advancing the looper's clock does not; waitFor
            // then gives the search and its results two more seconds.
            Thread.sleep(1600);
        } catch (InterruptedException e) {
            // Keeps the thread's interrupted status for whoever checks it next.
            Thread.currentThread().interrupt();
        }
        return app.waitFor(Duration.ofSeconds(2));
    }

    /** The feed's leaderboards, past their intro. */
    public static AppDriver openTop(AppDriver app) {
        app.click("top_layout").current(TopActivity.class);
        // The leaderboards' intro is dismissed by a touch once 1.5 seconds have passed.
        return app.waitFor(Duration.ofMillis(1500)).touch();
    }

    public static State.User userOf(String phoneDigits) {
        // Takes no lock itself; tests that need reads to agree call it inside their own
        // synchronized block on the state.
        return AppDriver.server().state().userByPhone("+98" + phoneDigits);
    }

    /** Sara writes in the chat of a friendship, as her own app would. */
    public static void sara(State state, State.Friendship friendship, String text) {
        State.ChatMessage m = new State.ChatMessage();
        m.id = state.newId();
        // The room is named from the friendship id, so friendship 12 gives "friendship/12"; Sara
        // is found by her full phone and counts as having read her own message.
        m.room = "friendship/" + friendship.id;
        m.senderId = state.userByPhone("+989120000001").id;
        m.message = text;
        m.date = State.now();
        m.readBy.add(m.senderId);
        state.chatMessages.put(m.id, m);
    }

    /** The messages a chat screen shows, newest first. */
    public static List<String> chat(AppDriver app) {
        return rows(app, (RecyclerView) app.view("rv_chat"), row -> {
            TextView mine = row.findViewById(R.id.message_right);
            // A row shows the right-hand bubble for the user's own messages and the left one
            // otherwise, so whichever is visible is read.
            return mine.getVisibility() == View.VISIBLE ? mine.getText().toString() : text(row, R.id.message_left);
        });
    }

    /** Taps the text in the first row of the list whose view of that id shows it. */
    public static AppDriver clickRow(AppDriver app, String listId, String idInRow, String text) {
        return clickRow(app, (RecyclerView) app.view(listId), idInRow, text, idInRow);
    }

    /** Taps the view of id tapId in the first row of the list whose view of id idInRow shows the text. */
    public static AppDriver clickRow(AppDriver app, RecyclerView list, String idInRow, String text, String tapId) {
        List<String> texts = rows(app, list, idInRow);
        // indexOf takes the first row with this text, and a missing row fails with every text
        // read; the view of tapId in that row is tapped, or its nearest clickable parent.
        int position = texts.indexOf(text);
        if (position < 0) {
            throw new AssertionError("no row " + text + " in the list: " + texts);
        }
        View target = AppDriver.row(list, position).findViewById(AppDriver.id(tapId));
        // The text's row, or the text itself, takes the tap.
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        // settle lets the tap's results run before the caller goes on.
        return app.settle();
    }

    /** What a view of this id shows in each row of the list, read by scrolling through it. */
    public static List<String> rows(AppDriver app, String listId, String idInRow) {
        return rows(app, (RecyclerView) app.view(listId), idInRow);
    }

    public static List<String> rows(AppDriver app, RecyclerView list, String idInRow) {
        int id = AppDriver.id(idInRow);
        return rows(app, list, row -> text(row, id));
    }

    public static List<String> rows(AppDriver app, RecyclerView list, Function<View, String> read) {
        List<String> texts = new ArrayList<>();
        // The count is read again on each turn, so rows added while reading are read too.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(read.apply(AppDriver.row(list, i)));
        }
        // Back to the first row, where the user was.
        list.scrollToPosition(0);
        // 20 ms of looper time let the scroll back to the top be laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return texts;
    }

    /** Swipes the list up to its end, as a user reading on does, until no more rows come. */
    public static AppDriver swipeToEnd(AppDriver app, String listId) {
        RecyclerView list = (RecyclerView) app.view(listId);
        int rows;
        do {
            // The count before swiping; the loop runs again only if the settled list has grown,
            // that is, if another page was loaded.
            rows = list.getAdapter().getItemCount();
            // At most 100 half-height scrolls per round, and only while the list can still move
            // down, so a list that never reaches its end stops here.
            for (int i = 0; i < 100 && list.canScrollVertically(1); i++) {
                list.scrollBy(0, list.getHeight() / 2);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            app.settle();
        } while (list.getAdapter().getItemCount() > rows);
        return app;
    }

    /** Swipes the league picker of the screen until this league is in its centre. */
    static AppDriver swipePickerTo(AppDriver app, String league) {
        // The picker's leagues come from the leagueList extra of the screen's intent, and the
        // swipe goes to the index of the league with this name.
        List<League> leagues = app.current().getIntent().getParcelableArrayListExtra("leagueList");
        for (int i = 0; i < leagues.size(); i++) {
            if (leagues.get(i).getName().equals(league)) {
                return app.swipe("rv_league_picker", i);
            }
        }
        throw new AssertionError("no league " + league + " in the picker");
    }

    /** Taps the picture of this name in the picker. */
    private static AppDriver pick(AppDriver app, String name) {
        ListView list = app.current(Pix.class).findViewById(android.R.id.list);
        for (int i = 0; i < list.getCount(); i++) {
            // The picker's list items are compared directly with the file name.
            if (list.getItemAtPosition(i).equals(name)) {
                return app.clickItem("android:list", i, "android:text1");
            }
        }
        throw new AssertionError("no picture " + name + " in the picker");
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Other users who played the finished cup, each with a team in it from its start. */
    private static void arrangeCupFans(int count) {
        State state = AppDriver.server().state();
        synchronized (state) {
            // If more than one league bears this name, the last one met in iteration is used.
            State.League cup = null;
            for (State.League league : state.leagues.values()) {
                if (league.name.equals("Winter Cup 2023")) {
                    cup = league;
                }
            }
            for (int i = 1; i <= count; i++) {
                State.User fan = state.newUser();
                // Names are padded to two digits: fan 1 is "Cup Fan 01" and fan 18 is "Cup Fan
                // 18".
                fan.nickname = String.format("Cup Fan %02d", i);
                // The fans are set as past training.
                fan.training = false;
                State.Team team = new State.Team();
                team.id = state.newId();
                team.userId = fan.id;
                team.leagueId = cup.id;
                team.name = fan.nickname + " XI";
                team.logo = -769226;
                // Each team is created one day before the cup's first week starts, so it counts
                // from the cup's start.
                team.created = cup.weeks.get(0).start - State.DAY;
                state.teams.put(team.id, team);
            }
        }
    }
}

package selvaren.com.arrangers.ui.challenges.p2p_challenges;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import selvaren.com.arrangers.AppDriver;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.ui.challenges.p2p_challenges.my_challenges.ChatActivity;
import selvaren.com.arrangers.ui.challenges.p2p_challenges.past_challenges.PastChallengesActivity;
import selvaren.com.arrangers.ui.create_team.CreateTeamActivity;
import selvaren.com.arrangers.ui.feed.FeedActivity;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The weekly (P2P) challenges of a user past training, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class P2pChallengesJobsTest {

    /**
     * A seeded user that the friendship and invitation tests pair with.
     */
    static final String SARA = "+989120000001";

    static State state() {
        return AppDriver.server().state();
    }

    /** A new user who got past training by building a first team, back on the feed. */
    static AppDriver newPlayer(String phoneDigits, String nickname) {
        // Logging in with a nickname starts a new user, who must build a team to leave training.
        AppDriver app = new AppDriver().logIn(phoneDigits, nickname);
        app.click("btn_create_team");
        app.until("the team builder", () -> app.current() instanceof CreateTeamActivity);
        // Takes the row at position 1 of the builder's first list.
        tapRow(app, "rv_teams", 1, "item_team");
        String[] positions = {"layout_coach", "layout_goalkeeper", "layout_defender", "layout_midfielder", "layout_strikers"};
        // Players per position, in the order of positions above: 1 coach, 1 goalkeeper, 4
        // defenders, 4 midfielders, 2 strikers, 12 in all.
        int[] counts = {1, 1, 4, 4, 2};
        String shown = "";
        for (int p = 0; p < positions.length; p++) {
            // The previous position's first player name; the wait below needs the list to show
            // something else, so taps never land on stale rows.
            String before = shown;
            RecyclerView players = (RecyclerView) app.click(positions[p]).view("rv_players");
            app.until("the players of " + positions[p], () -> players.getAdapter().getItemCount() > 0
                    && !rowText(app, "rv_players", 0, "player_name").equals(before));
            shown = rowText(app, "rv_players", 0, "player_name");
            // Picks the first counts[p] players of the position.
            for (int i = 0; i < counts[p]; i++)
                tapRow(app, "rv_players", i, "item_player");
        }
        app.type("edt_team_name", nickname + " FC").click("btn_choose_shirt");
        tapRow(app, "rv_colors", 0, "item_color");
        // Two confirms close the shirt step and then the team itself.
        app.click("btn_confirm").click("btn_confirm");
        // Returns only once the feed and its challenges panel are showing.
        return app.until("the whole feed", () -> app.current() instanceof FeedActivity && app.view("challenge_layout").isShown());
    }

    /** A user with a Premier Division team, as the server has one who built it. */
    static State.User playerWithTeam(String phone, String nickname) {
        // User and team are built under the lock, so the server never sees a team without its
        // players.
        synchronized (state()) {
            State.User user = state().newUser();
            user.phone = phone;
            user.nickname = nickname;
            user.training = false;
            State.Team team = new State.Team();
            team.id = state().newId();
            team.userId = user.id;
            team.leagueId = premier().id;
            team.name = nickname + " FC";
            team.logo = -769226;
            team.created = State.now();
            state().teams.put(team.id, team);
            // A copy of the per-position counts, so SQUAD itself is left intact.
            int[] needed = State.SQUAD.clone();
            // Post-decrement: a position with 4 needed admits its first 4 players of the league;
            // later players drive the count negative and are skipped.
            for (State.Player player : state().players.values())
                if (player.leagueId == team.leagueId && needed[player.pos]-- > 0)
                    state().addPlayer(team, player, team.created);
            return user;
        }
    }

    /** A user who built a team before, logging in again; returns on the feed. */
    static AppDriver returningPlayer(String phoneDigits, String nickname) {
        // State gets the +98 form; logIn gets the digits, so this user already has a team and
        // lands on the feed.
        playerWithTeam("+98" + phoneDigits, nickname);
        return new AppDriver().logIn(phoneDigits);
    }

    /** From the feed, the challenges panel, then the P2P screen with its round loaded. */
    static P2pChallengesActivity openP2p(AppDriver app) {
        // Waits for the feed's league name before opening the panel.
        app.until("the feed's leagues", () -> app.text("tv_current_league").length() > 0);
        app.click("challenge_layout").click("btn_p2p_challenges");
        app.until("the P2P screen", () -> app.current() instanceof P2pChallengesActivity);
        P2pChallengesActivity p2p = app.current(P2pChallengesActivity.class);
        // The round is loaded once the week id is known and the week name is shown.
        return app.until("the round", () -> p2p.feedWeekId != null && p2p.weekNameAll.getText().length() > 0).current(P2pChallengesActivity.class);
    }

    /** The list with this id once it has this many rows. */
    static RecyclerView list(AppDriver app, String listId, int rows) {
        RecyclerView list = (RecyclerView) app.view(listId);
        // At least the given number of rows, not exactly that number.
        app.until(rows + " rows in " + listId, () -> list.getAdapter().getItemCount() >= rows);
        return list;
    }

    /** The text of this view in a row, once the list has that row. */
    static String rowText(AppDriver app, String listId, int position, String textId) {
        // Waits for position + 1 rows, so the requested row exists before its text is read.
        return ((TextView) AppDriver.row(list(app, listId, position + 1), position).findViewById(AppDriver.id(textId))).getText().toString();
    }

    static void tapRow(AppDriver app, String listId, int position, String itemId) {
        // Clicks the view with itemId inside that row.
        app.clickItem(list(app, listId, position + 1), position, itemId);
    }

    static String balanceShown(AppDriver app) {
        return app.text("tv_raybon");
    }

    static State.League premier() {
        for (State.League league : state().leagues.values())
            if (league.name.equals("Premier Division"))
                return league;
        // Fails the test if the seeded league is missing.
        throw new AssertionError("no Premier Division");
    }

    static State.User user(String phone) {
        return state().userByPhone(phone);
    }

    static State.Team premierTeamOf(String phone) {
        // The user's first Premier Division team; throws if there is none.
        return state().teamsOf(user(phone).id, premier().id).get(0);
    }

    /** A challenge of this round as the server has it once the starter's owner created it. */
    static State.Challenge challenge(String starterPhone, int value) {
        // Mirrors a freshly created open challenge: the starter has staked the whole value and
        // holds the turn.
        synchronized (state()) {
            State.Team starter = premierTeamOf(starterPhone);
            State.Challenge c = new State.Challenge();
            c.id = state().newId();
            // Always in the Premier Division's current week.
            c.weekId = state().currentWeek(premier()).id;
            c.leagueId = starter.leagueId;
            c.value = value;
            c.starterTeam = starter.id;
            c.starterStake = value;
            c.turn = starter.userId;
            c.created = State.now();
            // The stake comes off the starter's balance; e.g. value 40 leaves 960.
            state().users.get(starter.userId).balance -= value;
            state().challenges.put(c.id, c);
            return c;
        }
    }

    /** The challenge as the server has it once this user took it without a raise and its starter raised. */
    static State.Challenge takenAndRaised(State.Challenge c, String acceptorPhone, int raise) {
        // Example: value 30 with raise 20 leaves acceptor stake 30, starter stake 50, pending
        // raise 20 and the turn with the acceptor.
        synchronized (state()) {
            c.acceptorTeam = premierTeamOf(acceptorPhone).id;
            c.acceptorStake = c.value;
            user(acceptorPhone).balance -= c.value;
            c.pendingRaise = raise;
            // One raise counted only when the raise is above zero.
            c.raises = raise > 0 ? 1 : 0;
            c.starterStake += raise;
            // The starter pays the raise on top of the value.
            state().users.get(state().teams.get(c.starterTeam).userId).balance -= raise;
            // With no raise there is nothing to answer, so the turn is cleared to 0.
            c.turn = raise > 0 ? user(acceptorPhone).id : 0;
            return c;
        }
    }

    @Test
    public void takesAnOpenChallengeWithARaise() {
        // Taha builds a team through the app and starts at 1000.
        AppDriver app = newPlayer("9125270001", "Taha");
        State.Challenge open = challenge(playerWithTeam("+989125270101", "Ziba").phone, 40);
        P2pChallengesActivity p2p = openP2p(app);

        assertEquals("Ziba FC", rowText(app, "rv_top_teams", 0, "team_name"));
        tapRow(app, "rv_top_teams", 0, "item_challenge");
        app.click("drop_down_select_team");
        tapRow(app, "rv_teams", 0, "item_team");
        // The checkbox opens a raise of 30 on top of Ziba's 40.
        app.click("layout_checkbox").type("edt_raybon", "30").click("btn_confirm");

        // 1000 - 40 - 30 = 930.
        app.until("the new balance", () -> balanceShown(app).equals("930"));
        assertTrue(ShadowToast.showedToast(AppDriver.string(R.string.you_have_participated_in_this_challenge_successfully)));
        assertEquals(930, user("+989125270001").balance);
        assertEquals(premierTeamOf("+989125270001").id, open.acceptorTeam);
        // The acceptor's raise is kept as a negative pending raise.
        assertEquals(-30, open.pendingRaise);
        // Taking the challenge removes it from the open list.
        app.until("the taken challenge off the open list",
                () -> p2p.viewModel.challengesListAll.stream().noneMatch(item -> item.getId() == open.id));
        // Tab 1 holds the user's own challenges.
        app.tab("tabs", 1);
        app.until("the taken challenge in mine", () -> rowText(app, "rv_my_groups", 0, "acceptor_team_name").equals("Taha FC"));
        assertEquals("Ziba FC", rowText(app, "rv_my_groups", 0, "starter_team_name"));
    }

    @Test
    public void createsAnOpenChallengeAndOneAgainstAFriend() {
        AppDriver app = returningPlayer("9125280001", "Tara");
        State.Friendship withSara;
        synchronized (state()) {
            withSara = state().friendshipBetween(user("+989125280001").id, user(SARA).id);
            // Accepted, so Sara can be picked as the friend to challenge.
            withSara.accepted = true;
        }
        openP2p(app);
        app.tab("tabs", 1);

        app.click("btn_create_group").click("drop_down_select_team");
        tapRow(app, "rv_my_teams", 0, "item");
        app.type("edt_raybon", "60").click("btn_create_challenge");
        // 1000 - 60 = 940.
        app.until("the new balance", () -> balanceShown(app).equals("940"));
        app.until("the challenge in mine", () -> rowText(app, "rv_my_groups", 0, "starter_team_name").equals("Tara FC"));
        // An open challenge has no acceptor yet, so the row shows the unknown label.
        assertEquals(AppDriver.string(R.string.unknown), rowText(app, "rv_my_groups", 0, "acceptor_name"));

        app.click("btn_create_group").click("drop_down_select_team");
        tapRow(app, "rv_my_teams", 0, "item");
        // The checkbox makes the challenge one against a picked friend.
        app.type("edt_raybon", "25").click("layout_checkbox").click("drop_down_select_friend");
        tapRow(app, "rv_my_friends", 0, "item");
        app.click("btn_create_challenge");
        // 940 - 25 = 915.
        app.until("the new balance", () -> balanceShown(app).equals("915"));
        assertEquals(915, user("+989125280001").balance);
        State.Challenge invitation = null;
        // The challenge with this starter team and value 25; if several match, the last one found
        // is kept.
        for (State.Challenge c : state().challenges.values())
            if (c.starterTeam == premierTeamOf("+989125280001").id && c.value == 25)
                invitation = c;
        // A friend challenge is linked to the friendship between the two users.
        assertEquals(Integer.valueOf(withSara.id), invitation.friendshipId);
        // Both created challenges end up in the list.
        list(app, "rv_my_groups", 2);
    }

    @Test
    public void answersRaisesWithACallAndARaise() {
        AppDriver app = returningPlayer("9125290001", "Omid");
        State.User babak = playerWithTeam("+989125290101", "Babak"), hoda = playerWithTeam("+989125290102", "Hoda");
        // Babak stakes 30 and raises 20; Hoda stakes 50 and raises 10; Omid pays 30 and 50 as
        // acceptor.
        State.Challenge first = takenAndRaised(challenge(babak.phone, 30), "+989125290001", 20);
        State.Challenge second = takenAndRaised(challenge(hoda.phone, 50), "+989125290001", 10);
        synchronized (state()) {
            // Hoda's challenge is made the newer one, and it is expected in row 0.
            second.created = first.created + 1;
        }
        openP2p(app);
        app.tab("tabs", 1);
        assertEquals("Hoda FC", rowText(app, "rv_my_groups", 0, "starter_team_name"));

        // Row 1 is Babak's challenge; calling it matches his raise of 20.
        tapRow(app, "rv_my_groups", 1, "item_my_challenge");
        tapRow(app, "rv_my_groups", 1, "btn_call");
        app.until("the call taken", () -> first.called);
        // 1000 - 30 - 50 - 20 = 900.
        assertEquals(1000 - 30 - 50 - 20, user("+989125290001").balance);

        tapRow(app, "rv_my_groups", 0, "item_my_challenge");
        tapRow(app, "rv_my_groups", 0, "btn_raise");
        // Answers Hoda's 10 and raises 40 more: 900 - 10 - 40 = 850.
        app.type("edt_raybon_value", "40").click("btn_confirm");
        app.until("the new balance", () -> balanceShown(app).equals(String.valueOf(900 - 10 - 40)));
        assertEquals(-40, second.pendingRaise);
        // After Omid's raise the turn goes back to Hoda.
        assertEquals(hoda.id, second.turn);
        app.until("the raise shown", () -> rowText(app, "rv_my_groups", 0, "acceptor_raise").equals("40"));
    }

    @Test
    public void raisesTheWholeBalance() {
        State.User me = playerWithTeam("+989125290003", "Kian"), lale = playerWithTeam("+989125290104", "Lale");
        // Raise 0 leaves the turn cleared; the block below hands it to Kian and sets his balance
        // to 60.
        State.Challenge taken = takenAndRaised(challenge(lale.phone, 30), me.phone, 0);
        synchronized (state()) {
            taken.turn = me.id;
            me.balance = 60;
        }
        AppDriver app = new AppDriver().logIn("9125290003");
        openP2p(app);
        app.tab("tabs", 1);
        list(app, "rv_my_groups", 1);

        tapRow(app, "rv_my_groups", 0, "item_my_challenge");
        tapRow(app, "rv_my_groups", 0, "btn_raise");
        app.type("edt_raybon_value", "60").click("btn_confirm");
        // Raising all 60 must be accepted and leave the balance at exactly 0.
        app.until("the raise taken", () -> taken.pendingRaise == -60);
        assertEquals(0, user(me.phone).balance);
    }

    @Test
    public void acceptsAFriendsInvitation() {
        AppDriver app = returningPlayer("9125300001", "Tina");
        State.Challenge invitation = challenge(SARA, 35);
        synchronized (state()) {
            State.Friendship f = state().friendshipBetween(user("+989125300001").id, user(SARA).id);
            f.accepted = true;
            // Linking the challenge to the friendship makes it an invitation Tina sees among her
            // own.
            invitation.friendshipId = f.id;
        }
        openP2p(app);
        app.tab("tabs", 1);
        // Sara's Premier Division team is Golden Eagles.
        assertEquals("Golden Eagles", rowText(app, "rv_my_groups", 0, "starter_team_name"));

        tapRow(app, "rv_my_groups", 0, "item_my_challenge");
        app.click("drop_down_select_team");
        tapRow(app, "rv_teams", 0, "item_team");
        app.click("btn_confirm");

        // 1000 - 35 = 965.
        app.until("the new balance", () -> balanceShown(app).equals("965"));
        assertTrue(invitation.privateAccepted);
        assertEquals(premierTeamOf("+989125300001").id, invitation.acceptorTeam);
        app.until("the list refreshed", () -> rowText(app, "rv_my_groups", 0, "acceptor_team_name").equals("Tina FC"));
    }

    @Test
    public void showsPastChallengesOfAChosenRound() {
        AppDriver app = returningPlayer("9125310001", "Pari");
        // The round before the current one; if the current round were the first, the index would
        // be -1 and get would throw.
        State.Period previous = premier().weeks.get(premier().weeks.indexOf(state().currentWeek(premier())) - 1);
        synchronized (state()) {
            State.Challenge old = challenge(playerWithTeam("+989125310101", "Elham").phone, 20);
            // Moved into the previous round before being taken, so it shows only in the archive.
            old.weekId = previous.id;
            takenAndRaised(old, "+989125310001", 0);
        }
        openP2p(app);
        app.click("btn_archive");
        app.until("the archive", () -> app.current() instanceof PastChallengesActivity);

        app.click("drop_down_select_round");
        // The dropdown's first row is that round's label, built from its series.
        assertEquals(AppDriver.string(R.string.round, previous.series), rowText(app, "rv_round", 0, "tv_name"));
        tapRow(app, "rv_round", 0, "tv_name");
        assertEquals(AppDriver.string(R.string.round, previous.series), app.text("selected_round"));
        assertEquals("Elham FC", rowText(app, "rv_past_challenges", 0, "starter_team_name"));
        assertEquals("Pari FC", rowText(app, "rv_past_challenges", 0, "acceptor_team_name"));
    }

    @Test
    public void chatsInATakenChallenge() throws Exception {
        AppDriver app = returningPlayer("9125320001", "Nava");
        State.User golnar = playerWithTeam("+989125320101", "Golnar");
        State.Challenge taken = takenAndRaised(challenge(golnar.phone, 30), "+989125320001", 0);
        // The access token Golnar's own socket presents below.
        String golnarsToken = "golnar-chat-" + taken.id;
        synchronized (state()) {
            State.ChatMessage hello = new State.ChatMessage();
            hello.id = state().newId();
            // The room of this challenge, the same path the socket URL uses.
            hello.room = "weekly_challenge/" + taken.id;
            hello.senderId = golnar.id;
            hello.message = "Good luck!";
            hello.date = State.now();
            state().chatMessages.put(hello.id, hello);
            State.Grant grant = new State.Grant();
            grant.userId = golnar.id;
            grant.type = 2;
            // A grant for Golnar stored under the token, so that token authenticates her
            // connection.
            state().grants.put(golnarsToken, grant);
            // Nava's picture, which the chat screen must take as its own image.
            user("+989125320001").picture = "avatars/nava.png";
        }
        openP2p(app);
        app.tab("tabs", 1);
        tapRow(app, "rv_my_groups", 0, "btn_chat");
        app.until("the chat", () -> app.current() instanceof ChatActivity);
        // The other side's messages show on the left.
        assertEquals("Good luck!", rowText(app, "rv_chat", 0, "message_left"));

        ChatActivity chat = app.current(ChatActivity.class);
        assertEquals("avatars/nava.png", chat.myImage);
        // Sending needs the chat's socket to be open first.
        app.until("the socket", () -> chat.ws != null);
        app.type("edt_message", "Thanks, you too").click("btn_send");
        // The new outgoing message is in row 0, on the right.
        app.until("the sent message", () -> rowText(app, "rv_chat", 0, "message_right").equals("Thanks, you too"));

        // Golnar's message is sent only after her socket has opened.
        CountDownLatch open = new CountDownLatch(1);
        WebSocket golnarsSocket = new OkHttpClient().newWebSocket(new Request.Builder().url(AppDriver.server().url()
                + "/ws/chat/weekly_challenge/" + taken.id + "/?access_token=" + golnarsToken).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                open.countDown();
            }
        });
        // Fails if the socket is not open within 10 seconds.
        assertTrue(open.await(10, TimeUnit.SECONDS));
        // A JSON body with a message field, which the app shows on the left.
        golnarsSocket.send("{\"message\":\"May the best team win\"}");
        app.until("the received message", () -> rowText(app, "rv_chat", 0, "message_left").equals("May the best team win"));
        // 1000 is the normal closure code.
        golnarsSocket.close(1000, null);
    }
}

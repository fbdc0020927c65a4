/*
 * Robolectric tests for the team screen opened from the feed: the pitch filled from the team's
 * players, renaming and recolouring, upgrading and activating at a price, buying and selling
 * players, a player's report and the team's history. Each test seeds a user and teams with
 * returningUser and FeedJobsTest.team, works out the expected values straight from the shared
 * STATE under its lock, then drives the UI and checks both the screen and the State fields the
 * server changed. openTeam is the common entry: log in, wait for the feed's teams, tap a row, then
 * wait for the showcase intro and touch it away. Every test uses its own phone number, so the
 * records it seeds do not mix with another test's.
 */
package selvaren.com.arrangers.ui.feed.user_teams;

import android.support.v4.widget.ImageViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import selvaren.com.arrangers.AppDriver;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.ui.feed.FeedActivity;
import selvaren.com.arrangers.ui.feed.user_teams.buy_player.BuyPlayerFragment;
import selvaren.com.arrangers.ui.feed.user_teams.player_report.PlayerLastReportFragment;
import selvaren.com.arrangers.ui.feed.user_teams.player_report.PlayerReportFragment;
import selvaren.com.arrangers.ui.feed.user_teams.sell_player.SellPlayerFragment;
import selvaren.com.arrangers.ui.raybon.RaybonActivity;
import stubserver.State;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static selvaren.com.arrangers.AppDriver.returningUser;
import static selvaren.com.arrangers.AppDriver.string;
import static selvaren.com.arrangers.ui.feed.FeedJobsTest.rowText;
import static selvaren.com.arrangers.ui.feed.FeedJobsTest.team;

/** A team of mine opened from the feed, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TeamDetailsJobsTest {

    /**
     * One State object shared by every test here; the helpers that iterate or change it lock it
     * first.
     */
    private static final State STATE = AppDriver.server().state();

    /** Logs in, waits for the feed's teams and taps the one at this position; the intro touched away. */
    private static AppDriver openTeam(String phoneDigits, int position) {
        AppDriver app = new AppDriver().logIn(phoneDigits);
        // The list fills asynchronously, so the wait needs more items than the position; for
        // example, position 1 needs at least two rows.
        app.until("my teams", () -> count(app, "rv_teams") > position);
        app.clickItem("rv_teams", position, "item_team");
        app.current(TeamDetailsActivity.class);
        ViewGroup screen = (ViewGroup) app.current().getWindow().getDecorView();
        // Polls up to ten times at 500 ms, about five seconds, for the intro to become the decor
        // view's topmost child, and stops as soon as it does.
        for (int wait = 0; wait < 10 && !(screen.getChildAt(screen.getChildCount() - 1) instanceof MaterialShowcaseView); wait++)
            app.waitFor(Duration.ofMillis(500));
        // Asserting here makes a missing intro fail at once, instead of later taps landing on an
        // overlay.
        assertTrue(screen.getChildAt(screen.getChildCount() - 1) instanceof MaterialShowcaseView);
        return app.touch();
    }

    private static int count(AppDriver app, String listIdName) {
        // Counts from the adapter rather than from child views, so rows scrolled off screen are
        // included.
        return ((RecyclerView) app.view(listIdName)).getAdapter().getItemCount();
    }

    /** The team's players still in it, of one position, in the stand-in's order. */
    private static List<State.PlayerTeam> inTeam(State.Team team, int pos) {
        // The lock covers the whole loop because activePlayers and the players map are read
        // together.
        synchronized (STATE) {
            List<State.PlayerTeam> list = new ArrayList<>();
            // pos is the position code 0 to 4, matched in the test below to coach, goalkeeper,
            // defenders, midfielders and strikers; sold players drop out of activePlayers.
            for (State.PlayerTeam pt : STATE.activePlayers(team))
                if (STATE.players.get(pt.playerId).pos == pos)
                    list.add(pt);
            return list;
        }
    }

    private static String name(State.PlayerTeam pt) {
        return STATE.players.get(pt.playerId).name;
    }

    private static void sell(State.PlayerTeam pt) {
        synchronized (STATE) {
            // Marking the player sold at the current time takes it out of later inTeam results,
            // which is how tests free a place.
            pt.sold = State.now();
        }
    }

    @Test
    public void openingATeamFillsThePitchFromItsPlayers() {
        State.User user = returningUser("9125552001", "Arya", 500);
        State.Team team = team(user, 1, "Stone Owls", 0xFF795548, false);
        int score, rank;
        // The expected score and rank come from State's own calculations before the screen opens;
        // the first element of rankAndDiff is the rank.
        synchronized (STATE) {
            score = STATE.teamScore(team);
            rank = STATE.rankAndDiff(team)[0];
        }
        AppDriver app = openTeam("9125552001", 0);
        app.until("the players", () -> !app.text("striker2_name").isEmpty());

        assertEquals("Stone Owls", app.text("team_name"));
        assertEquals("Premier Division", app.text("league_name"));
        assertEquals(string(R.string.score1, "" + score), app.text("score"));
        assertEquals(string(R.string.rank1, "" + rank), app.text("rank"));
        assertEquals(name(inTeam(team, 0).get(0)), app.text("coach_name"));
        assertEquals(name(inTeam(team, 1).get(0)), app.text("goalkeeper_name"));
        // The row index is the position code; rows 0 and 1 are empty because coach and goalkeeper
        // were checked above, so the loop starts at 2.
        String[][] slots = {{}, {}, {"def1", "def2", "def3", "def4"}, {"mid1", "mid2", "mid3", "mid4"}, {"striker1", "striker2"}};
        for (int pos = 2; pos < slots.length; pos++)
            for (int i = 0; i < slots[pos].length; i++) {
                State.PlayerTeam pt = inTeam(team, pos).get(i);
                assertEquals(name(pt), app.text(slots[pos][i] + "_name"));
                // Points are summed over the widest time range, so every match counts.
                assertEquals(string(R.string.score1, "" + STATE.playerTeamPoints(pt, Long.MIN_VALUE, Long.MAX_VALUE)),
                        app.text(slots[pos][i] + "_score"));
            }
        // In the transfer window an active free team is offered the upgrade, not activation.
        assertTrue(app.view("layout_checkbox").isShown());
        assertFalse(app.view("btn_activate").isShown());
    }

    @Test
    public void renamingAndRecolouringATeamShowsOnTheScreenOnTheServerAndOnTheFeed() {
        State.User user = returningUser("9125552002", "Bahar", 500);
        State.Team team = team(user, 1, "Stone Owls", 0xFF795548, false);
        AppDriver app = openTeam("9125552002", 0);

        // The third colour in the picker must show as tint -6543440 on screen and be saved as the
        // same value in team.logo.
        app.click("btn_edit").type("edt_team", "Iron Owls").clickItem("rv_colors", 2, "item_color").click("btn_confirm");
        assertEquals("Iron Owls", app.text("team_name"));
        assertEquals(-6543440, ImageViewCompat.getImageTintList((ImageView) app.view("team_color")).getDefaultColor());
        assertEquals("Iron Owls", team.name);
        assertEquals(-6543440, team.logo);

        // A blank name keeps the shown one and the colour stays as picked.
        app.click("btn_edit").type("edt_team", "  ").click("btn_confirm");
        assertEquals("Iron Owls", team.name);
        assertEquals(-6543440, team.logo);

        // Closing goes back to the feed, and the wait also needs the first row to show the new
        // name.
        app.click("btn_close");
        app.until("the feed's new name", () -> app.current() instanceof FeedActivity
                && rowText(app, "rv_teams", 0, "team_name").equals("Iron Owls"));
    }

    @Test
    public void upgradingAFreeTeamChargesTheLeaguePrice() {
        State.User user = returningUser("9125552003", "Cyrus", 500);
        State.Team team = team(user, 1, "Stone Owls", 0xFF795548, false);
        AppDriver app = openTeam("9125552003", 0);

        // Ticking the checkbox shows the price 100; confirming charges it, so 500 - 100 leaves a
        // balance of 400.
        app.click("checkbox");
        assertEquals("100", app.text("tv_price"));
        app.click("btn_confirm");
        app.until("the feed", () -> app.current() instanceof FeedActivity);
        assertTrue(team.priced);
        assertEquals(400, user.balance);
    }

    @Test
    public void anUpgradeNeedsTheRaybonAndIsNotOfferedToAPricedTeam() {
        // A balance of 60 is below the price of 100, so confirming is refused with a toast and
        // neither the team nor the balance changes.
        State.User user = returningUser("9125552004", "Dina", 60);
        State.Team team = team(user, 1, "Stone Owls", 0xFF795548, false);
        // A second, priced team becomes row 1 on the feed and is opened later to check that no
        // upgrade is offered.
        team(user, 1, "Gold Owls", 0xFFFFC107, true);
        AppDriver app = openTeam("9125552004", 0);

        app.click("checkbox").click("btn_confirm");
        assertEquals(string(R.string.not_enough_raybon), app.lastToast());
        assertFalse(team.priced);
        assertEquals(60, user.balance);

        app.click("btn_close").click("btn_close");
        app.until("the feed", () -> app.current() instanceof FeedActivity);
        app.clickItem("rv_teams", 1, "item_team");
        app.until("the priced team", () -> app.current() instanceof TeamDetailsActivity);
        // For a priced team the upgrade row is GONE, not just hidden.
        assertEquals(View.GONE, app.view("layout_checkbox").getVisibility());
    }

    @Test
    public void anInactiveTeamIsActivatedFreeFromTheDialogThatOpensByItself() {
        State.User user = returningUser("9125552005", "Elham", 500);
        State.Team team = team(user, 1, "Sleepy Owls", 0xFF795548, false);
        // The team is made inactive before login, so the activation dialog opens on its own when
        // the screen loads.
        team.active = false;
        AppDriver app = openTeam("9125552005", 0);

        // The shown switch means the free option is offered; confirming with the default keeps
        // priced false and the balance at 500.
        app.until("the price", () -> app.view("switch_layout").isShown());
        assertTrue(app.view("btn_activate").isShown());
        app.click("btn_confirm");
        app.until("the feed", () -> app.current() instanceof FeedActivity);
        assertTrue(team.active);
        assertFalse(team.priced);
        assertEquals(500, user.balance);
    }

    @Test
    public void activatingBesideAnActiveFreeTeamIsPaidAndNeedsTheRaybon() {
        State.User user = returningUser("9125552006", "Farhad", 60);
        // The first, active free team is row 0; the inactive one opened here is row 1.
        team(user, 1, "Busy Owls", 0xFF795548, false);
        State.Team sleeping = team(user, 1, "Sleepy Owls", 0xFF607D8B, false);
        sleeping.active = false;
        AppDriver app = openTeam("9125552006", 1);

        app.until("the price", () -> app.view("tv_price").isShown());
        // Beside an active free team the free switch is gone and the price is 100; with 60 the
        // confirm is refused and the app moves to RaybonActivity.
        assertEquals(View.GONE, app.view("switch_layout").getVisibility());
        assertEquals("100", app.text("tv_price"));
        app.click("btn_confirm");
        assertEquals(string(R.string.not_enough_raybon), app.lastToast());
        app.until("the raybon screen", () -> app.current() instanceof RaybonActivity);
        assertFalse(sleeping.active);
        assertEquals(60, user.balance);
    }

    @Test
    public void buyingFillsTheFreePlacesOfATeam() {
        State.User user = returningUser("9125552007", "Golnar", 500);
        State.Team team = team(user, 1, "Stone Owls", 0xFF795548, false);
        // Selling the second defender and the first striker frees exactly one place in each
        // position before the screen opens.
        sell(inTeam(team, 2).get(1));
        sell(inTeam(team, 4).get(0));
        AppDriver app = openTeam("9125552007", 0);

        app.click("btn_switch_player");
        assertTrue(app.fragmentIn("team_container") instanceof BuyPlayerFragment);
        // Picks the first team in the buy screen's list, then the defender tab.
        app.clickItem("rv_teams", 0, "item_team").click("layout_defender");
        String defender = rowText(app, "rv_players", 0, "player_name");
        // With one defender place free, the second choice is refused with the capacity toast while
        // the first stays chosen.
        app.clickItem("rv_players", 0, "item_player").clickItem("rv_players", 1, "item_player");
        assertEquals(string(R.string.defender_capacity_is_full), app.lastToast());
        app.click("layout_strikers");
        String striker = rowText(app, "rv_players", 0, "player_name");
        app.clickItem("rv_players", 0, "item_player");
        app.click("btn_buy");
        // A free team: free is the default and the switch offers paying.
        assertTrue(app.view("switch_layout").isShown());
        app.click("btn_confirm");

        app.until("the feed", () -> app.current() instanceof FeedActivity);
        assertEquals(string(R.string.players_bought_successfully), app.lastToast());
        // Bought players come last in State's order: the new defender is index 3 of 4 and the new
        // striker index 1.
        assertEquals(4, inTeam(team, 2).size());
        assertEquals(defender, name(inTeam(team, 2).get(3)));
        assertEquals(striker, name(inTeam(team, 4).get(1)));
        // The purchase used the free default, so the balance stays at 500.
        assertEquals(500, user.balance);
    }

    @Test
    public void buyingNeedsTheTransferWindowAChoiceAndAFreePlace() {
        State.User user = returningUser("9125552008", "Hana", 500);
        State.Team team = team(user, 1, "Stone Owls", 0xFF795548, false);
        // One defender is sold so the first team has a free place; the extra team in league 3 is
        // reached later through the picker.
        sell(inTeam(team, 2).get(0));
        team(user, 3, "Winter Owls", 0xFF607D8B, false);
        AppDriver app = openTeam("9125552008", 0);

        // Buying with nothing chosen, and opening a position before picking a team, each give
        // their own toast; after a team is picked the coach tab is full because no coach was sold.
        app.click("btn_switch_player").click("btn_buy");
        assertEquals(string(R.string.no_players_selected), app.lastToast());
        app.click("layout_coach");
        assertEquals(string(R.string.select_a_team), app.lastToast());
        app.clickItem("rv_teams", 0, "item_team").click("layout_coach");
        assertEquals(string(R.string.coach_capacity_is_full), app.lastToast());

        // The finished league of the third picker item, after one in its transfer window.
        app.click("btn_back").click("btn_close");
        app.until("the feed", () -> app.current() instanceof FeedActivity);
        // Two swipes move the league picker to its third item, and the wait ends when that
        // league's team shows in the first row.
        app.swipe("rv_league_picker");
        app.swipe("rv_league_picker");
        app.until("the finished league's team", () -> rowText(app, "rv_teams", 0, "team_name").equals("Winter Owls"));
        app.clickItem("rv_teams", 0, "item_team");
        app.until("the team", () -> app.current() instanceof TeamDetailsActivity);
        // Clearing toasts makes lastToast below reflect only the tap that follows.
        ShadowToast.reset();
        app.click("btn_switch_player");
        assertEquals(string(R.string.not_transfer_time), app.lastToast());
        // Outside the transfer window the buy fragment is not opened and no upgrade row is shown.
        assertFalse(app.fragmentIn("team_container") instanceof BuyPlayerFragment);
        assertEquals(View.GONE, app.view("layout_checkbox").getVisibility());
    }

    @Test
    public void sellingTakesTheChosenPlayersOutOfTheTeam() {
        State.User user = returningUser("9125552009", "Iman", 500);
        State.Team team = team(user, 1, "Stone Owls", 0xFF795548, false);
        State.PlayerTeam defender = inTeam(team, 2).get(1), striker = inTeam(team, 4).get(0);
        AppDriver app = openTeam("9125552009", 0);

        app.click("btn_sell_player");
        assertTrue(app.fragmentIn("team_container") instanceof SellPlayerFragment);
        app.until("the players", () -> !app.text("def2_name").isEmpty());
        app.click("layout_def2").click("layout_str1").click("btn_sell");

        app.until("the feed", () -> app.current() instanceof FeedActivity);
        assertEquals(string(R.string.players_removed_successfully), app.lastToast());
        assertNotEquals(0, defender.sold);
        assertNotEquals(0, striker.sold);
        // The team starts with 12 players (1 + 1 + 4 + 4 + 2 slots on the pitch), so selling two
        // leaves 10.
        assertEquals(10, inTeam(team, 0).size() + inTeam(team, 1).size() + inTeam(team, 2).size()
                + inTeam(team, 3).size() + inTeam(team, 4).size());
    }

    @Test
    public void sellingNeedsAChoiceAndPlayersStillInTheTeam() {
        State.User user = returningUser("9125552010", "Jaleh", 500);
        State.Team team = team(user, 1, "Stone Owls", 0xFF795548, false);
        State.PlayerTeam defender = inTeam(team, 2).get(0);
        AppDriver app = openTeam("9125552010", 0);
        app.click("btn_sell_player");
        app.until("the players", () -> !app.text("def1_name").isEmpty());

        app.click("btn_sell");
        // The toast is compared with a literal, not with a string resource.
        assertEquals("هیچ بازیکنی را انتخاب نکرده اید", app.lastToast());
        ShadowToast.reset();
        // Tapping the same slot twice chooses and then unchooses it, so selling still finds no
        // choice.
        app.click("layout_def1").click("layout_def1").click("btn_sell");
        assertEquals("هیچ بازیکنی را انتخاب نکرده اید", app.lastToast());

        // Sold meanwhile (from another device): the server no longer finds it in the team.
        app.click("layout_def1");
        // The player is marked sold in State after being chosen on screen, so the server refuses
        // the sell with player_not_found and the sell fragment stays.
        sell(defender);
        app.click("btn_sell");
        app.until("the refusal", () -> string(R.string.player_not_found).equals(app.lastToast()));
        assertTrue(app.fragmentIn("team_container") instanceof SellPlayerFragment);
    }

    @Test
    public void aPlayerShowsWhatHeDidInTheLeagueAndInHisLastMatch() {
        State.User user = returningUser("9125552011", "Kaveh", 500);
        State.Team team = team(user, 1, "Stone Owls", 0xFF795548, false);
        State.PlayerTeam defender = inTeam(team, 2).get(0);
        State.Player player = STATE.players.get(defender.playerId);
        int latest, fields, events = 0;
        synchronized (STATE) {
            latest = STATE.playerLatest(player);
            // The number of distinct event kinds is expected to equal the number of items in the
            // player's info grid.
            fields = eventKinds(player);
            for (State.Event e : State.visibleEvents(STATE.latestMatchOf(player)))
                if (e.playerId == player.id)
                    events++;
        }
        AppDriver app = openTeam("9125552011", 0);
        app.until("the players", () -> !app.text("def1_name").isEmpty());

        app.click("def1_name");
        assertTrue(app.fragmentIn("team_container") instanceof PlayerReportFragment);
        assertEquals(player.name, app.text("player_name"));
        assertEquals(string(R.string.player_scored, "" + latest), app.text("score_text"));
        assertEquals(fields, ((GridView) app.view("grid_infos")).getAdapter().getCount());

        app.click("btn_report");
        assertTrue(app.fragmentIn("team_container") instanceof PlayerLastReportFragment);
        // The last-match list must hold one row for each visible event of this player in his
        // latest match.
        assertEquals(events, count(app, "rv_report"));
    }

    /** The kinds of event the player had in the league's matches so far. */
    private static int eventKinds(State.Player player) {
        // The set removes duplicate texts, so two events with the same text count as one kind.
        java.util.Set<String> kinds = new java.util.HashSet<>();
        // Only matches of the player's own league are counted.
        for (State.Match m : STATE.matches.values())
            if (m.leagueId == player.leagueId)
                for (State.Event e : State.visibleEvents(m))
                    if (e.playerId == player.id)
                        kinds.add(e.text);
        return kinds.size();
    }

    @Test
    public void theHistoryListsThePlayersBoughtAndSold() {
        State.User user = returningUser("9125552012", "Laleh", 500);
        State.Team team = team(user, 1, "Stone Owls", 0xFF795548, false);
        State.PlayerTeam sold = inTeam(team, 4).get(1);
        State.Player newcomer;
        synchronized (STATE) {
            // The striker is sold an hour ago and the newcomer added now, so the history lists the
            // newcomer first and the sold striker second.
            sold.sold = State.now() - State.HOUR;
            newcomer = null;
            for (State.Player p : STATE.players.values())
                if (newcomer == null && p.leagueId == 1 && p.pos == 4 && p.id != sold.playerId && p.id != inTeam(team, 4).get(0).playerId)
                    newcomer = p;
            STATE.addPlayer(team, newcomer, State.now());
        }
        AppDriver app = openTeam("9125552012", 0);

        app.click("btn_history");
        assertTrue(app.fragmentIn("team_container") instanceof TeamHistoryFragment);
        // The 12 original players, including the sold one, plus the newcomer make 13 rows.
        app.until("the history", () -> count(app, "rv_history") == 13);
        assertEquals(newcomer.name, rowText(app, "rv_history", 0, "player_name"));
        // A player still in the team shows "0" as the sold date.
        assertEquals("0", rowText(app, "rv_history", 0, "sold_date"));
        assertEquals(name(sold), rowText(app, "rv_history", 1, "player_name"));
        assertNotEquals("0", rowText(app, "rv_history", 1, "sold_date"));
    }
}

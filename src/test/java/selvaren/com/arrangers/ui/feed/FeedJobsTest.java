/*
 * Robolectric tests that log in through AppDriver, check what the feed screen shows for teams
 * seeded into the server's State, and walk the create-team flow, including the refusals it gives.
 * The static helpers seed teams, read a user's teams and find views inside list rows. Each
 * create-team test first dismisses the tutorial with finishTutorial, then picks a squad with
 * pickSquad, names the team, picks a shirt colour and confirms. The screen's results are then
 * checked both on screen and in the State.
 */
package selvaren.com.arrangers.ui.feed;

import android.content.res.ColorStateList;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import cn.iwgang.countdownview.CountdownView;
import selvaren.com.arrangers.AppDriver;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.ui.create_team.CreateTeamActivity;
import selvaren.com.arrangers.ui.raybon.RaybonActivity;
import stubserver.State;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static selvaren.com.arrangers.AppDriver.returningUser;
import static selvaren.com.arrangers.AppDriver.string;

/** The feed and creating a team, from the login on, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {

    /** A full squad of the league's first players per position, built before this season began. */
    public static State.Team team(State.User user, int leagueId, String name, int logo, boolean priced) {
        State state = AppDriver.server().state();
        synchronized (state) {
            State.Team team = new State.Team();
            team.id = state.newId();
            team.userId = user.id;
            team.leagueId = leagueId;
            team.name = name;
            team.logo = logo;
            team.priced = priced;
            // Dating the team six weeks back puts its creation before the season, which the feed's
            // rank and score depend on.
            team.created = State.now() - 6 * State.WEEK;
            state.teams.put(team.id, team);
            // For each position it scans every player of the State and adds the first SQUAD[pos]
            // of this league and position, in the map's iteration order; if the league has fewer,
            // the squad is simply short.
            for (int pos = 0; pos < State.SQUAD.length; pos++) {
                int left = State.SQUAD[pos];
                for (State.Player p : state.players.values())
                    if (left > 0 && p.leagueId == leagueId && p.pos == pos) {
                        // Each player joins at the team's creation time, not now, so every pick
                        // also counts from before the season.
                        state.addPlayer(team, p, team.created);
                        left--;
                    }
            }
            return team;
        }
    }

    public static List<State.Team> teamsOf(State.User user, int leagueId) {
        State state = AppDriver.server().state();
        synchronized (state) {
            // Read under the State's lock like the writes in team, so the list is not read while
            // being changed.
            return state.teamsOf(user.id, leagueId);
        }
    }

    /** The view with this id name in a row of a list, scrolled into view. */
    public static View row(AppDriver app, String listIdName, int position, String idName) {
        return AppDriver.row((RecyclerView) app.view(listIdName), position).findViewById(AppDriver.id(idName));
    }

    public static String rowText(AppDriver app, String listIdName, int position, String idName) {
        // Only for views that are TextViews; anything else fails the cast.
        return ((TextView) row(app, listIdName, position, idName)).getText().toString();
    }

    private static boolean tutorialShown(AppDriver app) {
        ViewGroup screen = (ViewGroup) app.current().getWindow().getDecorView();
        // An overlay counts as shown only if it is the top-most child of the window's decor view.
        return screen.getChildAt(screen.getChildCount() - 1) instanceof MaterialShowcaseView;
    }

    /** Touches each of the create-team tutorial's six overlays away as it comes up. */
    static void finishTutorial(AppDriver app) {
        // Each overlay comes a second after the screen or half a second more after the last one.
        for (int step = 0; step < 6; step++) {
            // 1.5 s per step covers both gaps described above, so each overlay is up before the
            // check.
            app.waitFor(Duration.ofMillis(1500));
            assertTrue("tutorial step " + (step + 1), tutorialShown(app));
            app.touch();
        }
        // Two seconds after the last touch no overlay may come back.
        app.waitFor(Duration.ofSeconds(2));
        assertFalse(tutorialShown(app));
    }

    /** Picks, from all real teams, the first players of each position: a coach, a keeper, 4, 4 and 2. */
    static void pickSquad(AppDriver app) {
        // Row 0 of the team list is the all-teams entry, so every real team's players are offered.
        app.clickItem("rv_teams", 0, "item_team");
        String[] layouts = {"layout_coach", "layout_goalkeeper", "layout_defender", "layout_midfielder", "layout_strikers"};
        for (int pos = 0; pos < layouts.length; pos++) {
            app.click(layouts[pos]);
            // Clicks the first SQUAD[pos] rows for each position: 1+1+4+4+2 gives the 12 players
            // checked later.
            for (int k = 0; k < State.SQUAD[pos]; k++)
                app.clickItem("rv_players", k, "item_player");
        }
    }

    @Test
    public void theFeedShowsMyTeamsOfThePickedLeagueMyBalanceTheCountdownAndTheDots() {
        State.User user = returningUser("9125551001", "Nadia", 740);
        // Two teams in league 1 and one in league 2 let the test check that the feed filters by
        // the picked league.
        State.Team priced = team(user, 1, "Blue Herons", 0xFF2196F3, true);
        team(user, 1, "Red Kites", 0xFFF44336, false);
        team(user, 2, "Sea Wolves", 0xFF4CAF50, false);
        State state = AppDriver.server().state();
        int[] rank;
        int score;
        long nextStage;
        synchronized (state) {
            // Rank, score and next stage are taken from the State before login, to match what the
            // feed shows.
            rank = state.rankAndDiff(priced);
            score = state.teamScore(priced);
            nextStage = state.nextStage(state.leagues.get(1));
        }

        AppDriver app = new AppDriver().logIn("9125551001");
        // Two rows means only league 1's teams are listed.
        app.until("the teams", () -> ((RecyclerView) app.view("rv_teams")).getAdapter().getItemCount() == 2);

        assertEquals(3, ((RecyclerView) app.view("rv_league_picker")).getAdapter().getItemCount());
        assertEquals("Premier Division", app.text("tv_current_league"));
        assertEquals("Blue Herons", rowText(app, "rv_teams", 0, "team_name"));
        assertEquals(string(R.string.score1, "" + score), rowText(app, "rv_teams", 0, "score"));
        assertEquals(string(R.string.rank1, "" + rank[0]), rowText(app, "rv_teams", 0, "rank"));
        assertEquals(View.VISIBLE, row(app, "rv_teams", 0, "priced_team").getVisibility());
        ColorStateList tint = ImageViewCompat.getImageTintList((ImageView) row(app, "rv_teams", 0, "img_color"));
        assertEquals(0xFF2196F3, tint.getDefaultColor());
        assertEquals("Red Kites", rowText(app, "rv_teams", 1, "team_name"));
        assertEquals(View.GONE, row(app, "rv_teams", 1, "priced_team").getVisibility());

        assertEquals(string(R.string.remained_till_next_round), app.text("transfer_desc"));
        long remain = ((CountdownView) app.view("tv_transfer")).getRemainTime();
        // nextStage is in seconds and the countdown in milliseconds, hence the ×1000; a 10 s
        // tolerance absorbs time passed since.
        assertTrue("countdown " + remain, Math.abs(remain - (nextStage - State.now()) * 1000) < 10000);
        assertEquals("Nadia", app.text("tv_username"));
        assertEquals("740", app.text("tv_raybon"));
        // New users have the welcome notification unread and a friend request waiting; the store
        // has items not bought yet; no chat messages.
        assertTrue(app.view("red_circle").isShown());
        assertTrue(app.view("blue_circle").isShown());
        assertTrue(app.view("yellow_circle").isShown());
        assertEquals(View.GONE, app.view("green_circle").getVisibility());

        // Swiping the picker moves to league 2, which holds only Sea Wolves.
        app.swipe("rv_league_picker");
        app.until("the next league's teams", () -> ((RecyclerView) app.view("rv_teams")).getAdapter().getItemCount() == 1);
        assertEquals("Coastal League", app.text("tv_current_league"));
        assertEquals("Sea Wolves", rowText(app, "rv_teams", 0, "team_name"));
    }

    @Test
    public void aNewPlayerSeesOnlyTheCreateButtonAndCreatesTheFirstTeamFree() {
        AppDriver app = new AppDriver().logIn("9125551002", "Omid Heron");
        State.User user = AppDriver.server().state().userByPhone("+989125551002");
        assertTrue(app.view("btn_create_team").isShown());
        // A user with no team sees none of the feed's parts.
        for (String hidden : new String[]{"rv_league_picker", "rv_teams", "tv_raybon", "tv_username", "layout_transfer", "shop_layout"})
            assertFalse(hidden, app.view(hidden).isShown());

        app.click("btn_create_team");
        app.current(CreateTeamActivity.class);
        finishTutorial(app);
        pickSquad(app);
        // 12 is the 1+1+4+4+2 picked by pickSquad.
        assertEquals(12, app.current(CreateTeamActivity.class).createList.size());
        app.type("edt_team_name", "Night Herons").click("btn_choose_shirt");
        app.clickItem("rv_colors", 3, "item_color").click("btn_confirm");
        app.click("btn_confirm");

        app.until("the feed", () -> app.current() instanceof FeedActivity);
        assertEquals(string(R.string.your_team_has_been_created_successfully), app.lastToast());
        app.until("the new team", () -> ((RecyclerView) app.view("rv_teams")).getAdapter().getItemCount() == 1);
        assertEquals("Night Herons", rowText(app, "rv_teams", 0, "team_name"));
        assertTrue(app.view("rv_teams").isShown());
        State.Team team = teamsOf(user, 1).get(0);
        assertFalse(team.priced);
        assertEquals(-14575885, team.logo);
        assertEquals(12, team.players.size());
        assertFalse(user.training);
        // The first team costs nothing, so the balance stays at its starting value.
        assertEquals(State.START_BALANCE, user.balance);
    }

    @Test
    public void aSecondTeamInALeagueIsPaidFromTheBalance() {
        State.User user = returningUser("9125551003", "Parisa", 1000);
        // The league's free team is already taken, so the next one must be paid for.
        team(user, 1, "Old Guard", 0xFF2196F3, false);
        AppDriver app = new AppDriver().logIn("9125551003");
        app.click("btn_create_team");
        app.current(CreateTeamActivity.class);
        finishTutorial(app);
        pickSquad(app);
        app.type("edt_team_name", "New Blood").click("btn_choose_shirt");
        app.clickItem("rv_colors", 0, "item_color").click("btn_confirm");
        app.click("btn_confirm");

        // The free one is taken: the dialog offers only paying, at the league's price.
        assertEquals(View.GONE, app.view("switch_layout").getVisibility());
        assertEquals("100", app.text("tv_price"));
        app.click("btn_confirm");

        app.until("the feed", () -> app.current() instanceof FeedActivity);
        assertEquals(2, teamsOf(user, 1).size());
        assertTrue(teamsOf(user, 1).get(1).priced);
        // 1000 less the league price of 100 leaves 900; the new team is the second in the list and
        // priced.
        assertEquals(900, user.balance);
    }

    @Test
    public void creatingATeamNeedsANameAColourAndEnoughRaybonAndLeavingNeedsTheTutorialDone() {
        State.User user = returningUser("9125551004", "Kian", 40);
        team(user, 1, "Old Guard", 0xFF2196F3, false);
        AppDriver app = new AppDriver().logIn("9125551004");
        app.click("btn_create_team");
        // Going back during the tutorial brings up a dialog; closing it stays on the create
        // screen.
        app.back().click("btn_close");
        app.current(CreateTeamActivity.class);
        finishTutorial(app);

        app.click("btn_confirm");
        assertEquals(string(R.string.please_choose_name_for_team), app.lastToast());
        app.type("edt_team_name", "Underdogs").click("btn_confirm");
        assertEquals(string(R.string.please_choose_color_for_your_team), app.lastToast());
        app.click("btn_choose_shirt");
        // Resetting toasts makes sure the next toast is a fresh one from confirming without a
        // colour.
        ShadowToast.reset();
        app.click("btn_confirm");
        assertEquals(string(R.string.please_choose_color_for_your_team), app.lastToast());
        // The colour dialog stays open until a colour is picked.
        assertTrue(AppDriver.frontDialog().isShowing());
        app.clickItem("rv_colors", 5, "item_color").click("btn_confirm");
        assertNull(AppDriver.frontDialog());

        // The first confirm opens the price dialog and the second pays; 40 is below 100, so the
        // app moves to the Raybon screen and nothing changes.
        app.click("btn_confirm");
        ShadowToast.reset();
        app.click("btn_confirm");
        assertEquals(string(R.string.not_enough_raybon), app.lastToast());
        app.until("the raybon screen", () -> app.current() instanceof RaybonActivity);
        assertEquals(1, teamsOf(user, 1).size());
        assertEquals(40, user.balance);

        app.back();
        app.until("the create screen", () -> app.current() instanceof CreateTeamActivity);
        // With the tutorial done, closing and going back return to the feed.
        app.click("btn_close").back();
        app.until("the feed", () -> app.current() instanceof FeedActivity);
    }

    @Test
    public void thePlayersToPickComeByPositionPageByPageByNameAndInEitherOrder() {
        AppDriver app = new AppDriver().logIn("9125551006", "Sam");
        app.click("btn_create_team");
        finishTutorial(app);
        RecyclerView players = (RecyclerView) app.view("rv_players");

        // A real team alone lists its players of every position; all teams, a page at a time.
        app.clickItem("rv_teams", 1, "item_team");
        // A single real team (row 1) lists all 16 of its players at once; row 0, all teams, lists
        // one page.
        assertEquals(16, players.getAdapter().getItemCount());
        app.clickItem("rv_teams", 0, "item_team");
        assertEquals(State.PAGE_SIZE, players.getAdapter().getItemCount());
        // Scrolling far to the end makes the list load the next page.
        players.scrollBy(100000, 0);
        app.until("the second page", () -> players.getAdapter().getItemCount() == 2 * State.PAGE_SIZE);

        app.click("layout_defender");
        // Defenders come by score, highest first, until the lowest-score button reverses the
        // order.
        List<Integer> scores = scores(app, players);
        assertEquals(State.PAGE_SIZE, scores.size());
        for (int i = 1; i < scores.size(); i++)
            assertTrue(scores.get(i - 1) >= scores.get(i));
        app.click("btn_lowest_score");
        List<Integer> lowest = scores(app, players);
        for (int i = 1; i < lowest.size(); i++)
            assertTrue(lowest.get(i - 1) <= lowest.get(i));

        String name = rowText(app, "rv_players", 3, "player_name");
        // Searches by the first word of a listed name, so at least that player matches.
        String first = name.substring(0, name.indexOf(' '));
        app.type("edt_search_player", first);
        // The search waits for two seconds of the wall clock without typing.
        sleep(1600);
        app.waitFor(Duration.ofSeconds(2));
        assertTrue(players.getAdapter().getItemCount() < State.PAGE_SIZE);
        for (int i = 0; i < players.getAdapter().getItemCount(); i++)
            assertTrue(rowText(app, "rv_players", i, "player_name").toLowerCase().contains(first.toLowerCase()));
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Puts the interrupt flag back so callers can still see it.
            Thread.currentThread().interrupt();
        }
    }

    private static List<Integer> scores(AppDriver app, RecyclerView players) {
        List<Integer> scores = new java.util.ArrayList<>();
        for (int i = 0; i < players.getAdapter().getItemCount(); i++) {
            String text = rowText(app, "rv_players", i, "player_score");
            // The score is the last space-separated word of the text.
            scores.add(Integer.parseInt(text.substring(text.lastIndexOf(' ') + 1)));
        }
        return scores;
    }
}

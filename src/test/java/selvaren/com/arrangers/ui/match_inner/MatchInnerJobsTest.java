/*
 * Checks the details screen of league 1's latest past match: the header, the my-players tab for
 * two teams built from that match's line-ups, both line-ups, and the event report. The test first
 * seeds the teams in server State and works out the expected goals, visible events and per-player
 * points under the State monitor. It then logs in, opens the match from past matches and switches
 * tabs with tab, asserting against those values. It reuses MatchJobsTest's list and State helpers.
 */
package selvaren.com.arrangers.ui.match_inner;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import selvaren.com.arrangers.AppDriver;
import selvaren.com.arrangers.R;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static selvaren.com.arrangers.AppDriver.returningUser;
import static selvaren.com.arrangers.AppDriver.string;
import static selvaren.com.arrangers.ui.match.MatchJobsTest.pastMatches;
import static selvaren.com.arrangers.ui.match.MatchJobsTest.realTeam;
import static selvaren.com.arrangers.ui.match.MatchJobsTest.row;
import static selvaren.com.arrangers.ui.match.MatchJobsTest.rowText;
import static selvaren.com.arrangers.ui.match.MatchJobsTest.tapRow;

/** A match's details: the header and the tabs my players, line-up and events. */
@RunWith(RobolectricTestRunner.class)
public class MatchInnerJobsTest {

    /** A team of these players, made before the season began. */
    private static State.Team team(State.User user, String name, List<Integer> playerIds) {
        State state = AppDriver.server().state();
        synchronized (state) {
            State.Team team = new State.Team();
            team.id = state.newId();
            team.userId = user.id;
            team.leagueId = 1;
            team.name = name;
            // Each player is added at the team's creation time, six weeks before now.
            team.created = State.now() - 6 * State.WEEK;
            state.teams.put(team.id, team);
            for (int id : playerIds)
                state.addPlayer(team, state.players.get(id), team.created);
            return team;
        }
    }

    private static String playerName(int id) {
        State state = AppDriver.server().state();
        synchronized (state) {
            return state.players.get(id).name;
        }
    }

    private static int points(int playerId, State.Match match) {
        State state = AppDriver.server().state();
        synchronized (state) {
            // Points come from State's own rule, so the expected values follow whatever the server
            // computes.
            return state.playerMatchPoints(playerId, match);
        }
    }

    /** Taps the tab at this position, as a finger on its title does. */
    private static void tab(AppDriver app, int position) {
        ((ViewGroup) ((TabLayout) app.view("tabs")).getChildAt(0)).getChildAt(position).performClick();
        app.settle();
        assertEquals(position, ((ViewPager) app.view("viewpager")).getCurrentItem());
    }

    @Test
    public void aMatchShowsItsResultMyPlayersBothLineupsAndItsEvents() {
        State.Match match = pastMatches(1).get(0);
        State.User user = returningUser("9124260001", "Roya", 300);
        // Two teams: one of the home side's line-up, one of the away side's.
        team(user, "Home Birds", match.firstLineup);
        team(user, "Away Birds", match.secondLineup);
        int[] goals;
        List<State.Event> events = new ArrayList<>();
        State state = AppDriver.server().state();
        synchronized (state) {
            goals = State.goals(match);
            for (State.Event e : State.visibleEvents(match))
                if (!e.text.equals("Played"))
                    events.add(e);
        }
        // Sums the points of both line-ups. A player in both would be counted twice.
        int score = 0;
        for (int id : match.firstLineup)
            score += points(id, match);
        for (int id : match.secondLineup)
            score += points(id, match);

        AppDriver app = new AppDriver().logIn("9124260001");
        app.click("games_layout");
        app.until("the past matches", () -> ((RecyclerView) app.view("rv_past_Matches")).getAdapter().getItemCount() > 0);
        tapRow(app, "rv_past_Matches", 0);
        app.current(MatchInnerActivity.class);
        app.until("the match", () -> app.text("tv_team_a_name").equals(realTeam(match.first)));
        assertEquals(realTeam(match.second), app.text("tv_team_b_name"));
        assertEquals(String.valueOf(goals[0]), app.text("tv_team_a_result"));
        assertEquals(String.valueOf(goals[1]), app.text("tv_team_b_result"));
        // The count text takes the literal "24" and the summed score.
        assertEquals(string(R.string.your_players_count, "24", "" + score), app.text("count"));

        // It opens on the line-up: the coach first, then the keeper, defenders, midfielders, strikers.
        assertEquals(1, ((ViewPager) app.view("viewpager")).getCurrentItem());
        // The test reads line-up indices as positions: 0 coach, 1 keeper, 2 first defender, 6
        // first midfielder, 7 second midfielder, 11 second striker.
        app.until("the line-up", () -> app.text("coach_name_a").equals(playerName(match.firstLineup.get(0))));
        assertEquals(playerName(match.firstLineup.get(1)), app.text("goalkeeper_name_a"));
        assertEquals(playerName(match.firstLineup.get(2)), app.text("def1_name_a"));
        assertEquals(playerName(match.secondLineup.get(0)), app.text("coach_name_b"));
        assertEquals(playerName(match.secondLineup.get(6)), app.text("mid1_name_b"));
        assertEquals(playerName(match.secondLineup.get(11)), app.text("striker2_name_b"));

        tab(app, 0);
        // The my-players tab first shows the team in team_rv row 0, "Home Birds".
        assertEquals(playerName(match.firstLineup.get(0)), app.text("coach_name"));
        assertEquals(string(R.string.score1, "" + points(match.firstLineup.get(1), match)), app.text("goalkeeper_score"));
        assertEquals(playerName(match.firstLineup.get(11)), app.text("striker2_name"));
        assertEquals("Home Birds", rowText(app, "team_rv", 0, "tv_name"));
        // Tapping the second team switches the pitch to the away line-up.
        row(app, "team_rv", 1, "tv_name").performClick();
        app.settle();
        assertEquals(playerName(match.secondLineup.get(0)), app.text("coach_name"));
        assertEquals(playerName(match.secondLineup.get(7)), app.text("mid2_name"));
        assertEquals(string(R.string.score1, "" + points(match.secondLineup.get(7), match)), app.text("mid2_score"));

        tab(app, 2);
        // The report must hold exactly the filtered events.
        app.until("the events", () -> ((RecyclerView) app.view("rv_report")).getAdapter().getItemCount() == events.size());
        State.Event first = events.get(0);
        // Side 0 fills the left columns and any other side fills the right. The opposite event
        // layout is then expected to be invisible.
        String side = first.side == 0 ? "left" : "right";
        assertEquals(String.valueOf(first.minute), rowText(app, "rv_report", 0, "time"));
        assertEquals(first.text, rowText(app, "rv_report", 0, "event_name_" + side));
        assertEquals(playerName(first.playerId), rowText(app, "rv_report", 0, "player_name_" + side));
        // Negative points use scoreN with the magnitude, so -2 shows scoreN with "2". Zero and
        // positive points use scoreP.
        assertEquals(string(first.points < 0 ? R.string.scoreN : R.string.scoreP, "" + Math.abs(first.points)),
                rowText(app, "rv_report", 0, "score_" + side));
        assertEquals(View.INVISIBLE, row(app, "rv_report", 0, "event_layout_" + (first.side == 0 ? "right" : "left")).getVisibility());
    }
}

/*
 * Exercises match prediction and the past-match list from a logged-in feed, comparing what the
 * lists and the prediction dialog show with the matches, teams and predictions held in the server
 * State. The static helpers either query State under its monitor (pastMatches, comingMatches,
 * realTeam, predictionOf) or read and tap RecyclerView rows (row, rowText, tapRow).
 * MatchInnerJobsTest imports several of them. Each test seeds a user with returningUser, logs in,
 * navigates, and waits with AppDriver.until before asserting on both the screen and State. The
 * paging test adds matches to State and removes them again in a finally block.
 */
package selvaren.com.arrangers.ui.match;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import selvaren.com.arrangers.AppDriver;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.ui.match.future_matches.FutureMatchesFragment;
import selvaren.com.arrangers.ui.match.past_matches.PastMatchesActivity;
import selvaren.com.arrangers.ui.match_inner.MatchInnerActivity;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static selvaren.com.arrangers.AppDriver.returningUser;
import static selvaren.com.arrangers.AppDriver.string;

/** Predicting a match and past matches, from the login on, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MatchJobsTest {

    /** The league's matches that have begun, latest first, as past matches lists them. */
    public static List<State.Match> pastMatches(int leagueId) {
        State state = AppDriver.server().state();
        synchronized (state) {
            List<State.Match> list = new ArrayList<>();
            // A match dated exactly now counts as past. The sort then reverses by date, so index 0
            // is the latest match.
            for (State.Match m : state.matches.values())
                if (m.leagueId == leagueId && m.date <= State.now())
                    list.add(m);
            list.sort(Comparator.comparing((State.Match m) -> m.date).reversed());
            return list;
        }
    }

    private static List<State.Match> comingMatches(int leagueId) {
        State state = AppDriver.server().state();
        synchronized (state) {
            List<State.Match> list = new ArrayList<>();
            // Strictly after now, so no match lands in both lists. The ascending sort puts the
            // next match to be played at index 0.
            for (State.Match m : state.matches.values())
                if (m.leagueId == leagueId && m.date > State.now())
                    list.add(m);
            list.sort(Comparator.comparing(m -> m.date));
            return list;
        }
    }

    public static String realTeam(int id) {
        State state = AppDriver.server().state();
        synchronized (state) {
            // An id with no team makes the map return null, and this line then throws a
            // NullPointerException.
            return state.realTeams.get(id).name;
        }
    }

    /** The view with this id name in a row of a list, scrolled into view. */
    public static View row(AppDriver app, String listIdName, int position, String idName) {
        RecyclerView list = (RecyclerView) app.view(listIdName);
        // Scrolling only requests a layout. Measuring and laying out at the list's current size
        // binds the row now, so a holder exists for the position when it is looked up.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // Returns the row view itself when it carries the id, and otherwise the descendant with
        // that id.
        return item.getId() == AppDriver.id(idName) ? item : item.findViewById(AppDriver.id(idName));
    }

    public static String rowText(AppDriver app, String listIdName, int position, String idName) {
        return ((TextView) row(app, listIdName, position, idName)).getText().toString();
    }

    public static void tapRow(AppDriver app, String listIdName, int position) {
        row(app, listIdName, position, "item_match").performClick();
        // Runs the work the click starts before the caller asserts.
        app.settle();
    }

    private static int rows(AppDriver app, String listIdName) {
        // Counts adapter items, not visible rows, so the number grows as pages load.
        return ((RecyclerView) app.view(listIdName)).getAdapter().getItemCount();
    }

    /**
     * Opens the predictions from the feed, once it shows the balance, and waits for the coming
     * matches of the first league.
     */
    private static AppDriver openPredictions(AppDriver app) {
        // Waits until the feed shows a balance before tapping into predictions.
        app.until("the balance", () -> !app.text("tv_raybon").isEmpty());
        app.click("prediction_layout");
        // The predictions screen opens as a fragment in the feed's container, not as a new
        // activity.
        assertTrue(app.fragmentIn("feed_container") instanceof FutureMatchesFragment);
        return app.until("the coming matches", () -> rows(app, "rv_future_matches") > 0);
    }

    private static String fragmentBalance(AppDriver app) {
        // Reads the balance inside the fragment. That view has the same id as the feed's own
        // tv_raybon, so app.text would not reach it.
        return ((TextView) app.fragmentIn("feed_container").getView().findViewById(R.id.tv_raybon)).getText().toString();
    }

    /**
     * Linear scan that returns the first prediction by this user for this match, or null if the
     * user made none.
     */
    private static State.Prediction predictionOf(State.User user, State.Match match) {
        State state = AppDriver.server().state();
        synchronized (state) {
            for (State.Prediction p : state.predictions.values())
                if (p.userId == user.id && p.matchId == match.id)
                    return p;
            return null;
        }
    }

    @Test
    public void aPredictionCostsRaybonShowsTheNewBalanceAndMarksTheMatch() {
        State.User user = returningUser("9124240001", "Parisa", 1000);
        // Index 0 of comingMatches is the match the first row should show.
        State.Match next = comingMatches(1).get(0);
        AppDriver app = new AppDriver().logIn("9124240001");
        openPredictions(app);
        assertEquals("1000", fragmentBalance(app));

        assertEquals(realTeam(next.first), rowText(app, "rv_future_matches", 0, "tv_team_a_name"));
        assertEquals(realTeam(next.second), rowText(app, "rv_future_matches", 0, "tv_team_b_name"));
        assertEquals(string(R.string.predict_match_result), rowText(app, "rv_future_matches", 0, "tv_user_prediction"));
        tapRow(app, "rv_future_matches", 0);
        // Waits until the dialog shows the stake loaded from the server.
        app.until("the prediction data", () -> app.text("required_raybon").equals(String.valueOf(State.PREDICTION_STAKE)));
        assertEquals(realTeam(next.first), app.text("first_team_name"));
        assertEquals(String.valueOf(State.PREDICTION_GAIN), app.text("gain_raybon"));
        assertEquals(String.valueOf(State.PREDICTION_EXPERIENCE), app.text("gain_exp"));

        app.type("edt_first_team_prediction", "3").type("edt_second_team_prediction", "1").click("btn_predict");
        app.until("the dialog to close", () -> AppDriver.frontDialog() == null);
        // Starting from 1000, one prediction should leave 1000 minus PREDICTION_STAKE on the
        // screen and in State alike.
        String balance = String.valueOf(1000 - State.PREDICTION_STAKE);
        assertEquals(balance, fragmentBalance(app));
        assertEquals(string(R.string.match_has_been_predicted_before), rowText(app, "rv_future_matches", 0, "tv_user_prediction"));
        assertEquals("3", rowText(app, "rv_future_matches", 0, "tv_team_a_result"));
        assertEquals("1", rowText(app, "rv_future_matches", 0, "tv_team_b_result"));
        State.Prediction prediction = predictionOf(user, next);
        assertEquals(3, prediction.first);
        assertEquals(1, prediction.second);
        // user is the State object itself, so this reads the balance the server changed.
        assertEquals(1000 - State.PREDICTION_STAKE, user.balance);

        // A predicted match only says so.
        tapRow(app, "rv_future_matches", 0);
        // A second tap on a predicted row opens no dialog and only shows a toast.
        assertNull(AppDriver.frontDialog());
        assertEquals(string(R.string.match_has_been_predicted_before), app.lastToast());

        app.click("btn_close");
        // Closing removes the fragment, and the feed's own balance shows the same new amount.
        assertNull(app.fragmentIn("feed_container"));
        assertEquals(balance, app.text("tv_raybon"));
    }

    @Test
    public void thePredictionIsNotSentWithoutBothScoresOrWithTooLittleRaybon() {
        // Starts one raybon short of the stake.
        State.User user = returningUser("9124240002", "Kian", State.PREDICTION_STAKE - 1);
        State.Match next = comingMatches(1).get(0);
        AppDriver app = new AppDriver().logIn("9124240002");
        openPredictions(app);
        tapRow(app, "rv_future_matches", 0);
        app.until("the prediction data", () -> app.text("required_raybon").equals(String.valueOf(State.PREDICTION_STAKE)));

        app.type("edt_first_team_prediction", "2").click("btn_predict");
        // With only the first score entered, the app asks for the result again.
        assertEquals(string(R.string.predict_match_result), app.lastToast());
        app.type("edt_second_team_prediction", "0").click("btn_predict");
        // With both scores but a balance below the stake, the app refuses. The dialog stays open,
        // no prediction is stored and the balance is unchanged.
        assertEquals(string(R.string.not_enough_raybon), app.lastToast());
        assertNotNull("the dialog stays", AppDriver.frontDialog());
        assertNull(predictionOf(user, next));
        assertEquals(State.PREDICTION_STAKE - 1, user.balance);
    }

    @Test
    public void aPredictionTheServerRefusesLeavesTheMatchOpen() {
        // Two stakes let the first prediction through and leave exactly one stake on the screen.
        State.User user = returningUser("9124240003", "Shirin", 2 * State.PREDICTION_STAKE);
        List<State.Match> coming = comingMatches(1);
        AppDriver app = new AppDriver().logIn("9124240003");
        openPredictions(app);
        tapRow(app, "rv_future_matches", 0);
        app.type("edt_first_team_prediction", "1").type("edt_second_team_prediction", "1").click("btn_predict");
        app.until("the first prediction", () -> AppDriver.frontDialog() == null);
        String balance = String.valueOf(State.PREDICTION_STAKE);
        assertEquals(balance, fragmentBalance(app));

        // Spent elsewhere meanwhile: the app still shows enough, the server refuses.
        State state = AppDriver.server().state();
        synchronized (state) {
            // The server balance drops to five below the stake while the app still shows a full
            // stake. The app's own check passes, so any refusal must come from the server.
            user.balance = State.PREDICTION_STAKE - 5;
        }
        tapRow(app, "rv_future_matches", 1);
        app.type("edt_first_team_prediction", "0").type("edt_second_team_prediction", "2").click("btn_predict");
        app.until("the refusal", () -> string(R.string.not_enough_raybon).equals(app.lastToast()));
        assertNotNull("the dialog stays", AppDriver.frontDialog());
        // Row 1 still invites a prediction, and the fragment's balance has not moved.
        assertEquals(string(R.string.predict_match_result), rowText(app, "rv_future_matches", 1, "tv_user_prediction"));
        assertEquals(balance, fragmentBalance(app));
        assertNull(predictionOf(user, coming.get(1)));
    }

    @Test
    public void pastMatchesListLatestFirstPageOnAndOpenTheMatch() {
        // Read before padding, so played holds only the matches State already had. Both get(0)
        // calls below need it to be non-empty.
        List<State.Match> played = pastMatches(1);
        State.User user = returningUser("9124240004", "Bahar", 500);
        State state = AppDriver.server().state();
        List<State.Match> older = new ArrayList<>();
        try {
            synchronized (state) {
                // A settled right guess on the latest match; more matches, played before the
                // season, than one page holds.
                State.Prediction guess = new State.Prediction();
                guess.id = state.newId();
                guess.userId = user.id;
                guess.matchId = played.get(0).id;
                // The guess equals the actual goals, so it is a right guess on the latest match.
                int[] goals = State.goals(played.get(0));
                guess.first = goals[0];
                guess.second = goals[1];
                state.predictions.put(guess.id, guess);
                // Pads the league to PAGE_SIZE + 1 past matches. For example, 4 played and a page
                // of 10 run i from 4 to 10, adding seven matches for eleven in all. Each is dated
                // i + 1 days before the oldest played match, so all of them sort after the played
                // ones.
                for (int i = played.size(); i <= State.PAGE_SIZE; i++) {
                    State.Match m = new State.Match();
                    m.id = state.newId();
                    m.leagueId = 1;
                    // Reuses the latest match's teams, so every added row has teams that realTeam
                    // can name.
                    m.first = played.get(0).first;
                    m.second = played.get(0).second;
                    m.date = played.get(played.size() - 1).date - (i + 1) * State.DAY;
                    state.matches.put(m.id, m);
                    older.add(m);
                }
            }
            AppDriver app = new AppDriver().logIn("9124240004");
            app.click("games_layout");
            app.current(PastMatchesActivity.class);
            // The first page holds exactly PAGE_SIZE rows even though more matches exist.
            app.until("the first page", () -> rows(app, "rv_past_Matches") == State.PAGE_SIZE);

            int[] goals = State.goals(played.get(0));
            assertEquals(realTeam(played.get(0).first), rowText(app, "rv_past_Matches", 0, "tv_team_a_name"));
            assertEquals(String.valueOf(goals[0]), rowText(app, "rv_past_Matches", 0, "tv_team_a_result"));
            assertEquals(String.valueOf(goals[1]), rowText(app, "rv_past_Matches", 0, "tv_team_b_result"));
            // Row 0 shows the user's guess as "first - second".
            assertEquals(goals[0] + " - " + goals[1], rowText(app, "rv_past_Matches", 0, "tv_user_prediction"));
            // Row 1 has no prediction, so it offers match details instead.
            assertEquals(string(R.string.match_details), rowText(app, "rv_past_Matches", 1, "tv_user_prediction"));
            assertEquals(realTeam(played.get(1).second), rowText(app, "rv_past_Matches", 1, "tv_team_b_name"));

            RecyclerView list = (RecyclerView) app.view("rv_past_Matches");
            // The large scroll reaches the end of the list, which triggers the next page until
            // every past match is listed.
            list.scrollBy(0, 100000);
            app.until("the next page", () -> rows(app, "rv_past_Matches") == played.size() + older.size());

            tapRow(app, "rv_past_Matches", 1);
            MatchInnerActivity inner = app.current(MatchInnerActivity.class);
            // The match id travels to the details screen as a string extra.
            assertEquals(String.valueOf(played.get(1).id), inner.getIntent().getStringExtra("matchId"));
            app.until("the match", () -> app.text("tv_team_a_name").equals(realTeam(played.get(1).first)));
        } finally {
            // Runs even when an assertion fails, so the added matches do not stay in State for
            // later reads.
            synchronized (state) {
                for (State.Match m : older)
                    state.matches.remove(m.id);
            }
        }
    }
}

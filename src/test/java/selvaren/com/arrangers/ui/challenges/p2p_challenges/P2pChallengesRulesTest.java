/*
 * Robolectric tests that drive the peer-to-peer challenge screens through AppDriver and check that
 * each bad input or out-of-date move is refused with its own toast, while balances and challenges
 * in the server's State stay unchanged. Each test seeds players, teams and challenges with helpers
 * statically imported from P2pChallengesJobsTest, then opens the P2P screen and taps rows and
 * buttons. Changes made behind the app's back go into the State only inside a block synchronized
 * on it. Refusals the screen makes are read at once from lastToast, while the server's refusals
 * are awaited with app.until.
 */
package selvaren.com.arrangers.ui.challenges.p2p_challenges;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import selvaren.com.arrangers.AppDriver;
import selvaren.com.arrangers.R;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static selvaren.com.arrangers.ui.challenges.p2p_challenges.P2pChallengesJobsTest.*;

/** What the P2P challenge screens refuse, on the device or from the stand-in server, and why. */
@RunWith(RobolectricTestRunner.class)
public class P2pChallengesRulesTest {

    /**
     * Lets the assertions compare toasts with the app's own resource text, so changing a
     * translation does not break the tests.
     */
    private static String string(int resId) {
        return AppDriver.string(resId);
    }

    @Test
    public void takingIsRefusedWithoutATeamOverTheMaximumOrTheBalanceAndOnceTaken() {
        AppDriver app = returningPlayer("9125270002", "Kian");
        // An open challenge of 40 from another player; in these tests the amount cap is twice the
        // challenge, so 40 caps the amount at 80.
        State.Challenge open = challenge(playerWithTeam("+989125270102", "Farhad").phone, 40);
        openP2p(app);
        tapRow(app, "rv_top_teams", 0, "item_challenge");

        // With no team picked, confirm is refused first, so the checks below run only after a team
        // is chosen.
        app.click("btn_confirm");
        assertEquals(string(R.string.please_select_a_team), app.lastToast());
        app.click("drop_down_select_team");
        tapRow(app, "rv_teams", 0, "item_team");
        // Ticking the checkbox while the amount field is empty is refused.
        app.click("layout_checkbox").click("btn_confirm");
        assertEquals(string(R.string.please_enter_value_or_uncheck), app.lastToast());
        // 81 is one over the cap of 80, and the field is set back to the cap.
        app.type("edt_raybon", "81").click("btn_confirm");
        assertEquals(string(R.string.raybon_value_is_more_than_max), app.lastToast());
        assertEquals("80", app.text("edt_raybon"));
        // 1001 is over both the cap and the balance of 1000, yet the balance refusal shows, so the
        // balance check wins when both fail.
        app.type("edt_raybon", "1001").click("btn_confirm");
        assertEquals(string(R.string.not_enough_raybon), app.lastToast());

        synchronized (state()) {
            // Another player's team takes the challenge only in the State, so the screen still
            // offers it.
            open.acceptorTeam = premierTeamOf(playerWithTeam("+989125270103", "Shirin").phone).id;
        }
        // Unticking drops the amount, leaving the taken challenge as the only reason to refuse;
        // that answer comes from the server, so it is awaited.
        app.click("layout_checkbox").click("btn_confirm");
        app.until("the refusal", () -> ShadowToast.showedToast(string(R.string.challenge_is_already_taken)));
        assertNull(AppDriver.frontDialog());
        assertEquals(1000, user("+989125270002").balance);
    }

    @Test
    public void creatingNeedsARoundATeamAnAmountAFriendWhenTickedAndTheRaybon() {
        // Tab 1 holds the player's own challenges and the create button.
        AppDriver app = returningPlayer("9125280002", "Mani");
        P2pChallengesActivity p2p = openP2p(app);
        app.tab("tabs", 1);

        ((RecyclerView) app.view("rv_league_picker")).scrollToPosition(2);
        // The third league in the picker has no round, which clears feedWeekId; waiting for that
        // keeps the create tap from racing the feed load.
        app.until("the finished league's feed", () -> p2p.feedWeekId == null);
        app.click("btn_create_group");
        assertEquals(string(R.string.no_week_in_league), app.lastToast());
        assertNull(AppDriver.frontDialog());

        ((RecyclerView) app.view("rv_league_picker")).scrollToPosition(0);
        app.until("the league's round", () -> p2p.feedWeekId != null);
        app.click("btn_create_group").click("btn_create_challenge");
        assertEquals(string(R.string.please_select_a_team), app.lastToast());
        app.click("drop_down_select_team");
        tapRow(app, "rv_my_teams", 0, "item");
        app.click("btn_create_challenge");
        assertEquals(string(R.string.please_enter_raybon), app.lastToast());
        app.type("edt_raybon", "20").click("layout_checkbox").click("btn_create_challenge");
        assertEquals(string(R.string.select_or_uncheck), app.lastToast());

        // Unticking clears the friend rule, and 1001 is over the balance of 1000; this refusal
        // arrives later, so it is awaited, and the balance stays 1000.
        app.click("layout_checkbox").type("edt_raybon", "1001").click("btn_create_challenge");
        app.until("the refusal", () -> ShadowToast.showedToast(string(R.string.not_enough_raybon)));
        assertEquals(1000, user("+989125280002").balance);
        assertEquals("1000", app.text("tv_raybon"));
    }

    @Test
    public void movesFollowTheChallengesStateAndTheServerRefusesStaleOnes() {
        AppDriver app = returningPlayer("9125290002", "Arya");
        State.Challenge untaken = challenge("+989125290002", 10);
        State.User starter = playerWithTeam("+989125290103", "Roya");
        State.Challenge waiting = takenAndRaised(challenge(starter.phone, 30), "+989125290002", 0);
        State.Challenge toFold = takenAndRaised(challenge(starter.phone, 50), "+989125290002", 10);
        State.Challenge stale = takenAndRaised(challenge(starter.phone, 40), "+989125290002", 10);
        synchronized (state()) {
            // Handing the turn to the starter makes this challenge wait on the opponent.
            waiting.turn = starter.id;
            // Shifting creation times orders the rows newest first: stale at 0, toFold at 1,
            // waiting at 2 and untaken at 3.
            untaken.created -= 3;
            waiting.created -= 2;
            toFold.created -= 1;
        }
        openP2p(app);
        app.tab("tabs", 1);
        list(app, "rv_my_groups", 4);

        tapRow(app, "rv_my_groups", 3, "item_my_challenge");
        assertEquals(string(R.string.nobody_has_taken_your_challenge), app.lastToast());
        tapRow(app, "rv_my_groups", 2, "item_my_challenge");
        assertEquals(string(R.string.wait_for_opponent), app.lastToast());
        // While waiting for the opponent, the row offers no call button.
        assertFalse(AppDriver.row((RecyclerView) app.view("rv_my_groups"), 2).findViewById(AppDriver.id("btn_call")).isShown());

        tapRow(app, "rv_my_groups", 1, "item_my_challenge");
        tapRow(app, "rv_my_groups", 1, "btn_fold");
        // A fold records who folded and settles the challenge.
        app.until("the fold", () -> toFold.foldedBy == user("+989125290002").id);
        assertTrue(toFold.settled);

        tapRow(app, "rv_my_groups", 0, "item_my_challenge");
        tapRow(app, "rv_my_groups", 0, "btn_raise");
        // The raise cap for stale's 40 is 80, so 81 is refused, then 2000 goes over the balance.
        app.type("edt_raybon_value", "81").click("btn_confirm");
        assertEquals(string(R.string.raybon_value_is_more_than_max), app.lastToast());
        app.type("edt_raybon_value", "2000").click("btn_confirm");
        assertEquals(string(R.string.not_enough_raybon), app.lastToast());
        app.click("btn_close");

        synchronized (state()) {
            // Closed only in the State, so the row still offers a call that the server then
            // refuses.
            stale.closed = true;
        }
        tapRow(app, "rv_my_groups", 0, "item_my_challenge");
        tapRow(app, "rv_my_groups", 0, "btn_call");
        app.until("the refusal", () -> string(R.string.action_is_incorrect).equals(app.lastToast()));
    }

    @Test
    public void anInvitationOpensOnlyForTheInviteeAndItsRaiseIsCapped() {
        AppDriver app = returningPlayer("9125300002", "Rana");
        State.Friendship withSara;
        synchronized (state()) {
            withSara = state().friendshipBetween(user("+989125300002").id, user(SARA).id);
            withSara.accepted = true;
        }
        State.Challenge mine = challenge("+989125300002", 15);
        State.Challenge sarasInvitation = challenge(SARA, 35);
        synchronized (state()) {
            mine.friendshipId = withSara.id;
            sarasInvitation.friendshipId = withSara.id;
            // Both challenges become invitations within the accepted friendship; mine is older, so
            // it sits in row 1 and Sara's in row 0.
            mine.created -= 1;
        }
        openP2p(app);
        app.tab("tabs", 1);

        tapRow(app, "rv_my_groups", 1, "item_my_challenge");
        // A player's own invitation opens no dialog; only the invitee's tap opens one.
        assertNull(AppDriver.frontDialog());
        tapRow(app, "rv_my_groups", 0, "item_my_challenge");
        assertNotNull(AppDriver.frontDialog());
        app.click("btn_confirm");
        assertEquals(string(R.string.please_select_a_team), app.lastToast());
        app.click("drop_down_select_team");
        tapRow(app, "rv_teams", 0, "item_team");
        // Sara's 35 caps the amount at 70, so 71 is refused and set back to 70.
        app.click("layout_checkbox").type("edt_raybon", "71").click("btn_confirm");
        assertEquals(string(R.string.raybon_value_is_more_than_max), app.lastToast());
        assertEquals("70", app.text("edt_raybon"));
        // Nothing was confirmed, so the invitation stays unaccepted.
        assertFalse(sarasInvitation.privateAccepted);
    }
}

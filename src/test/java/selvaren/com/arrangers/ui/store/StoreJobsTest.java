/*
 * Runs store purchases through the app's screens on Robolectric and checks the results both on
 * screen and in the server state reached through AppDriver. Helpers read that state under its
 * lock: a user by phone, their purchases and their balance. Two more build a starting point,
 * either a user with a full team back on the feed or a new user who reaches the store from the
 * team builder. The tests then buy one item of each type, hit each refusal, and read the three
 * tabs of the purchase history.
 */
package selvaren.com.arrangers.ui.store;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import selvaren.com.arrangers.AppDriver;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.ui.create_team.CreateTeamActivity;
import selvaren.com.arrangers.ui.feed.FeedActivity;
import selvaren.com.arrangers.ui.store.history.StoreHistoryActivity;
import selvaren.com.arrangers.utilities.ViewPagerAdapter;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static selvaren.com.arrangers.AppDriver.string;

/**
 * Buying store items of each type from the feed's store, the refusals, and the history
 * of the items a user holds.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {

    /**
     * The server state is one object for the whole class, and every read or write of it here holds
     * its monitor.
     */
    private static final State STATE = AppDriver.server().state();

    private static State.User user(String phoneDigits) {
        synchronized (STATE) {
            // Stored phones carry the +98 prefix that the tests leave off, so "9121822001" is
            // looked up as "+989121822001".
            return STATE.userByPhone("+98" + phoneDigits);
        }
    }

    private static List<State.Purchase> purchases(String phoneDigits) {
        synchronized (STATE) {
            // The user's id is read once, then the purchases whose userId equals it are kept; the
            // lock is held across both so the two reads see the same state.
            int id = user(phoneDigits).id;
            return STATE.purchases.values().stream().filter(p -> p.userId == id).collect(Collectors.toList());
        }
    }

    private static int balance(String phoneDigits) {
        synchronized (STATE) {
            return user(phoneDigits).balance;
        }
    }

    /** A new user who builds a team in the first league and is back on the feed. */
    private static AppDriver withTeam(String phoneDigits) {
        // The nickname takes the digits after the sixth, so "9121822001" becomes "Store2001".
        AppDriver app = new AppDriver().logIn(phoneDigits, "Store" + phoneDigits.substring(6));
        app.click("btn_create_team").type("edt_team_name", "Lions")
                .click("btn_choose_shirt").clickItem("rv_colors", 0, "item_color").click("btn_confirm")
                .clickItem("rv_teams", 0, "item_team");
        // Each position screen gets exactly as many picks as State.SQUAD gives for its index, so
        // the squad is full when the last confirm is tapped.
        String[] positions = {"layout_coach", "layout_goalkeeper", "layout_defender", "layout_midfielder", "layout_strikers"};
        for (int pos = 0; pos < positions.length; pos++) {
            app.click(positions[pos]);
            for (int k = 0; k < State.SQUAD[pos]; k++) {
                app.clickItem("rv_players", k, "item_player");
            }
        }
        app.click("btn_confirm");
        app.current(FeedActivity.class);
        return app;
    }

    /** A new (training) user on the store, reached from the team builder. */
    private static AppDriver storeOfNewUser(String phoneDigits) {
        AppDriver app = new AppDriver().logIn(phoneDigits, "Store" + phoneDigits.substring(6));
        // The shop button of the team builder opens the store before any team exists, which the
        // refusal and history tests start from.
        app.click("btn_create_team").click("btn_shop");
        app.current(StoreActivity.class);
        return app;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void anItemOfEachTypeIsBoughtForItsTargetAndTheBalanceFalls() {
        String phone = "9121822001";
        AppDriver app = withTeam(phone);
        int teamId;
        synchronized (STATE) {
            // The user's first team is the one withTeam built; its id is needed later to check the
            // team and player targets.
            teamId = STATE.teamsOf(user(phone).id, 0).get(0).id;
        }

        app.click("shop_layout").clickItem("rv_store", 0, "btn_buy");
        // The first item shows no target to choose, only the affect_on_nothing text, and the
        // second buy tap buys it.
        assertEquals(string(R.string.affect_on_nothing), app.text("tv"));
        app.click("btn_buy");
        assertEquals(string(R.string.item_bought_successfully), app.lastToast());
        app.current(FeedActivity.class);

        // The item types differ by how many choices they need before confirm: the second only a
        // league, the third a league then a team, the fourth a league, a team and a player.
        app.click("shop_layout").clickItem("rv_store", 1, "btn_buy").click("btn_buy")
                .click("drop_down_select_league").clickItem("rv_leagues", 0, "item_team").click("btn_confirm");
        app.current(FeedActivity.class);

        app.click("shop_layout").clickItem("rv_store", 2, "btn_buy").click("btn_buy")
                .click("drop_down_select_league").clickItem("rv_leagues", 0, "item_team")
                .click("drop_down_select_team").clickItem("rv_teams", 0, "item_team").click("btn_confirm");
        app.current(FeedActivity.class);

        app.click("shop_layout").clickItem("rv_store", 3, "btn_buy").click("btn_buy")
                .click("drop_down_select_league").clickItem("rv_leagues", 0, "item_team")
                .click("drop_down_select_team").clickItem("rv_teams", 0, "item_team")
                .click("drop_down_select_player").clickItem("rv_players", 3, "name");
        // The chosen player's label is kept so it can be matched against the stored purchase's
        // player, whose name it starts with.
        String player = app.text("selected_player");
        app.click("btn_confirm");
        app.current(FeedActivity.class);

        List<State.Purchase> bought = purchases(phone);
        // Four purchases, one per item, in the order bought: index 1 targets the league, 2 the
        // team, and 3 a player of that team.
        assertEquals(4, bought.size());
        synchronized (STATE) {
            int league = STATE.leagues.values().iterator().next().id;
            assertEquals((Integer) league, bought.get(1).targetLeagueId);
            assertEquals((Integer) teamId, bought.get(2).teamId);
            State.PlayerTeam pt = STATE.playerTeams.get(bought.get(3).playerTeamId);
            assertEquals(teamId, pt.teamId);
            assertTrue(player.startsWith(STATE.players.get(pt.playerId).name));
        }
        // The four prices come off the starting balance, and the store then shows what is left:
        // 1000 − 40 − 60 − 80 − 50 = 770.
        assertEquals(State.START_BALANCE - 40 - 60 - 80 - 50, balance(phone));
        assertEquals("770", app.click("shop_layout").text("tv_raybon"));
    }

    @Test
    public void anItemHeldAlreadyTooLittleRaybonAndMissingChoicesAreRefused() {
        String phone = "9121822002";
        AppDriver app = storeOfNewUser(phone);
        // The first buy succeeds and returns to the team builder it came from; buying the same
        // item again is refused and the store stays open.
        app.clickItem("rv_store", 0, "btn_buy").click("btn_buy");
        app.current(CreateTeamActivity.class);
        app.click("btn_shop").clickItem("rv_store", 0, "btn_buy").click("btn_buy");
        assertEquals(string(R.string.already_have_this_item), app.lastToast());
        app.current(StoreActivity.class);

        // Confirming the league item before picking a league is refused with its own message.
        app.click("btn_back").clickItem("rv_store", 1, "btn_buy").click("btn_buy").click("btn_confirm");
        assertEquals(string(R.string.please_select_a_league), app.lastToast());
        app.click("btn_close");

        // The team item refuses a team list before a league and a confirm before a team; once the
        // first league is picked, it holds no teams for this new user, which is told too.
        app.click("btn_back").clickItem("rv_store", 2, "btn_buy").click("btn_buy").click("drop_down_select_team");
        assertEquals(string(R.string.please_select_a_league), app.lastToast());
        app.click("btn_confirm");
        assertEquals(string(R.string.please_select_a_team), app.lastToast());
        app.click("drop_down_select_league").clickItem("rv_leagues", 0, "item_team").click("drop_down_select_team");
        assertEquals(string(R.string.no_teams_in_league), app.lastToast());
        app.click("btn_close");

        synchronized (STATE) {
            // Lowering the balance straight in the state makes the next league purchase
            // unaffordable without spending through the app.
            user(phone).balance = 59;
        }
        app.click("btn_back").clickItem("rv_store", 1, "btn_buy").click("btn_buy")
                .click("drop_down_select_league").clickItem("rv_leagues", 0, "item_team").click("btn_confirm");
        assertEquals(string(R.string.not_enough_raybon), app.lastToast());
        app.current(StoreActivity.class);
        // The refusal leaves both the balance and the single earlier purchase unchanged.
        assertEquals(59, balance(phone));
        assertEquals(1, purchases(phone).size());
    }

    @Test
    public void theHistoryListsActiveWaitingAndPastItems() {
        String phone = "9121823001";
        AppDriver app = storeOfNewUser(phone);
        app.clickItem("rv_store", 0, "btn_buy").click("btn_buy");
        // Two purchases now: a boost that is active at once and a league spotlight that waits.
        app.click("btn_shop").clickItem("rv_store", 1, "btn_buy").click("btn_buy")
                .click("drop_down_select_league").clickItem("rv_leagues", 0, "item_team").click("btn_confirm");
        // A shield from last round, long over.
        synchronized (STATE) {
            // A purchase put straight into the state: created two weeks ago, active from then and
            // ended one week later, so it belongs in the past tab.
            State.Purchase old = new State.Purchase();
            old.id = STATE.newId();
            old.userId = user(phone).id;
            old.itemId = STATE.storeItems.values().stream().filter(i -> i.type == 0).findFirst().get().id;
            old.created = State.now() - 2 * State.WEEK;
            old.activate = old.created;
            old.deactivate = old.created + State.WEEK;
            STATE.purchases.put(old.id, old);
        }

        app.click("btn_shop").click("btn_archive");
        ViewPagerAdapter tabs = (ViewPagerAdapter) ((ViewPager) app.current(StoreHistoryActivity.class)
                .findViewById(R.id.viewpager)).getAdapter();
        // Tabs 0, 1 and 2 are active, waiting and past; each list is read from its fragment's
        // rv_items once its tab is selected.
        RecyclerView active = tabs.getItem(0).getView().findViewById(R.id.rv_items);
        assertEquals(1, active.getAdapter().getItemCount());
        View boost = AppDriver.row(active, 0);
        assertEquals("Raybon boost", text(boost, R.id.item_name));
        assertEquals("40" + string(R.string.raybon), text(boost, R.id.tv_price));

        app.tab("tabs", 1);
        RecyclerView waiting = tabs.getItem(1).getView().findViewById(R.id.rv_items);
        assertEquals(1, waiting.getAdapter().getItemCount());
        View spotlight = AppDriver.row(waiting, 0);
        assertEquals("League spotlight", text(spotlight, R.id.item_name));
        // A waiting league item shows its target as a title and value pair, here the league chosen
        // at purchase.
        assertEquals(string(R.string.league), text(spotlight, R.id.title));
        assertEquals("Premier Division", text(spotlight, R.id.value));

        app.tab("tabs", 2);
        RecyclerView past = tabs.getItem(2).getView().findViewById(R.id.rv_items);
        assertEquals(1, past.getAdapter().getItemCount());
        assertEquals("Raybon boost", text(AppDriver.row(past, 0), R.id.item_name));
    }
}

/*
 * Runs the app under Robolectric from login to the raybon screen and checks buying, selling, the
 * order history, the ad reward and the refusals against the stub server's shared State. Each test
 * logs in with its own phone number, so orders and balances from one test never mix with another's
 * on the shared server. Helpers and tests read and change State only inside synchronized (STATE).
 * Tests that change shared server data, such as the package list or an ad's hash, put it back in a
 * finally block so that later tests see the original data.
 */
package selvaren.com.arrangers.ui.raybon;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import selvaren.com.arrangers.AppDriver;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.ui.raybon.advertisement.AdvertisementActivity;
import selvaren.com.arrangers.ui.raybon.raybon_history.RaybonHistoryActivity;
import selvaren.com.arrangers.ui.settings.support.TicketActivity;
import selvaren.com.arrangers.utilities.ViewPagerAdapter;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static selvaren.com.arrangers.AppDriver.string;

/**
 * Buying and selling raybon, its history and the ad reward, from the raybon screen that a
 * new (training) user reaches through the team builder's balance.
 */
@RunWith(RobolectricTestRunner.class)
public class RaybonJobsTest {

    /**
     * The one State behind the app's server calls, shared by every test in the class; each read
     * and write here holds its monitor.
     */
    private static final State STATE = AppDriver.server().state();

    /**
     * The password is "Raybon" plus the digits from index 6 on, so "9121810001" logs in with
     * "Raybon0001". The balance on the team builder then leads to the raybon screen, and
     * current(...) expects RaybonActivity in front.
     */
    private static AppDriver raybonScreen(String phoneDigits) {
        AppDriver app = new AppDriver().logIn(phoneDigits, "Raybon" + phoneDigits.substring(6));
        app.click("btn_create_team").click("tv_raybon");
        app.current(RaybonActivity.class);
        return app;
    }

    private static State.User user(String phoneDigits) {
        synchronized (STATE) {
            // The server keeps phones with the "+98" prefix, so the lookup needs the full form,
            // such as "+989121810001".
            return STATE.userByPhone("+98" + phoneDigits);
        }
    }

    private static int balance(String phoneDigits) {
        // The monitor is reentrant, so the nested lock taken again in user() does not block.
        synchronized (STATE) {
            return user(phoneDigits).balance;
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void buyingAPackageOpensItsPaymentPageAndTheBalanceStays() {
        String phone = "9121810001";
        AppDriver app = raybonScreen(phone);

        // Row 1 of the buy list is the second package; the click hands a payment page to the
        // outside instead of crediting anything.
        app.clickItem("rv_buy_raybon", 1, "item_raybon");

        // The newest intent sent outside the app is the one this click produced.
        Intent page = app.outside().get(app.outside().size() - 1);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString(), page.getDataString().startsWith(AppDriver.server().url() + "/payment/"));
        // Nothing is credited until a payment is confirmed, so both the server and the screen
        // still show the starting balance.
        assertEquals(State.START_BALANCE, balance(phone));
        assertEquals(String.valueOf(State.START_BALANCE), app.text("tv_raybon"));
    }

    @Test
    public void sellingRaybonForAGiftShowsAndKeepsTheNewBalance() {
        String phone = "9121810002";
        AppDriver app = raybonScreen(phone);

        // A gift picked for another package and left is not sold with this one.
        app.clickItem("rv_sell_raybon", 1, "item_raybon");
        // Gift 0 is picked for package 1 and the dialog is closed, so package 0's dialog must open
        // with no gift selected.
        app.clickItem("rv_gifts", 0, "gift_item").click("btn_close");
        app.clickItem("rv_sell_raybon", 0, "item_raybon").click("btn_confirm");
        assertEquals(string(R.string.please_select_an_item), app.lastToast());
        assertEquals(State.START_BALANCE, balance(phone));

        // The dialog still open after the refusal belongs to package 0, whose text asks for 500.
        assertEquals(string(R.string.change_with_what, "500"), app.text("tv"));
        app.clickItem("rv_gifts", 1, "gift_item").click("btn_confirm");

        // A successful sale closes the dialog, and the screen shows the balance the server now
        // stores.
        assertNull(AppDriver.frontDialog());
        assertEquals("500", app.text("tv_raybon"));
        assertEquals(500, balance(phone));
        synchronized (STATE) {
            // The user's only sell order must carry the id of gift 1 of the package it sold, and
            // that gift is the one named "Book voucher".
            State.SellOrder order = STATE.sellOrders.values().stream()
                    .filter(o -> o.userId == user(phone).id).findFirst().get();
            assertEquals("Book voucher", STATE.sellPackages.get(order.packageId).gifts.get(1).name);
            assertEquals(STATE.sellPackages.get(order.packageId).gifts.get(1).id, order.giftId);
        }
        // The history's header and this screen on return read the stored balance.
        app.click("btn_history");
        assertEquals("500", app.text("tv_raybon"));
        app.back();
        assertEquals("500", app.text("tv_raybon"));
    }

    @Test
    public void theHistoryShowsEachPaymentStateAndSalesWithATicketForAnOpenPayment() {
        String phone = "9121810003";
        AppDriver app = raybonScreen(phone);
        // This creates three buy orders, for packages 0, 1 and 0, in that order, and the rows of
        // the purchase tab are expected in the same order.
        app.clickItem("rv_buy_raybon", 0, "item_raybon")
                .clickItem("rv_buy_raybon", 1, "item_raybon")
                .clickItem("rv_buy_raybon", 0, "item_raybon");
        // Two sales of package 0, with gifts 0 and 1, give the sales tab its two rows.
        app.clickItem("rv_sell_raybon", 0, "item_raybon").clickItem("rv_gifts", 0, "gift_item").click("btn_confirm");
        app.clickItem("rv_sell_raybon", 0, "item_raybon").clickItem("rv_gifts", 1, "gift_item").click("btn_confirm");
        synchronized (STATE) {
            int id = user(phone).id;
            // Buy orders are taken in the order the map yields them. buys[0] keeps the state it
            // was created with, buys[1] is marked paid and buys[2] refused, so rows 0 to 2 cover
            // waiting, paid and not confirmed.
            State.BuyOrder[] buys = STATE.buyOrders.values().stream().filter(o -> o.userId == id).toArray(State.BuyOrder[]::new);
            buys[1].paid = true;
            buys[2].paid = false;
            // Only the first sale is confirmed, with a checkout time and a tracking code; the
            // second stays waiting.
            State.SellOrder sold = STATE.sellOrders.values().stream().filter(o -> o.userId == id).findFirst().get();
            sold.status = true;
            sold.checkedOut = State.now();
            sold.trackingCode = "TRK-4711";
        }

        app.click("btn_history");
        ViewPagerAdapter tabs = (ViewPagerAdapter) ((ViewPager) app.current(RaybonHistoryActivity.class)
                .findViewById(R.id.viewpager)).getAdapter();
        // Both tabs use the id rv_purchase in their layouts: page 0 holds purchases and page 1
        // holds sales.
        RecyclerView purchases = tabs.getItem(0).getView().findViewById(R.id.rv_purchase);
        RecyclerView sales = tabs.getItem(1).getView().findViewById(R.id.rv_purchase);

        assertEquals(3, purchases.getAdapter().getItemCount());
        View waiting = AppDriver.row(purchases, 0);
        assertEquals("100 " + string(R.string.raybon), text(waiting, R.id.raybon_value));
        assertEquals(string(R.string.waiting), text(waiting, R.id.tv_status));
        // A waiting row hides its price. A paid row shows its price in toman and hides
        // center_view, and a refused row hides its ticket button.
        assertEquals(View.GONE, waiting.findViewById(R.id.tv_price).getVisibility());
        View paid = AppDriver.row(purchases, 1);
        assertEquals("200000 " + string(R.string.toman), text(paid, R.id.tv_price));
        assertEquals(View.GONE, paid.findViewById(R.id.center_view).getVisibility());
        View failed = AppDriver.row(purchases, 2);
        assertEquals(string(R.string.not_confirmed), text(failed, R.id.tv_status));
        assertEquals(View.GONE, failed.findViewById(R.id.btn_send_ticket).getVisibility());

        assertEquals(2, sales.getAdapter().getItemCount());
        View confirmed = AppDriver.row(sales, 0);
        assertEquals(string(R.string.confirmed), text(confirmed, R.id.tv_price));
        assertEquals("TRK-4711", text(confirmed, R.id.tracking_code));
        assertEquals(string(R.string.waiting), text(AppDriver.row(sales, 1), R.id.tv_price));

        // Only the waiting row still offers a ticket, and its button opens the support screen.
        app.clickItem(purchases, 0, "btn_send_ticket");
        app.current(TicketActivity.class);
    }

    @Test
    public void watchingAnAdToItsEndPaysItsRewardOnce() {
        String phone = "9121810004";
        AppDriver app = raybonScreen(phone);

        app.click("btn_free_raybon");
        VideoView video = (VideoView) app.current(AdvertisementActivity.class).findViewById(R.id.video_view);
        // The video is streamed from the server's storage path for the first ad.
        assertEquals(AppDriver.server().url() + "/storage/ads/ad_1.mp4", shadowOf(video).getVideoURIString());
        // Reaching the end of the video sends the claim; the app then returns to the raybon
        // screen, where the screen and the server agree on the credited balance.
        app.endVideo("video_view");

        app.current(RaybonActivity.class);
        assertEquals("1010", app.text("tv_raybon"));
        assertEquals(1010, balance(phone));
    }

    @Test
    public void refusalsOfBuyingAndSellingAreToldAndChangeNothing() {
        String phone = "9121810005";
        AppDriver app = raybonScreen(phone);

        // No gift picked.
        app.clickItem("rv_sell_raybon", 0, "item_raybon").click("btn_confirm");
        assertEquals(string(R.string.please_select_an_item), app.lastToast());
        app.click("btn_close");
        // More than the balance: refused before any call.
        app.clickItem("rv_sell_raybon", 1, "item_raybon").clickItem("rv_gifts", 0, "gift_item").click("btn_confirm");
        assertEquals(string(R.string.not_enough_raybon), app.lastToast());
        app.click("btn_close");
        synchronized (STATE) {
            // Neither refusal may leave a sell order for this user on the server.
            assertFalse(STATE.sellOrders.values().stream().anyMatch(o -> o.userId == user(phone).id));
        }
        assertEquals(State.START_BALANCE, balance(phone));

        // A package withdrawn after the list was shown.
        Map<Integer, State.BuyPackage> offered;
        synchronized (STATE) {
            // A LinkedHashMap copy keeps the order of the packages, so restoring them gives the
            // list the same order. The first key is the package shown in row 0, so tapping that
            // row asks for a package the server no longer has.
            offered = new LinkedHashMap<>(STATE.buyPackages);
            STATE.buyPackages.remove(offered.keySet().iterator().next());
        }
        try {
            int opened = app.outside().size();
            app.clickItem("rv_buy_raybon", 0, "item_raybon");
            assertEquals(string(R.string.package_not_found), app.lastToast());
            // No payment page is opened when the server refuses the package.
            assertEquals(opened, app.outside().size());
        } finally {
            synchronized (STATE) {
                // Clearing the map and adding the copy back restores both the entries and their
                // order, even if the test fails earlier.
                STATE.buyPackages.clear();
                STATE.buyPackages.putAll(offered);
            }
        }
    }

    @Test
    public void anAdWithAWrongProofOrNoAdLeftIsToldAndEndsTheAdScreen() {
        String phone = "9121810006";
        AppDriver app = raybonScreen(phone);

        // The ad's hash changes on the server after the app got it: the proof no longer matches.
        app.click("btn_free_raybon");
        State.Ad ad;
        String hash;
        synchronized (STATE) {
            ad = STATE.ads.values().iterator().next();
            hash = ad.hash;
            // Prefixing the stored hash makes it differ from the one the app received, so the
            // proof sent at the end of the video cannot match.
            ad.hash = "changed" + hash;
        }
        try {
            app.endVideo("video_view");
        } finally {
            synchronized (STATE) {
                // The original hash goes back before the assertions run, so a failing check cannot
                // leave the ad broken for other tests.
                ad.hash = hash;
            }
        }
        assertEquals(string(R.string.hash_invalid), app.lastToast());
        app.current(RaybonActivity.class);
        assertEquals(State.START_BALANCE, balance(phone));

        synchronized (STATE) {
            for (State.Ad each : STATE.ads.values()) {
                // adsSeen keys have the form "userId/adId"; marking every ad as seen leaves this
                // user with no ad, and the app answers with a toast instead of opening the ad
                // screen.
                STATE.adsSeen.add(user(phone).id + "/" + each.id);
            }
        }
        app.click("btn_free_raybon");
        assertEquals(string(R.string.no_ads_to_seen), app.lastToast());
        app.current(RaybonActivity.class);
    }
}

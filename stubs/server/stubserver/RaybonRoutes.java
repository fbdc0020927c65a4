/*
 * Stand-in of the game's server (not the real server): raybon. Buying a package is a web
 * payment: the app gets the address of a payment page on this stand-in, which takes no payment,
 * so the order stays open and the balance does not rise. Selling raybon for a gift takes the
 * raybon; watching an ad to its end pays its reward once, against the proof the app computes.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class RaybonRoutes implements Routes {
    /** How far the ad proof's time may be from this server's clock, in seconds. */
    private static final long AD_PROOF_WINDOW = 600;

    @Override
    public MockResponse route(Exchange ex) {
        if (ex.is("GET", "/v4_0/transaction/packages"))
            return packages(ex);
        if (ex.is("GET", "/v4_0/transaction/package/{package_id}"))
            return buy(ex);
        if (ex.is("POST", "/v4_0/transaction/package/{package_id}/{item_id}"))
            return sell(ex);
        if (ex.is("GET", "/v4_0/transaction"))
            return transactions(ex);
        if (ex.is("GET", "/v4_0/calabch"))
            return ad(ex);
        if (ex.is("PUT", "/v4_0/calabch/{id}"))
            return adSeen(ex);
        if (ex.is("GET", "/payment/{order_id}"))
            return paymentPage(ex);
        return null;
    }

    private static MockResponse packages(Exchange ex) {
        ex.user();
        JsonArray buy = new JsonArray();
        for (State.BuyPackage p : ex.state.buyPackages.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", p.id);
            o.addProperty("price", p.price);
            o.addProperty("value", p.value);
            buy.add(o);
        }
        JsonArray sell = new JsonArray();
        for (State.SellPackage p : ex.state.sellPackages.values()) {
            JsonArray items = new JsonArray();
            for (State.Gift g : p.gifts) {
                JsonObject gift = new JsonObject();
                gift.addProperty("id", g.id);
                gift.addProperty("name", g.name);
                gift.addProperty("selected", false);
                items.add(gift);
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", p.id);
            o.add("items", items);
            o.addProperty("value", p.value);
            sell.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("buy", buy);
        o.add("sell", sell);
        return Exchange.json(o);
    }

    /** Opens an order and answers the address of its payment page; 402 (package_not_found). */
    private static MockResponse buy(Exchange ex) {
        State.User user = ex.user();
        State.BuyPackage p = ex.state.buyPackages.get(ex.intParam("package_id"));
        if (p == null)
            throw new Refusal(402);
        State.BuyOrder order = new State.BuyOrder();
        order.id = ex.state.newId();
        order.userId = user.id;
        order.packageId = p.id;
        order.date = State.now();
        order.paidPrice = p.price;
        ex.state.buyOrders.put(order.id, order);
        JsonObject o = new JsonObject();
        o.addProperty("uri", ex.baseUrl + "/payment/" + order.id);
        return Exchange.json(o);
    }

    private static MockResponse paymentPage(Exchange ex) {
        State.BuyOrder order = ex.state.buyOrders.get(ex.intParam("order_id"));
        if (order == null)
            throw new Refusal(404);
        State.BuyPackage p = ex.state.buyPackages.get(order.packageId);
        return Exchange.html("Payment", "<p>Order " + order.id + ": " + p.value + " raybon for " + p.price + " toman.</p>"
                + "<p>Payment is not available on this stand-in of the game's server. The order stays"
                + " open and the balance does not change.</p>");
    }

    /** The new balance; 402 (package_not_found) for an unknown package or gift, 403 too little raybon. */
    private static MockResponse sell(Exchange ex) {
        State.User user = ex.user();
        State.SellPackage p = ex.state.sellPackages.get(ex.intParam("package_id"));
        int giftId = ex.intParam("item_id");
        State.Gift gift = null;
        if (p != null)
            for (State.Gift g : p.gifts)
                if (g.id == giftId)
                    gift = g;
        if (gift == null)
            throw new Refusal(402);
        if (user.balance < p.value)
            throw new Refusal(403);
        user.balance -= p.value;
        State.SellOrder order = new State.SellOrder();
        order.id = ex.state.newId();
        order.userId = user.id;
        order.packageId = p.id;
        order.giftId = gift.id;
        order.created = State.now();
        ex.state.sellOrders.put(order.id, order);
        return Exchange.string(user.balance);
    }

    private static JsonObject packageOf(int id, int value) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("value", value);
        return o;
    }

    private static MockResponse transactions(Exchange ex) {
        State.User user = ex.user();
        JsonArray buy = new JsonArray();
        for (State.BuyOrder order : ex.state.buyOrders.values())
            if (order.userId == user.id) {
                State.BuyPackage p = ex.state.buyPackages.get(order.packageId);
                JsonObject o = new JsonObject();
                o.addProperty("date", order.date);
                o.addProperty("id", order.id);
                o.add("package", packageOf(p.id, p.value));
                o.addProperty("paid_price", order.paidPrice);
                o.addProperty("payment_status", order.paid);
                buy.add(o);
            }
        JsonArray sell = new JsonArray();
        for (State.SellOrder order : ex.state.sellOrders.values())
            if (order.userId == user.id) {
                State.SellPackage p = ex.state.sellPackages.get(order.packageId);
                JsonObject o = new JsonObject();
                o.add("package", packageOf(p.id, p.value));
                o.addProperty("id", order.id);
                o.addProperty("status", order.status);
                o.addProperty("checked_out", order.checkedOut);
                o.addProperty("tracking_code", order.trackingCode);
                o.addProperty("created_at", order.created);
                sell.add(o);
            }
        JsonObject o = new JsonObject();
        o.add("buy", buy);
        o.add("sell", sell);
        return Exchange.json(o);
    }

    /** The first ad the user has not watched yet; 404 (no_ads_to_seen) when none is left. */
    private static MockResponse ad(Exchange ex) {
        State.User user = ex.user();
        for (State.Ad ad : ex.state.ads.values())
            if (!ex.state.adsSeen.contains(user.id + "/" + ad.id)) {
                JsonObject o = new JsonObject();
                o.addProperty("hash", ad.hash);
                o.addProperty("id", ad.id);
                o.addProperty("url", ad.url);
                return Exchange.json(o);
            }
        throw new Refusal(404);
    }

    /**
     * The proof is md5(date + "_" + the ad's hash + "_" + id) in lower-case hex, as
     * AdvertisementActivity computes it. 402 (input_wrong_or_old) for an unknown or watched ad or
     * a time far from now, 403 (hash_invalid) for a wrong proof; else the new balance.
     */
    private static MockResponse adSeen(Exchange ex) {
        State.User user = ex.user();
        State.Ad ad = ex.state.ads.get(ex.intParam("id"));
        String key = user.id + "/" + (ad == null ? 0 : ad.id);
        Long date = null;
        try {
            date = ex.body().get("date").getAsLong();
        } catch (RuntimeException notANumber) {
            // left null: wrong input
        }
        if (ad == null || ex.state.adsSeen.contains(key) || date == null || Math.abs(State.now() - date) > AD_PROOF_WINDOW)
            throw new Refusal(402);
        if (!md5(date + "_" + ad.hash + "_" + ad.id).equals(ex.bodyString("hash")))
            throw new Refusal(403);
        ex.state.adsSeen.add(key);
        user.balance += ad.reward;
        return Exchange.string(user.balance);
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest)
                hex.append(String.format("%02x", b & 0xFF));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

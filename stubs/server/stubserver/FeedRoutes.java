/*
 * Stand-in of the game's server (not the real server): leagues, the home feed (the user's teams
 * per league and the round's clock, the user's balance and the dots of news), the resources the
 * app stores, and the weeks, months and seasons of the leaderboards.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class FeedRoutes implements Routes {
    @Override
    public MockResponse route(Exchange ex) {
        if (ex.is("GET", "/v4_0/leagues"))
            return leagues(ex);
        if (ex.is("GET", "/v4_0/feed/resource"))
            return resources(ex);
        if (ex.is("GET", "/v4_0/feed/seasons"))
            return periods(ex, new ArrayList<>(ex.state.seasons.values()));
        if (ex.is("GET", "/v4_0/feed/weeks/{league_id}"))
            return periods(ex, league(ex).weeks);
        if (ex.is("GET", "/v4_0/feed/months/{league_id}"))
            return periods(ex, league(ex).months);
        if (ex.is("GET", "/v4_0/feed/{league_id}"))
            return feed(ex);
        if (ex.is("GET", "/v4_0/feed"))
            return additionalFeed(ex);
        return null;
    }

    static State.League league(Exchange ex) {
        State.League league = ex.state.leagues.get(ex.intParam("league_id"));
        if (league == null)
            throw new Refusal(404);
        return league;
    }

    private static MockResponse leagues(Exchange ex) {
        ex.user();
        JsonArray a = new JsonArray();
        for (State.League league : ex.state.leagues.values())
            a.add(Views.league(league));
        return Exchange.json(a);
    }

    private static MockResponse resources(Exchange ex) {
        ex.user();
        JsonObject o = new JsonObject();
        o.addProperty("ANDROID_VERSION", ex.state.androidVersion);
        o.addProperty("IOS_VERSION", ex.state.androidVersion);
        JsonArray flags = new JsonArray();
        for (int i = 0; i < 6; i++)
            flags.add("flags/" + i + ".png");
        o.add("GROUP_CHALLENGES_FLAGS", flags);
        // The app shares this link, a group's identifier ("{id}&league_id={league}") and the text,
        // joined as they are; the text starts on a line of its own, so the link ends before it.
        o.addProperty("GROUP_CHALLENGES_LINK", ex.baseUrl + "/group_challenges/link?id=");
        o.addProperty("GROUP_CHALLENGES_TEXT_FA", "\n" + "به گروه من در چالش گروهی بپیوند");
        o.addProperty("GROUP_CHALLENGES_TEXT_EN", "\nJoin my group challenge");
        JsonArray colors = new JsonArray();
        for (int color : new int[]{-16738680, -3285959, -5317, -26624, -43230, -14606047, -10453621, -59580, -10158118, -36797})
            colors.add(color);
        o.add("COLORS", colors);
        o.addProperty("RULE_FA", ContentRoutes.RULES_FA);
        o.addProperty("RULE_EN", ContentRoutes.RULES_EN);
        o.addProperty("REFERENCE", "1");
        o.addProperty("SHARE_LINK", ex.baseUrl + "/download");
        o.addProperty("SHARE_TEXT_FA", "تیم خودت را بساز و با دوستانت رقابت کن");
        o.addProperty("SHARE_TEXT_EN", "Build your own team and play against your friends");
        return Exchange.json(o);
    }

    /** WeeksResponse: the periods that have begun and the one running now. */
    private static MockResponse periods(Exchange ex, List<State.Period> all) {
        ex.user();
        List<State.Period> begun = new ArrayList<>();
        for (State.Period p : all)
            if (p.start <= State.now())
                begun.add(p);
        State.Period current = State.current(begun);
        JsonObject o = new JsonObject();
        o.addProperty("current", current == null ? 0 : current.id);
        o.add("weeks", Views.weeks(begun));
        return Exchange.json(o);
    }

    private static MockResponse feed(Exchange ex) {
        State.User user = ex.user();
        State.League league = league(ex);
        JsonArray teams = new JsonArray();
        for (State.Team t : ex.state.teamsOf(user.id, league.id))
            teams.add(Views.team(ex.state, t));
        JsonObject week = new JsonObject();
        week.addProperty("is_transfer", ex.state.isTransfer(league));
        Long next = ex.state.nextStage(league);
        if (next == null)
            week.add("next_stage", JsonNull.INSTANCE);
        else
            week.addProperty("next_stage", next);
        JsonObject o = new JsonObject();
        o.add("teams", teams);
        o.add("week", week);
        return Exchange.json(o);
    }

    private static MockResponse additionalFeed(Exchange ex) {
        State.User user = ex.user();
        State state = ex.state;
        boolean unreadNotification = false, pendingRequest = false, unreadChat = false, newInStore = false;
        for (State.Notification n : state.notifications.values())
            unreadNotification |= n.userId == user.id && !n.read;
        for (State.Friendship f : state.friendships.values())
            pendingRequest |= !f.accepted && f.toUser == user.id;
        for (State.ChatMessage m : state.chatMessages.values())
            if (m.room.startsWith("friendship/") && m.senderId != user.id && !m.readBy.contains(user.id)) {
                State.Friendship f = state.friendships.get(Integer.parseInt(m.room.substring("friendship/".length())));
                unreadChat |= f.fromUser == user.id || f.toUser == user.id;
            }
        for (State.StoreItem item : state.storeItems.values()) {
            boolean bought = false;
            for (State.Purchase p : state.purchases.values())
                bought |= p.userId == user.id && p.itemId == item.id;
            newInStore |= !bought && item.remaining > 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("nickname", user.nickname);
        o.addProperty("profile", user.picture);
        o.addProperty("balance", user.balance);
        o.addProperty("friend_chat", unreadChat);
        o.addProperty("friend_request", pendingRequest);
        o.addProperty("has_store", newInStore);
        o.addProperty("has_notifications", unreadNotification);
        o.addProperty("last_banner_id", 0);
        o.addProperty("resource_reference", "1");
        return Exchange.json(o);
    }
}

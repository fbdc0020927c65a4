/*
 * Stand-in of the game's server (not the real server): the store. An item works on nothing
 * (type 0), a league (1), one of the user's teams (2) or a player of one (3) for the rest of the
 * round; bought in the transfer window it waits for the round to begin. The history lists the
 * user's items that are active, still waiting (inactive) or over (old).
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class StoreRoutes implements Routes {

    @Override
    public MockResponse route(Exchange ex) {
        if (ex.is("GET", "/v4_0/transaction/store/{league_id}"))
            return list(ex);
        if (ex.is("POST", "/v4_0/transaction/store/{store_id}"))
            return buy(ex);
        if (ex.is("GET", "/v4_0/transaction/items/{league_id}/{type}/{page}"))
            return history(ex);
        return null;
    }

    static JsonObject item(State.StoreItem item) {
        JsonObject o = new JsonObject();
        o.addProperty("id", item.id);
        o.addProperty("type", item.type);
        o.addProperty("name", item.name);
        o.addProperty("value", item.value);
        o.addProperty("description", item.description);
        o.addProperty("image", item.image);
        o.addProperty("remaining", item.remaining);
        return o;
    }

    private static MockResponse list(Exchange ex) {
        ex.user();
        State.League league = FeedRoutes.league(ex);
        JsonArray a = new JsonArray();
        for (State.StoreItem item : ex.state.storeItems.values())
            if (item.leagueId == null || item.leagueId == league.id)
                a.add(item(item));
        return Exchange.json(a);
    }

    /**
     * The new balance. 402 (already_have_this_item) while the same item on the same target has
     * not run out, 403 (not_enough_raybon); 404 unknown item, 405 a wrong target, 406 sold out.
     */
    private static MockResponse buy(Exchange ex) {
        State state = ex.state;
        State.User user = ex.user();
        State.StoreItem item = state.storeItems.get(ex.intParam("store_id"));
        if (item == null)
            throw new Refusal(404);
        Integer data = ex.bodyInt("data");
        State.Purchase p = new State.Purchase();
        p.leagueId = 0;
        switch (item.type) {
            case 1: {
                State.League league = data == null ? null : state.leagues.get(data);
                if (league == null || league.finished)
                    throw new Refusal(405);
                p.targetLeagueId = league.id;
                p.leagueId = league.id;
                break;
            }
            case 2: {
                State.Team team = data == null ? null : state.teams.get(data);
                if (team == null || team.userId != user.id)
                    throw new Refusal(405);
                p.teamId = team.id;
                p.leagueId = team.leagueId;
                break;
            }
            case 3: {
                State.PlayerTeam pt = data == null ? null : state.playerTeams.get(data);
                if (pt == null || pt.sold != 0 || state.teams.get(pt.teamId).userId != user.id)
                    throw new Refusal(405);
                p.playerTeamId = pt.id;
                p.leagueId = state.teams.get(pt.teamId).leagueId;
                break;
            }
            default:
                break;
        }
        long now = State.now();
        for (State.Purchase other : state.purchases.values())
            if (other.userId == user.id && other.itemId == item.id && other.deactivate > now
                    && equal(other.targetLeagueId, p.targetLeagueId) && equal(other.teamId, p.teamId)
                    && equal(other.playerTeamId, p.playerTeamId))
                throw new Refusal(402);
        if (user.balance < item.value)
            throw new Refusal(403);
        if (item.remaining <= 0)
            throw new Refusal(406);
        State.League league = state.leagues.get(p.leagueId);
        State.Period week = league == null ? null : state.currentWeek(league);
        p.id = state.newId();
        p.userId = user.id;
        p.itemId = item.id;
        p.created = now;
        p.activate = week == null ? now : Math.max(now, week.transferEnd);
        p.deactivate = week == null ? now + State.WEEK : week.end;
        state.purchases.put(p.id, p);
        item.remaining--;
        user.balance -= item.value;
        return Exchange.string(user.balance);
    }

    private static boolean equal(Integer a, Integer b) {
        return a == null ? b == null : a.equals(b);
    }

    /** The user's items in the league (and those bound to none) of one kind: active, inactive or old. */
    private static MockResponse history(Exchange ex) {
        State state = ex.state;
        State.User user = ex.user();
        State.League league = FeedRoutes.league(ex);
        String type = ex.param("type");
        if (!type.equals("active") && !type.equals("inactive") && !type.equals("old"))
            throw new Refusal(404);
        long now = State.now();
        List<JsonObject> items = new ArrayList<>();
        List<State.Purchase> purchases = new ArrayList<>(state.purchases.values());
        for (int i = purchases.size() - 1; i >= 0; i--) {
            State.Purchase p = purchases.get(i);
            if (p.userId != user.id || (p.leagueId != league.id && p.leagueId != 0))
                continue;
            String kind = now < p.activate ? "inactive" : now < p.deactivate ? "active" : "old";
            if (!kind.equals(type))
                continue;
            JsonObject o = new JsonObject();
            o.addProperty("activate_at", p.activate);
            o.addProperty("created_at", p.created);
            o.addProperty("deactivate_at", p.deactivate);
            o.add("item", item(state.storeItems.get(p.itemId)));
            o.add("league", p.targetLeagueId == null ? JsonNull.INSTANCE : Views.league(state.leagues.get(p.targetLeagueId)));
            o.add("player", p.playerTeamId == null ? JsonNull.INSTANCE : Views.playersItem(state, state.playerTeams.get(p.playerTeamId)));
            o.add("team", p.teamId == null ? JsonNull.INSTANCE : Views.team(state, state.teams.get(p.teamId)));
            items.add(o);
        }
        return Exchange.json(Views.paged(items, ex.intParam("page")));
    }
}

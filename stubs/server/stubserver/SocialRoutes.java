/*
 * Stand-in of the game's server (not the real server): friends (requests, lists, chat history),
 * profiles, and the leaderboards of teams per round and of users per month and season.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class SocialRoutes implements Routes {
    private final ChatSockets chats;

    SocialRoutes(ChatSockets chats) {
        this.chats = chats;
    }

    @Override
    public MockResponse route(Exchange ex) {
        if (ex.is("GET", "/v4_0/friendship/pending/{page}"))
            return requests(ex, false);
        if (ex.is("GET", "/v4_0/friendship/pended/{page}"))
            return requests(ex, true);
        if (ex.is("GET", "/v4_0/friendship/chat/{friendship_id}/{page}"))
            return chatHistory(ex);
        if (ex.is("GET", "/v4_0/friendship/{page}"))
            return friends(ex);
        if (ex.is("POST", "/v4_0/friendship/{user_identifier}"))
            return ask(ex);
        if (ex.is("PUT", "/v4_0/friendship/{friendship_request_id}"))
            return accept(ex);
        if (ex.is("DELETE", "/v4_0/friendship/request/{friendship_request_id}"))
            return reject(ex);
        if (ex.is("GET", "/v4_0/user/profile"))
            return profile(ex, ex.user());
        if (ex.is("GET", "/v4_0/user/profile/{user_uuid}")) {
            ex.user();
            State.User user = ex.state.userByIdentifier(ex.param("user_uuid"));
            if (user == null)
                throw new Refusal(404);
            return profile(ex, user);
        }
        if (ex.is("GET", "/v4_0/teams/top/{week_id}/{page}"))
            return topTeams(ex);
        if (ex.is("GET", "/v4_0/user/league/{month_id}/{page}")) {
            State.Period month = ex.state.months.get(ex.intParam("month_id"));
            if (month == null)
                throw new Refusal(404);
            return topUsers(ex, month.leagueId, month);
        }
        if (ex.is("GET", "/v4_0/user/season/{season_id}/{page}")) {
            State.Period season = ex.state.seasons.get(ex.intParam("season_id"));
            if (season == null)
                throw new Refusal(404);
            return topUsers(ex, 0, season);
        }
        return null;
    }

    /** FriendItem; its id is the friendship's (the app chats, challenges and invites by it). */
    private static JsonObject friendItem(State state, State.Friendship f, State.User viewer) {
        State.User other = state.users.get(f.other(viewer.id));
        boolean unread = false;
        for (State.ChatMessage m : state.chatMessages.values())
            unread |= m.room.equals("friendship/" + f.id) && !m.readBy.contains(viewer.id);
        JsonObject o = new JsonObject();
        o.addProperty("id", f.id);
        o.addProperty("identifier", other.identifier);
        o.addProperty("image", other.picture);
        o.addProperty("name", State.name(other));
        o.addProperty("selected", false);
        o.addProperty("reference", other.reference);
        o.addProperty("has_chat", unread);
        return o;
    }

    private static MockResponse friends(Exchange ex) {
        State.User user = ex.user();
        List<JsonObject> items = new ArrayList<>();
        for (State.Friendship f : ex.state.friendships.values())
            if (f.accepted && (f.fromUser == user.id || f.toUser == user.id))
                items.add(friendItem(ex.state, f, user));
        return Exchange.json(Views.paged(items, ex.intParam("page")));
    }

    /** pending: requests others sent the user; pended: the user's own, not yet answered. */
    private static MockResponse requests(Exchange ex, boolean mine) {
        State.User user = ex.user();
        List<JsonObject> items = new ArrayList<>();
        for (State.Friendship f : ex.state.friendships.values())
            if (!f.accepted && (mine ? f.fromUser : f.toUser) == user.id)
                items.add(friendItem(ex.state, f, user));
        return Exchange.json(Views.paged(items, ex.intParam("page")));
    }

    /**
     * As ProfileActivity toasts them: 404 user_not_found, 405 cant_be_friend_with_yourself, 402
     * already_friend, 403 already_requested. A request to someone who already asked the user
     * makes them friends at once.
     */
    private static MockResponse ask(Exchange ex) {
        State state = ex.state;
        State.User user = ex.user();
        String identifier = ex.param("user_identifier");
        State.User other = state.userByIdentifier(identifier);
        if (other == null)
            other = state.userByReference(identifier);
        if (other == null)
            throw new Refusal(404);
        if (other == user)
            throw new Refusal(405);
        State.Friendship f = state.friendshipBetween(user.id, other.id);
        if (f != null && f.accepted)
            throw new Refusal(402);
        if (f != null && f.fromUser == user.id)
            throw new Refusal(403);
        boolean friendNow = f != null;
        if (friendNow) {
            f.accepted = true;
            state.notify(other.id, 3, "Friend request accepted", State.name(user) + " is now your friend.");
        } else
            state.askFriendship(user, other);
        JsonObject o = new JsonObject();
        o.addProperty("is_friend_now", friendNow);
        return Exchange.json(o);
    }

    /** 402 (not_found) unless it is a request to the user that is still open. */
    private static State.Friendship request(Exchange ex, State.User user) {
        State.Friendship f = ex.state.friendships.get(ex.intParam("friendship_request_id"));
        if (f == null || f.accepted || f.toUser != user.id)
            throw new Refusal(402);
        return f;
    }

    private static MockResponse accept(Exchange ex) {
        State.User user = ex.user();
        State.Friendship f = request(ex, user);
        f.accepted = true;
        ex.state.notify(f.fromUser, 3, "Friend request accepted", State.name(user) + " is now your friend.");
        return Exchange.ok();
    }

    private static MockResponse reject(Exchange ex) {
        State.Friendship f = request(ex, ex.user());
        ex.state.friendships.remove(f.id);
        return Exchange.ok();
    }

    private MockResponse chatHistory(Exchange ex) {
        State.User user = ex.user();
        State.Friendship f = ex.state.friendships.get(ex.intParam("friendship_id"));
        if (f == null || !f.accepted || (f.fromUser != user.id && f.toUser != user.id))
            throw new Refusal(403);
        return Exchange.json(chats.history("friendship/" + f.id, user, ex.intParam("page")));
    }

    /** UserProfile; friendship_id is the friendship with the viewer, null when not friends. */
    private static MockResponse profile(Exchange ex, State.User user) {
        State state = ex.state;
        State.User viewer = ex.user();
        int points = 0, challenges = 0;
        List<State.Team> teams = state.teamsOf(user.id, 0);
        for (State.Team t : teams)
            points += state.teamScore(t);
        for (State.Challenge c : state.challenges.values())
            for (State.Team t : teams)
                if (c.starterTeam == t.id || c.acceptorTeam == t.id)
                    challenges++;
        State.Friendship f = state.friendshipBetween(viewer.id, user.id);
        JsonObject o = new JsonObject();
        o.addProperty("challenges_count", challenges);
        o.addProperty("experience", user.experience + points);
        if (f != null && f.accepted && user != viewer)
            o.addProperty("friendship_id", f.id);
        else
            o.add("friendship_id", JsonNull.INSTANCE);
        o.addProperty("identifier", user.identifier);
        o.addProperty("name", State.name(user));
        o.addProperty("picture", user.picture);
        o.addProperty("raybon", user.balance);
        o.addProperty("teams_count", teams.size());
        return Exchange.json(o);
    }

    /** The round's teams by their points in it, ?name= and ?priced=1 filtering (ranks stay those of all teams). */
    private static MockResponse topTeams(Exchange ex) {
        State state = ex.state;
        State.User user = ex.user();
        State.Period week = state.weeks.get(ex.intParam("week_id"));
        if (week == null)
            throw new Refusal(404);
        State.League league = state.leagues.get(week.leagueId);
        int index = league.weeks.indexOf(week);
        State.Period previous = index > 0 ? league.weeks.get(index - 1) : null;
        List<State.Team> ranked = state.ranked(league.id, week.start, week.end, false);
        List<State.Team> before = previous == null ? new ArrayList<>() : state.ranked(league.id, previous.start, previous.end, false);
        String name = ex.query("name").trim().toLowerCase();
        boolean pricedOnly = ex.query("priced").equals("1");
        List<JsonObject> items = new ArrayList<>();
        JsonObject me = null;
        for (State.Team t : ranked) {
            int rank = ranked.indexOf(t) + 1, old = before.indexOf(t) + 1;
            int diff = old == 0 ? 0 : old - rank;
            State.User owner = state.users.get(t.userId);
            int points = state.teamPoints(t, week.start, week.end);
            if (owner == user && me == null)
                me = me(owner, t.name, points, rank, diff);
            if ((!name.isEmpty() && !t.name.toLowerCase().contains(name)) || (pricedOnly && !t.priced))
                continue;
            JsonObject o = topItem(t.id, t.logo, t.name, rank, diff, points, owner, user, t.priced);
            items.add(o);
        }
        return top(items, me, ex.intParam("page"));
    }

    /** Users by their teams' points in the month (of a league) or season (of all leagues), ?user_name= filtering. */
    private static MockResponse topUsers(Exchange ex, int leagueId, State.Period period) {
        State state = ex.state;
        State.User user = ex.user();
        long now = State.now();
        long end = Math.min(period.end, now + 1);
        List<Map.Entry<State.User, Integer>> ranked = state.rankedUsers(leagueId, period.start, end);
        List<Map.Entry<State.User, Integer>> before = state.rankedUsers(leagueId, period.start, Math.max(period.start, end - State.WEEK));
        String name = ex.query("user_name").trim().toLowerCase();
        List<JsonObject> items = new ArrayList<>();
        JsonObject me = null;
        for (int i = 0; i < ranked.size(); i++) {
            State.User u = ranked.get(i).getKey();
            int points = ranked.get(i).getValue(), rank = i + 1, old = 0;
            for (int k = 0; k < before.size(); k++)
                if (before.get(k).getKey() == u)
                    old = k + 1;
            int diff = old == 0 ? 0 : old - rank;
            if (u == user)
                me = me(u, State.name(u), points, rank, diff);
            if (!name.isEmpty() && !State.name(u).toLowerCase().contains(name))
                continue;
            items.add(topItem(u.id, 0, State.name(u), rank, diff, points, u, user, false));
        }
        return top(items, me, ex.intParam("page"));
    }

    private static JsonObject topItem(int id, int logo, String name, int rank, int diff, int points, State.User owner, State.User viewer, boolean priced) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("logo", logo);
        o.addProperty("name", name);
        o.addProperty("rank", rank);
        o.addProperty("rank_diff", diff);
        o.addProperty("score", points);
        o.addProperty("experience", points);
        JsonObject u = new JsonObject();
        u.addProperty("name", State.name(owner));
        u.addProperty("reference", owner.reference);
        o.add("user", u);
        o.addProperty("priced", priced);
        o.addProperty("is_me", owner == viewer);
        o.addProperty("profile", owner.picture);
        o.addProperty("identifier", owner.identifier);
        return o;
    }

    /** Me: the viewer's own row (null when they have none there). */
    private static JsonObject me(State.User user, String name, int points, int rank, int diff) {
        JsonObject o = new JsonObject();
        o.addProperty("experience", points);
        o.addProperty("identifier", user.identifier);
        o.addProperty("name", name);
        o.addProperty("profile", user.picture);
        o.addProperty("isMe", true);
        o.addProperty("rank", rank);
        o.addProperty("rank_diff", diff);
        return o;
    }

    private static MockResponse top(List<JsonObject> items, JsonObject me, int page) {
        JsonObject o = Views.paged(items, page);
        o.add("me", me == null ? JsonNull.INSTANCE : me);
        return Exchange.json(o);
    }
}

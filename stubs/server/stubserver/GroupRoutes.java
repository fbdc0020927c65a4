/*
 * Stand-in of the game's server (not the real server): group challenges. A group of a league
 * takes teams for an entry fee in raybon, up to a size; a private one only the teams of invited
 * users. Its members are ranked by their teams' points since the group began.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class GroupRoutes implements Routes {
    private static final int MIN_EXIT_SCORE = 200;

    @Override
    public MockResponse route(Exchange ex) {
        if (ex.is("GET", "/v4_0/group_challenges/{league_id}/{page}"))
            return list(ex);
        if (ex.is("POST", "/v4_0/group_challenges"))
            return create(ex);
        if (ex.is("GET", "/v4_0/group_challenges/{challenge_id}"))
            return details(ex);
        if (ex.is("PUT", "/v4_0/group_challenges/{challenge_id}"))
            return join(ex);
        if (ex.is("POST", "/v4_0/group_challenges/{challenge_id}"))
            return invite(ex);
        return null;
    }

    private static boolean isMember(State state, State.Group g, State.User user) {
        for (int teamId : g.teamIds)
            if (state.teams.get(teamId).userId == user.id)
                return true;
        return false;
    }

    /** GroupChallengesItem; the identifier is what the app puts in an invite link after its prefix. */
    private static JsonObject item(State state, State.Group g, State.User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("is_head", g.headUserId == viewer.id);
        o.addProperty("is_member", isMember(state, g, viewer));
        o.addProperty("is_private", g.isPrivate);
        o.addProperty("entry_value", g.entry);
        o.addProperty("exit_score", g.exitScore);
        o.addProperty("flag", g.flag);
        o.addProperty("head_name", State.name(state.users.get(g.headUserId)));
        o.addProperty("id", g.id);
        o.addProperty("num_of_users", g.teamIds.size());
        o.addProperty("identifier", g.id + "&league_id=" + g.leagueId);
        o.addProperty("name", g.name);
        o.addProperty("winner_price_strategy", g.strategy);
        return o;
    }

    /** ?type=all|mine (groups of a running league) or old (of a finished one), and the filters. */
    private static MockResponse list(Exchange ex) {
        State state = ex.state;
        State.User user = ex.user();
        State.League league = FeedRoutes.league(ex);
        String type = ex.query("type");
        if (!type.equals("all") && !type.equals("mine") && !type.equals("old"))
            throw new Refusal(402);
        String name = ex.query("name").trim().toLowerCase();
        Integer members = number(ex, "num_of_users"), raybonMin = number(ex, "raybon_min"), raybonMax = number(ex, "raybon_max"),
                scoreMin = number(ex, "score_min"), scoreMax = number(ex, "score_max");
        List<JsonObject> items = new ArrayList<>();
        List<State.Group> all = new ArrayList<>(state.groups.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            State.Group g = all.get(i);
            if (g.leagueId != league.id || league.finished != type.equals("old"))
                continue;
            if (type.equals("mine") && !isMember(state, g, user) && g.headUserId != user.id)
                continue;
            if ((!name.isEmpty() && !g.name.toLowerCase().contains(name))
                    || (members != null && g.teamIds.size() != members)
                    || (raybonMin != null && g.entry < raybonMin) || (raybonMax != null && g.entry > raybonMax)
                    || (scoreMin != null && g.exitScore < scoreMin) || (scoreMax != null && g.exitScore > scoreMax))
                continue;
            items.add(item(state, g, user));
        }
        return Exchange.json(Views.paged(items, ex.intParam("page")));
    }

    /** A number filter; empty means none, anything else not a number is refused (402). */
    private static Integer number(Exchange ex, String name) {
        String value = ex.query(name).trim();
        if (value.isEmpty())
            return null;
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            throw new Refusal(402);
        }
    }

    /**
     * The new balance. As CreateGroupActivity toasts them: 402 invalid_input, 403
     * not_enough_raybon, 404 team_not_found, 405 internal_error (a league that is not running),
     * 406 min_score (an exit score below the minimum).
     */
    private static MockResponse create(Exchange ex) {
        State state = ex.state;
        State.User user = ex.user();
        String name = ex.bodyString("name");
        Integer entry = ex.bodyInt("entry_value"), flag = ex.bodyInt("flag"), exitScore = ex.bodyInt("exit_score"),
                teamId = ex.bodyInt("team_id"), leagueId = ex.bodyInt("league_id"), strategy = ex.bodyInt("winner_price_strategy");
        if (name == null || name.trim().isEmpty() || entry == null || entry < 0 || flag == null || flag < 0
                || strategy == null || strategy < 0 || strategy > 2 || exitScore == null)
            throw new Refusal(402);
        State.League league = leagueId == null ? null : state.leagues.get(leagueId);
        if (league == null || league.finished)
            throw new Refusal(405);
        State.Team team = teamId == null ? null : state.teams.get(teamId);
        if (team == null || team.userId != user.id || team.leagueId != league.id || !team.active)
            throw new Refusal(404);
        if (exitScore < MIN_EXIT_SCORE)
            throw new Refusal(406);
        if (user.balance < entry)
            throw new Refusal(403);
        user.balance -= entry;
        State.Group g = new State.Group();
        g.id = state.newId();
        g.leagueId = league.id;
        g.name = name.trim();
        g.isPrivate = ex.bodyBoolean("is_private");
        g.entry = entry;
        g.flag = flag;
        g.exitScore = exitScore;
        g.strategy = strategy;
        g.headUserId = user.id;
        g.created = State.now();
        g.teamIds.add(team.id);
        state.groups.put(g.id, g);
        invite(state, g, user, ex.body().get("invites"), ex.body().get("friend_invites"));
        return Exchange.string(user.balance);
    }

    /** Invites users by reference code and friends by friendship id; unknown ones are skipped. */
    private static void invite(State state, State.Group g, State.User from, JsonElement references, JsonElement friendships) {
        List<State.User> invited = new ArrayList<>();
        if (references != null && references.isJsonArray())
            for (JsonElement e : references.getAsJsonArray()) {
                State.User u = e.isJsonNull() ? null : state.userByReference(e.getAsString().trim());
                if (u != null)
                    invited.add(u);
            }
        if (friendships != null && friendships.isJsonArray())
            for (JsonElement e : friendships.getAsJsonArray()) {
                State.Friendship f = state.friendships.get(e.getAsInt());
                if (f != null && f.accepted && (f.fromUser == from.id || f.toUser == from.id))
                    invited.add(state.users.get(f.other(from.id)));
            }
        for (State.User u : invited)
            if (u != from && g.invited.add(u.id))
                state.notify(u.id, 0, "Group challenge", State.name(from) + " invites you to the group " + g.name + ".");
    }

    private static State.Group group(Exchange ex) {
        State.Group g = ex.state.groups.get(ex.intParam("challenge_id"));
        if (g == null)
            throw new Refusal(404);
        return g;
    }

    /** GroupChallengeDetails with its members ranked by points since the group began. */
    private static MockResponse details(Exchange ex) {
        State state = ex.state;
        State.User user = ex.user();
        State.Group g = group(ex);
        List<State.Team> members = new ArrayList<>();
        for (int id : g.teamIds)
            members.add(state.teams.get(id));
        long now = State.now();
        State.Period week = State.current(state.leagues.get(g.leagueId).weeks);
        long cutoff = week == null ? now : Math.min(now, week.start);
        List<State.Team> ranked = sortByPoints(state, members, g.created, now + 1);
        List<State.Team> before = sortByPoints(state, members, g.created, Math.max(g.created, cutoff));
        JsonArray list = new JsonArray();
        for (State.Team t : ranked) {
            int rank = ranked.indexOf(t) + 1, old = before.indexOf(t) + 1;
            JsonObject m = new JsonObject();
            m.addProperty("rank", rank);
            m.addProperty("rank_diff", old - rank);
            m.addProperty("score", state.teamPoints(t, g.created, now + 1));
            m.add("team", Views.team(state, t));
            list.add(m);
        }
        JsonObject o = item(state, g, user);
        o.add("members", list);
        return Exchange.json(o);
    }

    private static List<State.Team> sortByPoints(State state, List<State.Team> teams, long from, long to) {
        List<State.Team> sorted = new ArrayList<>(teams);
        sorted.sort(Comparator.comparing((State.Team t) -> -state.teamPoints(t, from, to)).thenComparing(t -> t.id));
        return sorted;
    }

    /**
     * The new balance. As GroupDetailsFragment toasts them: 402 invalid_input (also a private
     * group the user was not invited to, or a finished league), 403 group_is_full, 404
     * not_enough_raybon, 405 you_already_in_group, 406 challenge_team_not_found.
     */
    private static MockResponse join(Exchange ex) {
        State state = ex.state;
        State.User user = ex.user();
        State.Group g = group(ex);
        if (state.leagues.get(g.leagueId).finished || (g.isPrivate && !g.invited.contains(user.id) && g.headUserId != user.id))
            throw new Refusal(402);
        if (isMember(state, g, user))
            throw new Refusal(405);
        Integer teamId = ex.bodyInt("team_id");
        State.Team team = teamId == null ? null : state.teams.get(teamId);
        if (team == null || team.userId != user.id || team.leagueId != g.leagueId || !team.active)
            throw new Refusal(406);
        if (g.teamIds.size() >= State.GROUP_CAPACITY)
            throw new Refusal(403);
        if (user.balance < g.entry)
            throw new Refusal(404);
        user.balance -= g.entry;
        g.teamIds.add(team.id);
        state.notify(g.headUserId, 0, "Group challenge", State.name(user) + " joined your group " + g.name + ".");
        return Exchange.string(user.balance);
    }

    /** Members invite users by reference code and friends by friendship id; 402 for others. */
    private static MockResponse invite(Exchange ex) {
        State.User user = ex.user();
        State.Group g = group(ex);
        if (!isMember(ex.state, g, user) && g.headUserId != user.id)
            throw new Refusal(402);
        invite(ex.state, g, user, ex.body().get("invites"), ex.body().get("friend_invites"));
        return Exchange.ok();
    }
}

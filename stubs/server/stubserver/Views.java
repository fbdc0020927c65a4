/*
 * Stand-in of the game's server (not the real server): the JSON shapes that several areas answer
 * with, named and typed as the app's model classes read them (League, RealTeam, LeaguePlayer,
 * Team, PlayersItem, Week, MatchItem, ChatItem, Pagination).
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

final class Views {
    private Views() {
    }

    static JsonObject league(State.League league) {
        JsonObject o = new JsonObject();
        o.addProperty("id", league.id);
        o.addProperty("name", league.name);
        o.addProperty("logo", league.logo);
        o.addProperty("is_finished", league.finished);
        return o;
    }

    static JsonObject realTeam(State.RealTeam team) {
        JsonObject o = new JsonObject();
        o.addProperty("id", team.id);
        o.addProperty("name", team.name);
        o.addProperty("image", team.image);
        return o;
    }

    /** FirstRealTeam: a real team as a match shows it. */
    static JsonObject matchTeam(State.RealTeam team) {
        JsonObject o = new JsonObject();
        o.addProperty("name", team.name);
        o.addProperty("image", team.image);
        return o;
    }

    /** A league player with its total and latest points, or, for a match, its points there. */
    static JsonObject leaguePlayer(State state, State.Player player, State.Match match) {
        JsonObject o = new JsonObject();
        o.addProperty("is_first_real_team", match != null && match.firstLineup.contains(player.id));
        o.addProperty("latest_score", state.playerLatest(player));
        o.addProperty("score", match != null ? state.playerMatchPoints(player.id, match) : state.playerTotal(player));
        o.addProperty("id", player.id);
        o.addProperty("pos", player.pos);
        JsonObject profile = new JsonObject();
        profile.addProperty("image", player.image);
        profile.addProperty("image_bw", player.image.replace(".png", "_bw.png"));
        profile.addProperty("banner", player.image.replace(".png", "_banner.png"));
        profile.addProperty("name", player.name);
        o.add("profile", profile);
        o.add("real_team", realTeam(state.realTeams.get(player.realTeamId)));
        return o;
    }

    /** User: name and avatar path. */
    static JsonObject user(State.User user) {
        JsonObject o = new JsonObject();
        o.addProperty("name", State.name(user));
        o.addProperty("profile", user.picture);
        return o;
    }

    static JsonObject team(State state, State.Team team) {
        int[] rank = state.rankAndDiff(team);
        JsonObject o = new JsonObject();
        o.addProperty("id", team.id);
        o.addProperty("logo", team.logo);
        o.addProperty("name", team.name);
        o.addProperty("rank", rank[0]);
        o.addProperty("rank_diff", rank[1]);
        o.addProperty("score", state.teamScore(team));
        o.addProperty("active", team.active);
        o.addProperty("priced", team.priced);
        o.add("user", user(state.users.get(team.userId)));
        return o;
    }

    /** A player of a user's team (PlayersItem), with what the player did in the league so far. */
    static JsonObject playersItem(State state, State.PlayerTeam pt) {
        State.Player player = state.players.get(pt.playerId);
        State.Team team = state.teams.get(pt.teamId);
        JsonObject o = new JsonObject();
        o.add("fields", fields(state, player));
        o.addProperty("id", pt.id);
        o.add("league_player", leaguePlayer(state, player, null));
        o.addProperty("score", state.playerTeamPoints(pt, Long.MIN_VALUE, Long.MAX_VALUE));
        o.addProperty("status", pt.sold == 0);
        JsonObject t = new JsonObject();
        t.addProperty("id", team.id);
        t.addProperty("name", team.name);
        o.add("team", t);
        return o;
    }

    /** PlayerInfoItem per kind of event: how often it occurred and the points it brought. */
    static JsonArray fields(State state, State.Player player) {
        Map<String, int[]> byText = new LinkedHashMap<>();
        for (State.Match m : state.matches.values())
            if (m.leagueId == player.leagueId)
                for (State.Event e : State.visibleEvents(m))
                    if (e.playerId == player.id) {
                        int[] counts = byText.computeIfAbsent(e.text, k -> new int[2]);
                        counts[0]++;
                        counts[1] += e.points;
                    }
        JsonArray fields = new JsonArray();
        for (Map.Entry<String, int[]> entry : byText.entrySet()) {
            JsonObject f = new JsonObject();
            f.addProperty("occurred", entry.getValue()[0]);
            f.addProperty("score", entry.getValue()[1]);
            f.addProperty("text", entry.getKey());
            fields.add(f);
        }
        return fields;
    }

    /** Week (also a month or a season): id, start_time, end_time, series. */
    static JsonObject week(State.Period period) {
        JsonObject o = new JsonObject();
        o.addProperty("id", period.id);
        o.addProperty("start_time", period.start);
        o.addProperty("end_time", period.end);
        o.addProperty("series", period.series);
        return o;
    }

    static JsonArray weeks(List<State.Period> periods) {
        JsonArray a = new JsonArray();
        for (State.Period p : periods)
            a.add(week(p));
        return a;
    }

    /** MatchItem as the user sees it, with the user's prediction (status null: none). */
    static JsonObject matchItem(State state, State.Match match, State.User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", match.id);
        o.addProperty("date", match.date);
        o.addProperty("is_running", State.isRunning(match));
        o.add("league", league(state.leagues.get(match.leagueId)));
        o.add("first_real_team", matchTeam(state.realTeams.get(match.first)));
        o.add("second_real_team", matchTeam(state.realTeams.get(match.second)));
        int[] goals = State.goals(match);
        JsonObject outcome = new JsonObject();
        outcome.addProperty("first_real_team", goals[0]);
        outcome.addProperty("second_real_team", goals[1]);
        o.add("outcome", outcome);
        State.Prediction p = prediction(state, viewer, match);
        JsonObject prediction = new JsonObject();
        prediction.addProperty("first_real_team_score", p == null ? 0 : p.first);
        prediction.addProperty("second_real_team_score", p == null ? 0 : p.second);
        if (p == null)
            prediction.add("status", JsonNull.INSTANCE);
        else
            prediction.addProperty("status", p.status);
        o.add("prediction", prediction);
        return o;
    }

    static State.Prediction prediction(State state, State.User user, State.Match match) {
        for (State.Prediction p : state.predictions.values())
            if (p.userId == user.id && p.matchId == match.id)
                return p;
        return null;
    }

    /** ChatItem; is_me is true for the viewer's own messages. */
    static JsonObject chatItem(State.ChatMessage message, int viewerId) {
        JsonObject o = new JsonObject();
        o.addProperty("id", message.id);
        o.addProperty("type", "message");
        o.addProperty("is_me", message.senderId == viewerId);
        o.addProperty("message", message.message);
        o.addProperty("date", message.date);
        return o;
    }

    static JsonObject pagination(int page, int size) {
        JsonObject o = new JsonObject();
        o.addProperty("current", page);
        o.addProperty("total", State.totalPages(size));
        return o;
    }

    /** {data: the page's items, pagination}, the shape of every paged answer. */
    static JsonObject paged(List<? extends JsonElement> all, int page) {
        JsonArray data = new JsonArray();
        for (JsonElement e : State.page(all, page))
            data.add(e);
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.add("pagination", pagination(page, all.size()));
        return o;
    }
}

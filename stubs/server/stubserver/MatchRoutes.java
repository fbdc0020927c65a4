/*
 * Stand-in of the game's server (not the real server): matches of the real teams and the user's
 * predictions. A match's events appear as its minutes pass; a prediction costs raybon and pays
 * when the final score is exactly the predicted one.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class MatchRoutes implements Routes {

    @Override
    public MockResponse route(Exchange ex) {
        if (ex.is("GET", "/v4_0/matches/{league_id}/{date}/{page}"))
            return matches(ex);
        if (ex.is("GET", "/v4_0/match/line_up/{match_id}"))
            return lineup(ex);
        if (ex.is("GET", "/v4_0/match/report/{match_id}"))
            return report(ex);
        if (ex.is("GET", "/v4_0/match/prediction/{match_id}"))
            return predictionData(ex);
        if (ex.is("GET", "/v4_0/match/{match_id}"))
            return matchInner(ex);
        if (ex.is("POST", "/v4_0/match/{match_id}"))
            return predict(ex);
        return null;
    }

    private static State.Match match(Exchange ex) {
        State.Match match = ex.state.matches.get(ex.intParam("match_id"));
        if (match == null)
            throw new Refusal(404);
        return match;
    }

    /** "after": matches not begun, soonest first; "before": begun ones, latest first. */
    private static MockResponse matches(Exchange ex) {
        State.User user = ex.user();
        State.League league = FeedRoutes.league(ex);
        String date = ex.param("date");
        boolean after = date.equals("after");
        if (!after && !date.equals("before"))
            throw new Refusal(404);
        long now = State.now();
        List<State.Match> list = new ArrayList<>();
        for (State.Match m : ex.state.matches.values())
            if (m.leagueId == league.id && (m.date > now) == after)
                list.add(m);
        Comparator<State.Match> byDate = Comparator.comparing(m -> m.date);
        list.sort(after ? byDate : byDate.reversed());
        List<JsonObject> items = new ArrayList<>();
        for (State.Match m : list)
            items.add(Views.matchItem(ex.state, m, user));
        return Exchange.json(Views.paged(items, ex.intParam("page")));
    }

    /** The match and the user's players who were in its lineups, with their points in it. */
    private static MockResponse matchInner(Exchange ex) {
        State state = ex.state;
        State.User user = ex.user();
        State.Match match = match(ex);
        JsonArray players = new JsonArray();
        int score = 0;
        for (State.Team team : state.teamsOf(user.id, match.leagueId))
            for (State.PlayerTeam pt : team.players) {
                boolean inLineup = match.firstLineup.contains(pt.playerId) || match.secondLineup.contains(pt.playerId);
                if (!inLineup || pt.bought > match.date || (pt.sold != 0 && pt.sold <= match.date))
                    continue;
                int points = state.playerMatchPoints(pt.playerId, match);
                JsonObject item = Views.playersItem(state, pt);
                item.addProperty("score", points);
                players.add(item);
                score += points;
            }
        JsonObject o = new JsonObject();
        o.add("match", Views.matchItem(state, match, user));
        o.addProperty("score", score);
        o.add("players", players);
        return Exchange.json(o);
    }

    private static MockResponse lineup(Exchange ex) {
        ex.user();
        State.Match match = match(ex);
        JsonArray a = new JsonArray();
        for (List<Integer> lineup : Arrays.asList(match.firstLineup, match.secondLineup))
            for (int id : lineup)
                a.add(Views.leaguePlayer(ex.state, ex.state.players.get(id), match));
        return Exchange.json(a);
    }

    /** EventItem per event so far, by minute (the points for playing are left out). */
    private static MockResponse report(Exchange ex) {
        ex.user();
        State.Match match = match(ex);
        JsonArray a = new JsonArray();
        for (State.Event e : State.visibleEvents(match)) {
            if (e.text.equals("Played"))
                continue;
            JsonObject o = new JsonObject();
            o.addProperty("time", e.minute);
            o.addProperty("text", e.text);
            o.add("league_player", Views.leaguePlayer(ex.state, ex.state.players.get(e.playerId), match));
            o.addProperty("score", e.points);
            a.add(o);
        }
        return Exchange.json(a);
    }

    /** Odds from the two real teams' standings: the stronger side pays less. */
    private static MockResponse predictionData(Exchange ex) {
        ex.user();
        State.Match match = match(ex);
        double first = 1 + ex.state.standing(ex.state.realTeams.get(match.first))[6];
        double second = 1 + ex.state.standing(ex.state.realTeams.get(match.second))[6];
        JsonObject odds = new JsonObject();
        odds.addProperty("first_real_team", odds(0.75 * first / (first + second)));
        odds.addProperty("draw", odds(0.25));
        odds.addProperty("second_real_team", odds(0.75 * second / (first + second)));
        JsonObject o = new JsonObject();
        o.add("odds", odds);
        o.addProperty("gain_raybon", State.PREDICTION_GAIN);
        o.addProperty("gain_experience", State.PREDICTION_EXPERIENCE);
        o.addProperty("raybon", State.PREDICTION_STAKE);
        return Exchange.json(o);
    }

    private static float odds(double probability) {
        return (float) Math.max(1.05, Math.round(100 / probability) / 100.0);
    }

    /**
     * The new balance. As FutureMatchesFragment toasts them: 404 match_not_found, 402
     * invalid_input (a negative score or a match that has begun), 403 already_predicted, 405
     * not_enough_raybon.
     */
    private static MockResponse predict(Exchange ex) {
        State state = ex.state;
        State.User user = ex.user();
        State.Match match = match(ex);
        Integer first = ex.bodyInt("first_real_team_score"), second = ex.bodyInt("second_real_team_score");
        if (first == null || second == null || first < 0 || second < 0 || match.date <= State.now())
            throw new Refusal(402);
        if (Views.prediction(state, user, match) != null)
            throw new Refusal(403);
        if (user.balance < State.PREDICTION_STAKE)
            throw new Refusal(405);
        user.balance -= State.PREDICTION_STAKE;
        State.Prediction p = new State.Prediction();
        p.id = state.newId();
        p.userId = user.id;
        p.matchId = match.id;
        p.first = first;
        p.second = second;
        p.stake = State.PREDICTION_STAKE;
        state.predictions.put(p.id, p);
        return Exchange.string(user.balance);
    }
}

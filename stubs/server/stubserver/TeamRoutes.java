/*
 * Stand-in of the game's server (not the real server): the user's teams. A squad is a coach, a
 * goalkeeper, four defenders, four midfielders and two strikers of one league; up to three teams
 * per league, one of them free (active and not priced), the others paid ("priced"). Buying and
 * selling players needs the transfer window; a few transfers a week are free, more cost raybon.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class TeamRoutes implements Routes {

    @Override
    public MockResponse route(Exchange ex) {
        if (ex.is("GET", "/v4_0/teams/price/{league_id}"))
            return teamPrice(ex);
        if (ex.is("GET", "/v4_0/teams/{league_id}"))
            return teamsInLeague(ex);
        if (ex.is("POST", "/v4_0/team"))
            return createTeam(ex);
        if (ex.is("GET", "/v4_0/team/price/{team_id}"))
            return updatePrice(ex);
        if (ex.is("PATCH", "/v4_0/team/{team_id}"))
            return editTeam(ex);
        if (ex.is("GET", "/v4_0/players/team/{team_id}"))
            return teamPlayers(ex);
        if (ex.is("GET", "/v4_0/players/history/{team_id}"))
            return history(ex);
        if (ex.is("GET", "/v4_0/players/team/{team_id}/{pos}/{page}"))
            return playersToBuy(ex);
        if (ex.is("GET", "/v4_0/players/{league_id}/{pos}/{page}"))
            return leaguePlayers(ex);
        if (ex.is("GET", "/v4_0/real_teams/{league_id}"))
            return realTeams(ex);
        if (ex.is("POST", "/v4_0/player/team/{team_id}"))
            return buyPlayers(ex);
        if (ex.is("DELETE", "/v4_0/player/team/{team_id}/{player_team_id}"))
            return sellPlayers(ex);
        if (ex.is("GET", "/v4_0/player/team/{player_id}"))
            return playerInfo(ex);
        if (ex.is("GET", "/v4_0/player/available/{team_id}"))
            return available(ex);
        if (ex.is("GET", "/v3_0/player/match/{player_id}"))
            return lastReport(ex);
        return null;
    }

    /** The user's own team of the path; 402 (team_not_found) for any other. */
    static State.Team ownTeam(Exchange ex, State.User user) {
        State.Team team = ex.state.teams.get(ex.intParam("team_id"));
        if (team == null || team.userId != user.id)
            throw new Refusal(402);
        return team;
    }

    /** Whether the user may have one more free team in the league: none of theirs is active and free. */
    static boolean canFree(State state, State.User user, int leagueId) {
        for (State.Team t : state.teamsOf(user.id, leagueId))
            if (t.active && !t.priced)
                return false;
        return true;
    }

    private static MockResponse teamPrice(Exchange ex) {
        State.User user = ex.user();
        State.League league = FeedRoutes.league(ex);
        boolean room = !league.finished && ex.state.teamsOf(user.id, league.id).size() < State.MAX_TEAMS_IN_LEAGUE;
        JsonObject o = new JsonObject();
        if (room)
            o.addProperty("can_buy", user.balance >= league.teamPrice);
        else
            o.add("can_buy", JsonNull.INSTANCE);
        o.addProperty("price", league.teamPrice);
        o.addProperty("can_free", canFree(ex.state, user, league.id));
        return Exchange.json(o);
    }

    private static MockResponse teamsInLeague(Exchange ex) {
        State.User user = ex.user();
        State.League league = FeedRoutes.league(ex);
        JsonArray a = new JsonArray();
        for (State.Team t : ex.state.teamsOf(user.id, league.id))
            a.add(Views.team(ex.state, t));
        return Exchange.json(a);
    }

    /** Refusals as CreateTeamActivity toasts them (402..409). */
    private static MockResponse createTeam(Exchange ex) {
        State state = ex.state;
        State.User user = ex.user();
        Integer leagueId = ex.bodyInt("league_id");
        State.League league = leagueId == null ? null : state.leagues.get(leagueId);
        if (league == null)
            throw new Refusal(402);
        if (league.finished)
            throw new Refusal(407);
        JsonElement ids = ex.body().get("players_league_id");
        if (ids == null || !ids.isJsonArray())
            throw new Refusal(408);
        String name = ex.bodyString("name");
        Integer logo = ex.bodyInt("logo");
        if (name == null || name.trim().isEmpty() || logo == null)
            throw new Refusal(405);
        if (state.teamsOf(user.id, league.id).size() >= State.MAX_TEAMS_IN_LEAGUE)
            throw new Refusal(403);
        List<State.Player> squad = new ArrayList<>();
        int[] count = new int[State.SQUAD.length];
        for (JsonElement e : ids.getAsJsonArray()) {
            State.Player p = state.players.get(e.getAsInt());
            if (p == null || p.leagueId != league.id || squad.contains(p))
                throw new Refusal(402);
            squad.add(p);
            count[p.pos]++;
        }
        for (int pos = 0; pos < count.length; pos++)
            if (count[pos] != State.SQUAD[pos])
                throw new Refusal(402);
        boolean priced = ex.bodyBoolean("priced");
        if (priced && user.balance < league.teamPrice)
            throw new Refusal(404);
        if (!priced && !canFree(state, user, league.id))
            throw new Refusal(405);
        if (priced)
            user.balance -= league.teamPrice;
        State.Team team = new State.Team();
        team.id = state.newId();
        team.userId = user.id;
        team.leagueId = league.id;
        team.name = name.trim();
        team.logo = logo;
        team.priced = priced;
        team.created = State.now();
        state.teams.put(team.id, team);
        for (State.Player p : squad)
            state.addPlayer(team, p, team.created);
        user.training = false;
        return Exchange.ok();
    }

    /** An active team says whether it is priced; an inactive one whether it may come back free. */
    private static MockResponse updatePrice(Exchange ex) {
        State.User user = ex.user();
        State.Team team = ownTeam(ex, user);
        JsonObject o = new JsonObject();
        if (team.active) {
            o.addProperty("is_priced", team.priced);
            o.add("can_be_free", JsonNull.INSTANCE);
        } else {
            o.add("is_priced", JsonNull.INSTANCE);
            o.addProperty("can_be_free", canFree(ex.state, user, team.leagueId));
        }
        o.addProperty("price", ex.state.leagues.get(team.leagueId).teamPrice);
        return Exchange.json(o);
    }

    private static MockResponse editTeam(Exchange ex) {
        State.Team team = ownTeam(ex, ex.user());
        String name = ex.bodyString("name");
        Integer logo = ex.bodyInt("logo");
        if ((name == null || name.trim().isEmpty()) && logo == null)
            throw new Refusal(405);
        if (name != null && !name.trim().isEmpty())
            team.name = name.trim();
        if (logo != null)
            team.logo = logo;
        return Exchange.ok();
    }

    private static MockResponse teamPlayers(Exchange ex) {
        State.Team team = ownTeam(ex, ex.user());
        JsonArray a = new JsonArray();
        for (State.PlayerTeam pt : ex.state.activePlayers(team))
            a.add(Views.playersItem(ex.state, pt));
        return Exchange.json(a);
    }

    private static MockResponse history(Exchange ex) {
        State.Team team = ownTeam(ex, ex.user());
        List<State.PlayerTeam> all = new ArrayList<>(team.players);
        all.sort(Comparator.comparing((State.PlayerTeam pt) -> -Math.max(pt.bought, pt.sold)).thenComparing(pt -> -pt.id));
        JsonArray a = new JsonArray();
        for (State.PlayerTeam pt : all) {
            JsonObject o = new JsonObject();
            o.add("league_player", Views.leaguePlayer(ex.state, ex.state.players.get(pt.playerId), null));
            o.addProperty("id", pt.id);
            o.addProperty("score", ex.state.playerTeamPoints(pt, Long.MIN_VALUE, Long.MAX_VALUE));
            o.addProperty("bought_date", pt.bought);
            o.addProperty("sold_date", pt.sold);
            o.addProperty("status", pt.sold == 0);
            a.add(o);
        }
        return Exchange.json(a);
    }

    private static MockResponse playersToBuy(Exchange ex) {
        State.Team team = ownTeam(ex, ex.user());
        Set<Integer> inTeam = new HashSet<>();
        for (State.PlayerTeam pt : ex.state.activePlayers(team))
            inTeam.add(pt.playerId);
        return players(ex, team.leagueId, inTeam);
    }

    private static MockResponse leaguePlayers(Exchange ex) {
        ex.user();
        return players(ex, FeedRoutes.league(ex).id, new HashSet<>());
    }

    /**
     * A page of the league's players of a position (5: every position), filtered by ?name= and
     * ?real_team= (0: all), most points first unless ?order=1.
     */
    private static MockResponse players(Exchange ex, int leagueId, Set<Integer> leaveOut) {
        State state = ex.state;
        int pos = ex.intParam("pos");
        if (pos < 0 || pos > State.SQUAD.length)
            throw new Refusal(404);
        String name = ex.query("name").trim().toLowerCase();
        String realTeam = ex.query("real_team");
        List<State.Player> list = new ArrayList<>();
        for (State.Player p : state.players.values())
            if (p.leagueId == leagueId && (p.pos == pos || pos == State.SQUAD.length) && !leaveOut.contains(p.id)
                    && (name.isEmpty() || p.name.toLowerCase().contains(name))
                    && (realTeam.isEmpty() || realTeam.equals("0") || realTeam.equals(String.valueOf(p.realTeamId))))
                list.add(p);
        Comparator<State.Player> byPoints = Comparator.comparing(state::playerTotal);
        list.sort((ex.query("order").equals("1") ? byPoints : byPoints.reversed()).thenComparing(p -> p.id));
        List<JsonObject> items = new ArrayList<>();
        for (State.Player p : list)
            items.add(Views.leaguePlayer(state, p, null));
        return Exchange.json(Views.paged(items, ex.intParam("page")));
    }

    private static MockResponse realTeams(Exchange ex) {
        ex.user();
        State.League league = FeedRoutes.league(ex);
        JsonArray a = new JsonArray();
        for (State.RealTeam t : ex.state.realTeams.values())
            if (t.leagueId == league.id)
                a.add(Views.realTeam(t));
        return Exchange.json(a);
    }

    /** Transfers bought into the team in the current week, beyond its first squad. */
    private static int transfersThisWeek(State state, State.Team team) {
        State.Period week = state.currentWeek(state.leagues.get(team.leagueId));
        int n = 0;
        if (week != null)
            for (State.PlayerTeam pt : team.players)
                if (pt.bought > team.created && pt.bought >= week.start)
                    n++;
        return n;
    }

    static int freeTransfers(State state, State.Team team) {
        return Math.max(0, State.FREE_TRANSFERS_PER_WEEK - transfersThisWeek(state, team));
    }

    static int[] needed(State state, State.Team team) {
        int[] needed = State.SQUAD.clone();
        for (State.PlayerTeam pt : state.activePlayers(team))
            needed[state.players.get(pt.playerId).pos]--;
        return needed;
    }

    private static MockResponse available(Exchange ex) {
        State.Team team = ownTeam(ex, ex.user());
        JsonArray position = new JsonArray();
        for (int n : needed(ex.state, team))
            position.add(n);
        JsonObject o = new JsonObject();
        o.add("position", position);
        o.addProperty("new_price", State.TRANSFER_PRICE);
        o.addProperty("available", freeTransfers(ex.state, team));
        return Exchange.json(o);
    }

    /**
     * Buys players into free places (the ones beyond the week's free transfers cost raybon),
     * and with priced true makes the team priced; an inactive team is activated by it, free or
     * priced. 402 not the user's team, 405 wrong players or no free team left, 406 outside the
     * transfer window, 403 too little raybon.
     */
    private static MockResponse buyPlayers(Exchange ex) {
        State state = ex.state;
        State.User user = ex.user();
        State.Team team = ownTeam(ex, user);
        State.League league = state.leagues.get(team.leagueId);
        if (!state.isTransfer(league))
            throw new Refusal(406);
        boolean priced = ex.bodyBoolean("priced");
        JsonElement idsJson = ex.body().get("ids");
        List<State.Player> buy = new ArrayList<>();
        int[] needed = needed(state, team);
        if (idsJson != null && idsJson.isJsonArray())
            for (JsonElement e : idsJson.getAsJsonArray()) {
                State.Player p = state.players.get(e.getAsInt());
                if (p == null || p.leagueId != team.leagueId || buy.contains(p) || --needed[p.pos] < 0)
                    throw new Refusal(405);
                for (State.PlayerTeam pt : state.activePlayers(team))
                    if (pt.playerId == p.id)
                        throw new Refusal(405);
                buy.add(p);
            }
        else if (idsJson != null && !idsJson.isJsonNull())
            throw new Refusal(405);
        int cost = Math.max(0, buy.size() - freeTransfers(state, team)) * State.TRANSFER_PRICE;
        boolean activate = !team.active;
        if (activate && !priced && !canFree(state, user, team.leagueId))
            throw new Refusal(405);
        if (priced && (activate || !team.priced))
            cost += league.teamPrice;
        if (user.balance < cost)
            throw new Refusal(403);
        user.balance -= cost;
        if (activate) {
            team.active = true;
            team.priced = priced;
        } else if (priced)
            team.priced = true;
        long now = State.now();
        for (State.Player p : buy)
            state.addPlayer(team, p, now);
        return Exchange.ok();
    }

    /** The ids are player-team ids joined by commas; 402 (player_not_found) for any not in the team. */
    private static MockResponse sellPlayers(Exchange ex) {
        State state = ex.state;
        State.Team team = ownTeam(ex, ex.user());
        if (!state.isTransfer(state.leagues.get(team.leagueId)))
            throw new Refusal(406);
        List<State.PlayerTeam> sell = new ArrayList<>();
        for (String id : ex.param("player_team_id").split(",")) {
            State.PlayerTeam pt;
            try {
                pt = state.playerTeams.get(Integer.parseInt(id.trim()));
            } catch (NumberFormatException e) {
                throw new Refusal(402);
            }
            if (pt == null || pt.teamId != team.id || pt.sold != 0 || sell.contains(pt))
                throw new Refusal(402);
            sell.add(pt);
        }
        long now = State.now();
        for (State.PlayerTeam pt : sell)
            pt.sold = now;
        return Exchange.ok();
    }

    private static State.PlayerTeam playerTeam(Exchange ex) {
        ex.user();
        State.PlayerTeam pt = ex.state.playerTeams.get(ex.intParam("player_id"));
        if (pt == null)
            throw new Refusal(402);
        return pt;
    }

    private static MockResponse playerInfo(Exchange ex) {
        return Exchange.json(Views.playersItem(ex.state, playerTeam(ex)));
    }

    /** What the player did in the latest match of their real team that has begun. */
    private static MockResponse lastReport(Exchange ex) {
        State state = ex.state;
        State.PlayerTeam pt = playerTeam(ex);
        State.Player player = state.players.get(pt.playerId);
        State.Match match = state.latestMatchOf(player);
        if (match == null)
            throw new Refusal(404);
        int[] goals = State.goals(match);
        JsonArray events = new JsonArray();
        for (State.Event e : State.visibleEvents(match))
            if (e.playerId == player.id) {
                JsonObject o = new JsonObject();
                o.addProperty("text", e.text);
                o.addProperty("point", e.points);
                o.addProperty("time", match.date + e.minute * 60L);
                events.add(o);
            }
        JsonObject o = new JsonObject();
        o.addProperty("id", pt.id);
        o.addProperty("match", state.realTeams.get(match.first).name + " " + goals[0] + " - " + goals[1] + " "
                + state.realTeams.get(match.second).name);
        o.addProperty("name", player.name);
        o.addProperty("match_id", match.id);
        o.add("events", events);
        return Exchange.json(o);
    }
}

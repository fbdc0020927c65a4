/*
 * Stand-in of the game's server (not the real server): weekly (P2P) challenges. A user stakes
 * raybon with a team on a round, open to anyone or to one friend; the one who takes it stakes the
 * same and may raise (up to twice the value); then, while the round's transfer window is open,
 * the side whose move it is answers a raise with call, fold or a raise of its own (two raises at
 * most). When the round ends the team with more points in it wins both stakes (a draw gives each
 * its own back); a fold gives them to the other side at once.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class ChallengeRoutes implements Routes {
    private static final int MAX_RAISES = 2;
    private static final int FOLD = -1, CALL = 0;

    private final ChatSockets chats;

    ChallengeRoutes(ChatSockets chats) {
        this.chats = chats;
    }

    @Override
    public MockResponse route(Exchange ex) {
        if (ex.is("GET", "/v4_0/feed/weekly_challenges/{league_id}"))
            return feed(ex);
        if (ex.is("GET", "/v4_0/weekly_challenges/weeks/{type}/{league_id}"))
            return weeks(ex);
        if (ex.is("GET", "/v4_0/weekly_challenges/chat/{challenge_id}/{page}"))
            return chatHistory(ex);
        if (ex.is("GET", "/v4_0/weekly_challenges/{type}/{week_id}/{page}"))
            return list(ex);
        if (ex.is("POST", "/v4_0/weekly_challenges"))
            return create(ex, false);
        if (ex.is("POST", "/v4_0/weekly_challenges/invite"))
            return create(ex, true);
        if (ex.is("PUT", "/v4_0/weekly_challenges/invite/{challenge_id}"))
            return joinInvited(ex);
        if (ex.is("POST", "/v4_0/weekly_challenges/{challenge_id}"))
            return participate(ex);
        if (ex.is("PUT", "/v4_0/weekly_challenges/{challenge_id}"))
            return action(ex);
        return null;
    }

    /** The rounds challenges can still be made on: the current one while its transfer window is open, then the next. */
    static List<State.Period> openWeeks(State.League league) {
        List<State.Period> open = new ArrayList<>();
        long now = State.now();
        for (State.Period week : league.weeks)
            if (now < week.transferEnd && open.size() < 2)
                open.add(week);
        return open;
    }

    static boolean isOpen(State.Period week) {
        return State.now() < week.transferEnd;
    }

    private static boolean takesPart(State state, State.Challenge c, State.User user) {
        if (state.teams.get(c.starterTeam).userId == user.id)
            return true;
        if (c.acceptorTeam != 0 && state.teams.get(c.acceptorTeam).userId == user.id)
            return true;
        return c.friendshipId != null && state.friendships.get(c.friendshipId).other(state.teams.get(c.starterTeam).userId) == user.id;
    }

    private MockResponse feed(Exchange ex) {
        State.User user = ex.user();
        State.League league = FeedRoutes.league(ex);
        JsonArray teams = new JsonArray();
        for (State.Team t : ex.state.teamsOf(user.id, league.id))
            if (t.active)
                teams.add(Views.team(ex.state, t));
        JsonObject o = new JsonObject();
        o.add("week", Views.weeks(openWeeks(league)));
        o.add("teams", teams);
        return Exchange.json(o);
    }

    /** all: the open rounds; mine: those and the unfinished ones the user has challenges in; old: finished rounds, latest first. */
    private MockResponse weeks(Exchange ex) {
        State state = ex.state;
        State.User user = ex.user();
        State.League league = FeedRoutes.league(ex);
        String type = ex.param("type");
        long now = State.now();
        List<State.Period> list = new ArrayList<>();
        switch (type) {
            case "all":
                list.addAll(openWeeks(league));
                break;
            case "mine":
                for (State.Period week : league.weeks) {
                    boolean mine = openWeeks(league).contains(week);
                    for (State.Challenge c : state.challenges.values())
                        mine |= c.weekId == week.id && takesPart(state, c, user);
                    if (mine && now < week.end)
                        list.add(week);
                }
                break;
            case "old":
                for (State.Period week : league.weeks)
                    if (week.end <= now)
                        list.add(0, week);
                break;
            default:
                throw new Refusal(404);
        }
        return Exchange.json(Views.weeks(list));
    }

    /** all: open challenges of others in the round; mine and old: the user's own. */
    private MockResponse list(Exchange ex) {
        State state = ex.state;
        State.User user = ex.user();
        String type = ex.param("type");
        State.Period week = state.weeks.get(ex.intParam("week_id"));
        if (week == null)
            throw new Refusal(404);
        List<State.Challenge> list = new ArrayList<>();
        for (State.Challenge c : state.challenges.values()) {
            if (c.weekId != week.id)
                continue;
            boolean matches;
            switch (type) {
                case "all":
                    matches = c.acceptorTeam == 0 && c.friendshipId == null && !c.settled
                            && state.teams.get(c.starterTeam).userId != user.id;
                    break;
                case "mine":
                case "old":
                    matches = takesPart(state, c, user);
                    break;
                default:
                    throw new Refusal(404);
            }
            if (matches)
                list.add(c);
        }
        list.sort(Comparator.comparing((State.Challenge c) -> -c.created));
        List<JsonObject> items = new ArrayList<>();
        for (State.Challenge c : list)
            items.add(item(state, c, user));
        return Exchange.json(Views.paged(items, ex.intParam("page")));
    }

    private static JsonObject side(State state, State.Team team) {
        JsonObject o = new JsonObject();
        o.add("user", Views.user(state.users.get(team.userId)));
        o.addProperty("logo", team.logo);
        o.addProperty("name", team.name);
        return o;
    }

    /** P2PChallengeItem as the viewer sees it (their result and which move is theirs). */
    static JsonObject item(State state, State.Challenge c, State.User viewer) {
        State.Team starter = state.teams.get(c.starterTeam);
        boolean isStarter = starter.userId == viewer.id;
        JsonObject o = new JsonObject();
        if (c.friendshipId == null)
            o.add("private", JsonNull.INSTANCE);
        else {
            JsonObject p = new JsonObject();
            p.addProperty("accepted", c.privateAccepted);
            p.addProperty("by_me", isStarter);
            o.add("private", p);
        }
        o.add("acceptor", c.acceptorTeam == 0 ? JsonNull.INSTANCE : side(state, state.teams.get(c.acceptorTeam)));
        JsonObject action = new JsonObject();
        action.addProperty("max", 2 * c.value);
        action.addProperty("call", c.called);
        action.addProperty("raised_value", c.pendingRaise);
        action.addProperty("end", c.settled);
        action.addProperty("result", state.result(c) * (isStarter ? 1 : -1));
        action.addProperty("type", actionType(state, c, viewer, isStarter));
        action.addProperty("fold", c.foldedBy != 0);
        action.addProperty("raise", c.raises > 0);
        o.add("action", action);
        o.addProperty("has_chat", c.acceptorTeam != 0);
        o.addProperty("id", c.id);
        o.addProperty("is_starter", isStarter);
        int[] score = state.challengeScore(c);
        JsonObject s = new JsonObject();
        s.addProperty("acceptor", score[1]);
        s.addProperty("starter", score[0]);
        o.add("score", s);
        o.add("starter", side(state, starter));
        o.addProperty("value", c.value);
        return o;
    }

    /**
     * The moves MyChallengesAdapter offers: 0 raise, 1 over (wait for the result), 3 wait for the
     * opponent, 4 call or fold, 5 raise, call or fold.
     */
    private static int actionType(State state, State.Challenge c, State.User viewer, boolean isStarter) {
        if (c.closed || c.settled || !isOpen(state.weeks.get(c.weekId)))
            return 1;
        if (c.turn != viewer.id)
            return 3;
        boolean raisedByOther = isStarter ? c.pendingRaise < 0 : c.pendingRaise > 0;
        if (!raisedByOther)
            return c.raises < MAX_RAISES ? 0 : 1;
        return c.raises < MAX_RAISES ? 5 : 4;
    }

    /**
     * The new balance. As MyChallengesFragment toasts them: 402 not_enough_raybon, 403
     * team_not_found, 404 value_is_incorrect (also a friend that is not one); 406 a round that
     * takes no more challenges.
     */
    private MockResponse create(Exchange ex, boolean withFriend) {
        State state = ex.state;
        State.User user = ex.user();
        Integer teamId = ex.bodyInt("team_id"), value = ex.bodyInt("value"), weekId = ex.bodyInt("week_id");
        State.Team team = teamId == null ? null : state.teams.get(teamId);
        if (team == null || team.userId != user.id || !team.active)
            throw new Refusal(403);
        State.Period week = weekId == null ? null : state.weeks.get(weekId);
        if (week == null || week.leagueId != team.leagueId || !isOpen(week))
            throw new Refusal(406);
        if (value == null || value <= 0)
            throw new Refusal(404);
        State.Friendship friendship = null;
        if (withFriend) {
            Integer friendshipId = ex.bodyInt("friendship_id");
            friendship = friendshipId == null ? null : state.friendships.get(friendshipId);
            if (friendship == null || !friendship.accepted || (friendship.fromUser != user.id && friendship.toUser != user.id))
                throw new Refusal(404);
        }
        if (user.balance < value)
            throw new Refusal(402);
        user.balance -= value;
        State.Challenge c = new State.Challenge();
        c.id = state.newId();
        c.weekId = week.id;
        c.leagueId = team.leagueId;
        c.value = value;
        c.starterTeam = team.id;
        c.starterStake = value;
        c.turn = user.id;
        c.created = State.now();
        if (friendship != null) {
            c.friendshipId = friendship.id;
            state.notify(friendship.other(user.id), 4, "Weekly challenge",
                    State.name(user) + " challenges you for " + value + " raybon in round " + week.series + ".");
        }
        state.challenges.put(c.id, c);
        return Exchange.string(user.balance);
    }

    /** Takes the challenge with a team and a raise (0: none); the starter answers next. */
    private static void accept(State state, State.Challenge c, State.Team team, int raise, State.User user) {
        user.balance -= c.value + raise;
        c.acceptorTeam = team.id;
        c.acceptorStake = c.value + raise;
        c.pendingRaise = -raise;
        c.raises = raise > 0 ? 1 : 0;
        c.privateAccepted = true;
        c.turn = state.teams.get(c.starterTeam).userId;
        state.notify(c.turn, 4, "Weekly challenge", State.name(user) + " took your challenge of " + c.value + " raybon"
                + (raise > 0 ? " and raised " + raise + "." : "."));
    }

    /** Errors as MyChallengesFragment toasts them: 402 not_enough_raybon, 403 team_not_found, 404 value_is_incorrect. */
    private MockResponse joinInvited(Exchange ex) {
        State state = ex.state;
        State.User user = ex.user();
        State.Challenge c = state.challenges.get(ex.intParam("challenge_id"));
        if (c == null || c.friendshipId == null || c.privateAccepted
                || state.friendships.get(c.friendshipId).other(state.teams.get(c.starterTeam).userId) != user.id)
            throw new Refusal(404);
        if (!isOpen(state.weeks.get(c.weekId)))
            throw new Refusal(406);
        Integer teamId = ex.bodyInt("team_id"), raise = ex.bodyInt("value");
        State.Team team = teamId == null ? null : state.teams.get(teamId);
        if (team == null || team.userId != user.id || team.leagueId != c.leagueId || !team.active)
            throw new Refusal(403);
        if (raise == null || raise < 0 || raise > 2 * c.value)
            throw new Refusal(404);
        if (user.balance < c.value + raise)
            throw new Refusal(402);
        accept(state, c, team, raise, user);
        return Exchange.string(user.balance);
    }

    /**
     * As AllChallengesFragment toasts them: 402 invalid_input, 403 challenge_is_already_taken,
     * 404 not_enough_raybon, 405 already_challenged_with_user, 406 week_is_over, 407 team_not_found.
     */
    private MockResponse participate(Exchange ex) {
        State state = ex.state;
        State.User user = ex.user();
        State.Challenge c = state.challenges.get(ex.intParam("challenge_id"));
        if (c == null || c.friendshipId != null)
            throw new Refusal(402);
        State.Team starter = state.teams.get(c.starterTeam);
        if (starter.userId == user.id)
            throw new Refusal(402);
        if (c.acceptorTeam != 0)
            throw new Refusal(403);
        if (!isOpen(state.weeks.get(c.weekId)) || c.settled)
            throw new Refusal(406);
        Integer teamId = ex.bodyInt("team_id"), raise = ex.bodyInt("value");
        State.Team team = teamId == null ? null : state.teams.get(teamId);
        if (team == null || team.userId != user.id || team.leagueId != c.leagueId || !team.active)
            throw new Refusal(407);
        for (State.Challenge other : state.challenges.values())
            if (other.weekId == c.weekId && other.acceptorTeam != 0 && state.teams.get(other.acceptorTeam).userId == user.id
                    && state.teams.get(other.starterTeam).userId == starter.userId)
                throw new Refusal(405);
        if (raise == null || raise < 0 || raise > 2 * c.value)
            throw new Refusal(402);
        if (user.balance < c.value + raise)
            throw new Refusal(404);
        accept(state, c, team, raise, user);
        return Exchange.string(user.balance);
    }

    /**
     * Fold (-1), call (0) or raise (more than 0) in answer to the other side; the new balance.
     * As MyChallengesFragment toasts them: 402 action_is_incorrect, 403 challenge_not_found, 404
     * you_raised_more_than_max, 405 not_enough_raybon.
     */
    private MockResponse action(Exchange ex) {
        State state = ex.state;
        State.User user = ex.user();
        State.Challenge c = state.challenges.get(ex.intParam("challenge_id"));
        if (c == null || c.acceptorTeam == 0 || !takesPart(state, c, user))
            throw new Refusal(403);
        Integer action = ex.bodyInt("action");
        boolean isStarter = state.teams.get(c.starterTeam).userId == user.id;
        int pending = isStarter ? -c.pendingRaise : c.pendingRaise;
        if (action == null || action < FOLD || c.closed || c.settled || c.turn != user.id || !isOpen(state.weeks.get(c.weekId)))
            throw new Refusal(402);
        int opponent = state.teams.get(isStarter ? c.acceptorTeam : c.starterTeam).userId;
        if (action == FOLD) {
            if (pending <= 0)
                throw new Refusal(402);
            c.foldedBy = user.id;
            state.settle(c);
            return Exchange.string(user.balance);
        }
        if (action == CALL && pending <= 0)
            throw new Refusal(402);
        if (action > 0 && c.raises >= MAX_RAISES)
            throw new Refusal(402);
        if (action > 2 * c.value)
            throw new Refusal(404);
        int cost = Math.max(0, pending) + action;
        if (user.balance < cost)
            throw new Refusal(405);
        user.balance -= cost;
        if (isStarter)
            c.starterStake += cost;
        else
            c.acceptorStake += cost;
        if (action == CALL) {
            c.pendingRaise = 0;
            c.called = true;
            c.closed = true;
            c.turn = 0;
        } else {
            c.pendingRaise = isStarter ? action : -action;
            c.raises++;
            c.turn = opponent;
        }
        state.notify(opponent, 4, "Weekly challenge", State.name(user)
                + (action == CALL ? " called in challenge " : " raised " + action + " in challenge ") + c.id + ".");
        return Exchange.string(user.balance);
    }

    private MockResponse chatHistory(Exchange ex) {
        State.User user = ex.user();
        State.Challenge c = ex.state.challenges.get(ex.intParam("challenge_id"));
        if (c == null || c.acceptorTeam == 0 || !takesPart(ex.state, c, user))
            throw new Refusal(403);
        return Exchange.json(chats.history("weekly_challenge/" + c.id, user, ex.intParam("page")));
    }
}

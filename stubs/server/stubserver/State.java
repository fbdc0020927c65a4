/*
 * Stand-in of the game's server (not the real server): its in-memory state. Seeded at start
 * relative to the clock (leagues, real teams and players, a calendar of weeks with matches,
 * other users with teams, store, packages, news, ...); the areas' routes read and change it, and
 * scores, ranks and results are computed from it and the time. Every access holds the lock of
 * this object (the dispatcher takes it for each request).
 */
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public final class State {
    public static final long HOUR = 3600, DAY = 24 * HOUR, WEEK = 7 * DAY;
    public static final int PAGE_SIZE = 20;
    /** Squad size per position: 0 coach, 1 goalkeeper, 2 defender, 3 midfielder, 4 striker. */
    public static final int[] SQUAD = {1, 1, 4, 4, 2};
    public static final int MAX_TEAMS_IN_LEAGUE = 3;
    public static final int FREE_TRANSFERS_PER_WEEK = 3;
    public static final int TRANSFER_PRICE = 10;
    public static final int START_BALANCE = 1000;
    public static final int PREDICTION_STAKE = 20, PREDICTION_GAIN = 100, PREDICTION_EXPERIENCE = 10;
    public static final int GROUP_CAPACITY = 20;
    /** A match lasts this long on the clock; its minutes 0..90 pass within it. */
    public static final long MATCH_LENGTH = 2 * HOUR;

    public static final class League {
        public int id, teamPrice;
        public String name, logo;
        public boolean finished;
        public final List<Period> weeks = new ArrayList<>(), months = new ArrayList<>();
    }

    /** A week (round), month or season: WeeksResponse and Week read all three alike. */
    public static final class Period {
        public int id, leagueId;
        public String series;
        public long start, end, transferEnd;
    }

    public static final class RealTeam {
        public int id, leagueId;
        public String name, image;
    }

    public static final class Player {
        public int id, leagueId, realTeamId, pos;
        public String name, image;
    }

    public static final class Match {
        public int id, leagueId, weekId, first, second;
        public long date;
        public final List<Integer> firstLineup = new ArrayList<>(), secondLineup = new ArrayList<>();
        /** Everything that happens in the match, visible as its minutes pass. */
        public final List<Event> events = new ArrayList<>();
    }

    public static final class Event {
        public int matchId, playerId, minute, points, side;
        public String text;
    }

    public static final class User {
        public int id, balance, experience, language;
        public String identifier, reference, phone, email, gmail, imei, nickname, picture, cardNumber, fcmToken;
        public boolean training = true;
        public List<Boolean> settings = new ArrayList<>(Arrays.asList(true, true, false, true, false, true));
        public List<Boolean> walkthrough = new ArrayList<>();
        public long created;
    }

    public static final class Team {
        public int id, userId, leagueId, logo;
        public String name;
        public boolean priced, active = true;
        public long created;
        public final List<PlayerTeam> players = new ArrayList<>();
    }

    /** A player in a user's team, from the time bought until sold (0 while still in it). */
    public static final class PlayerTeam {
        public int id, teamId, playerId;
        public long bought, sold;
    }

    public static final class StoreItem {
        public int id, type, value, remaining;
        /** null: offered in every league. */
        public Integer leagueId;
        public String name, description, image;
    }

    public static final class Purchase {
        public int id, userId, itemId, leagueId;
        public Integer targetLeagueId, teamId, playerTeamId;
        public long created, activate, deactivate;
    }

    public static final class BuyPackage {
        public int id, price, value;
    }

    public static final class SellPackage {
        public int id, value;
        public final List<Gift> gifts = new ArrayList<>();
    }

    public static final class Gift {
        public int id;
        public String name;
    }

    public static final class BuyOrder {
        public int id, userId, packageId;
        public long date, paidPrice;
        /** null while the payment is open; nothing here pays it. */
        public Boolean paid;
    }

    public static final class SellOrder {
        public int id, userId, packageId, giftId;
        public boolean status;
        public long created, checkedOut;
        public String trackingCode;
    }

    public static final class Ad {
        public int id, reward;
        public String url, hash;
    }

    public static final class Notification {
        public int id, userId, type;
        public String header, body;
        public boolean read;
    }

    public static final class News {
        public int id;
        public String text, image;
        public long date;
    }

    public static final class Category {
        public int id;
        public String name;
    }

    public static final class Ticket {
        public int id, userId, categoryId;
        public String title;
        /** null closed, true answered, false waiting for support. */
        public Boolean status = false;
        public long date;
        public final List<TicketMessage> messages = new ArrayList<>();
    }

    public static final class TicketMessage {
        public int id;
        public boolean byUser;
        public String message;
        public long date;
    }

    public static final class Friendship {
        public int id, fromUser, toUser;
        public boolean accepted;
        public long date;

        public int other(int userId) {
            return userId == fromUser ? toUser : fromUser;
        }
    }

    /** A message of a chat room: "weekly_challenge/{id}" or "friendship/{id}". */
    public static final class ChatMessage {
        public int id, senderId;
        public String room, message;
        public long date;
        public final Set<Integer> readBy = new HashSet<>();
    }

    /** A weekly (P2P) challenge between two teams of one league for one week. */
    public static final class Challenge {
        public int id, weekId, leagueId, value, starterTeam, acceptorTeam;
        public int starterStake, acceptorStake;
        /** A raise waiting for an answer: positive by the starter, negative by the acceptor. */
        public int pendingRaise;
        /** The user whose move it is (0: nobody's). */
        public int turn;
        public int raises;
        /** Set for a challenge against a friend. */
        public Integer friendshipId;
        /** No more moves: called, folded or settled. */
        public boolean privateAccepted, called, closed, settled;
        public int foldedBy;
        public long created;
    }

    public static final class Group {
        public int id, leagueId, entry, flag, exitScore, strategy, headUserId;
        public String name;
        public boolean isPrivate;
        public final List<Integer> teamIds = new ArrayList<>();
        public final Set<Integer> invited = new HashSet<>();
        public long created;
    }

    public static final class Prediction {
        public int id, userId, matchId, first, second, stake;
        public Boolean status = false;
        public boolean settled;
    }

    public static final class Code {
        public String code;
        public long issued;
    }

    public static final class Grant {
        public int userId, type;
    }

    public static final class StoredFile {
        public String contentType;
        public byte[] bytes;
    }

    public final long started = now();
    private final Random random = new Random();
    private int nextId = 1;

    public final Map<Integer, League> leagues = new LinkedHashMap<>();
    public final Map<Integer, Period> weeks = new LinkedHashMap<>();
    public final Map<Integer, Period> months = new LinkedHashMap<>();
    public final Map<Integer, Period> seasons = new LinkedHashMap<>();
    public final Map<Integer, RealTeam> realTeams = new LinkedHashMap<>();
    public final Map<Integer, Player> players = new LinkedHashMap<>();
    public final Map<Integer, Match> matches = new LinkedHashMap<>();
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<Integer, Team> teams = new LinkedHashMap<>();
    public final Map<Integer, PlayerTeam> playerTeams = new LinkedHashMap<>();
    public final Map<Integer, StoreItem> storeItems = new LinkedHashMap<>();
    public final Map<Integer, Purchase> purchases = new LinkedHashMap<>();
    public final Map<Integer, BuyPackage> buyPackages = new LinkedHashMap<>();
    public final Map<Integer, SellPackage> sellPackages = new LinkedHashMap<>();
    public final Map<Integer, BuyOrder> buyOrders = new LinkedHashMap<>();
    public final Map<Integer, SellOrder> sellOrders = new LinkedHashMap<>();
    public final Map<Integer, Ad> ads = new LinkedHashMap<>();
    /** "userId/adId" of every ad a user has watched to the end. */
    public final Set<String> adsSeen = new HashSet<>();
    public final Map<Integer, Notification> notifications = new LinkedHashMap<>();
    public final Map<Integer, News> news = new LinkedHashMap<>();
    public final Map<Integer, Category> categories = new LinkedHashMap<>();
    public final Map<Integer, Ticket> tickets = new LinkedHashMap<>();
    public final Map<Integer, Friendship> friendships = new LinkedHashMap<>();
    public final Map<Integer, ChatMessage> chatMessages = new LinkedHashMap<>();
    public final Map<Integer, Challenge> challenges = new LinkedHashMap<>();
    public final Map<Integer, Group> groups = new LinkedHashMap<>();
    public final Map<Integer, Prediction> predictions = new LinkedHashMap<>();
    /** Codes sent by SMS or mail, by phone number or e-mail address. */
    public final Map<String, Code> codes = new HashMap<>();
    /** Access tokens of logged-in sessions. */
    public final Map<String, Integer> sessions = new HashMap<>();
    /** Chat tokens from GET v4_0/user/jwt/{type}. */
    public final Map<String, Grant> grants = new HashMap<>();
    /** Files under /storage/, by path below it. */
    public final Map<String, StoredFile> files = new HashMap<>();
    /** Paths below /storage/ of the files served so far, oldest first. */
    public final List<String> served = new ArrayList<>();
    /**
     * The ANDROID_VERSION of GET v4_0/feed/resource. The app (6.0.1) stores the resources whatever
     * the version, and asks to update when this version is newer than its own.
     */
    public String androidVersion = "5.0.0";

    State() {
        Seed.into(this);
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    public int newId() {
        return nextId++;
    }

    String randomCode(int digits) {
        int low = (int) Math.pow(10, digits - 1);
        return String.valueOf(low + random.nextInt(9 * low));
    }

    String randomToken() {
        return UUID.randomUUID().toString().replace("-", "") + Long.toHexString(random.nextLong());
    }

    // ----- look-ups for tests and routes

    /** The code last sent to this phone number or e-mail address, or null. */
    public String codeFor(String phoneOrEmail) {
        Code code = codes.get(phoneOrEmail);
        return code == null ? null : code.code;
    }

    public User userByPhone(String phone) {
        for (User user : users.values())
            if (phone.equals(user.phone))
                return user;
        return null;
    }

    public User userByEmail(String email) {
        for (User user : users.values())
            if (email.equalsIgnoreCase(String.valueOf(user.email)))
                return user;
        return null;
    }

    public User userByIdentifier(String identifier) {
        for (User user : users.values())
            if (identifier.equals(user.identifier))
                return user;
        return null;
    }

    public User userByReference(String reference) {
        for (User user : users.values())
            if (reference.equalsIgnoreCase(user.reference))
                return user;
        return null;
    }

    public User newUser() {
        User user = new User();
        user.id = newId();
        user.identifier = UUID.randomUUID().toString();
        user.reference = "RB" + (1000 + user.id);
        user.balance = START_BALANCE;
        user.created = now();
        users.put(user.id, user);
        notify(user.id, 0, "Welcome", "Welcome to the game. Build a team in a league to start.");
        // A seeded user greets every newcomer with a friend request.
        User greeter = userByPhone("+989120000001");
        if (greeter != null && greeter != user)
            askFriendship(greeter, user);
        return user;
    }

    public String login(User user) {
        String token = randomToken();
        sessions.put(token, user.id);
        return token;
    }

    public Friendship friendshipBetween(int a, int b) {
        for (Friendship f : friendships.values())
            if ((f.fromUser == a && f.toUser == b) || (f.fromUser == b && f.toUser == a))
                return f;
        return null;
    }

    public Friendship askFriendship(User from, User to) {
        Friendship f = new Friendship();
        f.id = newId();
        f.fromUser = from.id;
        f.toUser = to.id;
        f.date = now();
        friendships.put(f.id, f);
        notify(to.id, 2, "Friend request", name(from) + " wants to be your friend.");
        return f;
    }

    public Notification notify(int userId, int type, String header, String body) {
        Notification n = new Notification();
        n.id = newId();
        n.userId = userId;
        n.type = type;
        n.header = header;
        n.body = body;
        notifications.put(n.id, n);
        return n;
    }

    public static String name(User user) {
        return user.nickname != null ? user.nickname : "Player " + user.id;
    }

    public List<Team> teamsOf(int userId, int leagueId) {
        List<Team> list = new ArrayList<>();
        for (Team t : teams.values())
            if (t.userId == userId && (leagueId == 0 || t.leagueId == leagueId))
                list.add(t);
        return list;
    }

    public List<PlayerTeam> activePlayers(Team team) {
        List<PlayerTeam> list = new ArrayList<>();
        for (PlayerTeam pt : team.players)
            if (pt.sold == 0)
                list.add(pt);
        return list;
    }

    public PlayerTeam addPlayer(Team team, Player player, long when) {
        PlayerTeam pt = new PlayerTeam();
        pt.id = newId();
        pt.teamId = team.id;
        pt.playerId = player.id;
        pt.bought = when;
        team.players.add(pt);
        playerTeams.put(pt.id, pt);
        return pt;
    }

    // ----- calendar

    /** The week of the league that holds this moment, or null (before, after or finished). */
    public Period currentWeek(League league) {
        long now = now();
        for (Period week : league.weeks)
            if (week.start <= now && now < week.end)
                return week;
        return null;
    }

    public boolean isTransfer(League league) {
        Period week = currentWeek(league);
        return week != null && now() < week.transferEnd;
    }

    /** When the transfer window closes or, during a round, when the round ends; null if none. */
    public Long nextStage(League league) {
        Period week = currentWeek(league);
        if (week == null)
            return null;
        return now() < week.transferEnd ? week.transferEnd : week.end;
    }

    public Period weekAt(League league, long time) {
        for (Period week : league.weeks)
            if (week.start <= time && time < week.end)
                return week;
        return null;
    }

    public static Period current(List<Period> periods) {
        long now = now();
        for (Period p : periods)
            if (p.start <= now && now < p.end)
                return p;
        // Past the last one (a finished league): the last; before the first: the first.
        if (periods.isEmpty())
            return null;
        return now >= periods.get(periods.size() - 1).end ? periods.get(periods.size() - 1) : periods.get(0);
    }

    // ----- matches and points

    public static boolean isFinished(Match match) {
        return now() >= match.date + MATCH_LENGTH;
    }

    public static boolean isRunning(Match match) {
        long now = now();
        return match.date <= now && now < match.date + MATCH_LENGTH;
    }

    /** The minute reached in the match: -1 before it starts, 90 once finished. */
    public static int minute(Match match) {
        long now = now();
        if (now < match.date)
            return -1;
        return (int) Math.min(90, (now - match.date) * 90 / (MATCH_LENGTH - 20 * 60));
    }

    public static List<Event> visibleEvents(Match match) {
        int minute = minute(match);
        List<Event> list = new ArrayList<>();
        for (Event e : match.events)
            if (e.minute <= minute)
                list.add(e);
        return list;
    }

    /** Goals of each side so far: {first, second}. */
    public static int[] goals(Match match) {
        int[] goals = new int[2];
        for (Event e : visibleEvents(match))
            if (e.text.equals("Goal"))
                goals[e.side]++;
        return goals;
    }

    public int playerMatchPoints(int playerId, Match match) {
        int points = 0;
        for (Event e : visibleEvents(match))
            if (e.playerId == playerId)
                points += e.points;
        return points;
    }

    /** Points of a player in the league's matches played in [from, to). */
    public int playerPoints(Player player, long from, long to) {
        int points = 0;
        for (Match m : matches.values())
            if (m.leagueId == player.leagueId && m.date >= from && m.date < to
                    && (m.firstLineup.contains(player.id) || m.secondLineup.contains(player.id)))
                points += playerMatchPoints(player.id, m);
        return points;
    }

    public int playerTotal(Player player) {
        return playerPoints(player, Long.MIN_VALUE, Long.MAX_VALUE);
    }

    /** Points of the player's latest match that has started. */
    public int playerLatest(Player player) {
        Match latest = latestMatchOf(player);
        return latest == null ? 0 : playerMatchPoints(player.id, latest);
    }

    public Match latestMatchOf(Player player) {
        Match latest = null;
        long now = now();
        for (Match m : matches.values())
            if ((m.first == player.realTeamId || m.second == player.realTeamId) && m.date <= now
                    && (latest == null || m.date > latest.date))
                latest = m;
        return latest;
    }

    /** Points a player earned for a team while in it, within [from, to). */
    public int playerTeamPoints(PlayerTeam pt, long from, long to) {
        long start = Math.max(from, pt.bought);
        long end = Math.min(to, pt.sold == 0 ? Long.MAX_VALUE : pt.sold);
        return start < end ? playerPoints(players.get(pt.playerId), start, end) : 0;
    }

    public int teamPoints(Team team, long from, long to) {
        int points = 0;
        for (PlayerTeam pt : team.players)
            points += playerTeamPoints(pt, from, to);
        return points;
    }

    public int teamScore(Team team) {
        return teamPoints(team, Long.MIN_VALUE, Long.MAX_VALUE);
    }

    /** The league's teams (optionally only priced ones) best first, by points in [from, to). */
    public List<Team> ranked(int leagueId, long from, long to, boolean pricedOnly) {
        List<Team> list = new ArrayList<>();
        Map<Integer, Integer> points = new HashMap<>();
        for (Team t : teams.values())
            if (t.leagueId == leagueId && t.created < to && (!pricedOnly || t.priced)) {
                list.add(t);
                points.put(t.id, teamPoints(t, from, to));
            }
        list.sort(Comparator.comparing((Team t) -> -points.get(t.id)).thenComparing(t -> t.id));
        return list;
    }

    /** Rank of a team in its league now, and its change since the current round began. */
    public int[] rankAndDiff(Team team) {
        League league = leagues.get(team.leagueId);
        long now = now();
        int rank = ranked(team.leagueId, Long.MIN_VALUE, now + 1, false).indexOf(team) + 1;
        Period week = current(league.weeks);
        long cutoff = week == null ? now : Math.min(week.start, now);
        List<Team> before = ranked(team.leagueId, Long.MIN_VALUE, cutoff, false);
        int old = before.indexOf(team) + 1;
        return new int[]{rank, old == 0 ? 0 : old - rank};
    }

    /** Users ranked by their teams' points in [from, to) (all leagues when leagueId is 0). */
    public List<Map.Entry<User, Integer>> rankedUsers(int leagueId, long from, long to) {
        Map<User, Integer> points = new LinkedHashMap<>();
        for (Team t : teams.values())
            if ((leagueId == 0 || t.leagueId == leagueId) && t.created < to)
                points.merge(users.get(t.userId), teamPoints(t, from, to), Integer::sum);
        List<Map.Entry<User, Integer>> list = new ArrayList<>(points.entrySet());
        list.sort(Comparator.comparing((Map.Entry<User, Integer> e) -> -e.getValue()).thenComparing(e -> e.getKey().id));
        return list;
    }

    /** League standing of a real team from its finished matches: {played, won, drawn, lost, for, against, points}. */
    public int[] standing(RealTeam team) {
        int[] s = new int[7];
        for (Match m : matches.values()) {
            if (!isFinished(m) || (m.first != team.id && m.second != team.id))
                continue;
            int[] g = goals(m);
            int own = m.first == team.id ? g[0] : g[1], other = m.first == team.id ? g[1] : g[0];
            s[0]++;
            s[own > other ? 1 : own == other ? 2 : 3]++;
            s[4] += own;
            s[5] += other;
        }
        s[6] = 3 * s[1] + s[2];
        return s;
    }

    // ----- time passing: results of predictions and weekly challenges

    void tick() {
        for (Prediction p : predictions.values()) {
            Match m = matches.get(p.matchId);
            if (p.settled || !isFinished(m))
                continue;
            p.settled = true;
            int[] g = goals(m);
            p.status = g[0] == p.first && g[1] == p.second;
            User user = users.get(p.userId);
            if (p.status) {
                user.balance += PREDICTION_GAIN;
                user.experience += PREDICTION_EXPERIENCE;
            }
            notify(user.id, 5, "Prediction result", realTeams.get(m.first).name + " " + g[0] + " - " + g[1] + " "
                    + realTeams.get(m.second).name + (p.status ? ": you predicted it." : ": not this time."));
        }
        for (Challenge c : challenges.values())
            if (!c.settled && now() >= weeks.get(c.weekId).end)
                settle(c);
    }

    /** Pays out a weekly challenge: the fold decides it, else the teams' points in its week. */
    void settle(Challenge c) {
        c.settled = true;
        c.closed = true;
        c.turn = 0;
        Team starter = teams.get(c.starterTeam);
        User starterUser = users.get(starter.userId);
        if (c.acceptorTeam == 0) {
            starterUser.balance += c.starterStake;
            return;
        }
        Team acceptor = teams.get(c.acceptorTeam);
        User acceptorUser = users.get(acceptor.userId);
        int pot = c.starterStake + c.acceptorStake;
        int result = result(c);
        if (result > 0)
            starterUser.balance += pot;
        else if (result < 0)
            acceptorUser.balance += pot;
        else {
            starterUser.balance += c.starterStake;
            acceptorUser.balance += c.acceptorStake;
        }
        notify(starterUser.id, 4, "Challenge result", "Your weekly challenge " + c.id + " is over.");
        notify(acceptorUser.id, 4, "Challenge result", "Your weekly challenge " + c.id + " is over.");
    }

    /** 1 the starter wins, -1 the acceptor wins, 0 a draw (or not decided yet). */
    public int result(Challenge c) {
        if (c.acceptorTeam == 0)
            return 0;
        Team starter = teams.get(c.starterTeam), acceptor = teams.get(c.acceptorTeam);
        if (c.foldedBy != 0)
            return c.foldedBy == starter.userId ? -1 : 1;
        if (!c.settled)
            return 0;
        int[] score = challengeScore(c);
        return Integer.compare(score[0], score[1]);
    }

    /** Points of the starter's and the acceptor's team in the challenge's week. */
    public int[] challengeScore(Challenge c) {
        Period week = weeks.get(c.weekId);
        int s = teamPoints(teams.get(c.starterTeam), week.start, week.end);
        int a = c.acceptorTeam == 0 ? 0 : teamPoints(teams.get(c.acceptorTeam), week.start, week.end);
        return new int[]{s, a};
    }

    // ----- paging

    public static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        if (page < 1 || from >= all.size())
            return Collections.emptyList();
        return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    public static int totalPages(int size) {
        return (size + PAGE_SIZE - 1) / PAGE_SIZE;
    }
}

/*
 * Stand-in of the game's server (not the real server): the data it starts with. Leagues 1 and 2
 * are in their fifth round (transfer window open for another day), league 3 is finished; six
 * other users (phones +989120000001..6) own teams, friendships, chats, challenges and groups.
 * Names are made up; match events come from a fixed random seed per match.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

final class Seed {
    private static final String[] FIRST = {"Ali", "Reza", "Omid", "Babak", "Farid", "Hamed", "Karim", "Nima",
            "Pouya", "Saeed", "Shahin", "Vahid", "Yousef", "Behnam", "Dara", "Ehsan", "Javad", "Milad", "Payam", "Sina"};
    private static final String[] LAST = {"Amini", "Bahrami", "Darvish", "Ebadi", "Farahani", "Ghasemi", "Hosseini",
            "Jafari", "Kazemi", "Karimi", "Mahdavi", "Nouri", "Rahimi", "Sadeghi", "Tavakoli", "Vaziri", "Yazdani",
            "Zand", "Moradi", "Rostami"};
    /** Players of each real team per position: coach, goalkeepers, defenders, midfielders, strikers. */
    private static final int[] ROSTER = {1, 2, 5, 5, 3};

    private Seed() {
    }

    static void into(State s) {
        long now = s.started;
        State.League premier = league(s, "Premier Division", "leagues/premier.png", 100, false);
        State.League coastal = league(s, "Coastal League", "leagues/coastal.png", 80, false);
        State.League cup = league(s, "Winter Cup 2023", "leagues/winter_cup.png", 50, true);

        // Ongoing leagues: ten weeks, the fifth began a day ago (two days of transfers, then matches).
        long seasonStart = now - 4 * State.WEEK - State.DAY;
        realTeams(s, premier, "Northbridge FC", "Riverside United", "Harbor City", "Ironvale Athletic", "Westmoor Rovers", "Kingsport Town");
        calendar(s, premier, seasonStart, 10);
        realTeams(s, coastal, "Saltmarsh SC", "Cliffside FC", "Bayview Wanderers", "Port Elwin", "Dunmore Albion", "Seabright Athletic");
        calendar(s, coastal, seasonStart, 10);
        long cupStart = now - 20 * State.WEEK;
        realTeams(s, cup, "Frostford", "Glenhaven", "Ashby Vale", "Stonecross");
        calendar(s, cup, cupStart, 6);

        period(s, s.seasons, 0, "2023", cupStart - State.WEEK, seasonStart - State.WEEK);
        period(s, s.seasons, 0, "2024-2025", seasonStart - State.WEEK, seasonStart + 40 * State.WEEK);

        String[][] people = {{"Sara", "1200"}, {"Dariush", "640"}, {"Mina", "2300"}, {"Kaveh", "90"}, {"Leila", "870"}, {"Arash", "15"}};
        List<State.User> others = new ArrayList<>();
        for (int i = 0; i < people.length; i++) {
            State.User u = new State.User();
            u.id = s.newId();
            u.identifier = "00000000-0000-4000-8000-00000000000" + (i + 1);
            u.reference = "RB" + (1000 + u.id);
            u.phone = "+98912000000" + (i + 1);
            u.email = people[i][0].toLowerCase() + "@example.com";
            u.nickname = people[i][0];
            u.balance = Integer.parseInt(people[i][1]);
            u.experience = 40 * (people.length - i);
            u.training = false;
            u.created = seasonStart - 3 * State.WEEK;
            s.users.put(u.id, u);
            others.add(u);
        }
        int[] colors = {-16738680, -3285959, -5317, -26624, -43230, -14606047, -10453621, -59580, -10158118, -36797};
        String[] teamNames = {"Golden Eagles", "Night Owls", "Red Lions", "Blue Sharks", "Green Giants", "Storm Riders"};
        List<State.Team> premierTeams = new ArrayList<>();
        for (int i = 0; i < others.size(); i++) {
            State.Team t = team(s, others.get(i), premier, teamNames[i], colors[i], i % 2 == 0, i, seasonStart - State.DAY);
            premierTeams.add(t);
            if (i < 4)
                team(s, others.get(i), coastal, teamNames[i] + " II", colors[i + 4], i == 1, i + 3, seasonStart - State.DAY);
            if (i < 3)
                team(s, others.get(i), cup, teamNames[i] + " Cup", colors[i + 2], false, i + 1, cupStart - State.DAY);
        }
        // A team that sat out this round: inactive until its owner activates it.
        team(s, others.get(5), coastal, "Sleepy Hollow", colors[9], false, 7, seasonStart - State.DAY).active = false;

        State.User sara = others.get(0), dariush = others.get(1), mina = others.get(2), kaveh = others.get(3), leila = others.get(4);
        State.Friendship saraDariush = friends(s, sara, dariush, true);
        friends(s, sara, mina, true);
        friends(s, dariush, kaveh, true);
        friends(s, leila, mina, false);
        chat(s, "friendship/" + saraDariush.id, sara, "Did you see the derby?", now - 3 * State.HOUR);
        chat(s, "friendship/" + saraDariush.id, dariush, "Yes! What a finish.", now - 2 * State.HOUR);
        chat(s, "friendship/" + saraDariush.id, sara, "Challenge me this week?", now - State.HOUR);

        State.Period current = s.currentWeek(premier);
        State.Period previous = premier.weeks.get(premier.weeks.indexOf(current) - 1);
        // Open for anyone to take.
        challenge(s, premierTeams.get(1), null, current, 50, 0, now - 5 * State.HOUR);
        challenge(s, premierTeams.get(4), null, current, 30, 0, now - 4 * State.HOUR);
        // Taken with a raise that Sara has to answer.
        State.Challenge raised = challenge(s, premierTeams.get(0), premierTeams.get(2), current, 40, 20, now - 6 * State.HOUR);
        raised.turn = sara.id;
        // Last week's, decided by the points of that week.
        State.Challenge old = challenge(s, premierTeams.get(0), premierTeams.get(1), previous, 25, 0, previous.start + State.HOUR);
        old.turn = 0;

        group(s, premier, "Weekend Warriors", false, 30, 3, 400, 0, sara, premierTeams.get(0), premierTeams.get(1), premierTeams.get(2));
        group(s, premier, "Friends Only", true, 60, 5, 800, 1, dariush, premierTeams.get(1), premierTeams.get(3));
        State.Group coastalGroup = group(s, coastal, "Seaside Cup", false, 20, 1, 300, 2, mina);
        coastalGroup.teamIds.addAll(idsOf(s.teamsOf(mina.id, coastal.id)));
        // Played through the cup, so its table shows how it ended.
        group(s, cup, "Winter Stars", false, 10, 2, 200, 0, sara, s.teamsOf(sara.id, cup.id).get(0), s.teamsOf(dariush.id, cup.id).get(0))
                .created = cupStart;

        for (State.Match m : s.matches.values())
            if (m.leagueId == premier.id && m.weekId == previous.id) {
                prediction(s, sara, m, 2, 1);
                prediction(s, mina, m, 1, 1);
            }

        store(s, 0, "Raybon boost", "Doubles the raybon you win this round.", "store/boost.png", 40, 25);
        store(s, 1, "League spotlight", "Shows your name at the top of a league's table for a round.", "store/spotlight.png", 60, 10);
        store(s, 2, "Team shield", "Your team loses no points this round.", "store/shield.png", 80, 15);
        store(s, 3, "Captain band", "One player of your team scores double this round.", "store/captain.png", 50, 30);

        buyPackage(s, 50000, 100);
        buyPackage(s, 200000, 450);
        buyPackage(s, 500000, 1200);
        sellPackage(s, 500, "Cinema ticket", "Book voucher");
        sellPackage(s, 2000, "Football shirt", "Headphones", "Phone credit");

        ad(s, "ads/ad_1.mp4", 10);
        ad(s, "ads/ad_2.mp4", 15);

        news(s, "Round 5: transfers close tomorrow.", now - 2 * State.HOUR);
        news(s, "New store items: the captain band doubles one player's points.", now - State.DAY);
        news(s, "Group challenges: invite friends with their reference codes.", now - 3 * State.DAY);
        news(s, "Winter Cup 2023: the final table is out, thanks for playing.", now - 10 * State.DAY);
        news(s, "New season: the Premier Division and the Coastal League have begun.", now - 30 * State.DAY);

        for (String name : new String[]{"Payments", "Teams and players", "Challenges", "Other"}) {
            State.Category c = new State.Category();
            c.id = s.newId();
            c.name = name;
            s.categories.put(c.id, c);
        }
    }

    private static State.League league(State s, String name, String logo, int price, boolean finished) {
        State.League l = new State.League();
        l.id = s.newId();
        l.name = name;
        l.logo = logo;
        l.teamPrice = price;
        l.finished = finished;
        s.leagues.put(l.id, l);
        return l;
    }

    private static void realTeams(State s, State.League league, String... names) {
        int n = 0;
        for (String name : names) {
            State.RealTeam t = new State.RealTeam();
            t.id = s.newId();
            t.leagueId = league.id;
            t.name = name;
            t.image = "real_teams/" + t.id + ".png";
            s.realTeams.put(t.id, t);
            for (int pos = 0; pos < ROSTER.length; pos++)
                for (int k = 0; k < ROSTER[pos]; k++) {
                    State.Player p = new State.Player();
                    p.id = s.newId();
                    p.leagueId = league.id;
                    p.realTeamId = t.id;
                    p.pos = pos;
                    p.name = FIRST[(n + league.id * 3) % FIRST.length] + " " + LAST[(n / FIRST.length * 7 + n * 3 + league.id * 5) % LAST.length];
                    p.image = "players/" + p.id + ".png";
                    s.players.put(p.id, p);
                    n++;
                }
        }
    }

    private static State.Period period(State s, java.util.Map<Integer, State.Period> into, int leagueId, String series, long start, long end) {
        State.Period p = new State.Period();
        p.id = s.newId();
        p.leagueId = leagueId;
        p.series = series;
        p.start = start;
        p.end = end;
        p.transferEnd = start + 2 * State.DAY;
        into.put(p.id, p);
        return p;
    }

    /** Weeks from the start, a month for every four weeks, and each week's round-robin matches. */
    private static void calendar(State s, State.League league, long start, int numberOfWeeks) {
        List<State.RealTeam> teams = new ArrayList<>();
        for (State.RealTeam t : s.realTeams.values())
            if (t.leagueId == league.id)
                teams.add(t);
        int n = teams.size();
        for (int w = 0; w < numberOfWeeks; w++) {
            State.Period week = period(s, s.weeks, league.id, String.valueOf(w + 1), start + w * State.WEEK, start + (w + 1) * State.WEEK);
            league.weeks.add(week);
            if (w % 4 == 0)
                league.months.add(period(s, s.months, league.id, String.valueOf(w / 4 + 1), week.start,
                        start + Math.min(w + 4, numberOfWeeks) * State.WEEK));
            // Circle method: team 0 stays, the others turn; every second cycle swaps home and away.
            int round = w % (n - 1);
            List<State.RealTeam> circle = new ArrayList<>(teams.subList(1, n));
            for (int r = 0; r < round; r++)
                circle.add(0, circle.remove(circle.size() - 1));
            circle.add(0, teams.get(0));
            for (int k = 0; k < n / 2; k++) {
                State.RealTeam home = circle.get(k), away = circle.get(n - 1 - k);
                if ((w / (n - 1)) % 2 == 1) {
                    State.RealTeam swap = home;
                    home = away;
                    away = swap;
                }
                match(s, league, week, home, away, week.start + 3 * State.DAY + k * State.DAY + 18 * State.HOUR);
            }
        }
    }

    private static void match(State s, State.League league, State.Period week, State.RealTeam home, State.RealTeam away, long date) {
        State.Match m = new State.Match();
        m.id = s.newId();
        m.leagueId = league.id;
        m.weekId = week.id;
        m.first = home.id;
        m.second = away.id;
        m.date = date;
        Random random = new Random(m.id * 7919L);
        lineup(s, random, home, m.firstLineup);
        lineup(s, random, away, m.secondLineup);
        int[] goals = {random.nextInt(4), random.nextInt(3)};
        List<List<Integer>> lineups = new ArrayList<>();
        lineups.add(m.firstLineup);
        lineups.add(m.secondLineup);
        for (int side = 0; side < 2; side++) {
            List<Integer> own = lineups.get(side), other = lineups.get(1 - side);
            for (int id : own)
                if (s.players.get(id).pos != 0)
                    event(m, id, 0, "Played", 2, side);
            for (int g = 0; g < goals[side]; g++) {
                int minute = 1 + random.nextInt(90);
                int scorer = pick(s, random, own, 0, 0, 1, 2, 4);
                event(m, scorer, minute, "Goal", 5, side);
                if (random.nextInt(10) < 7)
                    event(m, pick(s, random, own, 0, 0, 0, 3, 2, scorer), minute, "Assist", 3, side);
                event(m, other.get(1), minute, "Goal conceded", -1, 1 - side);
            }
            for (int c = random.nextInt(3); c > 0; c--)
                event(m, pick(s, random, own, 0, 0, 3, 3, 1), 10 + random.nextInt(80), "Yellow card", -1, side);
            if (goals[1 - side] == 0)
                for (int id : own)
                    if (s.players.get(id).pos == 1 || s.players.get(id).pos == 2)
                        event(m, id, 90, "Clean sheet", 4, side);
            int result = Integer.compare(goals[side], goals[1 - side]);
            if (result >= 0)
                event(m, own.get(0), 90, result > 0 ? "Win" : "Draw", result > 0 ? 3 : 1, side);
        }
        m.events.sort((a, b) -> a.minute - b.minute);
        s.matches.put(m.id, m);
    }

    /** Coach first, then a goalkeeper, four defenders, four midfielders and two strikers. */
    private static void lineup(State s, Random random, State.RealTeam team, List<Integer> into) {
        for (int pos = 0; pos < State.SQUAD.length; pos++) {
            List<Integer> candidates = new ArrayList<>();
            for (State.Player p : s.players.values())
                if (p.realTeamId == team.id && p.pos == pos)
                    candidates.add(p.id);
            while (candidates.size() > State.SQUAD[pos])
                candidates.remove(random.nextInt(candidates.size()));
            into.addAll(candidates);
        }
    }

    /** A player of the lineup, drawn with a weight per position; the last ids are left out. */
    private static int pick(State s, Random random, List<Integer> lineup, int coach, int goalkeeper, int defender, int midfielder, int striker, int... except) {
        int[] weights = {coach, goalkeeper, defender, midfielder, striker};
        List<Integer> pool = new ArrayList<>();
        for (int id : lineup) {
            boolean excluded = false;
            for (int e : except)
                excluded |= e == id;
            if (!excluded)
                for (int k = 0; k < weights[s.players.get(id).pos]; k++)
                    pool.add(id);
        }
        return pool.get(random.nextInt(pool.size()));
    }

    private static void event(State.Match m, int playerId, int minute, String text, int points, int side) {
        State.Event e = new State.Event();
        e.matchId = m.id;
        e.playerId = playerId;
        e.minute = minute;
        e.text = text;
        e.points = points;
        e.side = side;
        m.events.add(e);
    }

    /** A full squad from the league's players, picked from an offset so teams differ. */
    private static State.Team team(State s, State.User user, State.League league, String name, int logo, boolean priced, int offset, long created) {
        State.Team t = new State.Team();
        t.id = s.newId();
        t.userId = user.id;
        t.leagueId = league.id;
        t.name = name;
        t.logo = logo;
        t.priced = priced;
        t.created = created;
        s.teams.put(t.id, t);
        for (int pos = 0; pos < State.SQUAD.length; pos++) {
            List<State.Player> candidates = new ArrayList<>();
            for (State.Player p : s.players.values())
                if (p.leagueId == league.id && p.pos == pos)
                    candidates.add(p);
            for (int k = 0; k < State.SQUAD[pos]; k++)
                s.addPlayer(t, candidates.get((offset * 3 + k * 5) % candidates.size()), created);
        }
        return t;
    }

    private static State.Friendship friends(State s, State.User from, State.User to, boolean accepted) {
        State.Friendship f = new State.Friendship();
        f.id = s.newId();
        f.fromUser = from.id;
        f.toUser = to.id;
        f.accepted = accepted;
        f.date = s.started - 10 * State.DAY;
        s.friendships.put(f.id, f);
        return f;
    }

    private static void chat(State s, String room, State.User sender, String text, long date) {
        State.ChatMessage c = new State.ChatMessage();
        c.id = s.newId();
        c.room = room;
        c.senderId = sender.id;
        c.message = text;
        c.date = date;
        c.readBy.add(sender.id);
        s.chatMessages.put(c.id, c);
    }

    private static State.Challenge challenge(State s, State.Team starter, State.Team acceptor, State.Period week, int value, int raise, long created) {
        State.Challenge c = new State.Challenge();
        c.id = s.newId();
        c.weekId = week.id;
        c.leagueId = starter.leagueId;
        c.value = value;
        c.starterTeam = starter.id;
        c.starterStake = value;
        c.created = created;
        c.turn = starter.userId;
        if (acceptor != null) {
            c.acceptorTeam = acceptor.id;
            c.acceptorStake = value + raise;
            c.pendingRaise = -raise;
            c.raises = raise > 0 ? 1 : 0;
        }
        s.challenges.put(c.id, c);
        return c;
    }

    private static State.Group group(State s, State.League league, String name, boolean isPrivate, int entry, int flag, int exitScore, int strategy, State.User head, State.Team... members) {
        State.Group g = new State.Group();
        g.id = s.newId();
        g.leagueId = league.id;
        g.name = name;
        g.isPrivate = isPrivate;
        g.entry = entry;
        g.flag = flag;
        g.exitScore = exitScore;
        g.strategy = strategy;
        g.headUserId = head.id;
        g.created = s.started - 20 * State.DAY;
        for (State.Team t : members)
            g.teamIds.add(t.id);
        s.groups.put(g.id, g);
        return g;
    }

    private static List<Integer> idsOf(List<State.Team> teams) {
        List<Integer> ids = new ArrayList<>();
        for (State.Team t : teams)
            ids.add(t.id);
        return ids;
    }

    private static void prediction(State s, State.User user, State.Match m, int first, int second) {
        State.Prediction p = new State.Prediction();
        p.id = s.newId();
        p.userId = user.id;
        p.matchId = m.id;
        p.first = first;
        p.second = second;
        p.stake = State.PREDICTION_STAKE;
        s.predictions.put(p.id, p);
    }

    private static void store(State s, int type, String name, String description, String image, int value, int remaining) {
        State.StoreItem i = new State.StoreItem();
        i.id = s.newId();
        i.type = type;
        i.name = name;
        i.description = description;
        i.image = image;
        i.value = value;
        i.remaining = remaining;
        s.storeItems.put(i.id, i);
    }

    private static void buyPackage(State s, int price, int value) {
        State.BuyPackage p = new State.BuyPackage();
        p.id = s.newId();
        p.price = price;
        p.value = value;
        s.buyPackages.put(p.id, p);
    }

    private static void sellPackage(State s, int value, String... gifts) {
        State.SellPackage p = new State.SellPackage();
        p.id = s.newId();
        p.value = value;
        for (String name : gifts) {
            State.Gift g = new State.Gift();
            g.id = s.newId();
            g.name = name;
            p.gifts.add(g);
        }
        s.sellPackages.put(p.id, p);
    }

    private static void ad(State s, String url, int reward) {
        State.Ad a = new State.Ad();
        a.id = s.newId();
        a.url = url;
        a.reward = reward;
        a.hash = s.randomToken().substring(0, 16);
        s.ads.put(a.id, a);
        // A placeholder, not a playable video: nothing decodes video under Robolectric.
        State.StoredFile f = new State.StoredFile();
        f.contentType = "video/mp4";
        f.bytes = ("stand-in video " + url).getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        s.files.put(url, f);
    }

    private static void news(State s, String text, long date) {
        State.News n = new State.News();
        n.id = s.newId();
        n.text = text;
        n.image = "news/" + n.id + ".png";
        n.date = date;
        s.news.put(n.id, n);
    }
}

/*
 * Stand-in of the game's server (not the real server): notifications, news, support tickets, the
 * rules, the plain HTML pages the app shows in a WebView (league table, rewards, help) or a
 * browser opens (group invite link, download link), and the files under /storage/.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class ContentRoutes implements Routes {
    static final String RULES_EN = "1. A team is a coach, a goalkeeper, four defenders, four midfielders and two strikers"
            + " of one league.\n2. You may have up to three teams in a league; one of them may be free, the others are"
            + " priced and play for the rewards.\n3. Players are bought and sold only while the transfer window of a"
            + " round is open; " + State.FREE_TRANSFERS_PER_WEEK + " transfers a round are free, each more costs "
            + State.TRANSFER_PRICE + " raybon.\n4. Points: playing 2, goal 5, assist 3, clean sheet 4, win 3 (coach),"
            + " draw 1 (coach), yellow card -1, goal conceded -1 (goalkeeper).\n5. A correct score prediction pays "
            + State.PREDICTION_GAIN + " raybon.";
    static final String RULES_FA = "۱. هر تیم یک مربی، یک دروازه‌بان، چهار مدافع، چهار هافبک و دو مهاجم از یک لیگ دارد."
            + "\n۲. در هر لیگ تا سه تیم می‌توانید داشته باشید."
            + "\n۳. خرید و فروش بازیکن فقط در زمان نقل و انتقالات هر هفته ممکن است."
            + "\n۴. امتیاز: بازی ۲، گل ۵، پاس گل ۳، کلین‌شیت ۴، برد ۳، مساوی ۱، کارت زرد منفی ۱."
            + "\n۵. پیش‌بینی درست نتیجه " + State.PREDICTION_GAIN + " ریبون جایزه دارد.";

    @Override
    public MockResponse route(Exchange ex) {
        if (ex.is("GET", "/v4_1/notifications/{page}"))
            return notifications(ex);
        if (ex.is("GET", "/v4_0/notification/{notification_id}"))
            return notification(ex);
        if (ex.is("PUT", "/v4_0/notification/{notification_id}"))
            return read(ex);
        if (ex.is("GET", "/v4_0/news/{page}"))
            return news(ex);
        if (ex.is("GET", "/v4_0/tickets/category"))
            return categories(ex);
        if (ex.is("GET", "/v4_0/tickets/{page}"))
            return tickets(ex);
        if (ex.is("POST", "/v4_0/tickets"))
            return addTicket(ex);
        if (ex.is("GET", "/v4_0/ticket/{room_id}"))
            return room(ex);
        if (ex.is("POST", "/v4_0/tickets/{room_id}"))
            return sendMessage(ex);
        if (ex.is("GET", "/rules/en"))
            return rules(RULES_EN);
        if (ex.is("GET", "/rules/fa"))
            return rules(RULES_FA);
        if (ex.is("GET", "/standing/{lang}/{league_id}"))
            return standing(ex);
        if (ex.is("GET", "/rewards/{league_id}/{lang}"))
            return rewards(ex);
        if (ex.is("GET", "/help/{lang}"))
            return help(ex);
        if (ex.is("GET", "/group_challenges/link"))
            return Exchange.html("Group challenge", "<p>Open this link on a phone with the app to see group "
                    + Exchange.escape(ex.query("id")) + ".</p>");
        if (ex.is("GET", "/download"))
            return Exchange.html("Download", "<p>The app cannot be downloaded from this stand-in of the game's server.</p>");
        if (ex.method.equals("GET") && ex.segments.size() > 1 && ex.segments.get(0).equals("storage"))
            return storage(ex);
        return null;
    }

    private static JsonObject notificationJson(State.Notification n) {
        JsonObject o = new JsonObject();
        o.addProperty("id", n.id);
        o.addProperty("header", n.header);
        o.addProperty("body", n.body);
        return o;
    }

    private static MockResponse notifications(Exchange ex) {
        State.User user = ex.user();
        List<JsonObject> items = new ArrayList<>();
        List<State.Notification> all = new ArrayList<>(ex.state.notifications.values());
        for (int i = all.size() - 1; i >= 0; i--)
            if (all.get(i).userId == user.id)
                items.add(notificationJson(all.get(i)));
        return Exchange.json(Views.paged(items, ex.intParam("page")));
    }

    private static State.Notification own(Exchange ex, String param) {
        State.User user = ex.user();
        State.Notification n = ex.state.notifications.get(ex.intParam(param));
        if (n == null || n.userId != user.id)
            throw new Refusal(404);
        return n;
    }

    /** Notification, with the type and data of NotificationDetails. */
    private static MockResponse notification(Exchange ex) {
        State.Notification n = own(ex, "notification_id");
        JsonObject o = notificationJson(n);
        o.addProperty("type", n.type);
        o.add("data", JsonNull.INSTANCE);
        return Exchange.json(o);
    }

    /** The app puts a "0" before the id ("017"); read as a number it is the same id. */
    private static MockResponse read(Exchange ex) {
        own(ex, "notification_id").read = true;
        return Exchange.ok();
    }

    private static MockResponse news(Exchange ex) {
        ex.user();
        List<State.News> all = new ArrayList<>(ex.state.news.values());
        all.sort((a, b) -> Long.compare(b.date, a.date));
        List<JsonObject> items = new ArrayList<>();
        for (State.News n : all) {
            JsonObject o = new JsonObject();
            o.addProperty("text", n.text);
            o.addProperty("date", n.date);
            o.addProperty("image", n.image);
            items.add(o);
        }
        return Exchange.json(Views.paged(items, ex.intParam("page")));
    }

    private static MockResponse categories(Exchange ex) {
        ex.user();
        JsonArray a = new JsonArray();
        for (State.Category c : ex.state.categories.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.addProperty("name", c.name);
            o.addProperty("visible", true);
            a.add(o);
        }
        return Exchange.json(a);
    }

    /** TicketItem as a ticket: its first message and whether support has answered. */
    private static JsonObject ticketJson(State.Ticket t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("title", t.title);
        o.addProperty("status", t.status);
        o.addProperty("date", t.date);
        o.addProperty("by_user", true);
        o.addProperty("message", t.messages.isEmpty() ? "" : t.messages.get(0).message);
        return o;
    }

    private static MockResponse tickets(Exchange ex) {
        State.User user = ex.user();
        List<JsonObject> items = new ArrayList<>();
        List<State.Ticket> all = new ArrayList<>(ex.state.tickets.values());
        for (int i = all.size() - 1; i >= 0; i--)
            if (all.get(i).userId == user.id)
                items.add(ticketJson(all.get(i)));
        return Exchange.json(Views.paged(items, ex.intParam("page")));
    }

    private static State.TicketMessage message(State state, State.Ticket t, String text, boolean byUser) {
        State.TicketMessage m = new State.TicketMessage();
        m.id = state.newId();
        m.byUser = byUser;
        m.message = text;
        m.date = State.now();
        t.messages.add(m);
        return m;
    }

    /** As AddTicketFragment toasts them: 402 invalid_input, 403 invalid_category. */
    private static MockResponse addTicket(Exchange ex) {
        State state = ex.state;
        State.User user = ex.user();
        String title = ex.bodyString("title"), text = ex.bodyString("message");
        if (title == null || title.trim().isEmpty() || text == null || text.trim().isEmpty())
            throw new Refusal(402);
        Integer category = ex.bodyInt("category_id");
        if (category == null || !state.categories.containsKey(category))
            throw new Refusal(403);
        State.Ticket t = new State.Ticket();
        t.id = state.newId();
        t.userId = user.id;
        t.categoryId = category;
        t.title = title.trim();
        t.date = State.now();
        message(state, t, text, true);
        state.tickets.put(t.id, t);
        return Exchange.json(ticketJson(t));
    }

    /** 403 (room_not_found) for a ticket that is not the user's. */
    private static State.Ticket ticket(Exchange ex, State.User user) {
        State.Ticket t = ex.state.tickets.get(ex.intParam("room_id"));
        if (t == null || t.userId != user.id)
            throw new Refusal(403);
        return t;
    }

    /** RoomMessagesResponse: the ticket's messages, oldest first. */
    private static MockResponse room(Exchange ex) {
        State.User user = ex.user();
        State.Ticket t = ticket(ex, user);
        JsonArray messages = new JsonArray();
        for (State.TicketMessage m : t.messages) {
            JsonObject o = new JsonObject();
            o.addProperty("id", m.id);
            o.addProperty("title", t.title);
            o.addProperty("status", t.status);
            o.addProperty("date", m.date);
            o.addProperty("by_user", m.byUser);
            o.addProperty("message", m.message);
            messages.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("user", Views.user(user));
        o.addProperty("category", ex.state.categories.get(t.categoryId).name);
        o.add("messages", messages);
        o.addProperty("title", t.title);
        return Exchange.json(o);
    }

    /** As TicketRoomFragment toasts them: 402 invalid_input, 403 room_not_found. */
    private static MockResponse sendMessage(Exchange ex) {
        State.User user = ex.user();
        State.Ticket t = ticket(ex, user);
        String text = ex.bodyString("message");
        if (text == null || text.trim().isEmpty())
            throw new Refusal(402);
        message(ex.state, t, text, true);
        t.status = false;
        return Exchange.ok();
    }

    private static MockResponse rules(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("data", text);
        return Exchange.json(o);
    }

    private static boolean english(Exchange ex) {
        String lang = ex.param("lang");
        if (!lang.equals("en") && !lang.equals("fa"))
            throw new Refusal(404);
        return lang.equals("en");
    }

    /** The league's real teams by points from their finished matches. */
    private static MockResponse standing(Exchange ex) {
        boolean en = english(ex);
        State state = ex.state;
        State.League league = FeedRoutes.league(ex);
        List<State.RealTeam> teams = new ArrayList<>();
        for (State.RealTeam t : state.realTeams.values())
            if (t.leagueId == league.id)
                teams.add(t);
        teams.sort((a, b) -> {
            int[] sa = state.standing(a), sb = state.standing(b);
            if (sa[6] != sb[6])
                return sb[6] - sa[6];
            return (sb[4] - sb[5]) - (sa[4] - sa[5]);
        });
        StringBuilder html = new StringBuilder("<table border=\"1\" cellpadding=\"4\"" + (en ? "" : " dir=\"rtl\"") + "><tr><th>#</th>");
        String[] heads = en ? new String[]{"Team", "P", "W", "D", "L", "GF", "GA", "Pts"}
                : new String[]{"تیم", "بازی", "برد", "مساوی", "باخت", "زده", "خورده", "امتیاز"};
        for (String h : heads)
            html.append("<th>").append(h).append("</th>");
        html.append("</tr>");
        for (int i = 0; i < teams.size(); i++) {
            int[] s = state.standing(teams.get(i));
            html.append("<tr><td>").append(i + 1).append("</td><td>").append(Exchange.escape(teams.get(i).name)).append("</td>");
            for (int k = 0; k < s.length; k++)
                html.append("<td>").append(s[k]).append("</td>");
            html.append("</tr>");
        }
        html.append("</table>");
        return Exchange.html((en ? "League table: " : "جدول لیگ: ") + league.name, html.toString());
    }

    /** The prize pot of the league's priced teams, its shares, and who would take them now. */
    private static MockResponse rewards(Exchange ex) {
        boolean en = english(ex);
        State state = ex.state;
        State.League league = FeedRoutes.league(ex);
        List<State.Team> priced = state.ranked(league.id, Long.MIN_VALUE, Long.MAX_VALUE, true);
        int pot = priced.size() * league.teamPrice * 8 / 10;
        int[] shares = {50, 30, 20};
        StringBuilder html = new StringBuilder("<p>" + (en ? "Prize pot: " : "مجموع جوایز: ") + pot + (en ? " raybon" : " ریبون") + "</p><ol>");
        for (int i = 0; i < shares.length; i++) {
            html.append("<li>").append(pot * shares[i] / 100).append(en ? " raybon" : " ریبون");
            if (i < priced.size())
                html.append(" — ").append(Exchange.escape(priced.get(i).name)).append(" (")
                        .append(Exchange.escape(State.name(state.users.get(priced.get(i).userId)))).append(", ")
                        .append(state.teamScore(priced.get(i))).append(")");
            html.append("</li>");
        }
        html.append("</ol>");
        return Exchange.html((en ? "Rewards: " : "جوایز: ") + league.name, html.toString());
    }

    private static MockResponse help(Exchange ex) {
        if (english(ex))
            return Exchange.html("Help", "<p>Pick a league on the home screen and create a team. Buy and sell players"
                    + " while the transfer window is open, predict match scores, and challenge other users with"
                    + " raybon.</p><pre>" + Exchange.escape(RULES_EN) + "</pre>");
        return Exchange.html("راهنما", "<div dir=\"rtl\"><p>در صفحه اصلی یک لیگ انتخاب کنید و تیم بسازید.</p><pre>"
                + Exchange.escape(RULES_FA) + "</pre></div>");
    }

    private static MockResponse storage(Exchange ex) {
        String path = String.join("/", ex.segments.subList(1, ex.segments.size()));
        State.StoredFile file = ex.state.files.get(path);
        if (file == null)
            throw new Refusal(404);
        ex.state.served.add(path);
        return Exchange.bytes(file.contentType, file.bytes);
    }
}

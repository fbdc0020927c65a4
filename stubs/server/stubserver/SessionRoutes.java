/*
 * Stand-in of the game's server (not the real server): registration and the user's own account.
 * Codes are printed to stdout where an SMS or a mail would be sent, and kept in an outbox
 * (GET /outbox/{address}) where that phone or mailbox would read them; the right code gets a token
 * (users are created at their first login). Google logins are refused: there is no Google here
 * to check an id token with.
 */
package stubserver;

import java.util.Base64;
import java.util.regex.Pattern;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class SessionRoutes implements Routes {
    private static final Pattern PHONE = Pattern.compile("^\\+[1-9][0-9]{7,14}$");
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final Pattern CARD = Pattern.compile("^[0-9]{16}$");

    @Override
    public MockResponse route(Exchange ex) {
        if (ex.is("POST", "/v4_0/register/phone"))
            return sendCode(ex, ex.bodyString("phone"), PHONE, 403, "SMS to ");
        if (ex.is("PUT", "/v4_0/register/phone"))
            return checkCode(ex, ex.bodyString("phone"), false);
        if (ex.is("POST", "/v4_0/register/email"))
            return sendCode(ex, ex.bodyString("email"), EMAIL, 404, "Mail to ");
        if (ex.is("PUT", "/v4_0/register/email"))
            return checkCode(ex, ex.bodyString("email"), true);
        if (ex.is("POST", "/v4_0/register/google"))
            throw new Refusal(404);
        if (ex.is("POST", "/v4_0/register/anonymous"))
            return anonymous(ex);
        if (ex.is("GET", "/outbox/{address}"))
            return outbox(ex);
        if (ex.is("GET", "/v4_0/user/jwt/{token_type}"))
            return jwt(ex);
        if (ex.is("GET", "/v4_0/user"))
            return userInfo(ex.user());
        if (ex.is("POST", "/v4_0/user"))
            return edit(ex, ex.user());
        if (ex.is("GET", "/v4_0/user/settings"))
            return settings(ex.user());
        if (ex.is("PATCH", "/v4_0/user"))
            return logout(ex);
        return null;
    }

    private MockResponse sendCode(Exchange ex, String address, Pattern valid, int invalid, String via) {
        if (address == null || !valid.matcher(address).matches())
            throw new Refusal(invalid);
        State.Code code = new State.Code();
        code.code = ex.state.randomCode(4);
        code.issued = State.now();
        ex.state.codes.put(address, code);
        System.out.println(via + address + ": code " + code.code);
        return Exchange.ok();
    }

    /** The code last sent to a phone or e-mail address, as its owner would read it there. */
    private MockResponse outbox(Exchange ex) {
        String code = ex.state.codeFor(ex.param("address"));
        if (code == null)
            throw new Refusal(404);
        return Exchange.string(code);
    }

    /** 405 when no code was sent there, 403 for a wrong code; else a session for its user. */
    private MockResponse checkCode(Exchange ex, String address, boolean email) {
        State state = ex.state;
        State.Code code = address == null ? null : state.codes.get(address);
        if (code == null)
            throw new Refusal(405);
        Integer given = ex.bodyInt("validation_code");
        if (given == null || !code.code.equals(String.valueOf(given)))
            throw new Refusal(403);
        state.codes.remove(address);
        State.User user = email ? state.userByEmail(address) : state.userByPhone(address);
        if (user == null) {
            user = state.newUser();
            if (email)
                user.email = address;
            else
                user.phone = address;
        }
        device(ex, user);
        return loginResponse(state, user);
    }

    private MockResponse anonymous(Exchange ex) {
        String imei = ex.bodyString("imei");
        if (imei == null || imei.isEmpty())
            throw new Refusal(403);
        State.User user = null;
        for (State.User u : ex.state.users.values())
            if (imei.equals(u.imei) && u.phone == null && u.email == null)
                user = u;
        if (user == null)
            user = ex.state.newUser();
        device(ex, user);
        return loginResponse(ex.state, user);
    }

    private static void device(Exchange ex, State.User user) {
        user.imei = ex.bodyString("imei");
        user.fcmToken = ex.bodyString("notification_uuid");
        Integer language = ex.bodyInt("language");
        if (language != null)
            user.language = language;
    }

    private static MockResponse loginResponse(State state, State.User user) {
        JsonObject o = new JsonObject();
        o.addProperty("token", state.login(user));
        o.addProperty("reference_code", user.reference);
        o.addProperty("has_username", user.nickname != null);
        o.addProperty("training", user.training);
        return Exchange.json(o);
    }

    /** A chat token: 2 for weekly-challenge chats, 3 for friendship chats. */
    private MockResponse jwt(Exchange ex) {
        State.User user = ex.user();
        int type = ex.intParam("token_type");
        if (type != 2 && type != 3)
            throw new Refusal(404);
        State.Grant grant = new State.Grant();
        grant.userId = user.id;
        grant.type = type;
        String token = ex.state.randomToken();
        ex.state.grants.put(token, grant);
        return Exchange.string(token);
    }

    private static MockResponse userInfo(State.User user) {
        JsonObject o = new JsonObject();
        o.addProperty("name", user.nickname);
        o.addProperty("balance", user.balance);
        o.addProperty("email", user.email);
        o.addProperty("phone", user.phone);
        o.addProperty("reference", user.reference);
        o.addProperty("gmail", user.gmail);
        o.addProperty("has_email", user.email != null);
        o.addProperty("has_google", user.gmail != null);
        o.addProperty("has_phone", user.phone != null);
        o.addProperty("card_number", user.cardNumber);
        return Exchange.json(o);
    }

    /** Changes what the request carries; empty or null members are left as they are. */
    private static MockResponse edit(Exchange ex, State.User user) {
        State state = ex.state;
        String nickname = ex.bodyString("nickname");
        if (nickname != null && !nickname.trim().isEmpty()) {
            nickname = nickname.trim();
            for (State.User other : state.users.values())
                if (other != user && nickname.equalsIgnoreCase(other.nickname))
                    throw new Refusal(402);
            user.nickname = nickname;
        }
        JsonArray settings = array(ex, "settings");
        if (settings != null && settings.size() != 0) {
            if (settings.size() != user.settings.size())
                throw new Refusal(402);
            for (int i = 0; i < settings.size(); i++)
                user.settings.set(i, settings.get(i).getAsBoolean());
        }
        JsonArray walkthrough = array(ex, "walkthrough");
        if (walkthrough != null && walkthrough.size() != 0) {
            user.walkthrough.clear();
            for (JsonElement e : walkthrough)
                user.walkthrough.add(e.getAsBoolean());
        }
        String file = ex.bodyString("file");
        if (file != null && !file.isEmpty()) {
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(file);
            } catch (IllegalArgumentException e) {
                throw new Refusal(402);
            }
            State.StoredFile stored = new State.StoredFile();
            stored.contentType = "image/jpeg";
            stored.bytes = bytes;
            String path = "profiles/" + user.identifier + "-" + state.newId() + ".jpg";
            state.files.put(path, stored);
            user.picture = path;
        }
        Integer language = ex.bodyInt("language");
        if (language != null) {
            if (language != 0 && language != 1)
                throw new Refusal(402);
            user.language = language;
        }
        String card = ex.bodyString("card_number");
        if (card != null && !card.isEmpty()) {
            card = card.replaceAll("[\\s-]", "");
            if (!CARD.matcher(card).matches())
                throw new Refusal(402);
            user.cardNumber = card;
        }
        return Exchange.ok();
    }

    private static JsonArray array(Exchange ex, String name) {
        JsonElement e = ex.body().get(name);
        if (e == null || e.isJsonNull())
            return null;
        if (!e.isJsonArray())
            throw new Refusal(402);
        return e.getAsJsonArray();
    }

    private static MockResponse settings(State.User user) {
        JsonObject o = new JsonObject();
        o.addProperty("language", user.language);
        JsonArray settings = new JsonArray();
        for (Boolean b : user.settings)
            settings.add(b);
        o.add("settings", settings);
        return Exchange.json(o);
    }

    /** Ends the session of the request's token and forgets the device's notification token. */
    private static MockResponse logout(Exchange ex) {
        State.User user = ex.user();
        String token = ex.header("Authorization").replaceFirst("^Bearer\\s+", "").trim();
        ex.state.sessions.remove(token);
        String fcm = ex.bodyString("token");
        if (fcm != null && fcm.equals(user.fcmToken))
            user.fcmToken = null;
        return Exchange.ok();
    }
}

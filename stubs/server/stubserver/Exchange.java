/*
 * Stand-in of the game's server (not the real server): one request as the routes read it (path
 * pattern, parameters, query, JSON body, the user of its token) and the answers they give.
 */
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

final class Exchange {
    /** Keeps null members: the app reads some of them (a null status) differently from absent ones. */
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** The app sends "Bearer " + " " + token; any whitespace may follow "Bearer". */
    private static final Pattern BEARER = Pattern.compile("^Bearer\\s+(\\S+)\\s*$");

    final RecordedRequest request;
    final State state;
    /** This server's own address, for links it hands out. */
    final String baseUrl;
    final String method;
    final HttpUrl url;
    final List<String> segments;
    private final Map<String, String> params = new HashMap<>();
    private JsonObject body;

    Exchange(RecordedRequest request, State state, String baseUrl) {
        this.request = request;
        this.state = state;
        this.baseUrl = baseUrl;
        this.method = request.getMethod();
        this.url = request.getRequestUrl();
        this.segments = new ArrayList<>(url.pathSegments());
        // "/ws/chat/friendship/5/" ends in an empty segment.
        if (!segments.isEmpty() && segments.get(segments.size() - 1).isEmpty())
            segments.remove(segments.size() - 1);
    }

    /**
     * Whether this is the method and the path of the pattern, e.g. "/v4_0/feed/{league_id}"; a
     * segment may hold literal text before its placeholder ("0{id}").
     */
    boolean is(String method, String pattern) {
        if (!this.method.equals(method))
            return false;
        String[] parts = pattern.replaceFirst("^/", "").split("/");
        if (parts.length != segments.size())
            return false;
        Map<String, String> found = new HashMap<>();
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i], segment = segments.get(i);
            int brace = part.indexOf('{');
            if (brace < 0) {
                if (!part.equals(segment))
                    return false;
            } else {
                String prefix = part.substring(0, brace);
                if (!segment.startsWith(prefix))
                    return false;
                found.put(part.substring(brace + 1, part.length() - 1), segment.substring(prefix.length()));
            }
        }
        params.clear();
        params.putAll(found);
        return true;
    }

    String param(String name) {
        return params.get(name);
    }

    /** A numeric path parameter; anything else is a path this server does not have. */
    int intParam(String name) {
        try {
            return Integer.parseInt(params.get(name));
        } catch (NumberFormatException e) {
            throw new Refusal(404);
        }
    }

    /** A query parameter, "" when absent. */
    String query(String name) {
        String value = url.queryParameter(name);
        return value == null ? "" : value;
    }

    String header(String name) {
        return request.getHeader(name);
    }

    /** The user of the request's token; 401 without a known one. */
    State.User user() {
        String authorization = request.getHeader("Authorization");
        Matcher matcher = BEARER.matcher(authorization == null ? "" : authorization);
        Integer userId = matcher.matches() ? state.sessions.get(matcher.group(1)) : null;
        if (userId == null)
            throw new Refusal(401);
        return state.users.get(userId);
    }

    /** The JSON object of the body ({} when empty); 400 when it is not one. */
    JsonObject body() {
        if (body == null) {
            String text = request.getBody().clone().readUtf8();
            try {
                JsonElement parsed = text.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(text);
                if (!parsed.isJsonObject())
                    throw new Refusal(400);
                body = parsed.getAsJsonObject();
            } catch (RuntimeException e) {
                if (e instanceof Refusal)
                    throw e;
                throw new Refusal(400);
            }
        }
        return body;
    }

    String bodyString(String name) {
        JsonElement e = body().get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A number of the body, or null; 400 when it is not a number. */
    Integer bodyInt(String name) {
        JsonElement e = body().get(name);
        if (e == null || e.isJsonNull())
            return null;
        try {
            return e.getAsInt();
        } catch (RuntimeException ex) {
            throw new Refusal(400);
        }
    }

    boolean bodyBoolean(String name) {
        JsonElement e = body().get(name);
        return e != null && !e.isJsonNull() && e.isJsonPrimitive() && e.getAsBoolean();
    }

    // ----- answers

    static MockResponse json(JsonElement json) {
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(json));
    }

    /** For the calls declared Observable<String>: Gson reads a JSON string. */
    static MockResponse string(Object value) {
        return json(new JsonPrimitive(String.valueOf(value)));
    }

    /** For the calls declared Response<Void>. */
    static MockResponse ok() {
        return new MockResponse().setResponseCode(200);
    }

    static MockResponse html(String title, String bodyHtml) {
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                        + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                        + "<title>" + escape(title) + "</title></head><body><h1>" + escape(title) + "</h1>"
                        + bodyHtml + "</body></html>");
    }

    static MockResponse bytes(String contentType, byte[] bytes) {
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", contentType)
                .setBody(new Buffer().write(bytes));
    }

    static MockResponse status(int code) {
        return new MockResponse().setResponseCode(code);
    }

    static String escape(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

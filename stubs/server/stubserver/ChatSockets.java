/*
 * Stand-in of the game's server (not the real server): the chat WebSockets
 * /ws/chat/weekly_challenge/{id}/ and /ws/chat/friendship/{id}/?access_token= (a token of
 * GET v4_0/user/jwt/{type}: 2 for the first, 3 for the second). A {"message": text} frame joins
 * the room's history and goes to every socket of the room as a ChatItem (is_me true only on the
 * sender's own sockets); {"read_id": id} marks the room read up to that id for its sender and is
 * passed to the other side as a frame of type "read_message".
 */
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

final class ChatSockets implements Routes {
    private final State state;
    /** Open sockets per room; guarded by the lock of state. */
    private final Map<String, List<Socket>> rooms = new HashMap<>();

    private static final class Socket {
        WebSocket webSocket;
        int userId;
    }

    ChatSockets(State state) {
        this.state = state;
    }

    @Override
    public MockResponse route(Exchange ex) {
        if (ex.is("GET", "/ws/chat/weekly_challenge/{id}"))
            return upgrade(ex, "weekly_challenge", 2);
        if (ex.is("GET", "/ws/chat/friendship/{id}"))
            return upgrade(ex, "friendship", 3);
        return null;
    }

    /** 401 without a chat token of the room's type, 403 for a room the user is not in. */
    private MockResponse upgrade(Exchange ex, String kind, int tokenType) {
        State.Grant grant = state.grants.get(ex.query("access_token"));
        if (grant == null || grant.type != tokenType)
            throw new Refusal(401);
        int id = ex.intParam("id");
        if (!members(kind, id).contains(grant.userId))
            throw new Refusal(403);
        return new MockResponse().withWebSocketUpgrade(new Listener(kind + "/" + id, grant.userId));
    }

    /** The users of a room: the two sides of a taken challenge, or two friends. */
    private List<Integer> members(String kind, int id) {
        List<Integer> members = new ArrayList<>();
        if (kind.equals("weekly_challenge")) {
            State.Challenge c = state.challenges.get(id);
            if (c != null && c.acceptorTeam != 0) {
                members.add(state.teams.get(c.starterTeam).userId);
                members.add(state.teams.get(c.acceptorTeam).userId);
            }
        } else {
            State.Friendship f = state.friendships.get(id);
            if (f != null && f.accepted) {
                members.add(f.fromUser);
                members.add(f.toUser);
            }
        }
        return members;
    }

    /** ChatResponse: a page of the room's messages, newest first. */
    JsonObject history(String room, State.User viewer, int page) {
        List<JsonObject> items = new ArrayList<>();
        List<State.ChatMessage> all = new ArrayList<>(state.chatMessages.values());
        for (int i = all.size() - 1; i >= 0; i--)
            if (all.get(i).room.equals(room))
                items.add(Views.chatItem(all.get(i), viewer.id));
        return Views.paged(items, page);
    }

    private final class Listener extends WebSocketListener {
        private final String room;
        private final Socket socket = new Socket();

        Listener(String room, int userId) {
            this.room = room;
            socket.userId = userId;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            synchronized (state) {
                socket.webSocket = webSocket;
                rooms.computeIfAbsent(room, k -> new ArrayList<>()).add(socket);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JsonObject frame;
            try {
                JsonElement parsed = new JsonParser().parse(text);
                frame = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException notJson) {
                return;
            }
            synchronized (state) {
                if (frame.has("message") && !frame.get("message").isJsonNull())
                    message(frame.get("message").getAsString());
                else if (frame.has("read_id") && !frame.get("read_id").isJsonNull())
                    read(frame.get("read_id").getAsString());
            }
        }

        private void message(String text) {
            State.ChatMessage m = new State.ChatMessage();
            m.id = state.newId();
            m.room = room;
            m.senderId = socket.userId;
            m.message = text;
            m.date = State.now();
            m.readBy.add(socket.userId);
            state.chatMessages.put(m.id, m);
            for (Socket s : rooms.getOrDefault(room, new ArrayList<>()))
                s.webSocket.send(Exchange.GSON.toJson(Views.chatItem(m, s.userId)));
        }

        private void read(String readId) {
            int upTo;
            try {
                upTo = Integer.parseInt(readId);
            } catch (NumberFormatException e) {
                return;
            }
            for (State.ChatMessage m : state.chatMessages.values())
                if (m.room.equals(room) && m.id <= upTo)
                    m.readBy.add(socket.userId);
            JsonObject read = new JsonObject();
            read.addProperty("id", upTo);
            read.addProperty("type", "read_message");
            read.addProperty("is_me", false);
            read.add("message", null);
            read.addProperty("date", State.now());
            for (Socket s : rooms.getOrDefault(room, new ArrayList<>()))
                if (s.userId != socket.userId)
                    s.webSocket.send(Exchange.GSON.toJson(read));
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
            leave();
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            leave();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            leave();
        }

        private void leave() {
            synchronized (state) {
                List<Socket> sockets = rooms.get(room);
                if (sockets != null)
                    sockets.remove(socket);
            }
        }
    }
}

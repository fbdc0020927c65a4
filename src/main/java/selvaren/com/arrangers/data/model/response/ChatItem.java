package selvaren.com.arrangers.data.model.response;

/**
 * One chat message, from a chat's history or from a WebSocket frame; a frame of type
 * "read_message" only tells that a message was read.
 */
public class ChatItem {
    private int id;
    private String type;
    private boolean is_me;
    private String message;
    private long date;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public boolean is_me() {
        return is_me;
    }

    public String getMessage() {
        return message;
    }

    public long getDate() {
        return date;
    }
}

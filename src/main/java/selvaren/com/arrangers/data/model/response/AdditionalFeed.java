/*
 * Holds a nickname, profile, balance, last banner id, resource reference and four Boolean flags;
 * nothing in the class assigns them, so unfilled ints read 0.
 */
package selvaren.com.arrangers.data.model.response;

public class AdditionalFeed {
    private String nickname;
    private String profile;
    private int balance;
    /**
     * These four flags are Boolean wrappers and can be null, so unboxing a getter result into
     * boolean throws NullPointerException when the value is missing.
     */
    private Boolean friend_chat;
    private Boolean friend_request;
    private Boolean has_store;
    private Boolean has_notifications;
    private int last_banner_id;
    private String resource_reference;

    public int getBalance() {
        return balance;
    }

    public int getLast_banner_id() {
        return last_banner_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfile() {
        return profile;
    }

    public String getResource_reference() {
        return resource_reference;
    }

    public Boolean hasFriend_chat() {
        return friend_chat;
    }

    public Boolean hasFriend_request() {
        return friend_request;
    }

    public Boolean has_notifications() {
        return has_notifications;
    }

    public Boolean has_store() {
        return has_store;
    }
}

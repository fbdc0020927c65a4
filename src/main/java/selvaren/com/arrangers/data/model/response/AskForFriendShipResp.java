/*
 * Holds one friend-now flag, defaulting to false, read through is_friend_now and written through
 * set_friend_now.
 */
package selvaren.com.arrangers.data.model.response;

public class AskForFriendShipResp {
    private boolean is_friend_now;

    public boolean is_friend_now() {
        return is_friend_now;
    }

    public void set_friend_now(boolean is_friend_now) {
        this.is_friend_now = is_friend_now;
    }
}

/*
 * Exposes a logo number, a name and a User; nothing in the class assigns them, so unfilled ones
 * keep defaults: 0 for logo, null for the others.
 */
package selvaren.com.arrangers.data.model.response;

import android.support.annotation.Nullable;

public class Acceptor {
    @Nullable
    private int logo;
    @Nullable
    private String name;
    @Nullable
    private User user;

    @Nullable
    public int getLogo() {
        return logo;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public User getUser() {
        return user;
    }
}

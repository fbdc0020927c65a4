/*
 * The challenge starter: a User, an integer logo and a name, exposed read-only.
 */
package selvaren.com.arrangers.data.model.response;

public class Starter {
    private User user;
    private int logo;
    private String name;

    public int getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public User getUser() {
        return user;
    }
}

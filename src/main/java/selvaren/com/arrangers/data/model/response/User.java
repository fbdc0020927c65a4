/*
 * Carries a user's name and profile string, each exposed by a getter.
 */
package selvaren.com.arrangers.data.model.response;

public class User {
    private String name;
    private String profile;

    public String getName() {
        return name;
    }

    public String getProfile() {
        return profile;
    }
}

/*
 * One ranked team entry: id, logo, name, rank, rank_diff, score, experience, priced and is_me
 * flags, profile and identifier strings, and a nested User holding a name and a reference. Every
 * field is read-only.
 */
package selvaren.com.arrangers.data.model.response;

public class TopTeamItem {
    private int id;
    private int logo;
    private String name;
    private int rank;
    private int rank_diff;
    private int score;
    private int experience;
    /**
     * This User is the inner class declared below, not a top-level type, so it exposes only name
     * and reference.
     */
    private User user;
    private boolean priced;
    private boolean is_me;
    private String profile;
    private String identifier;

    public int getExperience() {
        return experience;
    }

    public int getId() {
        return id;
    }

    public String getIdentifier() {
        return identifier;
    }

    public int getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getProfile() {
        return profile;
    }

    public int getRank() {
        return rank;
    }

    public int getRank_diff() {
        return rank_diff;
    }

    public int getScore() {
        return score;
    }

    public User getUser() {
        return user;
    }

    public boolean is_me() {
        return is_me;
    }

    public boolean isPriced() {
        return priced;
    }

    /**
     * Non-static inner class, so building one in Java code needs an enclosing TopTeamItem. Inside
     * TopTeamItem its name shadows any User type in this package.
     */
    public class User{
        private String name;
        private String reference;

        public String getName() {
            return name;
        }

        public String getReference() {
            return reference;
        }
    }
}

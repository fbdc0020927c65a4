/*
 * Holds a player's experience, identifier, name, profile, rank, rank change and an isMe flag,
 * readable only through getters.
 */
package selvaren.com.arrangers.data.model.response;

public class Me {
    private int experience;
    private String identifier;
    private String name;
    private String profile;
    /**
     * Read through isMe; defaults to false when unset.
     */
    private boolean isMe;
    private int rank;
    private int rank_diff;

    public int getExperience() {
        return experience;
    }

    public String getIdentifier() {
        return identifier;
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

    /**
     * Returns the rank_diff field.
     */
    public int getRank_diif() {
        return rank_diff;
    }

    public boolean isMe() {
        return isMe;
    }
}

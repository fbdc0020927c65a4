/*
 * Profile summary: challenge and team counts, experience, raybon, identifier, name, picture and an
 * optional friendship id.
 */
package selvaren.com.arrangers.data.model.response;

public class UserProfile {
    private int challenges_count;
    private int experience;
    /**
     * Boxed Integer, so it can be null while the primitive counts default to 0; check it for null
     * before unboxing.
     */
    private Integer friendship_id;
    private String identifier;
    private String name;
    private String picture;
    private int raybon;
    private int teams_count;

    public int getChallenges_count() {
        return challenges_count;
    }

    public int getExperience() {
        return experience;
    }

    public Integer getFriendship_id() {
        return friendship_id;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public int getRaybon() {
        return raybon;
    }

    public int getTeams_count() {
        return teams_count;
    }
}

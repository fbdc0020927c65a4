/*
 * Holds an image, a status and two teams, both typed FirstRealTeam, so each side's name and flag
 * read the same way.
 */
package selvaren.com.arrangers.data.model.response;

public class Body {
    private FirstRealTeam first_real_team;
    private String image;
    private FirstRealTeam second_real_team;
    private String status;

    public FirstRealTeam getFirst_real_team() {
        return first_real_team;
    }

    public String getImage() {
        return image;
    }

    public FirstRealTeam getSecond_real_team() {
        return second_real_team;
    }

    public String getStatus() {
        return status;
    }
}

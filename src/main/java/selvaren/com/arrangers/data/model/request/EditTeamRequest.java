/*
 * Holds a team name and a logo Integer that may be null.
 */
package selvaren.com.arrangers.data.model.request;

public class EditTeamRequest {
    private String name;
    private Integer logo;

    public EditTeamRequest(String name, Integer logo) {
        this.name = name;
        this.logo = logo;
    }
}

/*
 * Wraps a single team id set at construction.
 */
package selvaren.com.arrangers.data.model.request;

public class JoinRequest {
    private int team_id;

    public JoinRequest(int team_id) {
        this.team_id = team_id;
    }
}

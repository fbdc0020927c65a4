/*
 * Pairs a team id with a value, both fixed at construction.
 */
package selvaren.com.arrangers.data.model.request;

public class JoinChallengeRequest {
    private int team_id;
    private int value;

    public JoinChallengeRequest(int team_id, int value) {
        this.team_id = team_id;
        this.value = value;
    }
}

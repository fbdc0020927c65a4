/*
 * Carries team id, value and week id for a challenge, with a friendship id set only by the
 * four-argument constructor.
 */
package selvaren.com.arrangers.data.model.request;

public class CreateChallengeRequest {
    private int team_id;
    private int value;
    private int week_id;
    private int friendship_id;

    /**
     * Leaves friendship_id at its int default of 0.
     */
    public CreateChallengeRequest(int team_id, int value, int week_id) {
        this.team_id = team_id;
        this.value = value;
        this.week_id = week_id;
    }

    public CreateChallengeRequest(int team_id, int value, int week_id, int friendship_id) {
        this.team_id = team_id;
        this.value = value;
        this.week_id = week_id;
        this.friendship_id = friendship_id;
    }
}

/*
 * Carries two predicted scores, one per real team, fixed at construction and readable through
 * getters.
 */
package selvaren.com.arrangers.data.model.request;

public class PredictionRequest {
    private int first_real_team_score;
    private int second_real_team_score;

    /**
     * Argument order matters: the first value goes to the first real team and the second to the
     * second.
     */
    public PredictionRequest(int first_real_team_score, int second_real_team_score) {
        this.first_real_team_score = first_real_team_score;
        this.second_real_team_score = second_real_team_score;
    }

    public int getFirst_real_team_score() {
        return first_real_team_score;
    }

    public int getSecond_real_team_score() {
        return second_real_team_score;
    }
}

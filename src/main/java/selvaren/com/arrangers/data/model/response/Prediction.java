/*
 * Mutable pair of team scores plus a status flag. Unlike most models here, every field has a
 * setter.
 */
package selvaren.com.arrangers.data.model.response;

public class Prediction {
    private int first_real_team_score;
    private int second_real_team_score;
    /**
     * Boxed Boolean initialised to false, so getStatus returns false rather than null until
     * setStatus changes it. Passing null to setStatus makes it null again.
     */
    private Boolean status = false;

    public int getFirst_real_team_score() {
        return first_real_team_score;
    }

    public int getSecond_real_team_score() {
        return second_real_team_score;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setFirst_real_team_score(int first_real_team_score) {
        this.first_real_team_score = first_real_team_score;
    }

    public void setSecond_real_team_score(int second_real_team_score) {
        this.second_real_team_score = second_real_team_score;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}

/*
 * Holds one match: id, date, running flag, League, two teams, Outcome and a Prediction.
 */
package selvaren.com.arrangers.data.model.response;

public class MatchItem {
    private int id;
    private long date;
    private boolean is_running;
    private League league;
    private FirstRealTeam first_real_team;
    private FirstRealTeam second_real_team;
    private Outcome outcome;
    /**
     * Public with no getter, so callers read and write prediction directly.
     */
    public Prediction prediction;

    public long getDate() {
        return date;
    }

    public FirstRealTeam getFirst_real_team() {
        return first_real_team;
    }

    public int getId() {
        return id;
    }

    public League getLeague() {
        return league;
    }

    public Outcome getOutcome() {
        return outcome;
    }

    public FirstRealTeam getSecond_real_team() {
        return second_real_team;
    }

    /**
     * Both isIs_running and is_running return the same field.
     */
    public boolean isIs_running() {
        return is_running;
    }

    public boolean is_running() {
        return is_running;
    }
}

/*
 * Holds a list of Week entries and a list of Team entries returned together, read through getWeek
 * and getTeams.
 */
package selvaren.com.arrangers.data.model.response;

import java.util.List;

public class WeeklyChallengeFeed {
    private List<Week> week;
    private List<Team> teams;

    public List<Team> getTeams() {
        return teams;
    }

    public List<Week> getWeek() {
        return week;
    }
}

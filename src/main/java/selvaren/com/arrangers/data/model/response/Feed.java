/*
 * Holds a team list and a Week with a transfer flag and a next stage value.
 */
package selvaren.com.arrangers.data.model.response;

import java.util.List;

public class Feed {
    private List<Team> teams;
    private Week week;

    public List<Team> getTeams() {
        return teams;
    }

    public Week getWeek() {
        return week;
    }

    /**
     * Being a non-static inner class, each Week instance is tied to an enclosing Feed.
     */
    public class Week {
        private boolean is_transfer;
        private Long next_stage;

        public Long getNext_stage() {
            return next_stage;
        }

        public boolean is_transfer() {
            return is_transfer;
        }
    }
}

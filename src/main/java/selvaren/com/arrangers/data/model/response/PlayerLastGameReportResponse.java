/*
 * Report for one player's last match: two ids, the match and player names, and a list of Events.
 * Each Events entry carries a text, a point value and a time value.
 */
package selvaren.com.arrangers.data.model.response;

import java.util.List;

public class PlayerLastGameReportResponse {
    private int id;
    private String match;
    private String name;
    private int match_id;
    private List<Events> events;

    public List<Events> getEvents() {
        return events;
    }

    public int getId() {
        return id;
    }

    public String getMatch() {
        return match;
    }

    public int getMatch_id() {
        return match_id;
    }

    public String getName() {
        return name;
    }


    /**
     * Non-static inner class, so building one in Java code needs an enclosing
     * PlayerLastGameReportResponse instance.
     */
    public class Events{
        private String text;
        private int point;
        private int time;

        public int getPoint() {
            return point;
        }

        public String getText() {
            return text;
        }

        public int getTime() {
            return time;
        }
    }
}

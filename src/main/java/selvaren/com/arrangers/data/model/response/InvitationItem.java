/*
 * Holds one invitation: id, requested string, value, an is_me flag and a Requester holding the
 * requesting team and user names.
 */
package selvaren.com.arrangers.data.model.response;

public class InvitationItem {
    private int id;
    private String requested;
    private Requester requester;
    private int value;
    private boolean is_me;

    public int getId() {
        return id;
    }

    public String getRequested() {
        return requested;
    }

    public Requester getRequester() {
        return requester;
    }

    public int getValue() {
        return value;
    }

    public boolean isIs_me() {
        return is_me;
    }

    /**
     * Non-static inner class, so each Requester is bound to an enclosing InvitationItem instance.
     */
    public class Requester {
        private String team_name;
        private String user_name;

        public String getTeam_name() {
            return team_name;
        }

        public String getUser_name() {
            return user_name;
        }
    }
}

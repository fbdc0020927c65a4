/*
 * Holds the summary of one group challenge with the same scalar fields as GroupChallengeDetails
 * but no member list; num_of_users is the only field that can be changed after it is filled.
 */
package selvaren.com.arrangers.data.model.response;

public class GroupChallengesItem {
    private boolean is_head;
    private boolean is_member;
    private boolean is_private;
    private int entry_value;
    private int exit_score;
    private int flag;
    private String head_name;
    private int id;
    private int num_of_users;
    private String identifier;
    private String name;
    private int winner_price_strategy;

    public int getEntry_value() {
        return entry_value;
    }

    public int getExit_score() {
        return exit_score;
    }

    public int getFlag() {
        return flag;
    }

    public String getHead_name() {
        return head_name;
    }

    public int getId() {
        return id;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public int getNum_of_users() {
        return num_of_users;
    }

    public int getWinner_price_strategy() {
        return winner_price_strategy;
    }

    /**
     * These flag getters are named is_head, is_member and is_private here, while
     * GroupChallengeDetails names them isIs_head, isIs_member and isIs_private.
     */
    public boolean is_head() {
        return is_head;
    }

    public boolean is_member() {
        return is_member;
    }

    public boolean is_private() {
        return is_private;
    }

    /**
     * Lets a caller change the held user count, e.g. from 4 to 5, without building a new item.
     */
    public void setNum_of_users(int num_of_users) {
        this.num_of_users = num_of_users;
    }
}

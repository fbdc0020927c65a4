/*
 * Holds the full view of one group challenge: head, membership and privacy flags, entry value,
 * exit score, flag, head name, id, user count, identifier, name, winner price strategy and member
 * list; every field has only a getter.
 */
package selvaren.com.arrangers.data.model.response;

import java.util.List;

public class GroupChallengeDetails {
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

    /**
     * Unlike GroupChallengesItem, this class carries a members list of GroupMemberItem entries,
     * each with rank, rank change, score and team.
     */
    private List<GroupMemberItem> members;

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

    public List<GroupMemberItem> getMembers() {
        return members;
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

    public boolean isIs_head() {
        return is_head;
    }

    public boolean isIs_member() {
        return is_member;
    }

    public boolean isIs_private() {
        return is_private;
    }
}

/*
 * Holds one member's rank, rank change, score and Team, as listed in GroupChallengeDetails.
 */
package selvaren.com.arrangers.data.model.response;

public class GroupMemberItem {
    private int rank;
    private int rank_diff;
    private int score;
    private Team team;

    public int getRank() {
        return rank;
    }

    public int getRank_diff() {
        return rank_diff;
    }

    public int getScore() {
        return score;
    }

    public Team getTeam() {
        return team;
    }
}

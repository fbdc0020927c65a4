/*
 * Describes a new group challenge: name, privacy, entry value, flag, exit score, team and league
 * ids, invitations and a winner price strategy number, all set once by the constructor.
 */
package selvaren.com.arrangers.data.model.request;

import java.util.List;

public class NewGroupChallengeRequest {
    private String name;
    private boolean is_private;
    private int entry_value;
    private int flag;
    private int exit_score;
    private int team_id;
    private int league_id;
    /**
     * invites holds strings while friend_invites holds integer ids; both lists are stored by
     * reference, not copied.
     */
    private List<String> invites;
    private List<Integer> friend_invites;
    private int winner_price_strategy;

    public NewGroupChallengeRequest(String name, boolean is_private, int entry_value, int flag, int exit_score, int team_id, int league_id, List<String> invites, List<Integer> friend_invites, int winner_price_strategy) {
        this.name = name;
        this.is_private = is_private;
        this.entry_value = entry_value;
        this.flag = flag;
        this.exit_score = exit_score;
        this.team_id = team_id;
        this.league_id = league_id;
        this.invites = invites;
        this.friend_invites = friend_invites;
        this.winner_price_strategy = winner_price_strategy;
    }
}

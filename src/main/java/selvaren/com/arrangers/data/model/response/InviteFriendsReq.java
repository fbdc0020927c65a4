/*
 * Carries string invites and integer friend ids as two lists, both stored by reference at
 * construction.
 */
package selvaren.com.arrangers.data.model.response;

import java.util.List;

public class InviteFriendsReq {
    private List<String> invites;
    private List<Integer> friend_invites;

    public InviteFriendsReq(List<String> invites, List<Integer> friend_invites) {
        this.invites = invites;
        this.friend_invites = friend_invites;
    }
}

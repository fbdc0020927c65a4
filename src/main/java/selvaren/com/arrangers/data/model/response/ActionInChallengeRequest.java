/*
 * Wraps a single action number set at construction.
 */
package selvaren.com.arrangers.data.model.response;

public class ActionInChallengeRequest {
    private int action;

    public ActionInChallengeRequest(int action) {
        this.action = action;
    }
}

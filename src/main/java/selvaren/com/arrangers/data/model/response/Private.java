/*
 * Holds two flags, accepted and by_me, read through isAccepted and a getter named by_me.
 */
package selvaren.com.arrangers.data.model.response;

public class Private {
    private boolean accepted;
    private boolean by_me;

    public boolean by_me() {
        return by_me;
    }

    public boolean isAccepted() {
        return accepted;
    }
}

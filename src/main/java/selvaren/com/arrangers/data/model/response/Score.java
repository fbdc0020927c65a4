/*
 * Holds two integer scores, one for the acceptor and one for the starter of a challenge.
 */
package selvaren.com.arrangers.data.model.response;

public class Score {
    private int acceptor;
    private int starter;

    public int getAcceptor() {
        return acceptor;
    }

    public int getStarter() {
        return starter;
    }
}

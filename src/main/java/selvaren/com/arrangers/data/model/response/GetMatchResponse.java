/*
 * Bundles a MatchItem with a score and a list of PlayersItem entries, all read-only through
 * getters.
 */
package selvaren.com.arrangers.data.model.response;

import java.util.List;

public class GetMatchResponse {
    private MatchItem match;
    private int score;
    private List<PlayersItem> players;

    public MatchItem getMatch() {
        return match;
    }

    public List<PlayersItem> getPlayers() {
        return players;
    }

    public int getScore() {
        return score;
    }
}

/*
 * One row of a team's player history: the LeaguePlayer held, an id, a score, long bought_date and
 * sold_date values, and a status flag, all read-only.
 */
package selvaren.com.arrangers.data.model.response;

public class TeamHistoryItem {
    private LeaguePlayer league_player;
    private int id;
    private int score;
    private long bought_date;
    private long sold_date;
    private boolean status;

    public long getBought_date() {
        return bought_date;
    }

    public int getId() {
        return id;
    }

    public LeaguePlayer getLeague_player() {
        return league_player;
    }

    public int getScore() {
        return score;
    }

    public long getSold_date() {
        return sold_date;
    }

    public boolean isStatus() {
        return status;
    }
}

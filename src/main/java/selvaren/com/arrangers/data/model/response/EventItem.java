package selvaren.com.arrangers.data.model.response;

/**
 * One event of a match report: the minute, its text, the player and the score it gave him.
 */
public class EventItem {
    private int time;
    private String text;
    private LeaguePlayer league_player;
    private int score;

    public int getTime() {
        return time;
    }

    public String getText() {
        return text;
    }

    public LeaguePlayer getLeaguePlayer() {
        return league_player;
    }

    public int getScore() {
        return score;
    }
}

/*
 * Holds a league player's id, position, latest score, score, Profile, RealTeam and first-team
 * flag, plus a selected flag that alone can be changed after filling.
 */
package selvaren.com.arrangers.data.model.response;

public class LeaguePlayer {
    private boolean is_first_real_team;
    private int latest_score;
    private int score;
    private int id;
    private int pos;
    private Profile profile;
    private RealTeam real_team;
    /**
     * Defaults to false and is changed only through setSelected in this class.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public int getLatest_score() {
        return latest_score;
    }

    public int getPos() {
        return pos;
    }

    public Profile getProfile() {
        return profile;
    }

    public RealTeam getReal_team() {
        return real_team;
    }

    public int getScore() {
        return score;
    }

    public boolean isSelected(){
        return  selected;
    }

    public boolean is_first_real_team() {
        return is_first_real_team;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

/*
 * Describes one player in a listing: its field entries, id, the LeaguePlayer it wraps, score,
 * status, owning Team and a selection flag. Only selected has a setter.
 */
package selvaren.com.arrangers.data.model.response;

import java.util.List;

public class PlayersItem {
    private List<PlayerInfoItem> fields;
    private int id;
    private LeaguePlayer league_player;
    private int score;
    /**
     * Boxed Boolean, so it can be null when no status was supplied.
     */
    private Boolean status;
    private Team team;
    /**
     * Boxed Boolean with no initializer, so isSelected returns null until setSelected is called,
     * and unboxing that null throws NullPointerException.
     */
    private Boolean selected;

    public List<PlayerInfoItem> getFields() {
        return fields;
    }

    public int getId() {
        return id;
    }

    public LeaguePlayer getLeaguePlayer() {
        return league_player;
    }

    public int getScore() {
        return score;
    }

    public Boolean getStatus() {
        return status;
    }

    public Team getTeam() {
        return team;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public Boolean isSelected() {
        return selected;
    }

    /**
     * This inner Team carries only id and name and is distinct from the top-level Team class in
     * this package. Because it is non-static, building one needs an enclosing PlayersItem.
     */
    public class Team {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

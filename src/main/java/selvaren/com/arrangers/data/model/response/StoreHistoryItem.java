/*
 * One store-history entry: a StoreItem plus League, PlayersItem and Team references, and three
 * long values named activate_at, created_at and deactivate_at.
 */
package selvaren.com.arrangers.data.model.response;

public class StoreHistoryItem {
    private long activate_at;
    private long created_at;
    private long deactivate_at;
    private StoreItem item;
    private League league;
    private PlayersItem player;
    /**
     * This is the top-level Team class in this package, not PlayersItem's inner Team.
     */
    private Team team;

    public long getActivate_at() {
        return activate_at;
    }

    public long getCreated_at() {
        return created_at;
    }

    public long getDeactivate_at() {
        return deactivate_at;
    }

    public StoreItem getItem() {
        return item;
    }

    public League getLeague() {
        return league;
    }

    public PlayersItem getPlayer() {
        return player;
    }

    public Team getTeam() {
        return team;
    }
}

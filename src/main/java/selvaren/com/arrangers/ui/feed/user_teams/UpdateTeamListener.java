/*
 * Callback taking a player id to report a team update.
 */
package selvaren.com.arrangers.ui.feed.user_teams;

public interface UpdateTeamListener {
    void updateCallback(int playerId);
}

/*
 * Callback that receives the id of a newly chosen league.
 */
package selvaren.com.arrangers.ui.challenges;

public interface ChangeLeagueListener {
    void callback(int leagueId);
}

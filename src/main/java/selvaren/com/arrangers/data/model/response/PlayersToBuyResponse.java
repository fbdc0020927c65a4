/*
 * One page of LeaguePlayer entries paired with Pagination giving the current and total pages; it
 * has the same shape as RealTeamPlayers.
 */
package selvaren.com.arrangers.data.model.response;

import java.util.List;

public class PlayersToBuyResponse {

    private List<LeaguePlayer> data;

    private Pagination pagination;

    public List<LeaguePlayer> getData() {
        return data;
    }

    public Pagination getPagination() {
        return pagination;
    }
}

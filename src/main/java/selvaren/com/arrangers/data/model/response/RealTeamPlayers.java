/*
 * One page of LeaguePlayer entries with Pagination for the current and total pages; it has the
 * same shape as PlayersToBuyResponse.
 */
package selvaren.com.arrangers.data.model.response;

import java.util.List;

public class RealTeamPlayers {
    private List<LeaguePlayer> data;

    private Pagination pagination;

    public List<LeaguePlayer> getData() {
        return data;
    }

    public Pagination getPagination() {
        return pagination;
    }
}

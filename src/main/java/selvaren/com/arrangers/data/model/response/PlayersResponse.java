/*
 * One page of Player entries with its Pagination; the list is read through getPlayerList rather
 * than getData.
 */
package selvaren.com.arrangers.data.model.response;

import java.util.List;

public class PlayersResponse {
    private List<Player> data;

    private Pagination pagination;

    public List<Player> getPlayerList() {
        return data;
    }

    public Pagination getPagination() {
        return pagination;
    }
}

/*
 * One page of TopTeamItem entries with Pagination, plus a separate Me value kept apart from the
 * list.
 */
package selvaren.com.arrangers.data.model.response;

import java.util.List;

public class TopTeamsResponse {
    private Me me;
    private List<TopTeamItem> data;
    private Pagination pagination;

    public List<TopTeamItem> getData() {
        return data;
    }

    public Me getMe() {
        return me;
    }

    public Pagination getPagination() {
        return pagination;
    }
}

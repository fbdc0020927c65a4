/*
 * One page of StoreHistoryItem entries with the Pagination giving the current and total pages.
 */
package selvaren.com.arrangers.data.model.response;

import java.util.List;

public class StoreHistoryResp {
    private List<StoreHistoryItem> data;

    private Pagination pagination;

    public List<StoreHistoryItem> getData() {
        return data;
    }

    public Pagination getPagination() {
        return pagination;
    }
}

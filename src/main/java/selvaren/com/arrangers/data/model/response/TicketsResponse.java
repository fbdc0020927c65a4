package selvaren.com.arrangers.data.model.response;

import java.util.List;

/**
 * Page of TicketItem; both fields stay null unless filled.
 */
public class TicketsResponse {
    private List<TicketItem> data;
    private Pagination pagination;

    public List<TicketItem> getData() {
        return data;
    }

    public Pagination getPagination() {
        return pagination;
    }
}

/*
 * Pairs a list of Notification items with a Pagination value; it exposes getters only, with no
 * setters.
 */
package selvaren.com.arrangers.data.model.response;

import java.util.List;

public class AllNotificationResponse {
    private List<Notification> data;
    private Pagination pagination;

    public List<Notification> getData() {
        return data;
    }

    public Pagination getPagination() {
        return pagination;
    }
}

/*
 * Pairs one page of FriendItem entries with its Pagination, exposed through getters only.
 */
package selvaren.com.arrangers.data.model.response;

import java.util.List;

public class FriendsResponse {
    private List<FriendItem> data;
    private Pagination pagination;

    public List<FriendItem> getData() {
        return data;
    }

    public Pagination getPagination() {
        return pagination;
    }
}

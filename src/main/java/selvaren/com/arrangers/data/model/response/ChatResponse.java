/*
 * Pairs one page of ChatItem entries with its Pagination, both exposed through getters.
 */
package selvaren.com.arrangers.data.model.response;

import java.util.List;

public class ChatResponse {
    private Pagination pagination;
    private List<ChatItem> data;

    public List<ChatItem> getData() {
        return data;
    }

    public Pagination getPagination() {
        return pagination;
    }
}

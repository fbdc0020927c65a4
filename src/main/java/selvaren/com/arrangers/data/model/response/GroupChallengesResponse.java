/*
 * Pairs one page of GroupChallengesItem entries with its Pagination; the list is null if never
 * filled.
 */
package selvaren.com.arrangers.data.model.response;

import java.util.List;

public class GroupChallengesResponse {
    private List<GroupChallengesItem> data;
    private Pagination pagination;

    public List<GroupChallengesItem> getData() {
        return data;
    }

    public Pagination getPagination() {
        return pagination;
    }
}

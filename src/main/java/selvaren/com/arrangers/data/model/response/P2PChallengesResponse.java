/*
 * Pairs one list of P2PChallengeItem entries with the Pagination giving the current and total
 * pages.
 */
package selvaren.com.arrangers.data.model.response;

import java.util.List;

public class P2PChallengesResponse {
    private List<P2PChallengeItem> data;

    private Pagination pagination;

    public List<P2PChallengeItem> getData() {
        return data;
    }

    public Pagination getPagination() {
        return pagination;
    }
}

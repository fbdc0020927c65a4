/*
 * Pairs one page of MatchItem entries with its Pagination; getMatchList returns the data field.
 */
package selvaren.com.arrangers.data.model.response;

import java.util.List;

public class MatchResponse {
    private List<MatchItem> data;
    private Pagination pagination;

    public List<MatchItem> getMatchList() {
        return data;
    }

    public Pagination getPagination() {
        return pagination;
    }
}

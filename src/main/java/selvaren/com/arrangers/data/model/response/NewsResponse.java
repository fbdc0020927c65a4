/*
 * Pairs a list of NewsItem entries with a Pagination holding the current and total page counts.
 */
package selvaren.com.arrangers.data.model.response;

import java.util.List;

public class NewsResponse {
    private List<NewsItem> data;
    private Pagination pagination;

    public List<NewsItem> getData() {
        return data;
    }

    public Pagination getPagination() {
        return pagination;
    }
}

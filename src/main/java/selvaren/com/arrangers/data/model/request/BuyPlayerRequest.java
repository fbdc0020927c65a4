/*
 * Bundles a list of ids with a priced flag; the list is kept by reference, not copied.
 */
package selvaren.com.arrangers.data.model.request;

import java.util.List;

public class BuyPlayerRequest {
    private List<Integer> ids;
    private boolean priced;

    public BuyPlayerRequest(List<Integer> ids, boolean priced) {
        this.ids = ids;
        this.priced = priced;
    }
}

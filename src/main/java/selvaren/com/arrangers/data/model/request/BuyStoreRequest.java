/*
 * Wraps one Integer, which may be null and is stored as given.
 */
package selvaren.com.arrangers.data.model.request;

import io.reactivex.annotations.Nullable;

public class BuyStoreRequest {
    private Integer data;

    public BuyStoreRequest(@Nullable Integer data) {
        this.data = data;
    }
}

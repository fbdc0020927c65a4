/*
 * Separates transactions into a buy list of BuyTransactionItem and a sell list of
 * SellTransactionItem, each with its own getter.
 */
package selvaren.com.arrangers.data.model.response;

import java.util.List;

public class RaybonTransactionResponse {
    private List<BuyTransactionItem> buy;
    private List<SellTransactionItem> sell;

    public List<BuyTransactionItem> getBuy() {
        return buy;
    }

    public List<SellTransactionItem> getSell() {
        return sell;
    }
}

/*
 * Callback through which a caller receives a balance as text.
 */
package selvaren.com.arrangers.ui.feed;

public interface BalanceInterface {
    void balanceCallback(String balance);
}

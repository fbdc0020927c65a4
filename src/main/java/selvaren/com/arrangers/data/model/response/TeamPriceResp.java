/*
 * Holds an int price plus can_buy and can_free as boxed Booleans, which stay null unless set.
 */
package selvaren.com.arrangers.data.model.response;

public class TeamPriceResp {
    private Boolean can_buy;
    private int price;
    private Boolean can_free;

    public Boolean getCan_buy() {
        return can_buy;
    }

    public Boolean getCan_free() {
        return can_free;
    }

    public int getPrice() {
        return price;
    }
}

/*
 * One sell package: an id, an integer value and the list of GiftItem entries it contains, each
 * read through a getter.
 */
package selvaren.com.arrangers.data.model.response;

import java.util.List;

public class SellRaybonPackageItem {
    private int id;
    private List<GiftItem> items;
    private int value;

    public int getId() {
        return id;
    }

    public List<GiftItem> getItems() {
        return items;
    }

    public int getValue() {
        return value;
    }
}

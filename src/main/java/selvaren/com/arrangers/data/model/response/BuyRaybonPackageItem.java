/*
 * Holds a package's id, price and value as ints, exposed through getters only.
 */
package selvaren.com.arrangers.data.model.response;

public class BuyRaybonPackageItem {
    private int id;
    private int price;
    private int value;

    public int getId() {
        return id;
    }

    public int getPrice() {
        return price;
    }

    public int getValue() {
        return value;
    }
}

package selvaren.com.arrangers.data.model.response;

/**
 * The raybon package of a purchase or sale; value is its amount of raybon.
 */
public class Package {
    private int id;
    private int value;

    public int getValue() {
        return value;
    }
}

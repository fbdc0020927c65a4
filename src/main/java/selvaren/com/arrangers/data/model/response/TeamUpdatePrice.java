/*
 * Holds a price with is_priced and can_be_free flags. The flags are boxed Booleans, and their
 * getters keep the snake_case names.
 */
package selvaren.com.arrangers.data.model.response;

public class TeamUpdatePrice {
    private Boolean is_priced;
    private int price;
    private Boolean can_be_free;

    public Boolean can_be_free() {
        return can_be_free;
    }

    public int getPrice() {
        return price;
    }

    public Boolean is_priced() {
        return is_priced;
    }
}

/*
 * Holds the current page and the total pages; the getter names differ from the field names current
 * and total.
 */
package selvaren.com.arrangers.data.model.response;

public class Pagination  {
    private int current;
    private int total;

    public int getCurrentPage() {
        return current;
    }

    public int getTotalPages() {
        return total;
    }
}

/*
 * Carries a ticket title, message and category id set once by the constructor; lacking getters,
 * its fields are reachable only by reflection.
 */
package selvaren.com.arrangers.data.model.request;

public class AddTicketReq {
    private String title;
    private String message;
    private int category_id;

    public AddTicketReq(String title, String message, int category_id) {
        this.title = title;
        this.message = message;
        this.category_id = category_id;
    }
}

package selvaren.com.arrangers.data.model.response;

/**
 * A support ticket in the list, or one message of a ticket's room. status is null for a closed
 * ticket, true when it has been answered and false while it waits.
 */
public class TicketItem {
    private int id;
    private String title;
    private Boolean status;
    private long date;
    private boolean by_user;
    private String message;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getStatus() {
        return status;
    }

    public long getDate() {
        return date;
    }

    public boolean getBy_user() {
        return by_user;
    }

    public String getMessage() {
        return message;
    }
}

/*
 * One message room: its User, category, title and the list of messages, all read-only.
 */
package selvaren.com.arrangers.data.model.response;

import java.util.List;

public class RoomMessagesResponse {
    private User user;
    private String category;
    /**
     * The messages reuse the TicketItem type, which TicketsResponse also lists.
     */
    private List<TicketItem> messages;
    private String title;

    public String getCategory() {
        return category;
    }

    public List<TicketItem> getMessages() {
        return messages;
    }

    public String getTitle() {
        return title;
    }

    public User getUser() {
        return user;
    }
}

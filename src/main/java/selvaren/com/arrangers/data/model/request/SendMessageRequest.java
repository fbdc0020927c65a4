/*
 * Wraps a single message string, which only the constructor sets; there is no getter.
 */
package selvaren.com.arrangers.data.model.request;

public class SendMessageRequest {
    private String message;

    public SendMessageRequest(String message) {
        this.message = message;
    }
}

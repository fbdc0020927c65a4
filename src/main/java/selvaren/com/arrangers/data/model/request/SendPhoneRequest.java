/*
 * Wraps a single phone string, which only the constructor sets; there is no getter.
 */
package selvaren.com.arrangers.data.model.request;

public class SendPhoneRequest {
    private String phone;

    public SendPhoneRequest(String phone) {
        this.phone = phone;
    }
}

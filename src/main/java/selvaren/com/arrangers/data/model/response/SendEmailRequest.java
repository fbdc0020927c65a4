/*
 * Carries a single email address that the constructor sets once; the class has no getter.
 */
package selvaren.com.arrangers.data.model.response;

public class SendEmailRequest {
    private String email;

    public SendEmailRequest(String email) {
        this.email = email;
    }
}

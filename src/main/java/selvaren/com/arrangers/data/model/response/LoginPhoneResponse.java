/*
 * Holds a token, a reference code and two flags, has_username read through Has_username and
 * training through isTraining.
 */
package selvaren.com.arrangers.data.model.response;

public class LoginPhoneResponse {
    private String token;
    private String reference_code;
    private boolean has_username;
    private boolean training;

    public boolean Has_username() {
        return has_username;
    }

    public String getReference_code() {
        return reference_code;
    }

    public String getToken() {
        return token;
    }

    public boolean isTraining() {
        return training;
    }
}

/*
 * Wraps a single token string set at construction.
 */
package selvaren.com.arrangers.data.model.request;

public class TokenRequest {
    private String token;

    public TokenRequest(String token) {
        this.token = token;
    }
}

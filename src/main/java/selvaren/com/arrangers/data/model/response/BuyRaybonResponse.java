/*
 * Wraps one uri string, exposed by getUri.
 */
package selvaren.com.arrangers.data.model.response;

public class BuyRaybonResponse {
    private String uri;

    public String getUri() {
        return uri;
    }
}

/*
 * Holds an ad's hash, id and url, exposed through getters only, with no setters or constructor.
 */
package selvaren.com.arrangers.data.model.response;

public class AdsResponse {
    private String hash;
    private int id;
    private String url;

    public String getHash() {
        return hash;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}

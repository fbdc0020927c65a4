/*
 * Pairs a Long date, which may be null, with a hash string.
 */
package selvaren.com.arrangers.data.model.request;

public class SeenRequest {
    private Long date;
    private String hash;

    public SeenRequest(Long date, String hash) {
        this.date = date;
        this.hash = hash;
    }
}

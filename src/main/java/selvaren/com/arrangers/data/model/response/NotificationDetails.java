/*
 * Read-only holder for a notification's id, header, body text, numeric type and a nested Body
 * payload. There are no setters, so every field keeps its Java default until filled from outside.
 */
package selvaren.com.arrangers.data.model.response;

public class NotificationDetails {

    private int id;
    private String header;
    private String body;
    private int type;
    private Body data;

    /**
     * Returns the plain text body; the nested Body object comes from getData instead.
     */
    public String getBody() {
        return body;
    }

    public Body getData() {
        return data;
    }

    public String getHeader() {
        return header;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}

/*
 * Carries one notification's id, header and body; being Serializable, it can pass through Java
 * serialization with its fields intact.
 */
package selvaren.com.arrangers.data.model.response;

import java.io.Serializable;

public class Notification implements Serializable {
    private int id;
    private String header;
    private String body;

    public int getId() {
        return id;
    }

    public String getHeader() {
        return header;
    }

    public String getBody() {
        return body;
    }
}

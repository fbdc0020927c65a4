package selvaren.com.arrangers.data.model.response;

public class Notification {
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

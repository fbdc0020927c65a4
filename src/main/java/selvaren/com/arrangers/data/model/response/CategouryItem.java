/*
 * Holds an id, a name and a visible flag; visible is a Boolean, so isVisible may return null.
 */
package selvaren.com.arrangers.data.model.response;

public class CategouryItem {
    private int id;
    private String name;
    private Boolean visible;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Boolean isVisible() {
        return visible;
    }
}

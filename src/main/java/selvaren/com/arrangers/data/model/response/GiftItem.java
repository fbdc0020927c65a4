/*
 * Holds one gift's id and name plus a selected flag. Only the flag has a setter, so it alone can
 * change.
 */
package selvaren.com.arrangers.data.model.response;

public class GiftItem {
    private int id;
    private String name;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

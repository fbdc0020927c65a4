/*
 * Holds a friend's id, identifier, image, name, reference and chat flag, plus a selected flag that
 * is the only field with a setter.
 */
package selvaren.com.arrangers.data.model.response;

public class FriendItem {
    private int id;
    private String identifier;
    private String image;
    private String name;
    private boolean selected;
    private String reference;
    /**
     * Boolean wrapper, so hasChat may return null and must be checked before unboxing to boolean.
     */
    private Boolean has_chat;

    public int getId() {
        return id;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getReference() {
        return reference;
    }

    public Boolean hasChat() {
        return has_chat;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

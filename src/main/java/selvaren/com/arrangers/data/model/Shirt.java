/*
 * Holds one shirt choice: an id, a colour value and whether it is picked. Only the selected flag
 * can change after construction.
 */
package selvaren.com.arrangers.data.model;

public class Shirt {
    private int id;
    private int color;
    private boolean selected;

    public Shirt(int id, int color, boolean selected) {
        this.id = id;
        this.color = color;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public int getColor() {
        return color;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

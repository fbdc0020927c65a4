/*
 * Holds a logo's id and logo string plus a selected flag; id and logo are fixed by the
 * constructor, while selected can be changed afterwards through setSelected.
 */
package selvaren.com.arrangers.data.model;

public class Logo {
    private int id;
    private String logo;
    private boolean selected;

    public Logo(int id, String logo, boolean selected) {
        this.id = id;
        this.logo = logo;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

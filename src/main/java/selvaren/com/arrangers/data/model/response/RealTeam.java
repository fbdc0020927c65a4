/*
 * Carries a real team's id, name and image reference.
 */
package selvaren.com.arrangers.data.model.response;

public class RealTeam {
    private int id;
    private String name;
    private String image;

    /**
     * Sets only id and name, so image stays null unless something else fills it.
     */
    public RealTeam(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}

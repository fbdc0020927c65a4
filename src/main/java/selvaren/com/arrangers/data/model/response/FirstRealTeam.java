/*
 * Holds a name and an image; getFlag returns the image field.
 */
package selvaren.com.arrangers.data.model.response;

public class FirstRealTeam {
    private String name;
    private String image;

    public String getFlag() {
        return image;
    }

    public String getName() {
        return name;
    }
}

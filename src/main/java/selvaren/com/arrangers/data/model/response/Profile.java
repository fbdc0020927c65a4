/*
 * Holds the string values image, image_bw, banner and name, each with a getter. The name field is
 * declared below the getters but works the same way.
 */
package selvaren.com.arrangers.data.model.response;

public class Profile {
    private String image;
    private String image_bw;
    private String banner;

    public String getBanner() {
        return banner;
    }

    public String getImage() {
        return image;
    }

    public String getImage_bw() {
        return image_bw;
    }

    private String name;

    public String getName() {
        return name;
    }
}

/*
 * Carries one news entry's text, numeric date and image reference, each exposed only through a
 * getter.
 */
package selvaren.com.arrangers.data.model.response;

public class NewsItem {
    private String text;
    private long date;
    private String image;

    public String getText() {
        return text;
    }

    public long getDate() {
        return date;
    }

    public String getImage() {
        return image;
    }
}

/*
 * Holds an int occurred, an int score and a text string, each read through its own getter.
 */
package selvaren.com.arrangers.data.model.response;

public class PlayerInfoItem {
    private int occurred;
    private int score;
    private String text;

    public int getOccurred() {
        return occurred;
    }

    public int getScore() {
        return score;
    }

    public String getText() {
        return text;
    }
}

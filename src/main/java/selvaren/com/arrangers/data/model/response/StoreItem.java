package selvaren.com.arrangers.data.model.response;

import java.io.Serializable;

/**
 * An item of the store. type says what it affects once bought: 0 nothing, 1 a league, 2 a team,
 * 3 a player.
 */
public class StoreItem implements Serializable {
    private int id;
    private int type;
    private String name;
    private int value;
    private String description;
    private String image;
    private int remaining;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public int getRemaining() {
        return remaining;
    }
}

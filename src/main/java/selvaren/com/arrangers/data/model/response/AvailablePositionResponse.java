/*
 * Holds a list of position numbers, a new price and an available count; all have getters only, and
 * position is null if never filled.
 */
package selvaren.com.arrangers.data.model.response;

import java.util.List;

public class AvailablePositionResponse {
    private List<Integer> position;
    private int new_price;
    private int available;

    public int getAvailable() {
        return available;
    }

    public int getNew_price() {
        return new_price;
    }

    public List<Integer> getPosition() {
        return position;
    }
}

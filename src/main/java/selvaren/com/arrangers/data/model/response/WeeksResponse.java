/*
 * Holds a list of Week entries plus an int current, which getCurrent returns.
 */
package selvaren.com.arrangers.data.model.response;

import java.util.List;

public class WeeksResponse {
    private int current;
    private List<Week> weeks;

    public int getCurrent() {
        return current;
    }

    public List<Week> getWeeks() {
        return weeks;
    }
}

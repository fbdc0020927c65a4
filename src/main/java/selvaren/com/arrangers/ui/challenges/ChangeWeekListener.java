package selvaren.com.arrangers.ui.challenges;

/**
 *
 * This is an interface for tracking an event and calling the method that implementing classes override
 */
public interface ChangeWeekListener {

    /**
     * The week number is passed as given; nothing here checks its range.
     */
    void weekCallback(int week); // method that is to be called when user changes week and it should be run in calling class
}

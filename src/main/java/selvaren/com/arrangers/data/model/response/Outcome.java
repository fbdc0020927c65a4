/*
 * Holds two integers, one for each real team, read back through getters named after the snake_case
 * fields.
 */
package selvaren.com.arrangers.data.model.response;

public class Outcome {
    private int first_real_team;
    private int second_real_team;

    public int getFirst_real_team() {
        return first_real_team;
    }

    public int getSecond_real_team() {
        return second_real_team;
    }
}

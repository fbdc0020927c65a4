/*
 * Holds three float values: one for the first real team, one for a draw and one for the second
 * real team. Each getter keeps the snake_case field name.
 */
package selvaren.com.arrangers.data.model.response;

public class Odds {
    private float first_real_team;
    private float draw;
    private float second_real_team;

    public float getDraw() {
        return draw;
    }

    public float getFirst_real_team() {
        return first_real_team;
    }

    public float getSecond_real_team() {
        return second_real_team;
    }
}

/*
 * Holds an Odds object along with integer gain_raybon, gain_experience and raybon values, each
 * exposed through a getter named after its field.
 */
package selvaren.com.arrangers.data.model.response;

public class PredictionData {
    private Odds odds;
    private int gain_raybon;
    private int gain_experience;
    private int raybon;

    public int getGain_experience() {
        return gain_experience;
    }

    public int getGain_raybon() {
        return gain_raybon;
    }

    public Odds getOdds() {
        return odds;
    }

    public int getRaybon() {
        return raybon;
    }
}

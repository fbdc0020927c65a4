/*
 * Getters expose max, raised value, result, type and four flags; call is also a public field, so
 * other code may read or write it directly, while the rest can be set only by reflection.
 */
package selvaren.com.arrangers.data.model.response;

public class Action {
    private int max;
    public boolean call;
    private int raised_value;
    private boolean end;
    private int result;
    private int type;
    private boolean fold;
    private boolean raise;

    public int getMax() {
        return max;
    }

    public int getRaised_value() {
        return raised_value;
    }

    public int getResult() {
        return result;
    }

    public int getType() {
        return type;
    }

    public boolean isCall() {
        return call;
    }

    public boolean isEnd() {
        return end;
    }

    public boolean isFold() {
        return fold;
    }

    public boolean isRaise() {
        return raise;
    }
}

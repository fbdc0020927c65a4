/*
 * Describes one peer-to-peer challenge entry: who started it and who accepted it, its Action, its
 * Score, an integer value, a chat flag and its Private state. Gson fills these fields by name. The
 * selected flag is the only field with a setter.
 */
package selvaren.com.arrangers.data.model.response;

import com.google.gson.annotations.SerializedName;

public class P2PChallengeItem {
    /**
     * Gson maps the JSON key "private", which is a Java keyword, onto this field, whose name
     * matches its type Private.
     */
    @SerializedName("private")
    private Private Private;
    private Acceptor acceptor;
    private Action action;
    private boolean has_chat;
    private int id;
    private boolean is_starter;
    private Score score;
    private Starter starter;
    private int value;

    /**
     * Has no JSON annotation and starts false; it changes only through setSelected.
     */
    private boolean selected = false;

    public Acceptor getAcceptor() {
        return acceptor;
    }

    public Action getAction() {
        return action;
    }

    public int getId() {
        return id;
    }

    public Private getPrivate() {
        return Private;
    }

    public Score getScore() {
        return score;
    }

    public Starter getStarter() {
        return starter;
    }

    public int getValue() {
        return value;
    }

    public boolean has_chat() {
        return has_chat;
    }

    public boolean is_starter() {
        return is_starter;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

/*
 * Holds a language number and a Boolean settings list; with no constructor or setters, values
 * arrive only through reflection.
 */
package selvaren.com.arrangers.data.model.request;

import java.util.List;

public class SettingsResp {
    private int language;
    private List<Boolean> settings;

    public int getLanguage() {
        return language;
    }

    public List<Boolean> getSettings() {
        return settings;
    }
}

package selvaren.com.arrangers.data.local.user;

import android.content.SharedPreferences;

/**
 * One text entry of the app's SharedPreferences file, under a fixed key, with the value that get()
 * gives while nothing is stored.
 */
public class StringPreference {

    protected final SharedPreferences preferences;
    protected final String key;
    private final String defaultValue;

    public StringPreference(SharedPreferences preferences, String key, String defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public String get() {
        return preferences.getString(key, defaultValue);
    }

    public void set(String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void delete() {
        preferences.edit().remove(key).apply();
    }
}

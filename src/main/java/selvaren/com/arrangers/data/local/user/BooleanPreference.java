package selvaren.com.arrangers.data.local.user;

import android.content.SharedPreferences;

/**
 * One true/false entry of the app's SharedPreferences file, under a fixed key, with the value that
 * get() gives while nothing is stored.
 */
public class BooleanPreference {

    private final SharedPreferences preferences;
    private final String key;
    private final boolean defaultValue;

    public BooleanPreference(SharedPreferences preferences, String key, boolean defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public boolean get() {
        return preferences.getBoolean(key, defaultValue);
    }

    public void set(boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void delete() {
        preferences.edit().remove(key).apply();
    }
}

package selvaren.com.arrangers.data.local.user;

import android.content.SharedPreferences;

public class TokenPreference extends StringPreference {

    public TokenPreference(SharedPreferences preferences, String key, String defaultValue) {
        super(preferences, key, defaultValue);
    }

    /** Whether a token is stored, that is whether the user has logged in. */
    public boolean isSet() {
        return preferences.contains(key);
    }
}

/*
 * Gives one text entry its own type; get, set and delete all come unchanged from StringPreference.
 */
package selvaren.com.arrangers.data.local.user;

import android.content.SharedPreferences;

public class LeagueIdPreference extends StringPreference {

    public LeagueIdPreference(SharedPreferences preferences, String key, String defaultValue) {
        super(preferences, key, defaultValue);
    }
}

/*
 * Gives one text entry its own type; get, set and delete all come unchanged from StringPreference.
 */
package selvaren.com.arrangers.data.local.user;

import android.content.SharedPreferences;

public class GroupTextPreference extends StringPreference {

    public GroupTextPreference(SharedPreferences preferences, String key, String defaultValue) {
        super(preferences, key, defaultValue);
    }
}

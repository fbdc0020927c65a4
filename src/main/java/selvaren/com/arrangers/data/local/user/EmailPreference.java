/*
 * Gives one text entry its own type; get, set and delete come unchanged from StringPreference.
 */
package selvaren.com.arrangers.data.local.user;

import android.content.SharedPreferences;

public class EmailPreference extends StringPreference {

    public EmailPreference(SharedPreferences preferences, String key, String defaultValue) {
        super(preferences, key, defaultValue);
    }
}

/*
 * Gives one true/false entry its own type; get, set and delete all come unchanged from
 * BooleanPreference.
 */
package selvaren.com.arrangers.data.local.user;

import android.content.SharedPreferences;

public class MessageNotifPreference extends BooleanPreference {

    public MessageNotifPreference(SharedPreferences preferences, String key, boolean defaultValue) {
        super(preferences, key, defaultValue);
    }
}

/*
 * Gives one true/false entry its own distinct type; get, set and delete all come unchanged from
 * BooleanPreference.
 */
package selvaren.com.arrangers.data.local.user;

import android.content.SharedPreferences;

public class GroupChallengesNotifPreference extends BooleanPreference {

    public GroupChallengesNotifPreference(SharedPreferences preferences, String key, boolean defaultValue) {
        super(preferences, key, defaultValue);
    }
}

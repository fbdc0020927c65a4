/*
 * Logs each refreshed Firebase instance ID token under the tag "FCM TOKEN: "; this method does
 * nothing else with the token.
 */
package selvaren.com.arrangers.utilities.fcm;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService
{
    @Override
    public void onTokenRefresh()
    {
        String token = FirebaseInstanceId.getInstance().getToken();
        Log.d("FCM TOKEN: ", token);
    }
}

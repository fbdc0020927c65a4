/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceIdService (Firebase Cloud Messaging), which no
 * served Firebase has. The service base class that MyFirebaseInstanceIDService extends: it overrides
 * onTokenRefresh, the hook for a token issued or rotated. The stand-in's token (FirebaseInstanceId) is
 * made once and never rotated, so nothing here calls it.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

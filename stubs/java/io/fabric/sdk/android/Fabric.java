/*
 * Stand-in for Fabric (io.fabric.sdk.android:fabric), which starts the Crashlytics kit and which no
 * registry serves. Only what SplashActivity calls: Fabric.with(context, kits). Crash reports go nowhere
 * here, so it keeps and reports nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static void with(Context context, Object... kits) {
    }
}

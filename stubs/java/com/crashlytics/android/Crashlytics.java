/*
 * Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics), the crash-reporting kit, which no
 * registry serves. Only what SplashActivity calls: the kit it hands to Fabric.with. It keeps and reports
 * nothing.
 */
package com.crashlytics.android;

public class Crashlytics {
}

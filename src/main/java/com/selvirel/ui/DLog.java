/*
 * Wraps android.util.Log with one fixed tag so every message can be filtered together, and reads
 * the installed version name.
 */
package com.selvirel.ui;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Static debug logger shared by the pill finder and the health screens.
 */
public class DLog {

    public static final String TAG = "@@@";

    public static void d(String message) {
        // String.valueOf lets a null message be logged as "null".
        Log.d(TAG, String.valueOf(message));
    }

    public static void handleException(Exception e) {
        // The exception is passed as the throwable, so its stack trace is logged with the message.
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    /**
     * The version name from the package manager, or an empty string when it is not found.
     */
    public static String getAppVersion(Activity activity) {
        try {
            return activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Reached when the package manager does not know the app's own package name.
            return "";
        }
    }
}

/*
 * Decides when to ask for a rating, using one private preferences file as shared state. onStart
 * must be called on every app start to count it and stamp the first start time. setOptOut and
 * clearSharedPreferences change that state, and shouldShowRateDialog reads it to decide. All
 * writes use apply, so they reach disk in the background.
 */
package com.daltetro.rateme;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps in preferences whether the rate-me dialog may still be shown, when the app was first
 * started and how often it was started since.
 */
public class RateMeDialogTimer {
    public static final String PREF_NAME = "RateThisApp";
    public static final String KEY_OPT_OUT = "rta_opt_out";
    public static final String KEY_INSTALL_DATE = "rta_install_date";
    public static final String KEY_LAUNCH_TIMES = "rta_launch_times";
    /**
     * This is 86,400,000 ms. Because it is a long, installDays * DAY_MS is computed in long
     * arithmetic and cannot overflow int.
     */
    public static final long DAY_MS = 24L * 60 * 60 * 1000;
    /**
     * The app's rule: asked after five starts, three days after the first.
     */
    public static final int INSTALL_DAYS = 3;
    public static final int LAUNCH_TIMES = 5;

    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * true: the dialog is not shown again.
     */
    public static void setOptOut(Context context, boolean optOut) {
        preferences(context).edit().putBoolean(KEY_OPT_OUT, optOut).apply();
    }

    public static void clearSharedPreferences(Context context) {
        // Clearing removes the count, the first start time and the opt-out, so the next onStart
        // begins counting again from a new first start.
        preferences(context).edit().clear().apply();
    }

    /**
     * Counts one start of the app; the first one also records the install date.
     */
    public static void onStart(Context context) {
        SharedPreferences prefs = preferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        // The start time is written only while the key is missing, so later starts never move it.
        if (!prefs.contains(KEY_INSTALL_DATE)) {
            editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        }
        // The count is read and then incremented: the first start stores 1 and the fifth stores 5.
        editor.putInt(KEY_LAUNCH_TIMES, prefs.getInt(KEY_LAUNCH_TIMES, 0) + 1).apply();
    }

    /**
     * Due when the user has not opted out, the app was started at least launchTimes times and
     * installDays days have passed since its first start.
     */
    public static boolean shouldShowRateDialog(Context context, int installDays, int launchTimes) {
        SharedPreferences prefs = preferences(context);
        // A missing start time defaults to now. Elapsed time is then 0, so the day test passes
        // only when installDays is 0 or less.
        long installed = prefs.getLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        // With 3 days and 5 starts: once there have been 5 starts and 3 × 86,400,000 = 259,200,000
        // ms have passed since the first, both tests hold. An opt-out overrides both.
        return !prefs.getBoolean(KEY_OPT_OUT, false)
                && prefs.getInt(KEY_LAUNCH_TIMES, 0) >= launchTimes
                && System.currentTimeMillis() - installed >= installDays * DAY_MS;
    }
}

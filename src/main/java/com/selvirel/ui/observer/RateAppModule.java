/*
 * Stores the rating answer as one boolean in the private "rate_app" preferences; each call
 * overwrites that key.
 */
package com.selvirel.ui.observer;

import android.content.Context;

/**
 * Remembers whether the user rated the app (true) or turned the prompt down (false).
 */
public class RateAppModule {
    public static final String PREFS_NAME = "rate_app";
    public static final String KEY_APP_RATED = "app_rated";

    public static void appRated(Context context, boolean rated) {
        // apply() writes to disk in the background and returns at once, and the in-memory
        // preferences already hold the new value.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_APP_RATED, rated)
                .apply();
    }
}

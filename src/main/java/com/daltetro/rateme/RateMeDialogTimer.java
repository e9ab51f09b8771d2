package com.daltetro.rateme;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps in preferences whether the rate-me dialog may still be shown.
 */
public class RateMeDialogTimer {
    public static final String PREF_NAME = "RateThisApp";
    public static final String KEY_OPT_OUT = "rta_opt_out";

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
        preferences(context).edit().clear().apply();
    }
}

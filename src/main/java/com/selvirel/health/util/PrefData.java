/*
 * Stores and reads the user's age as an int in the private "healthPref" SharedPreferences file,
 * under the "healthAge" key.
 */
package com.selvirel.health.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefData {

    public static String MY_PREFS = "healthPref";
    public static String AGE = "healthAge";
    public static int DEFAULT_AGE = 25;



    public static int getAge(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE);
        // Returns 25 until an age has been saved.
        return preferences.getInt(AGE, DEFAULT_AGE);
    }

    public static void setAge(Context context, int val) {
        SharedPreferences settings = context.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Overwrites any age saved earlier.
        editor.putInt(AGE, val);
        editor.apply();
        editor.commit();
    }

}

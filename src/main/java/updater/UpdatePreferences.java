/*
 * Holds the app's default SharedPreferences and one editor created from them at construction;
 * UpdateCheckTask reads its show flag here.
 */
package updater;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class UpdatePreferences {

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public UpdatePreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
    }

}

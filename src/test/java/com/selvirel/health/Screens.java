/*
 * Static helpers shared by the health tests. start and next both build an activity through
 * Robolectric and then idle the main looper. press chains a click into next, so a test gets the
 * started screen in one call.
 */
package com.selvirel.health;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;

/**
 * Drives the health screens as a user does: type, pick a spinner entry, press a button and follow
 * the screen it starts. Result screens animate without end, so the looper is only idled.
 */
public final class Screens {

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume, and the given intent becomes
        // its starting intent.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Selects an entry and tells the screen's listener, as a user's choice does. */
    public static void select(Activity activity, int id, int position) {
        Spinner spinner = activity.findViewById(id);
        spinner.setSelection(position);
        // The listener is called directly rather than trusting setSelection to reach it. It gets a
        // null view, and the position doubles as the row id.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
    }

    /** Clicks the view; returns the screen it started, running, or null. */
    public static Activity press(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return next(activity);
    }

    /**
     * Takes the oldest intent this activity started that has not been handed out yet, and starts
     * that class with the same intent so its extras arrive; null means nothing was started.
     */
    public static Activity next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            // A component naming a missing class fails the test instead of surfacing as a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    public static String text(Activity activity, int id) {
        // getText returns a CharSequence; toString turns it into a String for equality checks.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

// Stand-in for Firestore's Logger (firebase-firestore, not served): formats and writes to the Android log.
package com.google.firebase.firestore.util;

import android.util.Log;

public final class Logger {
    /**
     * Always logs; Firestore's checks the log level.
     */
    public static void debug(String tag, String message, Object... args) {
        Log.d("Firestore", tag + ": " + String.format(message, args));
    }

    public static void warn(String tag, String message, Object... args) {
        Log.w("Firestore", tag + ": " + String.format(message, args));
    }

    private Logger() {
    }
}

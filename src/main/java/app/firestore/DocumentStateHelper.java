/*
 * Document-state helpers: reading a binder wrapper out of a parcel, and mapping state codes 1–4 to
 * a validity flag or a name.
 */
package app.firestore;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class DocumentStateHelper {

    public static IObjectWrapper readWrapper(final Parcel p) {
        final IObjectWrapper wrapper;
        // The strong binder is read before the parcel is recycled. After this call, the caller
        // must not use the parcel again.
        wrapper = IObjectWrapper.Stub.asInterface(p.readStrongBinder());
        p.recycle();
        return wrapper;
    }

    /**
     * Returns true for found and missing documents, false for invalid and unknown ones.
     */
    public static boolean isValidState(int state) {
        switch (state) {
            case 1:
                return false;
            case 2:
                return true;
            case 3:
                return true;
            case 4:
                return false;
            default:
                // Any code outside 1–4 throws a NullPointerException instead of returning.
                throw null;
        }
    }

    /**
     * Returns a string representation of this state.
     */
    public static String documentStateName(int state) {
        switch (state) {
            case 1:
                return "INVALID";
            case 2:
                return "FOUND_DOCUMENT";
            case 3:
                return "NO_DOCUMENT";
            case 4:
                return "UNKNOWN_DOCUMENT";
            default:
                // Unknown codes return the four-letter text "null", not a null reference.
                return "null";
        }
    }
}

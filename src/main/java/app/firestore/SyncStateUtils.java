/*
 * Builds a joined string with a preset capacity, and maps sync-state codes 1–3 to their names.
 */
package app.firestore;

public final class SyncStateUtils {

    public static String concatWithCapacity(final int capacity, final String string, final String string2) {
        final StringBuilder sb;
        // The capacity only presizes the builder. Longer input still grows it, and nothing is
        // truncated.
        sb = new StringBuilder(capacity).append(string);
        sb.append(string2);
        return sb.toString();
    }

    /** Returns a string representation of this state. */
    public static String syncStateName(int state) {
        switch (state) {
            case 1:
                return "HAS_LOCAL_MUTATIONS";
            case 2:
                return "HAS_COMMITTED_MUTATIONS";
            case 3:
                return "SYNCED";
            default:
                // Any code other than 1–3 returns the literal text "null", not a null reference.
                return "null";
        }
    }
}

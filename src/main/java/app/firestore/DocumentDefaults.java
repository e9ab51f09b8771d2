/*
 * Holds one int constant, set to 0 in a static initializer.
 */
package app.firestore;

public final class DocumentDefaults {
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }
}

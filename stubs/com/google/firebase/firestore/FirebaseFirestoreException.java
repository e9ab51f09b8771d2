// Stand-in for Cloud Firestore's exception (firebase-firestore, not served).
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {

    /**
     * Two codes here; Cloud Firestore has seventeen, OK through UNAUTHENTICATED.
     */
    public enum Code { UNKNOWN, UNAVAILABLE }

    public final Code code;

    public FirebaseFirestoreException(String message, Code code) {
        super(message);
        this.code = code;
    }

    public FirebaseFirestoreException(String message, Code code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}

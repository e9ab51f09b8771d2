// Stand-in for Firestore's Stream (firebase-firestore, not served).
package com.google.firebase.firestore.remote;

public interface Stream {
    /**
     * Fewer than Firestore's.
     */
    enum State { Initial, Open, Error }
}

// Stand-in for Firestore's client (firebase-firestore, not served).
package com.google.firebase.firestore.core;

public class FirestoreClient {
    public final EventManager catch_;

    public FirestoreClient(EventManager eventManager) {
        catch_ = eventManager;
    }
}

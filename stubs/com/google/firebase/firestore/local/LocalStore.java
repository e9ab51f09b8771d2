// Stand-in for Firestore's LocalStore (firebase-firestore, not served).
package com.google.firebase.firestore.local;

public class LocalStore {
    public final MutationQueue for_;

    public LocalStore(MutationQueue mutationQueue) {
        for_ = mutationQueue;
    }
}

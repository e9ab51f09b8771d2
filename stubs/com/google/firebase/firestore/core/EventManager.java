// Stand-in for Firestore's EventManager (firebase-firestore, not served): the set of active query listeners.
package com.google.firebase.firestore.core;

import java.util.HashSet;
import java.util.Set;

public class EventManager {
    public final Set<QueryListener> listeners = new HashSet<>();

    /**
     * Removes only; Firestore's also stops listening.
     */
    public void removeQueryListener(QueryListener listener) {
        listeners.remove(listener);
    }
}

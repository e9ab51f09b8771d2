// Stand-in for Firestore's Function (firebase-firestore, not served).
package com.google.firebase.firestore.util;

public interface Function<I, O> {
    O apply(I input);
}

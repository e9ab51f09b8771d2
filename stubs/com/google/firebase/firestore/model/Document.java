// Stand-in for Firestore's Document (firebase-firestore, not served): a key, a state and whether it holds local
// changes; the states are numbered as in the app's DocumentStateHelper.
package com.google.firebase.firestore.model;

import java.util.Comparator;

public class Document {
    public static final int INVALID = 1, FOUND_DOCUMENT = 2, NO_DOCUMENT = 3, UNKNOWN_DOCUMENT = 4;

    public static final Comparator<Document> KEY_COMPARATOR = (left, right) -> left.key.compareTo(right.key);

    public final DocumentKey key;
    public final int state;
    public final boolean localMutations;

    public Document(DocumentKey key, int state, boolean localMutations) {
        this.key = key;
        this.state = state;
        this.localMutations = localMutations;
    }

    public boolean isFoundDocument() {
        return state == FOUND_DOCUMENT;
    }

    public boolean isNoDocument() {
        return state == NO_DOCUMENT;
    }

    public boolean hasLocalMutations() {
        return localMutations;
    }
}

// Stand-in for Firestore's Document (firebase-firestore, not served): a key, a state and whether it holds local
// changes, and the fields of a found one; the states are numbered as in the app's DocumentStateHelper.
package com.google.firebase.firestore.model;

import com.google.gson.JsonObject;

import java.util.Comparator;

public class Document {
    public static final int INVALID = 1, FOUND_DOCUMENT = 2, NO_DOCUMENT = 3, UNKNOWN_DOCUMENT = 4;

    public static final Comparator<Document> KEY_COMPARATOR = (left, right) -> left.key.compareTo(right.key);

    public final DocumentKey key;
    public final int state;
    public final boolean localMutations;
    public final JsonObject data; // null unless found with fields

    public Document(DocumentKey key, int state, boolean localMutations) {
        this(key, state, localMutations, null);
    }

    public Document(DocumentKey key, JsonObject data) {
        this(key, FOUND_DOCUMENT, false, data);
    }

    public Document(DocumentKey key, int state, boolean localMutations, JsonObject data) {
        this.key = key;
        this.state = state;
        this.localMutations = localMutations;
        this.data = data;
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

// Stand-in for Firestore's view snapshot (firebase-firestore, not served): the documents a query found.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.model.Document;

import java.util.ArrayList;
import java.util.List;

public class ViewSnapshot {
    public final Query query;
    public final List<Document> documents;
    /**
     * Always false here; Firestore sets both per snapshot.
     */
    public final boolean isFromCache = false;
    public final boolean hasPendingWrites = false;

    public ViewSnapshot() {
        this(null, new ArrayList<>());
    }

    public ViewSnapshot(Query query, List<Document> documents) {
        this.query = query;
        this.documents = documents;
    }
}

// Stand-in for Cloud Firestore's QuerySnapshot (firebase-firestore, not served): the query and the view it answered,
// iterable over its documents.
package com.google.firebase.firestore;

import com.google.firebase.firestore.core.ViewSnapshot;
import com.google.firebase.firestore.model.Document;

import java.util.Iterator;

/**
 * Iterates the view's documents as snapshots; this stub flags each with the view-wide pending
 * writes, unlike Firestore, which checks its mutated keys.
 */
public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
    public final Query originalQuery;
    public final ViewSnapshot snapshot;
    public final FirebaseFirestore firestore;

    public QuerySnapshot(Query originalQuery, ViewSnapshot snapshot, FirebaseFirestore firestore) {
        this.originalQuery = originalQuery;
        this.snapshot = snapshot;
        this.firestore = firestore;
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        Iterator<Document> documents = snapshot.documents.iterator();
        return new Iterator<QueryDocumentSnapshot>() {
            @Override
            public boolean hasNext() {
                return documents.hasNext();
            }

            @Override
            public QueryDocumentSnapshot next() {
                Document document = documents.next();
                return new QueryDocumentSnapshot(firestore, document.key, document, snapshot.isFromCache,
                        snapshot.hasPendingWrites);
            }
        };
    }

    public SnapshotMetadata getMetadata() {
        return new SnapshotMetadata(snapshot.hasPendingWrites, snapshot.isFromCache);
    }
}

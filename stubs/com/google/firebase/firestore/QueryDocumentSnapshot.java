// Stand-in for Cloud Firestore's QueryDocumentSnapshot (firebase-firestore, not served): a document a query found.
package com.google.firebase.firestore;

import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;

public class QueryDocumentSnapshot extends DocumentSnapshot {

    public QueryDocumentSnapshot(FirebaseFirestore firestore, DocumentKey key, Document doc, boolean isFromCache,
            boolean hasPendingWrites) {
        // Doc unchecked; Cloud Firestore's query results always exist.
        super(firestore, key, doc, isFromCache, hasPendingWrites);
    }
}

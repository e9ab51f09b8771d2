// Stand-in for Cloud Firestore's QuerySnapshot (firebase-firestore, not served): the query and the view it answered.
package com.google.firebase.firestore;

import com.google.firebase.firestore.core.ViewSnapshot;

public class QuerySnapshot {
    public final Query originalQuery;
    public final ViewSnapshot snapshot;
    public final FirebaseFirestore firestore;

    public QuerySnapshot(Query originalQuery, ViewSnapshot snapshot, FirebaseFirestore firestore) {
        this.originalQuery = originalQuery;
        this.snapshot = snapshot;
        this.firestore = firestore;
    }
}

// Stand-in for Cloud Firestore's Query (firebase-firestore, not served).
package com.google.firebase.firestore;

public class Query {
    public final com.google.firebase.firestore.core.Query do_;
    public final FirebaseFirestore if_;

    public Query(com.google.firebase.firestore.core.Query query, FirebaseFirestore firestore) {
        do_ = query;
        if_ = firestore;
    }
}

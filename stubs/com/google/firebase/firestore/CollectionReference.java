// Stand-in for Cloud Firestore's CollectionReference (firebase-firestore, not served): the query of a whole collection.
package com.google.firebase.firestore;

public class CollectionReference extends Query {

    public CollectionReference(String path, FirebaseFirestore firestore) {
        super(new com.google.firebase.firestore.core.Query(path), firestore);
    }
}

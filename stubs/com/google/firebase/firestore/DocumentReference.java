// Stand-in for Cloud Firestore's DocumentReference (firebase-firestore, not served).
package com.google.firebase.firestore;

import com.google.firebase.firestore.model.DocumentKey;

public class DocumentReference {
    public final DocumentKey do_;
    public final FirebaseFirestore if_;

    public DocumentReference(DocumentKey key, FirebaseFirestore firestore) {
        do_ = key;
        if_ = firestore;
    }
}

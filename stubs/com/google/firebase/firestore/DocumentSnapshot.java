// Stand-in for Cloud Firestore's DocumentSnapshot (firebase-firestore, not served); toObject reads the fields into a
// class by their JSON names (Gson).
package com.google.firebase.firestore;

import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.gson.Gson;

public class DocumentSnapshot {
    public final FirebaseFirestore firestore;
    public final DocumentKey key;
    public final Document doc; // null when the document does not exist
    public final boolean isFromCache;
    public final boolean hasPendingWrites;

    public DocumentSnapshot(FirebaseFirestore firestore, DocumentKey key, Document doc, boolean isFromCache,
            boolean hasPendingWrites) {
        this.firestore = firestore;
        this.key = key;
        this.doc = doc;
        this.isFromCache = isFromCache;
        this.hasPendingWrites = hasPendingWrites;
    }

    public <T> T toObject(Class<T> valueType) {
        // Gson maps the fields here; Cloud Firestore uses getters, setters or public fields and a
        // no-argument constructor.
        return doc == null || doc.data == null ? null : new Gson().fromJson(doc.data, valueType);
    }
}

// Stand-in for Cloud Firestore's entry point (firebase-firestore, not served): no server is reached; getInstance()
// holds the documents shipped in documents.json beside this file ({collection: {document id: fields}}), and queries
// run over them on the instance's AsyncQueue.
package com.google.firebase.firestore;

import com.google.firebase.firestore.core.ViewSnapshot;
import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    public static FirebaseFirestore instance;

    public final List<Document> documents = new ArrayList<>();
    public final AsyncQueue queue = new AsyncQueue();

    public static synchronized FirebaseFirestore getInstance() {
        // Needs no FirebaseApp here; Cloud Firestore throws IllegalStateException when the default
        // app is not initialized.
        if (instance == null) {
            instance = new FirebaseFirestore();
            try (Reader in = new InputStreamReader(FirebaseFirestore.class.getResourceAsStream("documents.json"), StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> collection : JsonParser.parseReader(in).getAsJsonObject().entrySet()) {
                    for (Map.Entry<String, JsonElement> doc : collection.getValue().getAsJsonObject().entrySet()) {
                        instance.documents.add(new Document(new DocumentKey(collection.getKey() + "/" + doc.getKey()),
                                doc.getValue().getAsJsonObject()));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        // No path check here; Cloud Firestore throws IllegalArgumentException for a null path or
        // one with an even number of segments.
        return new CollectionReference(collectionPath, this);
    }

    /** The documents that answer the query, in key order. */
    public ViewSnapshot run(com.google.firebase.firestore.core.Query query) {
        List<Document> found = new ArrayList<>();
        for (Document document : documents) {
            if (query.matches(document)) {
                found.add(document);
            }
        }
        found.sort(Document.KEY_COMPARATOR);
        return new ViewSnapshot(query, found);
    }
}

// Stand-in for Cloud Firestore's Query (firebase-firestore, not served): equality filters, and get() answered from
// the instance's documents on its AsyncQueue.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.core.FieldFilter;

public class Query {
    public final com.google.firebase.firestore.core.Query do_;
    public final FirebaseFirestore if_;

    public Query(com.google.firebase.firestore.core.Query query, FirebaseFirestore firestore) {
        do_ = query;
        if_ = firestore;
    }

    public Query whereEqualTo(String field, Object value) {
        // Field name unchecked here; Cloud Firestore rejects an empty or invalid field path.
        return new Query(do_.filter(new FieldFilter(field, "==", value)), if_);
    }

    public Task<QuerySnapshot> get() {
        TaskCompletionSource<QuerySnapshot> source = new TaskCompletionSource<>();
        if_.queue.enqueueAndForget(() -> source.setResult(new QuerySnapshot(this, if_.run(do_), if_)));
        return source.getTask();
    }
}

// Stand-in for Firestore's GrpcCallProvider (firebase-firestore, not served): its queue and connectivity timer.
package com.google.firebase.firestore.remote;

import com.google.firebase.firestore.util.AsyncQueue;

public class GrpcCallProvider {
    public final AsyncQueue if_;
    public AsyncQueue.DelayedTask connectivityAttemptTimer;

    public GrpcCallProvider(AsyncQueue queue) {
        if_ = queue;
    }

    /** Cancels the connectivity timer, if one is pending. */
    public void do_() {
        if (connectivityAttemptTimer != null) {
            connectivityAttemptTimer.do_();
            connectivityAttemptTimer = null;
        }
    }
}

// Stand-in for Firestore's abstract stream (firebase-firestore, not served): its state and the status it closed with.
package com.google.firebase.firestore.remote;

import io.grpc.Status;

public class N_2 {
    public Stream.State state = Stream.State.Initial;
    public Status closeStatus;

    public boolean isStarted() {
        return state == Stream.State.Open;
    }

    /** Closes the stream into the final state. */
    public void do_(Stream.State finalState, Status status) {
        // Only records both; Firestore's close also ends the call.
        state = finalState;
        closeStatus = status;
    }

    /** The stream's gRPC callback. */
    public static class B_2 {
        public final N_2 this$0;

        public B_2(N_2 stream) {
            this$0 = stream;
        }
    }
}

// Stand-in for Firestore's Util (firebase-firestore, not served): the mapping of gRPC failures to Firestore exceptions.
package com.google.firebase.firestore.util;

import com.google.firebase.firestore.FirebaseFirestoreException;

import io.grpc.Status;
import io.grpc.StatusException;
import io.grpc.StatusRuntimeException;

public final class Util {
    /** A gRPC status failure becomes a FirebaseFirestoreException; anything else is returned as is. */
    public static Exception if_(Exception e) {
        Status status = e instanceof StatusException ? ((StatusException) e).getStatus()
                : e instanceof StatusRuntimeException ? ((StatusRuntimeException) e).getStatus() : null;
        if (status == null) {
            return e;
        }
        // Only UNAVAILABLE keeps its code here; Firestore maps each gRPC code to its own.
        return new FirebaseFirestoreException(e.getMessage(), status.getCode() == Status.Code.UNAVAILABLE
                ? FirebaseFirestoreException.Code.UNAVAILABLE : FirebaseFirestoreException.Code.UNKNOWN, e);
    }

    private Util() {
    }
}

// Stand-in for Firestore's MutationQueue (firebase-firestore, not served): keeps the last write-stream token.
package com.google.firebase.firestore.local;

import com.google.protobuf.ByteString;

public class MutationQueue {
    public ByteString lastStreamToken = ByteString.EMPTY;

    public void new_(ByteString streamToken) {
        lastStreamToken = streamToken;
    }
}

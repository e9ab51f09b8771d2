// Stand-in for Firestore's SQLite mutation queue (firebase-firestore, not served): decodes a stored batch row.
package com.google.firebase.firestore.local;

import com.google.protobuf.ByteString;

import java.util.AbstractMap;

public class g_2 {
    /** The batch id with its encoded mutations. */
    public Object catch_(int batchId, byte[] bytes) {
        return new AbstractMap.SimpleImmutableEntry<>(batchId, ByteString.copyFrom(bytes));
    }
}

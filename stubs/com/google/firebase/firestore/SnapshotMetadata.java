// Stand-in for Cloud Firestore's SnapshotMetadata (firebase-firestore, not served).
package com.google.firebase.firestore;

/**
 * Compared by identity; Firestore's overrides equals and hashCode.
 */
public class SnapshotMetadata {
    public final boolean hasPendingWrites;
    public final boolean isFromCache;

    public SnapshotMetadata(boolean hasPendingWrites, boolean isFromCache) {
        this.hasPendingWrites = hasPendingWrites;
        this.isFromCache = isFromCache;
    }

    @Override
    public String toString() {
        return "SnapshotMetadata{hasPendingWrites=" + hasPendingWrites + ", isFromCache=" + isFromCache + "}";
    }
}

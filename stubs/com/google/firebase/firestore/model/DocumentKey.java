// Stand-in for Firestore's DocumentKey (firebase-firestore, not served): a document path, ordered segment by segment.
package com.google.firebase.firestore.model;

/**
 * No equals or hashCode, unlike Firestore's DocumentKey.
 */
public final class DocumentKey implements Comparable<DocumentKey> {
    public final String path;

    public DocumentKey(String path) {
        this.path = path;
    }

    @Override
    public int compareTo(DocumentKey other) {
        String[] a = path.split("/");
        String[] b = other.path.split("/");
        for (int i = 0; i < a.length && i < b.length; i++) {
            int c = a[i].compareTo(b[i]);
            if (c != 0) {
                return c;
            }
        }
        return Integer.compare(a.length, b.length);
    }
}

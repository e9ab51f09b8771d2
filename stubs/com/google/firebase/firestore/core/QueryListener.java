// Stand-in for Firestore's query listener (firebase-firestore, not served).
package com.google.firebase.firestore.core;

/**
 * Empty, unlike Firestore's.
 */
public class QueryListener {
}

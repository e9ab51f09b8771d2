// Stand-in for Firestore's view snapshot (firebase-firestore, not served).
package com.google.firebase.firestore.core;

public class ViewSnapshot {
}

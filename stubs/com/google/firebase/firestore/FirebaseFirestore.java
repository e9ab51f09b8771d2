// Stand-in for Cloud Firestore's entry point (firebase-firestore, not served).
package com.google.firebase.firestore;

public class FirebaseFirestore {
}

// Stand-in for Firestore's internal query (firebase-firestore, not served).
package com.google.firebase.firestore.core;

public class Query {
}

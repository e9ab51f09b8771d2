// Stand-in for Firebase Analytics (firebase-analytics, not served): holds the measurement client.
package com.google.firebase.analytics;

import com.google.android.gms.internal.measurement.zzee;

public final class FirebaseAnalytics {
    public final zzee do_;

    public FirebaseAnalytics(zzee client) {
        do_ = client;
    }
}

// Stand-in for androidx.core's LocationManagerCompat (core; the members the app calls are package-private; the build
// leaves the jar's class out): the two GNSS status transports.
package androidx.core.location;

import java.util.concurrent.Executor;

public final class LocationManagerCompat {
    /** GPS status transport: the executor it is registered on and its callback. */
    public static final class u_2 {
        public volatile Executor for_;
        public final GnssStatusCompat.Callback if_;

        public u_2(GnssStatusCompat.Callback callback, Executor executor) {
            if_ = callback;
            for_ = executor;
        }
    }

    /** GNSS status transport before Android R: the executor it is registered on and its callback. */
    public static final class Q_2 {
        public volatile Executor if_;
        public final GnssStatusCompat.Callback do_;

        public Q_2(GnssStatusCompat.Callback callback, Executor executor) {
            do_ = callback;
            if_ = executor;
        }
    }

    private LocationManagerCompat() {
    }
}

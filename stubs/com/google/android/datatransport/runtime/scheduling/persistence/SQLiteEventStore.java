// Stand-in for datatransport's SQLiteEventStore (transport-runtime; its members are private; the build leaves the
// jar's class out): the store's wall clock and its database step type.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.time.Clock;

public class SQLiteEventStore {
    public final Clock if_;

    public SQLiteEventStore(Clock wallClock) {
        if_ = wallClock;
    }

    /** A step run against the database. */
    public interface N_2<T, U> {
        U apply(T input);
    }
}

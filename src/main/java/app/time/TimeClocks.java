/*
 * Holds a Context together with a wall-time clock and a monotonic clock, all filled by dependency
 * injection through the constructor.
 */
package app.time;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.Monotonic;
import com.google.android.datatransport.runtime.time.WallTime;

import javax.inject.Inject;

public final class TimeClocks {
    public final Context context;

    public final Clock wallClock;

    public final Clock monotonicClock;

    /**
     * The qualifiers tell the injector which Clock binding goes to each parameter, since both
     * share one type.
     */
    @Inject
    public TimeClocks(
            Context context, @WallTime final Clock wallClock, @Monotonic final Clock monotonicClock) {

        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }

}

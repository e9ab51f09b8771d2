// Stand-in for WorkManager's ConstraintTrackingWorker (work-runtime, not used here): its lock, its constraint flag
// and the future it completes.
package androidx.work.impl.workers;

import androidx.concurrent.futures.ResolvableFuture;

public class ConstraintTrackingWorker {
    /**
     * WorkManager completes its future with ListenableWorker.Result.retry(), not a string.
     */
    public static final Object RETRY = "retry";

    public final Object if_ = new Object();
    public volatile boolean for_; // constraints unmet
    public final ResolvableFuture<Object> new_ = ResolvableFuture.create();

    /** Completes the future with RETRY. */
    public void if_() {
        new_.set(RETRY);
    }
}

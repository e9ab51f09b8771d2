/*
 * Runnable that holds the worker's if_ lock and then either calls the worker's if_() when its for_
 * flag is set, or else gives the future to the worker's new_ through setFuture.
 */
package workers;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

public final class WorkerFutureSetter implements Runnable {

    public final ConstraintTrackingWorker worker;
    public final ListenableFuture future;

    public WorkerFutureSetter(ConstraintTrackingWorker worker, ListenableFuture future) {
        this.worker = worker;
        this.future = future;
    }

    @Override
    public final void run() {
        synchronized (worker.if_) {
            if (worker.for_) {
                worker.if_();
            } else {
                worker.new_.setFuture(future);
            }
        }
    }
}

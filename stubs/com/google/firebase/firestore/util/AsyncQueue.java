// Stand-in for Firestore's AsyncQueue (firebase-firestore, not served): a serial queue on one worker thread with a
// list of delayed tasks that run when drained; an uncaught failure on the worker panics the queue.
package com.google.firebase.firestore.util;

import android.os.Handler;
import android.os.Looper;

import app.async.PanicHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class AsyncQueue {

    public enum TimerId { ALL, LISTEN_STREAM_IDLE, WRITE_STREAM_IDLE }

    public final N_2 executor = new N_2(this);
    public final List<DelayedTask> if_ = new ArrayList<>();

    public void enqueueAndForget(Runnable task) {
        executor.service.execute(task);
    }

    public boolean containsDelayedTask(TimerId timerId) {
        for (DelayedTask task : if_) {
            if (task.do_ == timerId) {
                return true;
            }
        }
        return false;
    }

    public void verifyIsCurrentThread() {
        Assert.hardAssert(Thread.currentThread() == executor.thread,
                "Not on the queue's thread; current thread: %s", Thread.currentThread().getName());
    }

    /** Stops the queue and rethrows the failure on the main thread. */
    public void panic(Throwable t) {
        new Handler(Looper.getMainLooper()).post(() -> {
            throw new RuntimeException("Internal error in Cloud Firestore", t);
        });
        executor.service.shutdownNow();
    }

    public static class DelayedTask {
        public final AsyncQueue this$0;
        public final TimerId do_;
        public final long if_; // target time, ms
        public final Runnable for_;
        public Object new_; // non-null while scheduled

        /**
         * Nothing here runs the task when its target time comes; Firestore's queue schedules it on
         * the executor for that time.
         */
        public DelayedTask(AsyncQueue queue, TimerId timerId, long targetTimeMs, Runnable task) {
            this$0 = queue;
            do_ = timerId;
            if_ = targetTimeMs;
            for_ = task;
            new_ = "scheduled";
        }

        /** Marks the task done and takes it off the queue. */
        public void do_() {
            Assert.hardAssert(new_ != null, "Caller should have verified scheduledFuture is non-null.");
            new_ = null;
            this$0.if_.remove(this);
        }
    }

    /** The worker: one thread at a time, whose uncaught failures go to panic. */
    public static class N_2 implements ThreadFactory {
        public final AsyncQueue this$0;
        public final ExecutorService service;
        public volatile Thread thread;

        N_2(AsyncQueue queue) {
            this$0 = queue;
            service = Executors.newSingleThreadExecutor(this);
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "FirestoreWorker");
            t.setDaemon(true);
            t.setUncaughtExceptionHandler(new PanicHandler(this));
            thread = t;
            return t;
        }
    }
}

// Stand-in for Crashlytics' Utils (firebase-crashlytics, not served): the task continuation executor.
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Utils {
    public static final ExecutorService do_ = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "awaitEvenIfOnMainThread task continuation executor");
        t.setDaemon(true);
        return t;
    });

    private Utils() {
    }
}

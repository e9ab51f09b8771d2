/*
 * Runs queued tasks on at most one thread, which ends after 30 idle seconds because no core
 * threads are kept.
 */
package analytics;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TimeoutThreadExecutor extends ThreadPoolExecutor {
    public TimeoutThreadExecutor(BlockingQueue queue) {
        super(0, 1, 30L, TimeUnit.SECONDS, queue);
    }
}

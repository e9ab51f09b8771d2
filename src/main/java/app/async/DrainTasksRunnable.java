/*
 * Runs the queue's delayed tasks in order of their if_ values, up to and including the first one
 * whose do_ equals the requested timer, or all of them when the timer is ALL.
 */
package app.async;

import com.google.firebase.firestore.util.Assert;
import com.google.firebase.firestore.util.AsyncQueue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class DrainTasksRunnable implements Runnable {
  public final AsyncQueue queue;
  public final AsyncQueue.TimerId timerId;

  public DrainTasksRunnable(AsyncQueue queue, AsyncQueue.TimerId timerId) {
    this.queue = queue;
    this.timerId = timerId;
  }

  @Override
  public final void run() {
    Objects.requireNonNull(queue);
    // Fails fast when a specific timer is asked for but none is queued, since the loop would
    // otherwise run every task.
    Assert.hardAssert(
        timerId == AsyncQueue.TimerId.ALL || queue.containsDelayedTask(timerId),
        "Attempted to run tasks until missing TimerId: %s", timerId);
    // Run the pending delayed tasks in time order, stopping after the requested timer
    Collections.sort(queue.if_, SortComparator.byTime);
    // Iterating over a copy keeps the loop valid if running a task changes queue.if_.
    for (AsyncQueue.DelayedTask delayedTask : new ArrayList<>(queue.if_)) {
      delayedTask.this$0.verifyIsCurrentThread();
      // Tasks whose new_ is null are not run but still take part in the stop check below.
      if (delayedTask.new_ != null) {
        delayedTask.do_();
        delayedTask.for_.run();
      }
      if (timerId != AsyncQueue.TimerId.ALL && delayedTask.do_ == timerId) {
        break;
      }
    }
  }
}

/*
 * Hands runnables to a delegate executor while the four-permit semaphore has a permit to give, and
 * otherwise runs them directly on the calling thread.
 */
package app.async;

import app.executors.ThrottledRunnable;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.Semaphore;

public final class ThrottledExecutor implements Executor {
  public final Executor delegate;
  public final Semaphore semaphore;

  public ThrottledExecutor(Executor delegate) {
    this.semaphore = new Semaphore(4);
    this.delegate = delegate;
  }

  @Override
  public final void execute(Runnable runnable) {
    // tryAcquire never blocks, so a caller without a permit runs the task itself.
    if (semaphore.tryAcquire()) {
      try {
        delegate.execute(new ThrottledRunnable(this, runnable, 2));
      } catch (RejectedExecutionException e) {
        // A rejected hand-off also falls back to running on the caller.
        runnable.run();
      }
    } else {
      runnable.run();
    }
  }
}

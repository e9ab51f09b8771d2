/*
 * Wraps a submitted task so that the owning executor's semaphore permit is returned as soon as the
 * task ends.
 */
package app.executors;

import app.async.ThrottledExecutor;

/**
 * Runs a task for its ThrottledExecutor and then gives the owner's permit back, even when the task throws.
 */
public final class ThrottledRunnable implements Runnable {
  public final ThrottledExecutor owner;
  public final Runnable task;
  public final int kind;

  public ThrottledRunnable(ThrottledExecutor owner, Runnable task, int kind) {
    this.owner = owner;
    this.task = task;
    this.kind = kind;
  }

  @Override
  public final void run() {
    try {
      task.run();
    } finally {
      // Releasing in finally keeps a throwing task from holding its permit forever, which would
      // shrink the executor's capacity.
      owner.semaphore.release();
    }
  }
}

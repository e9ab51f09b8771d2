/*
 * Runs a task, stores any throwable it raises in errorHolder[0], and then always releases one
 * permit, so a thread waiting on the semaphore can go on and check for failure.
 */
package app.async;

import java.util.concurrent.Semaphore;

public final class ReleasingRunnable implements Runnable {
  public final Runnable task;
  public final Throwable[] errorHolder;
  public final Semaphore semaphore;

  public ReleasingRunnable(Runnable runnable, Throwable[] errorArr, Semaphore semaphore) {
    task = runnable;
    errorHolder = errorArr;
    this.semaphore = semaphore;
  }

  @Override
  public final void run() {
    try {
      task.run();
    } catch (Throwable th) {
      errorHolder[0] = th;
    }
    semaphore.release();
  }
}

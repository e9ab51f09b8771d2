/*
 * Adapts a runnable to a Callable whose call runs it and yields null; run's exceptions reach the
 * caller.
 */
package app.async;

import java.util.concurrent.Callable;

public final class RunnableToCallable implements Callable {
  public final Runnable runnable;

  public RunnableToCallable(Runnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public final Object call() {
    runnable.run();
    return null;
  }
}

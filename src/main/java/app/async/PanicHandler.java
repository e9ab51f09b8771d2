/*
 * Forwards every uncaught throwable from the thread it is set on to owner.this$0.panic, unchanged.
 */
package app.async;

import com.google.firebase.firestore.util.AsyncQueue;

public final class PanicHandler implements Thread.UncaughtExceptionHandler {
  public final AsyncQueue.N_2 owner;

  public PanicHandler(AsyncQueue.N_2 owner) {
    this.owner = owner;
  }

  @Override
  public final void uncaughtException(Thread t, Throwable e) {
    owner.this$0.panic(e);
  }
}

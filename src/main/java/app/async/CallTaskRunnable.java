/*
 * Runs a callable that must return a Task and feeds the outcome into a TaskCompletionSource: the
 * returned task is continued on the given executor through CompletionSourceContinuation, and
 * anything thrown by the call itself fails the source at once.
 */
package app.async;

import app.tasks.CompletionSourceContinuation;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class CallTaskRunnable implements Runnable {
  public final Callable callable;
  public final Executor executor;
  public final TaskCompletionSource taskSource;

  public CallTaskRunnable(Callable callable, Executor executor, TaskCompletionSource taskSource) {
    this.callable = callable;
    this.executor = executor;
    this.taskSource = taskSource;
  }

  @Override
  public final void run() {
    try {
      ((Task) callable.call())
          .continueWith(executor, new CompletionSourceContinuation(taskSource));
    } catch (Exception e) {
      // This includes a ClassCastException when the result is not a Task.
      taskSource.setException(e);
    } catch (Throwable t) {
      // Errors and other non-Exception throwables are wrapped, so the source still fails.
      taskSource.setException(
          new IllegalStateException("Unhandled throwable in callTask.", t));
    }
  }

}

/*
 * Bridges one Play services Task into a TaskCompletionSource. Attached as a continuation, it
 * copies the finished task's result or exception into taskSource, whose own task then completes
 * the same way.
 */
package app.tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes taskSource with the outcome of the task it continues: its result, or its exception.
 */
public final class CompletionSourceContinuation implements Continuation {
  public final TaskCompletionSource taskSource;

  public CompletionSourceContinuation(TaskCompletionSource taskSource) {
    this.taskSource = taskSource;
  }

  @Override
  public final Object then(Task task) {
    if (task.isSuccessful()) {
      taskSource.setResult(task.getResult());
    } else {
      taskSource.setException(task.getException());
    }
    // The continuation's own task gets null as its result; callers read the real outcome from
    // taskSource's task.
    return null;
  }
}

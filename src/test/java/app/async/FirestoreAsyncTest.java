/*
 * Checks Firestore model helpers and the async pieces around AsyncQueue under Robolectric. It
 * covers draining delayed tasks, the panic on an uncaught failure, forwarding task outcomes, and
 * throttling an executor, along with small adapters and comparators. Drains are submitted to the
 * queue's own executor service, since they fail when run off that thread.
 */
package app.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;

import app.firestore.DocumentOrderComparator;
import app.firestore.DocumentStateHelper;
import app.firestore.SyncStateUtils;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.firestore.util.AsyncQueue.DelayedTask;
import com.google.firebase.firestore.util.AsyncQueue.TimerId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.Semaphore;

@RunWith(RobolectricTestRunner.class)
public class FirestoreAsyncTest {

    @Test
    public void firestoreHelpers() {
        Document a = new Document(new DocumentKey("rooms/2"), Document.FOUND_DOCUMENT, false);
        Document b = new Document(new DocumentKey("rooms/10"), Document.FOUND_DOCUMENT, false);
        Document missing = new Document(new DocumentKey("rooms/3"), Document.NO_DOCUMENT, false);
        List<Document> docs = new ArrayList<>(Arrays.asList(a, missing, b));
        // ordered by state, equal states by key
        docs.sort(new DocumentOrderComparator(Comparator.comparingInt((Document d) -> d.state)));
        // b (rooms/10) sorts before a (rooms/2) because key segments compare as text. The missing
        // document, with state NO_DOCUMENT, comes last.
        assertEquals(Arrays.asList(b, a, missing), docs);

        // Of states 1 to 4, only 2 and 3 are valid. State 5 throws NullPointerException rather
        // than returning false, and an unnamed state 0 prints as "null".
        assertTrue(DocumentStateHelper.isValidState(2) && DocumentStateHelper.isValidState(3));
        assertFalse(DocumentStateHelper.isValidState(1) || DocumentStateHelper.isValidState(4));
        assertThrows(NullPointerException.class, () -> DocumentStateHelper.isValidState(5));
        assertEquals("NO_DOCUMENT", DocumentStateHelper.documentStateName(3));
        assertEquals("null", DocumentStateHelper.documentStateName(0));
        assertEquals("SYNCED", SyncStateUtils.syncStateName(3));
        // The capacity is only a starting size: 1 still yields the full "ab".
        assertEquals("ab", SyncStateUtils.concatWithCapacity(1, "a", "b"));

        Object payload = new Object();
        Parcel parcel = Parcel.obtain();
        // The binder is written and the parcel rewound to 0 before reading. Within one process,
        // the wrapper read back unwraps to the very same object.
        parcel.writeStrongBinder(ObjectWrapper.wrap(payload).asBinder());
        parcel.setDataPosition(0);
        IObjectWrapper read = DocumentStateHelper.readWrapper(parcel);
        assertSame(payload, ObjectWrapper.unwrap(read));
    }

    @Test
    public void drainRunsDueTasksInTimeOrderUpToTheTimer() throws Exception {
        AsyncQueue queue = new AsyncQueue();
        List<String> ran = new ArrayList<>();
        // Tasks are added straight to if_ out of time order, with delays 30, 20 and 10.
        queue.if_.add(new DelayedTask(queue, TimerId.WRITE_STREAM_IDLE, 30, () -> ran.add("c")));
        queue.if_.add(new DelayedTask(queue, TimerId.LISTEN_STREAM_IDLE, 20, () -> ran.add("b")));
        queue.if_.add(new DelayedTask(queue, TimerId.WRITE_STREAM_IDLE, 10, () -> ran.add("a")));

        // Draining to LISTEN_STREAM_IDLE runs tasks by delay, a at 10 then b at 20, and stops
        // after that timer's task. c at 30 stays queued.
        queue.executor.service.submit(new DrainTasksRunnable(queue, TimerId.LISTEN_STREAM_IDLE)).get();
        assertEquals(Arrays.asList("a", "b"), ran);
        assertEquals(1, queue.if_.size());
        // Draining to a timer with no task left fails an assertion, which reaches the test wrapped
        // in an ExecutionException from get.
        ExecutionException missing = assertThrows(ExecutionException.class,
                () -> queue.executor.service.submit(new DrainTasksRunnable(queue, TimerId.LISTEN_STREAM_IDLE)).get());
        assertTrue(missing.getCause() instanceof AssertionError);
        queue.executor.service.submit(new DrainTasksRunnable(queue, TimerId.ALL)).get();
        assertEquals(Arrays.asList("a", "b", "c"), ran);
        // off the queue's thread
        queue.if_.add(new DelayedTask(queue, TimerId.WRITE_STREAM_IDLE, 40, () -> ran.add("d")));
        // Run on the test thread instead of the queue's, the drain fails at once.
        assertThrows(AssertionError.class, () -> new DrainTasksRunnable(queue, TimerId.ALL).run());
    }

    @Test
    public void uncaughtFailureOnTheQueuePanics() throws InterruptedException {
        AsyncQueue queue = new AsyncQueue();
        queue.enqueueAndForget(() -> {
            throw new IllegalStateException("boom");
        });
        // Polls up to 500 times, 10 ms apart (about 5 seconds), for the failure to shut the
        // executor down.
        for (int i = 0; i < 500 && !queue.executor.service.isShutdown(); i++) {
            Thread.sleep(10);
        }
        assertTrue(queue.executor.service.isShutdown());
        // The failure is rethrown on the main looper as a RuntimeException with the original
        // exception as its cause.
        RuntimeException thrown = assertThrows(RuntimeException.class, () -> shadowOf(Looper.getMainLooper()).idle());
        assertEquals("boom", thrown.getCause().getMessage());
    }

    @Test
    public void callTaskForwardsTheOutcome() {
        TaskCompletionSource<Object> ok = new TaskCompletionSource<>();
        // The callable returns a task. The task's result, the task's exception, or an exception
        // thrown by the callable itself is copied to the source. Runnable::run makes all of this
        // finish before run returns.
        new CallTaskRunnable(() -> Tasks.forResult("x"), Runnable::run, ok).run();
        assertEquals("x", ok.getTask().getResult());
        TaskCompletionSource<Object> failedTask = new TaskCompletionSource<>();
        new CallTaskRunnable(() -> Tasks.forException(new IOException("task")), Runnable::run, failedTask).run();
        assertEquals("task", failedTask.getTask().getException().getMessage());
        TaskCompletionSource<Object> thrown = new TaskCompletionSource<>();
        new CallTaskRunnable(() -> {
            throw new IOException("call");
        }, Runnable::run, thrown).run();
        assertEquals("call", thrown.getTask().getException().getMessage());
    }

    @Test
    public void throttledExecutorAndRunnables() throws Exception {
        List<Runnable> held = new ArrayList<>();
        ThrottledExecutor executor = new ThrottledExecutor(held::add);
        int[] runs = {0};
        for (int i = 0; i < 5; i++) {
            executor.execute(() -> runs[0]++);
        }
        // four permits: the fifth runs inline; a finished task gives its permit back
        assertEquals(4, held.size());
        assertEquals(1, runs[0]);
        held.get(0).run();
        assertEquals(2, runs[0]);
        executor.execute(() -> runs[0]++);
        assertEquals(5, held.size());
        // An underlying executor that rejects the task makes it run on the calling thread instead,
        // so runs reaches 3.
        new ThrottledExecutor(r -> {
            throw new RejectedExecutionException();
        }).execute(() -> runs[0]++);
        assertEquals(3, runs[0]);

        Semaphore semaphore = new Semaphore(0);
        Throwable[] error = new Throwable[1];
        // A failure is stored in error[0] rather than thrown, and the semaphore is released all
        // the same.
        new ReleasingRunnable(() -> {
            throw new IllegalStateException("x");
        }, error, semaphore).run();
        assertEquals("x", error[0].getMessage());
        assertEquals(1, semaphore.availablePermits());
        assertEquals(null, new RunnableAdapter(() -> runs[0]++).call());
        assertEquals(4, runs[0]);

        List<Map.Entry<String, Integer>> entries = Arrays.asList(new SimpleEntry<>("a", 2), new SimpleEntry<>("b", 1));
        List<Object> values = new ArrayList<>();
        // Values come out in entry order, 2 then 1.
        new ValueIterable(entries).forEach(values::add);
        assertEquals(Arrays.asList(2, 1), values);
        // Entries compare by value, whatever their keys: 2 against 1 is positive.
        assertTrue(new ValueComparator(Comparator.naturalOrder()).compare(entries.get(0), entries.get(1)) > 0);
        assertTrue(SortComparator.natural.compare("a", "b") < 0);
    }
}

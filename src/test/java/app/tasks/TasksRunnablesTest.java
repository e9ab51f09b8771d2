/*
 * Runs CallbackRunnable and DispatchRunnable, which each take a target, an argument and an integer
 * kind, and on run pass the argument to the target in the way that kind selects. Each kind is
 * paired with a matching target, and the test checks the visible effect on it: listener lists,
 * stored providers and tokens, stream state, and channel shutdown.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import androidx.core.location.GnssStatusCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.window.embedding.ExtensionEmbeddingBackend;
import androidx.window.layout.SidecarWindowBackend;
import androidx.window.layout.WindowLayoutInfo;

import app.components.LazyProviderSet;

import com.google.firebase.firestore.core.EventManager;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.QueryListener;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.local.MutationQueue;
import com.google.firebase.firestore.remote.GrpcCallProvider;
import com.google.firebase.firestore.remote.N_2;
import com.google.firebase.firestore.remote.Stream;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.inject.Provider;
import com.google.protobuf.ByteString;

import io.grpc.CallOptions;
import io.grpc.ClientCall;
import io.grpc.ManagedChannel;
import io.grpc.MethodDescriptor;
import io.grpc.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TasksRunnablesTest {

    @Test
    public void callbackRunnableKinds() {
        List<Object> got = new ArrayList<>();
        Location location = new Location("gps");
        // Kind 0 hands a Location to a core Consumer, and kind 1 passes the split list through the
        // embedding wrapper into the same list.
        new CallbackRunnable((androidx.core.util.Consumer<Location>) got::add, location, 0).run();
        List<String> splits = List.of("split");
        new CallbackRunnable(new ExtensionEmbeddingBackend.SplitListenerWrapper(got::add), splits, 1).run();
        assertEquals(List.of(location, splits), got);

        EventManager events = new EventManager();
        QueryListener listener = new QueryListener();
        events.listeners.add(listener);
        // Kind 2 asks the client to stop listening, which removes the listener from the event
        // manager.
        new CallbackRunnable(new FirestoreClient(events), listener, 2).run();
        assertTrue(events.listeners.isEmpty());
    }

    @Test
    public void dispatchRunnableKinds() throws Exception {
        int[] stopped = {0};
        GnssStatusCompat.Callback callback = new GnssStatusCompat.Callback() {
            @Override
            public void onStopped() {
                stopped[0]++;
            }
        };
        Executor executor = Runnable::run;
        // the stop reaches the callback only while the transport still has that executor
        new DispatchRunnable(new LocationManagerCompat.u_2(callback, executor), executor, 0).run();
        // This method reference is a new Executor instance, not the one the transport holds, so
        // this stop is dropped.
        new DispatchRunnable(new LocationManagerCompat.u_2(callback, executor), (Executor) Runnable::run, 0).run();
        // The Q_2 transport also delivers the stop when its executor matches, which brings the
        // count to 2.
        new DispatchRunnable(new LocationManagerCompat.Q_2(callback, executor), executor, 1).run();
        assertEquals(2, stopped[0]);

        List<WindowLayoutInfo> layouts = new ArrayList<>();
        WindowLayoutInfo info = new WindowLayoutInfo(List.of());
        // Kind 2 forwards the layout info to the wrapped consumer as the same object.
        new DispatchRunnable(new SidecarWindowBackend.WindowLayoutChangeCallbackWrapper(layouts::add), info, 2).run();
        assertEquals(List.of(info), layouts);

        // providers wait until the set is first read, then are resolved on add
        Provider<Object> one = () -> "one";
        LazyProviderSet set = new LazyProviderSet(List.of());
        new DispatchRunnable(set, one, 3).run();
        // The set stores the provider object itself, so equality here is with that lambda
        // instance.
        assertEquals(Set.of(one), set.providers);
        assertEquals(Set.of("one"), set.get());
        new DispatchRunnable(set, (Provider<Object>) () -> "two", 3).run();
        assertEquals(Set.of("one", "two"), set.get());

        MutationQueue mutations = new MutationQueue();
        // Kind 4 passes the stream token to the local store, which keeps it on the mutation queue.
        new DispatchRunnable(new LocalStore(mutations), ByteString.copyFromUtf8("t"), 4).run();
        assertEquals("t", mutations.lastStreamToken.toStringUtf8());

        N_2 stream = new N_2();
        stream.state = Stream.State.Open;
        // Kind 5 with an OK status moves an open stream to Error and keeps the close status.
        new DispatchRunnable(new N_2.B_2(stream), Status.OK, 5).run();
        assertEquals(Stream.State.Error, stream.state);
        assertSame(Status.OK, stream.closeStatus);
        // A non-OK status makes the runnable throw an AssertionError.
        assertThrows(AssertionError.class, () -> new DispatchRunnable(new N_2.B_2(stream), Status.UNAVAILABLE, 5).run());

        AsyncQueue queue = new AsyncQueue();
        GrpcCallProvider provider = new GrpcCallProvider(queue);
        // The delayed task is registered both on the provider and in the queue's list, so the test
        // can see it cancelled in both places.
        provider.connectivityAttemptTimer = new AsyncQueue.DelayedTask(queue, AsyncQueue.TimerId.LISTEN_STREAM_IDLE, 10, () -> { });
        queue.if_.add(provider.connectivityAttemptTimer);
        Channel channel = new Channel();
        // Kind 6 hands the channel to the provider, which clears the pending connectivity timer
        // and removes it from the queue.
        new DispatchRunnable(provider, channel, 6).run();
        assertNull(provider.connectivityAttemptTimer);
        assertTrue(queue.if_.isEmpty());
        // The channel is checked only after a no-op task on the queue's executor completes, so
        // queued work submitted earlier has run first if tasks run in submission order.
        queue.executor.service.submit(() -> { }).get();
        assertTrue(channel.isShutdown());
    }

    /**
     * A minimal ManagedChannel whose only state is the shutdown flag, which every termination
     * query reports.
     */
    static class Channel extends ManagedChannel {
        /**
         * Volatile because shutdown can be called on the queue's executor thread while the test
         * thread reads the flag.
         */
        volatile boolean shutdown;

        @Override public ManagedChannel shutdown() { shutdown = true; return this; }
        @Override public boolean isShutdown() { return shutdown; }
        @Override public boolean isTerminated() { return shutdown; }
        @Override public ManagedChannel shutdownNow() { return shutdown(); }
        @Override public boolean awaitTermination(long timeout, TimeUnit unit) { return shutdown; }
        @Override public <Q, R> ClientCall<Q, R> newCall(MethodDescriptor<Q, R> method, CallOptions options) { return null; }
        @Override public String authority() { return "localhost"; }
    }
}

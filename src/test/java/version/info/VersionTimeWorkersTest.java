/*
 * Builds the library-version and user-agent components from a Firebase ComponentRuntime and checks
 * what they report. The same test class also checks that TimeClocks exposes the wall clock and
 * that WorkerFutureSetter ties a ConstraintTrackingWorker's future to the inner work, or sets it
 * to RETRY.
 */
package version.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.concurrent.futures.ResolvableFuture;
import org.robolectric.RuntimeEnvironment;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.time.TimeClocks;

import com.google.android.datatransport.runtime.time.UptimeClock;
import com.google.android.datatransport.runtime.time.WallTimeClock;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.Dependency;
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor;
import com.google.firebase.platforminfo.UserAgentPublisher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import workers.WorkerFutureSetter;

@RunWith(RobolectricTestRunner.class)
public class VersionTimeWorkersTest {

    @Test
    public void versionInfoFromTheContainer() {
        Context context = RuntimeEnvironment.getApplication();
        VersionExtractor<Context> packageName = Context::getPackageName;
        // Runnable::run makes the container run its tasks at once on the calling thread.
        ComponentRuntime container = ComponentRuntime.builder(Runnable::run)
                .addComponent(Component.of(context, Context.class))
                .addComponent(Component.intoSetBuilder(LibraryVersion.class).add(Dependency.required(Context.class))
                        .factory(new LibraryVersionFactory("fire-app", packageName)).build())
                .build();
        // The factory reads Context from the container and reports the extractor's result, here
        // the package name, as the version.
        LibraryVersion version = (LibraryVersion) new LibraryVersionFactory("fire-app", packageName).create(container);
        assertEquals("fire-app", version.getLibraryName());
        assertEquals(context.getPackageName(), version.getVersion());
        // An extractor that returns null makes create throw NullPointerException.
        assertThrows(NullPointerException.class, () -> new LibraryVersionFactory("fire-app", c -> null).create(container));

        // The registrar is a process-wide singleton, so this version stays registered after the
        // test and shows up in the user agent.
        GlobalLibraryVersionRegistrar.getInstance().registerVersion("kotlin", "2.4");
        UserAgentPublisher publisher = (UserAgentPublisher) UserAgentPublisherFactory.INSTANCE.create(container);
        // The user agent lists each library as name/version, separated by single spaces.
        assertEquals("fire-app/" + context.getPackageName() + " kotlin/2.4", publisher.getUserAgent());
    }

    @Test
    public void timeClocksAndWorkerFutureSetter() throws Exception {
        long before = System.currentTimeMillis();
        TimeClocks clocks = new TimeClocks(RuntimeEnvironment.getApplication(), new WallTimeClock(), new UptimeClock());
        // The wall clock reads the current time, so it can be no earlier than the time taken
        // before.
        assertTrue(clocks.wallClock.getTime() >= before);

        // constraints met: the worker's future follows the inner work's future
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        ResolvableFuture<Object> inner = ResolvableFuture.create();
        new WorkerFutureSetter(worker, inner).run();
        // The worker's future stays pending until the inner future completes.
        assertFalse(worker.new_.isDone());
        inner.set("done");
        assertEquals("done", worker.new_.get());
        // constraints unmet: retry
        ConstraintTrackingWorker unmet = new ConstraintTrackingWorker();
        // Setting for_ marks the constraints as unmet.
        unmet.for_ = true;
        new WorkerFutureSetter(unmet, inner).run();
        // The worker's future is set to the shared RETRY object itself, not an equal copy.
        assertSame(ConstraintTrackingWorker.RETRY, unmet.new_.get());
    }
}

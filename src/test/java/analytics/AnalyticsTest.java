/*
 * Runs AnalyticsDelegate against a zzee client whose public fields both record what arrives and
 * supply what is read back, so each delegate call is checked from the client side. A second test
 * runs AppInstanceIdTask on a TimeoutThreadExecutor.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzee;
import com.google.android.gms.measurement.internal.zzhe;
import com.google.android.gms.measurement.internal.zzhf;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void delegatePairsEachCallWithTheClient() {
        zzee client = new zzee();
        AnalyticsDelegate delegate = new AnalyticsDelegate(client);
        delegate.zzs("app", "open", new Bundle());
        delegate.zzt("app", "buy", new Bundle(), 99L);
        // The event bundle carries the event name under "name", and zzt's extra argument lands
        // under "timestamp".
        assertEquals("open", client.events.get(0).getString("name"));
        assertEquals(99L, client.events.get(1).getLong("timestamp"));
        // zzb counts up by one on each call, starting from 1.
        assertEquals(1L, delegate.zzb());
        assertEquals(2L, delegate.zzb());

        delegate.zzp("banner");
        assertTrue(client.adUnits.contains("banner"));
        delegate.zzr("banner");
        // zzr removes what zzp added, leaving no ad units.
        assertTrue(client.adUnits.isEmpty());

        Bundle property = new Bundle();
        property.putString("origin", "app");
        property.putString("name", "level");
        delegate.zzv(property);
        // The stored bundle is found again by its origin "app". After zzq with its name and
        // origin, nothing is listed.
        assertEquals(List.of(property), delegate.zzm("app", null));
        delegate.zzq("level", "app", null);
        assertTrue(delegate.zzm(null, null).isEmpty());

        client.userProperties.putAll(Map.of("level", 3, "_internal", 1, "name", "x"));
        // Only keys starting with the given "l" come back, and "_internal" is dropped in both
        // calls. So the unfiltered map has two entries, level and name.
        assertEquals(Map.of("level", 3), delegate.zzo(null, "l", false));
        assertEquals(2, delegate.zzo(null, null, false).size());

        zzhf listener = new zzhf() { };
        delegate.zzu(listener);
        assertTrue(client.listeners.contains(listener));
        delegate.zzx(listener);
        assertTrue(client.listeners.isEmpty());
        zzhe interceptor = new zzhe() { };
        delegate.zzw(interceptor);
        assertSame(interceptor, client.interceptor);

        client.screenName = "Main";
        client.screenClass = "MainActivity";
        client.gmpAppId = "1:2:android:3";
        client.testFlags.put(1, 7L);
        // These getters read the client's fields in this order: screen name, screen class,
        // gmpAppId and appInstanceId.
        assertEquals(List.of("Main", "MainActivity", "1:2:android:3", client.appInstanceId),
                List.of(delegate.zzh(), delegate.zzi(), delegate.zzj(), delegate.zzk()));
        assertEquals(7L, delegate.zzg(1));
        assertEquals(25, delegate.zza("app"));
    }

    @Test
    public void appInstanceIdRunsOnTheOneThreadExecutor() throws Exception {
        zzee client = new zzee();
        // The test supplies the queue; the executor itself allows at most one thread with a 30
        // second keep-alive.
        TimeoutThreadExecutor executor = new TimeoutThreadExecutor(new LinkedBlockingQueue<>());
        // AppInstanceIdTask wraps a FirebaseAnalytics built on the client, and its result is that
        // client's appInstanceId.
        assertEquals(client.appInstanceId, executor.submit(new AppInstanceIdTask(new FirebaseAnalytics(client))).get());
        assertEquals(1, executor.getMaximumPoolSize());
        assertEquals(30, executor.getKeepAliveTime(TimeUnit.SECONDS));
        executor.shutdown();
    }
}

/*
 * Checks a set of adapter constants and TaskFunctionAdapter instances, each of which serves
 * several roles at once: the same object acts as an easing interpolator, an apply function, a task
 * continuation through then, and a reader or extractor. TaskFunctionAdapter chooses its behaviour
 * from the integer passed with its target, and each kind is tested with the target type it
 * expects. All inputs are built in memory: MatrixCursor rows, an in-memory SQLite database,
 * already-completed Tasks and JSON text.
 */
package app.interop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;

import org.robolectric.RuntimeEnvironment;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.Execution.Thread;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.core.FieldFilter;
import com.google.firebase.firestore.core.ViewSnapshot;
import com.google.firebase.firestore.local.g_2;
import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.protobuf.ByteString;

import io.grpc.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class InteropAdaptersTest {

    /**
     * The encoder is expected to write this public field as the report's only JSON member.
     */
    public static class Report extends CrashlyticsReport {
        public final String sdkVersion = "18.3";
    }

    /**
     * Every cursor has the two columns a and b, and callers pass one Object array per row.
     */
    private static Cursor rows(Object[]... rows) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"a", "b"});
        for (Object[] row : rows) {
            cursor.addRow(row);
        }
        return cursor;
    }

    @Test
    public void easingInterpolators() {
        assertTrue(AnticipateAdapter.JSON_READER.getInterpolation(0.5f) < 0); // pulls back before it goes
        // Each expected value carries a 0.01 tolerance because the curves are compared as floats.
        assertEquals(0.775f, MultiFunctionAdapter.BLOB_CONCAT.getInterpolation(0.5f), 0.01);
        assertEquals(0.8f, SplineAdapter.SPLINE_EASING.getInterpolation(2f / 3), 0.01);
        assertTrue(TaskErrorAdapter.CONTINUATION.getInterpolation(0.1f) > 0.25f);
        // With a string target and kind 0, the interpolation returns its input unchanged.
        assertEquals(0.3f, new TaskFunctionAdapter("linear", 0).getInterpolation(0.3f), 1e-4);
    }

    @Test
    public void applyBranches() {
        // A "<" filter makes INEQUALITY_FILTER true, while HALF_CLOSE_CALL gives false for an "=="
        // filter on the same field.
        assertEquals(true, MultiFunctionAdapter.INEQUALITY_FILTER.apply(new FieldFilter("age", "<", 3)));
        assertEquals(false, MultiFunctionAdapter.HALF_CLOSE_CALL.apply(new FieldFilter("age", "==", 3)));
        // Blobs from column a of each row are joined in row order, so [1, 2] then [3] gives [1, 2,
        // 3].
        assertArrayEquals(new byte[]{1, 2, 3}, (byte[]) MultiFunctionAdapter.BLOB_CONCAT.apply(
                rows(new Object[]{new byte[]{1, 2}, 0}, new Object[]{new byte[]{3}, 0})));
        // An empty cursor gives an empty array rather than null.
        assertEquals(0, ((byte[]) MultiFunctionAdapter.BLOB_CONCAT.apply(rows())).length);
        assertEquals("{\"sdkVersion\":\"18.3\"}",
                new String((byte[]) MultiFunctionAdapter.REPORT_ENCODER.apply(new Report()), StandardCharsets.UTF_8));

        Cursor one = rows(new Object[]{42L, null});
        // The reader uses the cursor's current row, so the cursor has to be moved onto the first
        // row beforehand.
        one.moveToFirst();
        assertEquals(42L, SplineAdapter.COUNT_READER.apply(one));
        // The mapper throws instead of returning, and keeps the original exception as the cause.
        SynchronizationException timeout = assertThrows(SynchronizationException.class,
                () -> TaskErrorAdapter.ERROR_MAPPER.apply(new IllegalStateException("locked")));
        assertEquals("locked", timeout.getCause().getMessage());

        // SQLiteDatabase.create(null) opens an in-memory database, so the two tables exist only
        // for this test.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE log_event_dropped (reason INTEGER)");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER)");
        db.execSQL("INSERT INTO log_event_dropped VALUES (1)");
        db.execSQL("INSERT INTO global_log_event_state VALUES (0)");
        // Kind 1 with an event store whose clock returns 1234 both clears the dropped-event table
        // and stamps the upload time from that clock.
        new TaskFunctionAdapter(new SQLiteEventStore(() -> 1234L), 1).apply(db);
        assertEquals(0, db.rawQuery("SELECT * FROM log_event_dropped", null).getCount());
        Cursor state = db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state", null);
        state.moveToFirst();
        assertEquals(1234L, state.getLong(0));

        Cursor batch = rows(new Object[]{7, new byte[]{9}});
        batch.moveToFirst();
        // Kind 0 with g_2 turns the current row into an entry, with the integer column as the key
        // and the blob column as a ByteString value.
        Map.Entry<?, ?> decoded = (Map.Entry<?, ?>) new TaskFunctionAdapter(new g_2(), 0).apply(batch);
        assertEquals(7, decoded.getKey());
        assertEquals(ByteString.copyFrom(new byte[]{9}), decoded.getValue());
    }

    @Test
    public void thenBranches() throws Exception {
        DocumentKey key = new DocumentKey("pills/1");
        Document found = new Document(key, Document.FOUND_DOCUMENT, true);
        // A found document is passed through as the same instance.
        assertSame(found, SplineAdapter.THREAD_READER.then(Tasks.forResult(found)));
        assertNull(SplineAdapter.THREAD_READER.then(Tasks.forResult(new Document(key, Document.NO_DOCUMENT, false))));
        // A document in the unknown state raises UNAVAILABLE instead of returning.
        FirebaseFirestoreException notCached = assertThrows(FirebaseFirestoreException.class,
                () -> SplineAdapter.THREAD_READER.then(Tasks.forResult(new Document(key, Document.UNKNOWN_DOCUMENT, false))));
        assertEquals(FirebaseFirestoreException.Code.UNAVAILABLE, notCached.getCode());

        assertNull(TaskErrorAdapter.CONTINUATION.then(Tasks.forResult(null)));
        FirebaseFirestoreException own = new FirebaseFirestoreException("own", FirebaseFirestoreException.Code.UNKNOWN);
        // A FirebaseFirestoreException is rethrown as the same instance, while other failures are
        // wrapped.
        assertSame(own, assertThrows(FirebaseFirestoreException.class, () -> TaskErrorAdapter.CONTINUATION.then(Tasks.forException(own))));
        FirebaseFirestoreException wrapped = assertThrows(FirebaseFirestoreException.class,
                () -> TaskErrorAdapter.CONTINUATION.then(Tasks.forException(new IOException("io"))));
        assertEquals(FirebaseFirestoreException.Code.UNKNOWN, wrapped.getCode());
        assertEquals("io", wrapped.getCause().getMessage());
        // A gRPC status exception keeps its status as the Firestore code, here UNAVAILABLE.
        FirebaseFirestoreException grpc = assertThrows(FirebaseFirestoreException.class,
                () -> TaskErrorAdapter.CONTINUATION.then(Tasks.forException(Status.UNAVAILABLE.asException())));
        assertEquals(FirebaseFirestoreException.Code.UNAVAILABLE, grpc.getCode());

        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        // Kind 2 copies a task's outcome into the source, and the first outcome wins, so the later
        // failure leaves the result as "r".
        new TaskFunctionAdapter(source, 2).then(Tasks.forResult("r"));
        new TaskFunctionAdapter(source, 2).then(Tasks.forException(new IOException()));
        assertEquals("r", source.getTask().getResult());
        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        // On a fresh source the failure is passed on with its message unchanged.
        new TaskFunctionAdapter(failed, 2).then(Tasks.forException(new IOException("x")));
        assertEquals("x", failed.getTask().getException().getMessage());

        FirebaseFirestore firestore = new FirebaseFirestore();
        // Kind 3 builds a DocumentSnapshot for the reference, and for this document both the
        // pending-writes and from-cache flags are set.
        DocumentSnapshot snapshot = (DocumentSnapshot) new TaskFunctionAdapter(new DocumentReference(key, firestore), 3).then(Tasks.forResult(found));
        assertTrue(snapshot.hasPendingWrites && snapshot.isFromCache);
        assertSame(key, snapshot.key);
        // A null document still yields a snapshot, but without pending writes.
        assertFalse(((DocumentSnapshot) new TaskFunctionAdapter(new DocumentReference(key, firestore), 3).then(Tasks.forResult(null))).hasPendingWrites);
        Query query = new Query(new com.google.firebase.firestore.core.Query(), firestore);
        ViewSnapshot view = new ViewSnapshot();
        // Kind 4 wraps the view in a QuerySnapshot bound to the same underlying query and
        // Firestore instance.
        QuerySnapshot result = (QuerySnapshot) new TaskFunctionAdapter(query, 4).then(Tasks.forResult(view));
        assertSame(view, result.snapshot);
        assertSame(query.do_, result.originalQuery.do_);
        assertSame(firestore, result.firestore);
    }

    @Test
    public void readersAndExtractors() throws IOException {
        // Unknown members such as "extra" are skipped, and frames are read as a nested array of
        // objects.
        Thread thread = (Thread) SplineAdapter.THREAD_READER.do_(new JsonReader(new StringReader(
                "{\"name\":\"main\",\"extra\":[1],\"importance\":4,\"frames\":[{\"pc\":7,\"file\":\"f\",\"symbol\":\"run\"}]}")));
        assertEquals("main", thread.name);
        assertEquals(4, thread.importance);
        assertEquals(7, thread.frames.get(0).pc);
        assertEquals("run", thread.frames.get(0).symbol);
        // Both readers below consume from this one array in turn, so their order has to match the
        // JSON: the string first, then the number.
        JsonReader values = new JsonReader(new StringReader("[\"v\", 5]"));
        values.beginArray();
        assertEquals("v", AnticipateAdapter.JSON_READER.do_(values));
        // The number comes back as a Long.
        assertEquals(5L, TaskErrorAdapter.REPORT_READER.do_(values));
        // The translator returns the same instance it receives.
        assertSame("k", AnticipateAdapter.KEY_TRANSLATOR.translate("k"));

        Context context = RuntimeEnvironment.getApplication();
        assertEquals(String.valueOf(context.getApplicationInfo().targetSdkVersion), AnticipateAdapter.VERSION_EXTRACTOR.extract(context));
        // With no installer set, the extractor returns an empty string.
        assertEquals("", SplineAdapter.INSTALLER_NAME_EXTRACTOR.extract(context));
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "com.store/beta app");
        // The slash and the space are each replaced by an underscore.
        assertEquals("com.store_beta_app", SplineAdapter.INSTALLER_NAME_EXTRACTOR.extract(context));
    }
}

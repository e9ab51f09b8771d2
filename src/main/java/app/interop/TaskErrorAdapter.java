/*
 * Stateless bundle of callbacks: a decelerate easing curve, a task continuation that passes
 * success through and surfaces failures as Firestore exceptions, a mapper that wraps any throwable
 * as a lock-timeout synchronization exception, and a do_ method delegating to a
 * CrashlyticsReportJsonTransform helper.
 */
package app.interop;

import android.util.JsonReader;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.util.Util;

import java.io.IOException;

public final class TaskErrorAdapter implements Interpolator, SQLiteEventStore.N_2, CrashlyticsReportJsonTransform.N_2,
		Continuation {
	public static final TaskErrorAdapter CONTINUATION = new TaskErrorAdapter();
	public static final TaskErrorAdapter ERROR_MAPPER  = new TaskErrorAdapter();
	public static final TaskErrorAdapter REPORT_READER    = new TaskErrorAdapter();

	@Override public final float getInterpolation(float x) { return (float) Easing.getInterpolator("decelerate").get(x);}

	@Override public final Object then(Task t) {
		try {
			if (t.isSuccessful()) {
				return (Void) t.getResult();
			}
			// The failure first passes through Util.if_. A FirebaseFirestoreException result is
			// rethrown as is; anything else is wrapped with code UNKNOWN and kept as the cause.
			final Throwable e = Util.if_(t.getException());
			if (e instanceof FirebaseFirestoreException) {
				throw e;
			}
			throw new FirebaseFirestoreException(e.getMessage(), FirebaseFirestoreException.Code.UNKNOWN, e);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override public final Object apply(Object e) {
		final Throwable cause = (Throwable) e;
		throw new SynchronizationException("Timed out while trying to acquire the lock.", cause);
	}

	@Override public final Object do_(JsonReader r) throws IOException { return CrashlyticsReportJsonTransform.try_(r); }

	// throws a checked exception without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		// The cast to T is erased, so nothing is converted at runtime, and the caller's throw
		// statement is never reached.
		throw (T) t;
	}
}

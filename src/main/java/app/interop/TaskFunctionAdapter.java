/*
 * Reads the field f differently depending on the method called and on kind. getInterpolation
 * treats f as an easing curve name. apply treats it as an event store for kind 1 and a g_2
 * otherwise. then treats it as a completion source for kind 2, a document reference for kind 3 and
 * a query otherwise. The caller must match f's type to kind and to the method used, or the casts
 * fail with ClassCastException.
 */
package app.interop;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.core.ViewSnapshot;
import com.google.firebase.firestore.local.g_2;
import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.util.Function;

public final class TaskFunctionAdapter implements Interpolator, SQLiteEventStore.N_2, Continuation, Function {
	public TaskFunctionAdapter(Object f, int kind) {
		this.kind = kind;
		this.f = f;
	}

	public final int    kind;
	public final Object f;

	@Override public final float getInterpolation(float x) { return (float) Easing.getInterpolator((String) f).get(x);}

	@Override public final Object apply(Object o) {
		switch (kind) {
			case 1: {
				final var store = (SQLiteEventStore) f;
				final var data = (SQLiteDatabase) o;
				// Clears the dropped-event rows, then stores the value of store.if_.getTime() as
				// the last metrics upload time. It returns null because there is no result.
				data.compileStatement("DELETE FROM log_event_dropped").execute();
				data.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms="
						+ store.if_.getTime()).execute();
				return null;
			}
			default: {
				final var cache = (g_2) f;
				final var data = (Cursor) o;
				return cache.catch_(data.getInt(0),
				                    data.getBlob(1));
			}
		}
	}

	@Override public final Object then(Task t) {
		switch (kind) {
			case 2: {
				final var taskCompletionSource = (TaskCompletionSource) f;
				// Forwards the task's outcome to the completion source; the try variants leave the
				// source alone if it is already complete.
				if (t.isSuccessful()) {
					taskCompletionSource.trySetResult(t.getResult());
				} else {
					taskCompletionSource.trySetException(t.getException());
				}
				return null;
			}
			case 3: {
				final var reference = (DocumentReference) f;
				final var document = (Document) t.getResult();
				// A null result counts as having no local mutations, so the null check guards the
				// call.
				final boolean hasLocalMutations = document != null && document.hasLocalMutations();
				return new DocumentSnapshot(reference.if_, reference.do_, document, true, hasLocalMutations);
			}
			default: {
				final var query = (Query) f;
				return new QuerySnapshot(new Query(query.do_, query.if_), (ViewSnapshot) t.getResult(),
				                         query.if_);
			}
		}
	}

}

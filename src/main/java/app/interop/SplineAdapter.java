/*
 * Another stateless bundle of library callbacks. It provides a custom spline easing curve, a JSON
 * parser that builds a crash report thread, an installer-name extractor, a Firestore cache-read
 * continuation and a cursor reader that returns the long in column 0. The four constants are
 * identical instances told apart only by name.
 */
package app.interop;

import android.content.Context;
import android.database.Cursor;
import android.util.JsonReader;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.ImmutableList;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.util.Function;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.io.IOException;
import java.util.ArrayList;

public final class SplineAdapter
		implements Interpolator, LibraryVersionComponent.VersionExtractor, CrashlyticsReportJsonTransform.N_2,
		Continuation, Function
{
	public static final SplineAdapter THREAD_READER       = new SplineAdapter();
	public static final SplineAdapter COUNT_READER       = new SplineAdapter();
	public static final SplineAdapter SPLINE_EASING   = new SplineAdapter();
	public static final SplineAdapter INSTALLER_NAME_EXTRACTOR = new SplineAdapter();

	@Override public final float getInterpolation(float x) {
		return (float) Easing.getInterpolator("spline(0.0, 0.2, 0.4, 0.6, 0.8 ,1.0, 0.8, 1.0, 0.9, 1.0)").get(x);
	}

	/**
	 * Reads one JSON object field by field. Name and importance are set directly, and unknown
	 * fields are skipped with skipValue so that extra keys don't stop the parse.
	 */
	@Override public final Object do_(JsonReader r) throws IOException {
		final CrashlyticsReport.Session.Event.Application.Execution.Thread.Builder builder =
				CrashlyticsReport.Session.Event.Application.Execution.Thread.builder();
		r.beginObject();
		while (r.hasNext()) {
			final String name = r.nextName();
			switch (name) {
				// Each array element is handed to CrashlyticsReportJsonTransform.do_, and the
				// results are kept in order as an immutable list.
				case "frames": {
					final ArrayList<CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame> frames =
							new ArrayList<>();
					r.beginArray();
					while (r.hasNext()) {
						frames.add(CrashlyticsReportJsonTransform.do_(r));
					}
					r.endArray();
					builder.setFrames(ImmutableList.from(frames));
					break;
				}
				case "name":
					builder.setName(r.nextString());
					break;
				case "importance":
					builder.setImportance(r.nextInt());
					break;
				default:
					r.skipValue();
					break;
			}
		}
		r.endObject();
		return builder.build();
	}

	@Override public final String extract(Object c) {
		final Context context = (Context) c;
		// getInstallerPackageName returns null when the installer is unknown. That case yields an
		// empty string instead of calling the helper.
		final String installerPackageName =
				context.getPackageManager().getInstallerPackageName(context.getPackageName());
		return installerPackageName != null ? FirebaseCommonRegistrar.if_(installerPackageName) : "";
	}

	/**
	 * Converts a cache lookup result. A found document is returned, and a document known not to
	 * exist becomes null. Any other state throws UNAVAILABLE, because absence from the cache
	 * doesn't prove absence on the server.
	 */
	@Override public final Object then(Task t) throws FirebaseFirestoreException {
		Document document = (Document) t.getResult();
		if (!document.isFoundDocument()) {
			if (!document.isNoDocument()) {
				throw new FirebaseFirestoreException("Failed to get document from cache. (However, this document may exist on the server. Run again without setting source to CACHE to attempt to retrieve the document from the server.)",
						FirebaseFirestoreException.Code.UNAVAILABLE);
			}
			document = null;
		}
		return document;
	}

	/**
	 * The cursor must already be positioned on a row.
	 */
	@Override public final Object apply(Object c) {return ((Cursor) c).getLong(0);}
}

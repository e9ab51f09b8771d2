/*
 * Groups several library callbacks whose apply behaviour depends on the kind fixed at
 * construction, and the six shared constants use kinds 0 to 5. Kind 1 merges cursor blobs and kind
 * 2 serialises a crash report to UTF-8 JSON bytes. Every other kind reads a Firestore field
 * filter's inequality flag. The remaining methods ignore kind: they give a standard easing curve,
 * a half-close on a gRPC call and an identity request transform.
 */
package app.interop;

import android.database.Cursor;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.firestore.core.FieldFilter;
import com.google.firebase.firestore.util.Function;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import io.grpc.ClientCall;

import java.nio.charset.Charset;
import java.util.ArrayList;

public final class MultiFunctionAdapter
		implements Interpolator, SQLiteEventStore.N_2, Transformer, Function, OnSuccessListener,
		Picasso.RequestTransformer
{
	public static final MultiFunctionAdapter INEQUALITY_FILTER  = new MultiFunctionAdapter(0);
	public static final MultiFunctionAdapter BLOB_CONCAT = new MultiFunctionAdapter(1);
	public static final MultiFunctionAdapter REPORT_ENCODER    = new MultiFunctionAdapter(2);
	public static final MultiFunctionAdapter HALF_CLOSE_CALL = new MultiFunctionAdapter(3);
	public static final MultiFunctionAdapter IDENTITY_REQUEST = new MultiFunctionAdapter(4);
	public static final MultiFunctionAdapter SYNC_LISTENER_STUB = new MultiFunctionAdapter(5);

	/**
	 * Selects the branch of apply; any value other than 1 or 2 falls through to the filter check.
	 */
	public final int kind;

	@Override public final float getInterpolation(float x) { return (float) Easing.getInterpolator("standard").get(x);}

	@Override public final Object apply(Object o) {
		switch (kind) {
			case 1: {
				final var data = (Cursor) o;
				final ArrayList<byte[]> blobs = new ArrayList<>();
				int total = 0;
				// The first pass collects each row's blob from column 0 and sums the lengths, so
				// the result array is sized once. For example, blobs of 3 and 5 bytes give a total
				// of 8, copied at offsets 0 and 3. An empty cursor yields a zero-length array.
				while (data.moveToNext()) {
					byte[] blob = data.getBlob(0);
					blobs.add(blob);
					total += blob.length;
				}
				// concatenate all blobs into one array
				byte[] merge = new byte[total];
				int offset = 0;
				for (int i = 0; i < blobs.size(); i++) {
					byte[] blob = blobs.get(i);
					System.arraycopy(blob, 0, merge, offset, blob.length);
					offset += blob.length;
				}
				return merge;
			}
			case 2: {
				final var report = (CrashlyticsReport) o;
				return DataTransportCrashlyticsReportSender.for_.reportToJson(report)
				                                           .getBytes(Charset.forName("UTF-8"));
			}
			default:
				return ((FieldFilter) o).isInequality();
		}
	}

	@Override public final void onSuccess(Object o) { ((ClientCall<?, ?>) o).halfClose(); }

	public MultiFunctionAdapter(int kind) { this.kind = kind; }

	@Override public final Request transformRequest(Request request) { return request; }
}

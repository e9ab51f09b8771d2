/*
 * Bundles several library callbacks into one stateless class: an anticipate easing curve, a do_
 * method that hands the reader to a CrashlyticsReportJsonTransform helper, a version extractor
 * that passes a Context to a FirebaseCommonRegistrar helper, and a key translator that returns
 * keys unchanged.
 */
package app.interop;

import android.content.Context;
import android.util.JsonReader;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class AnticipateAdapter implements Interpolator, LibraryVersionComponent.VersionExtractor,
		CrashlyticsReportJsonTransform.N_2, ImmutableSortedMap.Builder.KeyTranslator {
	/**
	 * The three instances are interchangeable, because the class has no fields; each name only
	 * marks the role a caller uses it for.
	 */
	public static final AnticipateAdapter JSON_READER        = new AnticipateAdapter();
	public static final AnticipateAdapter VERSION_EXTRACTOR   = new AnticipateAdapter();
	public static final AnticipateAdapter KEY_TRANSLATOR   = new AnticipateAdapter();

	@Override public final float getInterpolation(float x) { return (float) Easing.getInterpolator("anticipate").get(x);}

	@Override public final Object do_(JsonReader r) { return CrashlyticsReportJsonTransform.if_(r); }

	/**
	 * The argument must be a Context; any other object fails the cast with ClassCastException.
	 */
	@Override public final String extract(Object c) { return FirebaseCommonRegistrar.do_((Context) c); }

	@Override public final Object translate(Object k) {
		return k;
	}
}

// Stand-in for Crashlytics' JSON transform (firebase-crashlytics, not served): reads report parts from JSON and writes
// a report's public fields as JSON.
package com.google.firebase.crashlytics.internal.model.serialization;

import android.util.JsonReader;
import android.util.JsonWriter;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame;
import com.google.firebase.encoders.DataEncoder;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class CrashlyticsReportJsonTransform {

    /** Reads one value. */
    public interface N_2 {
        Object do_(JsonReader reader) throws IOException;
    }

    public static final DataEncoder do_ = new DataEncoder() {
        @Override
        public void encode(Object o, Writer writer) throws IOException {
            JsonWriter json = new JsonWriter(writer);
            write(json, o);
            json.flush();
        }

        @Override
        public String encode(Object o) {
            StringWriter out = new StringWriter();
            try {
                encode(o, out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return out.toString();
        }
    };

    private static void write(JsonWriter json, Object o) throws IOException {
        if (o == null) {
            json.nullValue();
        } else if (o instanceof String) {
            json.value((String) o);
        } else if (o instanceof Number) {
            json.value((Number) o);
        } else if (o instanceof Boolean) {
            json.value((Boolean) o);
        } else if (o instanceof Iterable) {
            json.beginArray();
            for (Object item : (Iterable<?>) o) {
                write(json, item);
            }
            json.endArray();
        } else {
            json.beginObject();
            // Every public instance field is written by its field name, nulls included, whereas
            // the Crashlytics encoder is configured to leave null values out.
            for (Field f : o.getClass().getFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    json.name(f.getName());
                    try {
                        write(json, f.get(o));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            json.endObject();
        }
    }

    /** Reads a frame object; unknown keys are skipped. */
    public static Frame do_(JsonReader r) throws IOException {
        long pc = 0;
        String symbol = null;
        r.beginObject();
        while (r.hasNext()) {
            String name = r.nextName();
            if (name.equals("pc")) {
                pc = r.nextLong();
            } else if (name.equals("symbol")) {
                symbol = r.nextString();
            } else {
                // The file, offset and importance keys also land here and are dropped, whereas the
                // Crashlytics parser reads them into the frame.
                r.skipValue();
            }
        }
        r.endObject();
        return new Frame(pc, symbol);
    }

    /** Reads a string value. */
    public static Object if_(JsonReader r) {
        try {
            return r.nextString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Reads a number value. */
    public static Object try_(JsonReader r) throws IOException {
        return r.nextLong();
    }

    public String reportToJson(CrashlyticsReport report) {
        return do_.encode(report);
    }
}

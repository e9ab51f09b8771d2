package app.firestore;

import com.google.firebase.firestore.model.Document;

import java.util.Comparator;

public final class DocumentDefaults {
    public static final int defaultValue;

    static {
        // defaultValue is assigned once here and is always 0.
        defaultValue = 0;
        Comparator<Document> comparator = Document.KEY_COMPARATOR;
    }
}

/*
 * Orders documents by a supplied comparator and breaks ties with the document key order, so
 * distinct documents never compare as equal.
 */
package app.firestore;

import com.google.firebase.firestore.model.Document;

import java.util.Comparator;

public final class DocumentOrderComparator implements Comparator {
    public final Comparator<Document> delegate;

    public DocumentOrderComparator(Comparator<Document> delegate) {
        this.delegate = delegate;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Both arguments are cast to Document, so any other type throws ClassCastException.
        int cmp = delegate.compare((Document) lhs, (Document) rhs);
        return cmp == 0 ? Document.KEY_COMPARATOR.compare((Document) lhs, (Document) rhs) : cmp;
    }
}

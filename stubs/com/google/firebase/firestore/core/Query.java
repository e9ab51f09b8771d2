// Stand-in for Firestore's internal query (firebase-firestore, not served): a collection path and its filters.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.model.Document;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters only here; Firestore's core Query also orders, limits and bounds.
 */
public class Query {
    public final String path;
    public final List<FieldFilter> filters = new ArrayList<>();

    public Query() {
        this(null);
    }

    public Query(String path) {
        this.path = path;
    }

    public Query filter(FieldFilter filter) {
        Query query = new Query(path);
        query.filters.addAll(filters);
        query.filters.add(filter);
        return query;
    }

    /** A document directly in the collection that passes every filter. */
    public boolean matches(Document document) {
        String key = document.key.path;
        if (path == null || !key.startsWith(path + "/") || key.indexOf('/', path.length() + 1) >= 0) {
            return false;
        }
        for (FieldFilter filter : filters) {
            if (!filter.matches(document)) {
                return false;
            }
        }
        return true;
    }
}

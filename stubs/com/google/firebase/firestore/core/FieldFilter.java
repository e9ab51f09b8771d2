// Stand-in for Firestore's field filter (firebase-firestore, not served): a field, an operator and a value; only
// equality (whereEqualTo) is run.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.model.Document;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

public class FieldFilter {
    private static final List<String> INEQUALITIES = Arrays.asList("<", "<=", ">", ">=", "!=", "not-in");

    public final String field;
    public final String operator;
    public final Object value;

    public FieldFilter(String field, String operator, Object value) {
        this.field = field;
        this.operator = operator;
        this.value = value;
    }

    public boolean isInequality() {
        return INEQUALITIES.contains(operator);
    }

    /**
     * Any operator but == fails here; Firestore evaluates every operator.
     */
    public boolean matches(Document document) {
        return "==".equals(operator) && document.data != null && document.data.has(field)
                && new Gson().toJsonTree(value).equals(document.data.get(field));
    }
}

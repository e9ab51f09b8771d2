// Stand-in for Firestore's field filter (firebase-firestore, not served): a field, an operator and a value.
package com.google.firebase.firestore.core;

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
}

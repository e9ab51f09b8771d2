/*
 * Lists the look fields of a pill record in display order. Each constant has a label string id,
 * reads its own value from an Mpc, and reports whether the search can filter on it.
 */
package com.selvirel.jalsavex;

import com.selvirel.lib.service.Mpc;

/**
 * The fields of a pill record's "mpc" object (its look), one row each on the detail screen. The
 * first five are filters of the pill search.
 */
public enum MpcField {
    /**
     * Declaration order matters, because searchable compares positions with SIZE.
     */
    IMPRINT(R.string.mpc_imprint), COLOR(R.string.mpc_color), SHAPE(R.string.mpc_shape), SCORE(R.string.mpc_score),
    SIZE(R.string.mpc_size), IMPRINT_COLOR(R.string.mpc_imprint_color), IMPRINT_TYPE(R.string.mpc_imprint_type),
    SYMBOL(R.string.mpc_symbol);

    /**
     * The field's name as the detail rows show it.
     */
    public final int label;

    MpcField(int label) {
        this.label = label;
    }

    public boolean searchable() {
        // True for IMPRINT through SIZE, the first five, and false for the last three. Moving a
        // constant before or after SIZE changes the result.
        return compareTo(SIZE) <= 0;
    }

    /**
     * mpc must be non-null, because every branch reads a field from it.
     */
    public String value(Mpc mpc) {
        switch (this) {
            case IMPRINT:
                return mpc.imprint;
            case COLOR:
                return mpc.color;
            case SHAPE:
                return mpc.shape;
            case SCORE:
                return mpc.score;
            case SIZE:
                return mpc.size;
            case IMPRINT_COLOR:
                return mpc.imprintColor;
            case IMPRINT_TYPE:
                return mpc.imprintType;
            // Only SYMBOL reaches the default branch now, but any constant added later without its
            // own case will also return symbol.
            default:
                return mpc.symbol;
        }
    }
}

/*
 * Immutable item that pairs an MpcField with its string value. MpcViewHolder reads both fields to
 * fill one row.
 */
package com.selvirel.jalsavex.adapter.mpc;

import com.selvirel.jalsavex.MpcField;

public class MpcObj implements MpcView {
    public final String value;
    public final MpcField field;

    public MpcObj(MpcField field, String value) {
        this.value = value;
        this.field = field;
    }
}

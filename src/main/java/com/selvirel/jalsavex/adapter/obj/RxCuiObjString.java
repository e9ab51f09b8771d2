/*
 * Immutable wrapper of one int rxcui, which SimpleRxCuiViewHolder shows as decimal text.
 */
package com.selvirel.jalsavex.adapter.obj;

public class RxCuiObjString {
    public final int rxcui;

    public RxCuiObjString(int rxcui) {
        this.rxcui = rxcui;
    }
}

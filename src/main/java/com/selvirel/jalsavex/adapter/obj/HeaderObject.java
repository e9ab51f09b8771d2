/*
 * Immutable holder of one title string, which HeaderViewHolder writes into its text view.
 */
package com.selvirel.jalsavex.adapter.obj;

public class HeaderObject {
    public final String title;

    public HeaderObject(String title) {
        this.title = title;
    }
}

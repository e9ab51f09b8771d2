/*
 * Abstract immutable pair of name and value strings, which Simple2TextViewHolder shows in two
 * columns.
 */
package com.selvirel.jalsavex.adapter.obj;

public abstract class NValue {
    public final String value;
    public final String name;

    public NValue(String name, String value) {
        this.name = name;
        this.value = value;
    }
}

package com.selvirel.jalsavex.adapter.obj;

/**
 * Values connection -> 1st column - names, 2nd column - values
 *
 * @see com.selvirel.jalsavex.adapter.viewHolder.Simple2TextViewHolder
 */
public class NameValue1_2 extends NValue {
    /**
     * Passes name and value through to NValue unchanged.
     */
    public NameValue1_2(String name, String value) {
        super(name, value);
    }
}

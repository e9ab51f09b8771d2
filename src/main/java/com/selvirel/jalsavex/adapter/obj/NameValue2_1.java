/*
 * NValue subclass that adds nothing and only passes name and value up to the parent.
 */
package com.selvirel.jalsavex.adapter.obj;

public class NameValue2_1 extends NValue {
    public NameValue2_1(String name, String value) {
        super(name, value);
    }
}

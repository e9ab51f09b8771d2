/*
 * A Gson model holding the value of a JSON object's "oid" key.
 */
package com.selvirel.lib;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Id {

    @SerializedName("oid")
    @Expose
    public String oid;

}

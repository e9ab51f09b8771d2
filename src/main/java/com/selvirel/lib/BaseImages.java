/*
 * A Gson model for one JSON image record. Each field is read from the key of the same name, and
 * mpc is parsed into a nested Mpc object.
 */
package com.selvirel.lib;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvirel.lib.service.Mpc;

public class BaseImages {

    @SerializedName("labeler")
    @Expose
    public String labeler;
    @SerializedName("ndc11")
    @Expose
    public String ndc11;
    /**
     * Integer rather than int, so a missing key leaves the field null.
     */
    @SerializedName("rxcui")
    @Expose
    public Integer rxcui;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("part")
    @Expose
    public Integer part;
    @SerializedName("mpc")
    @Expose
    public Mpc mpc;
}

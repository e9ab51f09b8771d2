/*
 * Gson fills these eight text fields from the like-named keys. Every value stays a String, so a
 * JSON number such as a size of 12 arrives as "12" and a boolean as "true".
 */
package com.selvirel.lib.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "mpc" object of a pill record: how the pill looks. Missing keys leave fields null.
 */
public class Mpc {

    @SerializedName("size")
    @Expose
    public String size;
    @SerializedName("shape")
    @Expose
    public String shape;
    @SerializedName("color")
    @Expose
    public String color;
    @SerializedName("imprint")
    @Expose
    public String imprint;
    @SerializedName("imprintColor")
    @Expose
    public String imprintColor;
    @SerializedName("imprintType")
    @Expose
    public String imprintType;
    @SerializedName("score")
    @Expose
    public String score;
    @SerializedName("symbol")
    @Expose
    public String symbol;
}

/*
 * Gson maps the "_id" and "ingredients" keys to nested Id and Ingredients objects and takes the
 * remaining record fields from BaseImages; a key missing from the document leaves its field null.
 */
package com.selvirel.lib;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One exported pill record: the shared record fields, its document id and its ingredients.
 * Public fields and the no-argument constructor let a document be read into it.
 */
public class Export extends BaseImages {

    @SerializedName("_id")
    @Expose
    public Id _id;
    @SerializedName("ingredients")
    @Expose
    public Ingredients ingredients;

    public Export() {
    }
}

/*
 * Gson fills the image id and its URL here, and the shared record fields in BaseImages.
 */
package gov.nih.nlm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvirel.lib.BaseImages;

/**
 * One record of the pill image search's reply: the shared record fields plus the image.
 */
public class NlmRxImage extends BaseImages {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("imageUrl")
    @Expose
    public String imageUrl;

    /**
     * Returns the labeler field inherited from BaseImages, unchanged.
     */
    public String getLabeler() {
        return labeler;
    }
}

/*
 * Gson reads the reply's replyStatus object into the nested ReplyStatus and its nlmRxImages array
 * into a list. The two counts tell how much lies beyond this page: with imageCount 50 on page 1
 * and totalImageCount 120, later pages hold the other 70 records.
 */
package gov.nih.nlm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the pill image search: its status and one page of records. Missing keys leave fields null.
 */
public class NlmRxImagesReply {

    @SerializedName("replyStatus")
    @Expose
    public ReplyStatus replyStatus;
    /**
     * Null when the key is absent, not an empty list.
     */
    @SerializedName("nlmRxImages")
    @Expose
    public List<NlmRxImage> nlmRxImages;

    /**
     * Static, so Gson can create it without an enclosing reply.
     */
    public static class ReplyStatus {
        @SerializedName("success")
        @Expose
        public Boolean success;
        @SerializedName("date")
        @Expose
        public String date;
        /**
         * Records on this page.
         */
        @SerializedName("imageCount")
        @Expose
        public Integer imageCount;
        /**
         * Records matching the query, on all pages.
         */
        @SerializedName("totalImageCount")
        @Expose
        public Integer totalImageCount;
    }
}

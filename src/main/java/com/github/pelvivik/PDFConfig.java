/*
 * Carries the viewer's two settings across an Intent as a Parcelable. writeToParcel writes the
 * path and then the orientation. The Parcel constructor, reached through CREATOR, reads them back
 * in that same order.
 */
package com.github.pelvivik;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What PDFViewActivity opens, passed under EXTRA_KEY: the file's path and the swipe orientation
 * (PDFViewPager.HORIZONTAL or VERTICAL).
 */
public class PDFConfig implements Parcelable {
    public static final String EXTRA_KEY = "PDFConfig";

    public String filepath;
    /**
     * Defaults to horizontal, so a config that never sets it swipes sideways.
     */
    public int swipeorientation = PDFViewPager.HORIZONTAL;

    public PDFConfig() {
    }

    /**
     * The reads must follow writeToParcel's order: the string first, then the int.
     */
    public PDFConfig(Parcel in) {
        filepath = in.readString();
        swipeorientation = in.readInt();
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public int getSwipeorientation() {
        return swipeorientation;
    }

    public void setSwipeorientation(int swipeorientation) {
        this.swipeorientation = swipeorientation;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filepath);
        dest.writeInt(swipeorientation);
    }

    /**
     * Android finds this field by the name CREATOR when it rebuilds the object from a parcel.
     */
    public static final Creator<PDFConfig> CREATOR = new Creator<PDFConfig>() {
        @Override
        public PDFConfig createFromParcel(Parcel in) {
            return new PDFConfig(in);
        }

        @Override
        public PDFConfig[] newArray(int size) {
            return new PDFConfig[size];
        }
    };
}

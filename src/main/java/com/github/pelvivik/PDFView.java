/*
 * Collects viewer settings into one PDFConfig through chained calls and then launches the viewer
 * with it. Each setter changes the shared config and returns this. start() sends the config as an
 * extra and can be called again to open the viewer once more.
 */
package com.github.pelvivik;

import android.app.Activity;
import android.content.Intent;

/**
 * Builder that opens a PDF file in PDFViewActivity:
 * PDFView.with(activity).fromfilepath(path).swipeHorizontal(false).start().
 */
public class PDFView {
    public final Activity activity;
    /**
     * The config is created with PDFConfig's defaults, so skipping swipeHorizontal keeps
     * horizontal paging and skipping fromfilepath leaves the path null.
     */
    public final PDFConfig config = new PDFConfig();

    public PDFView(Activity activity) {
        this.activity = activity;
    }

    public static PDFView with(Activity activity) {
        return new PDFView(activity);
    }

    public PDFView fromfilepath(String filepath) {
        config.setFilepath(filepath);
        return this;
    }

    /**
     * false swipes the pages vertically.
     */
    public PDFView swipeHorizontal(boolean horizontal) {
        config.setSwipeorientation(horizontal ? PDFViewPager.HORIZONTAL : PDFViewPager.VERTICAL);
        return this;
    }

    public void start() {
        Intent intent = new Intent(activity, PDFViewActivity.class);
        intent.putExtra(PDFConfig.EXTRA_KEY, config);
        activity.startActivity(intent);
    }
}

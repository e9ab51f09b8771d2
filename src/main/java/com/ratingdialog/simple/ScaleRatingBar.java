/*
 * Rating bar that gives BaseRatingBar.postStars one ScaleStarRunnable per star, posted on the main
 * thread.
 */
package com.ratingdialog.simple;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import app.ui.ScaleStarRunnable;

/**
 * Rating bar whose stars fill one after another, 15 ms apart; the star matching a whole rating
 * pulses.
 */
public class ScaleRatingBar extends BaseRatingBar {
    /**
     * Static and tied to the main looper, so every instance posts through this one handler.
     */
    public static final Handler uiHandler = new Handler(Looper.getMainLooper());

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void fillRatingBar(float rating) {
        // Each runnable gets this bar, the star's index, lastStar, the star and the full requested
        // rating.
        postStars(uiHandler, rating, (index, lastStar, star) -> new ScaleStarRunnable(this, index, lastStar, star, rating));
    }
}

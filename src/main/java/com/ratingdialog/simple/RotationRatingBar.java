/*
 * Rating bar that gives BaseRatingBar.postStars one RotationStarRunnable per star, posted on the
 * main thread.
 */
package com.ratingdialog.simple;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import app.ui.RotationStarRunnable;

/**
 * Rating bar whose stars fill one after another, 15 ms apart; the star matching a whole rating
 * spins.
 */
public class RotationRatingBar extends BaseRatingBar {
    /**
     * Static, so every instance posts through the same main-looper handler.
     */
    public static final Handler uiHandler = new Handler(Looper.getMainLooper());

    public RotationRatingBar(Context context) {
        super(context);
    }

    public RotationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void fillRatingBar(float rating) {
        // The factory gets each star's index, lastStar and the star, and passes the requested
        // rating to every runnable.
        postStars(uiHandler, rating, (index, lastStar, star) -> new RotationStarRunnable(this, index, lastStar, star, rating));
    }
}

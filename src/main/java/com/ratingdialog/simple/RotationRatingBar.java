package com.ratingdialog.simple;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;

import app.ui.RotationStarRunnable;

/**
 * Rating bar whose stars fill one after another, 15 ms apart; the star matching a whole rating
 * spins.
 */
public class RotationRatingBar extends BaseRatingBar {
    public static final Handler uiHandler = new Handler(Looper.getMainLooper());
    public static final long STAR_DELAY = 15;
    public final Object runnableToken = new Object();

    public RotationRatingBar(Context context) {
        super(context);
    }

    public RotationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void fillRatingBar(float rating) {
        uiHandler.removeCallbacksAndMessages(runnableToken);
        double lastStar = Math.ceil(rating);
        long delay = 0;
        for (PartialView star : partialViews) {
            int index = (int) star.getTag();
            if (index > lastStar) {
                star.setEmpty();
                continue;
            }
            delay += STAR_DELAY;
            uiHandler.postAtTime(new RotationStarRunnable(this, index, lastStar, star, rating), runnableToken, SystemClock.uptimeMillis() + delay);
        }
    }
}

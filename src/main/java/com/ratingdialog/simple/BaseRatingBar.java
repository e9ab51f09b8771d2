/*
 * Builds a horizontal row of PartialView stars, each tagged with its 1-based position, and keeps
 * the current rating. A touch goes through ratingAt to a stepped value and then to setRating,
 * which clamps it, redraws with fillRatingBar and notifies the listener. postStars is the animated
 * alternative: it schedules one runnable per star from a StarRunnableFactory on a handler, tagged
 * with runnableToken so the next call can cancel them.
 */
package com.ratingdialog.simple;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of numStars stars. A touch sets the rating to the star under the finger, in steps of
 * stepSize; subclasses animate how the stars fill.
 */
public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating);
    }

    /** Makes the runnable that fills and animates one star. */
    public interface StarRunnableFactory {
        /**
         * Receives the star's position, the ceiling of the rating and the star view; postStars
         * posts the runnable rather than running it.
         */
        Runnable create(int index, double lastStar, PartialView star);
    }

    /**
     * Milliseconds between successive stars in postStars.
     */
    public static final long STAR_DELAY = 15;
    /**
     * Passed with every posted star, so removeCallbacksAndMessages can cancel just these
     * runnables.
     */
    public final Object runnableToken = new Object();

    /**
     * This initializer runs before the constructor body, and the constructor's loop reads it, so
     * the views are built for 5 stars.
     */
    public int numStars = 5;
    /**
     * Touch ratings move in half stars.
     */
    public float stepSize = 0.5f;
    public float rating;
    public final List<PartialView> partialViews = new ArrayList<>();
    public OnRatingChangeListener onRatingChangeListener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // 40 dp converted to pixels, used as each star's width and height.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        for (int i = 1; i <= numStars; i++) {
            PartialView star = new PartialView(context);
            // The tag holds the position from 1 to numStars. fillRatingBar and postStars cast it
            // back to int.
            star.setTag(i);
            addView(star, new LayoutParams(size, size));
            partialViews.add(star);
        }
    }

    public float getRating() {
        return rating;
    }

    public int getNumStars() {
        return numStars;
    }

    public void setRating(float rating) {
        // The value is clamped into 0..numStars, so 7 becomes 5 and −1 becomes 0. The listener
        // fires on every call, even when the value is unchanged.
        this.rating = Math.max(0f, Math.min(numStars, rating));
        fillRatingBar(this.rating);
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(this, this.rating);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    /**
     * Without animation: stars up to the rating filled, the last one partly, the rest empty.
     */
    public void fillRatingBar(float rating) {
        // Rating 3.5: lastStar is 4, so stars 1–3 fill, star 4 gets setPartialFilled(3.5) and star
        // 5 empties. Rating 3 makes star 3 the partial one, and rating 0 empties all.
        double lastStar = Math.ceil(rating);
        for (PartialView star : partialViews) {
            int index = (int) star.getTag();
            if (index > lastStar) {
                star.setEmpty();
            } else if (index == lastStar) {
                star.setPartialFilled(rating);
            } else {
                star.setFilled();
            }
        }
    }

    /**
     * Stars past the rating empty at once; the others fill one after another, STAR_DELAY ms apart,
     * through the handler. A new call drops the stars still waiting from the last one.
     */
    public void postStars(Handler handler, float rating, StarRunnableFactory factory) {
        // Cancels every star still waiting from the previous call before new ones are scheduled.
        handler.removeCallbacksAndMessages(runnableToken);
        double lastStar = Math.ceil(rating);
        long delay = 0;
        for (PartialView star : partialViews) {
            int index = (int) star.getTag();
            if (index > lastStar) {
                star.setEmpty();
                continue;
            }
            // Delays grow as 15, 30, 45 ms, so rating 3 fills stars 1 to 3 in turn while stars 4
            // and 5 empty at once.
            delay += STAR_DELAY;
            handler.postAtTime(factory.create(index, lastStar, star), runnableToken, SystemClock.uptimeMillis() + delay);
        }
    }

    /**
     * Rating at x: stars left of it count whole, the one under it in steps of stepSize.
     */
    public float ratingAt(float x) {
        // Before layout there are no widths to measure, so the current rating is returned and the
        // touch changes nothing.
        if (getWidth() == 0 || partialViews.isEmpty()) {
            return rating;
        }
        float starWidth = partialViews.get(0).getWidth();
        if (starWidth <= 0) {
            return rating;
        }
        // The first star's width stands for all of them, since the constructor gives every star
        // the same size. Example: width 100, first star at 0, x = 234, step 0.5 gives raw 2.34;
        // 2.34 / 0.5 = 4.68, ceil gives 5, and 5 × 0.5 = 2.5.
        float raw = (x - partialViews.get(0).getLeft()) / starWidth;
        float stepped = (float) Math.ceil(raw / stepSize) * stepSize;
        // A touch left of the stars clamps to stepSize, so a touch never sets 0. A touch past the
        // last star clamps to numStars.
        return Math.max(stepSize, Math.min(numStars, stepped));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // DOWN and MOVE both return true so the view keeps receiving the gesture.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float value = ratingAt(event.getX());
                // Skipping unchanged values avoids redrawing and notifying on every pixel of
                // movement within one step.
                if (value != rating) {
                    setRating(value);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Lifting the finger counts as a click for click listeners and accessibility.
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}

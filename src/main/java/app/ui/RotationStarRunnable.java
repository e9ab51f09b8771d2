package app.ui;

import android.view.animation.AnimationUtils;

import com.ratingdialog.simple.PartialView;
import com.ratingdialog.simple.RotationRatingBar;
import com.selvirel.ui.R;

import java.util.Objects;

/**
 * Fills one star of a rotation bar. The star whose index is lastStar, the rating rounded up, gets
 * the rating's fraction, and every other star is fully filled.
 */
public final class RotationStarRunnable implements Runnable {
    public final RotationRatingBar ratingBar;
    public final int index;
    public final double lastStar;
    public final PartialView starView;
    public final float rating;

    public RotationStarRunnable(RotationRatingBar ratingBar, int index, double lastStar, PartialView starView, float rating) {
        this.ratingBar = ratingBar;
        this.lastStar = lastStar;
        this.index = index;
        this.starView = starView;
        this.rating = rating;
    }

    @Override
    public final void run() {
        // Fails with NullPointerException before any star is touched if the bar is null.
        Objects.requireNonNull(ratingBar);
        if (index == lastStar) {
            starView.setPartialFilled(rating);
        } else {
            starView.setFilled();
        }
        // Only true when rating is a whole number equal to index, e.g. index 3 and rating 3.0.
        if (index == rating) {
            starView.startAnimation(AnimationUtils.loadAnimation(ratingBar.getContext(), R.anim.rotation));
        }
    }
}

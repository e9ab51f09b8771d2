package app.ui;

import android.view.animation.AnimationUtils;

import com.ratingdialog.simple.PartialView;
import com.ratingdialog.simple.RotationRatingBar;
import com.selvirel.ui.R;

import java.util.Objects;

/**
 * Fills one star of a rotation bar. The star whose index equals rating gets the partial fraction,
 * and every other star is fully filled.
 */
public final class RotationStarRunnable implements Runnable {
    public final RotationRatingBar ratingBar;
    public final int index;
    public final double rating;
    public final PartialView starView;
    public final float fraction;

    public RotationStarRunnable(RotationRatingBar ratingBar, int index, double rating, PartialView starView, float fraction) {
        this.ratingBar = ratingBar;
        this.rating = rating;
        this.index = index;
        this.starView = starView;
        this.fraction = fraction;
    }

    @Override
    public final void run() {
        // Fails with NullPointerException before any star is touched if the bar is null.
        Objects.requireNonNull(ratingBar);
        // Only true when rating is a whole number equal to index, e.g. index 3 and rating 3.0.
        if (index == rating) {
            starView.setPartialFilled(fraction);
        } else {
            starView.setFilled();
        }
        if (index == fraction) {
            starView.startAnimation(AnimationUtils.loadAnimation(ratingBar.getContext(), R.anim.rotation));
        }
    }
}

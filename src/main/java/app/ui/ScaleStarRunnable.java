package app.ui;

import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ratingdialog.simple.PartialView;
import com.ratingdialog.simple.ScaleRatingBar;
import com.selvirel.ui.R;

import java.util.Objects;

/**
 * Fills one star of a scale bar. The star whose index equals rating gets the partial fraction, and
 * every other star is fully filled.
 */
public final class ScaleStarRunnable implements Runnable {
    public final ScaleRatingBar ratingBar;
    public final int index;
    public final double rating;
    public final PartialView starView;
    public final float fraction;

    public ScaleStarRunnable(ScaleRatingBar ratingBar, int index, double rating, PartialView starView, float fraction) {
        this.ratingBar = ratingBar;
        this.rating = rating;
        this.index = index;
        this.starView = starView;
        this.fraction = fraction;
    }


    @Override
    public final void run() {
        Handler handler = ScaleRatingBar.uiHandler;
        // Fails with NullPointerException before any star is touched if the bar is null.
        Objects.requireNonNull(ratingBar);
        // The int index is widened to double, so this holds only for a whole rating, e.g. index 4
        // and rating 4.0.
        if (index == rating) {
            starView.setPartialFilled(fraction);
        } else {
            starView.setFilled();
        }
        if(index == fraction) {
            Animation scaleUp = AnimationUtils.loadAnimation(ratingBar.getContext(), R.anim.scale_up);
            Animation scaleDown = AnimationUtils.loadAnimation(ratingBar.getContext(), R.anim.scale_down);
            starView.startAnimation(scaleUp);
            handler.postDelayed(() -> starView.startAnimation(scaleDown), scaleUp.getDuration());
        }
    }
}

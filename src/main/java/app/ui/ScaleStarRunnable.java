package app.ui;

import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ratingdialog.simple.PartialView;
import com.ratingdialog.simple.ScaleRatingBar;
import com.selvirel.ui.R;

import java.util.Objects;

/**
 * Fills one star of a scale bar. The star whose index is lastStar, the rating rounded up, gets
 * the rating's fraction, and every other star is fully filled.
 */
public final class ScaleStarRunnable implements Runnable {
    public final ScaleRatingBar ratingBar;
    public final int index;
    public final double lastStar;
    public final PartialView starView;
    public final float rating;

    public ScaleStarRunnable(ScaleRatingBar ratingBar, int index, double lastStar, PartialView starView, float rating) {
        this.ratingBar = ratingBar;
        this.lastStar = lastStar;
        this.index = index;
        this.starView = starView;
        this.rating = rating;
    }


    @Override
    public final void run() {
        Handler handler = ScaleRatingBar.uiHandler;
        // Fails with NullPointerException before any star is touched if the bar is null.
        Objects.requireNonNull(ratingBar);
        if (index == lastStar) {
            starView.setPartialFilled(rating);
        } else {
            starView.setFilled();
        }
        // The int index is widened to float, so this holds only for a whole rating, e.g. index 4
        // and rating 4.0.
        if(index == rating) {
            Animation scaleUp = AnimationUtils.loadAnimation(ratingBar.getContext(), R.anim.scale_up);
            Animation scaleDown = AnimationUtils.loadAnimation(ratingBar.getContext(), R.anim.scale_down);
            starView.startAnimation(scaleUp);
            handler.postDelayed(() -> starView.startAnimation(scaleDown), scaleUp.getDuration());
        }
    }
}

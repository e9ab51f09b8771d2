package com.daltetro.rateme;

import android.widget.RatingBar;

/**
 * Visibility 0 is VISIBLE and 8 is GONE.
 */
public final class RatingBarChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RateMeDialog dialog;

    public RatingBarChangeListener(RateMeDialog rateMeDialog) {
        this.dialog = rateMeDialog;
    }

    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public final void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
        RateMeDialog rateMeDialog = this.dialog;
        double ratingNormal = f;
        if (ratingNormal >= 4.0d) {
            rateMeDialog.highRatingView.setVisibility(0);
            rateMeDialog.lowRatingView.setVisibility(8);
        } else if (ratingNormal > 0.0d) {
            rateMeDialog.lowRatingView.setVisibility(0);
            rateMeDialog.highRatingView.setVisibility(8);
        } else {
            rateMeDialog.lowRatingView.setVisibility(8);
            rateMeDialog.highRatingView.setVisibility(8);
        }
        rateMeDialog.currentRating = (int) f;
    }
}

/*
 * Keeps the rate dialog's two answer views in step with its rating bar and stores the whole-star
 * rating on the dialog.
 */
package com.daltetro.rateme;

import android.view.View;
import android.widget.RatingBar;

/**
 * Shows the high-rating view from four stars, the low-rating view below four and neither at zero.
 */
public final class RatingBarChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RateMeDialog dialog;

    public RatingBarChangeListener(RateMeDialog rateMeDialog) {
        this.dialog = rateMeDialog;
    }

    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        RateMeDialog rateMeDialog = this.dialog;
        // fromUser is ignored, so ratings set from code switch the views too; 3.5 counts as low.
        if (rating >= 4.0d) {
            rateMeDialog.highRatingView.setVisibility(View.VISIBLE);
            rateMeDialog.lowRatingView.setVisibility(View.GONE);
        } else if (rating > 0.0d) {
            rateMeDialog.lowRatingView.setVisibility(View.VISIBLE);
            rateMeDialog.highRatingView.setVisibility(View.GONE);
        } else {
            rateMeDialog.lowRatingView.setVisibility(View.GONE);
            rateMeDialog.highRatingView.setVisibility(View.GONE);
        }
        // The cast drops the fraction toward zero, so 4.5 is stored as 4, and 0.5, which shows the
        // low view, is stored as 0.
        rateMeDialog.currentRating = (int) rating;
    }
}

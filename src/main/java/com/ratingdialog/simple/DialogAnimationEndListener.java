/*
 * Second stage of the rating dialog's exit. When the first animation ends, it swaps the dialog's
 * content for the hidden view, starts a 600 ms grow-back of animatedView, and passes the dialog's
 * rating to ratingListener if one is set.
 */
package com.ratingdialog.simple;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * After the rating panel has spun away: hides it, shows the thank-you view and grows
 * animatedView back in, then reports the rating.
 */
public class DialogAnimationEndListener extends AnimatorListenerAdapter {
    public final UiRatingDialog dialog;

    public DialogAnimationEndListener(UiRatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dialog.contentView.setVisibility(View.GONE);
        dialog.hiddenView.setVisibility(View.VISIBLE);
        // setListener(null) clears any listener that a previous animate() on this view left
        // behind, since the view's animator keeps it between animations. Otherwise that listener
        // could fire again when this animation ends.
        dialog.animatedView.animate().scaleX(1).scaleY(1).alpha(1).rotation(0).setDuration(600).setListener(null).start();
        // The rating is reported as the grow-back starts, not when it finishes.
        if (dialog.ratingListener != null) {
            dialog.ratingListener.onRatingSelected(dialog.getRating());
        }
    }
}

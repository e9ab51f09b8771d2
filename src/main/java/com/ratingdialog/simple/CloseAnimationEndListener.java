/*
 * Animator listener that calls dismiss on the dialog when the animation it is attached to ends. A
 * cancelled animation also reaches onAnimationEnd.
 */
package com.ratingdialog.simple;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Closes the dialog once its thank-you view has animated away.
 */
public class CloseAnimationEndListener extends AnimatorListenerAdapter {
    public final UiRatingDialog dialog;

    public CloseAnimationEndListener(UiRatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dialog.dismiss();
    }
}

/*
 * On dismissal, puts the dialog's animated view back at zero scale, zero alpha and no rotation,
 * stops any running animation and hides hiddenView, then notifies ratingListener if one was set.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

import com.ratingdialog.simple.UiRatingDialog;

public final class RatingDialogDismissListener implements DialogInterface.OnDismissListener {
    public final UiRatingDialog dialog;

    public RatingDialogDismissListener(UiRatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        dialog.animatedView.setRotation(0);
        dialog.animatedView.setAlpha(0);
        dialog.animatedView.setScaleY(0);
        dialog.animatedView.setScaleX(0);
        dialog.animatedView.clearAnimation();
        dialog.hiddenView.setVisibility(View.INVISIBLE);
        // The listener is optional; a null one is skipped.
        if(dialog.ratingListener!=null) {
            dialog.ratingListener.onDismiss();
        }
    }
}

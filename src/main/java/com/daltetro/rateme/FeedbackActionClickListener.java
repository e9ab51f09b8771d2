/*
 * Dispatches clicks for four unrelated targets, chosen by actionId, with target cast to the
 * matching type. Branch 0 closes the feedback dialog and reports a refused low rating. Branch 1
 * plays a spinning shrink-and-fade exit on a rating dialog. Branch 2 opens a bundled PDF through a
 * cached copy, and any other id shares a fragment's selected item.
 */
package com.daltetro.rateme;

import android.view.View;

import com.github.pelvivik.PDFView;
import com.ratingdialog.simple.DialogAnimationEndListener;
import com.ratingdialog.simple.UiRatingDialog;
import com.selvirel.health.activity.CalorieCalculator;
import com.selvirel.jalsavex.fragment.Nlmx.NlmRxFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class FeedbackActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public FeedbackActionClickListener(Object obj, int i) {
        actionId = i;
        target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                FeedbackDialog feedbackDialog = (FeedbackDialog) target;
                feedbackDialog.dismiss();
                // The rating comes from the dialog's arguments, so it is the value the dialog was
                // created with, not a live bar value.
                feedbackDialog.onRatingListener.onRating(OnRatingListener.RatingAction.LOW_RATING_REFUSED_TO_GIVE_FEEDBACK, feedbackDialog.getArguments().getFloat(FeedbackDialog.EXTRA_RATING));
                return;
            case 1:
                UiRatingDialog uiRatingDialog = (UiRatingDialog) target;
                // Over 600 ms the view shrinks to nothing, fades out and turns -1800 degrees, five
                // full turns; what happens after the animation is left to
                // DialogAnimationEndListener.
                uiRatingDialog.contentView.animate().scaleY(0.0f).scaleX(0.0f).alpha(0.0f).rotation(-1800.0f).setDuration(600L).setListener(new DialogAnimationEndListener(uiRatingDialog)).start();
                return;
            case 2:
                CalorieCalculator calorieCalculator = (CalorieCalculator) target;
                Objects.requireNonNull(calorieCalculator);
                try {
                    // The asset is copied into the cache once. An existing file is reused as is;
                    // a failed copy leaves none.
                    File file = new File(calorieCalculator.getCacheDir(), "food_calorie_list.pdf");
                    if (!file.exists()) {
                        try (InputStream open = calorieCalculator.getAssets().open("food_calorie_list.pdf");
                             FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                            byte[] buffer = new byte[1024];
                            while (true) {
                                int read = open.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                // Only the bytes actually read are written, since the last chunk
                                // is usually short: a 2500-byte asset goes out as 1024, 1024 and
                                // 452.
                                fileOutputStream.write(buffer, 0, read);
                            }
                        } catch (IOException e) {
                            // A failed copy is logged and its part dropped; the viewer, started on
                            // the same path, reports the missing file, and the next tap copies again.
                            e.printStackTrace();
                            file.delete();
                        }
                    }
                    PDFView.with(calorieCalculator).fromfilepath(file.getAbsolutePath()).swipeHorizontal(false).start();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                NlmRxFragment nlmRxFragment = (NlmRxFragment) target;
                // The leading 0 is passed to shareProxy as is, together with the fragment's
                // current selection.
                nlmRxFragment.callback.shareProxy(0, nlmRxFragment.selectedItem);
                return;
        }
    }
}

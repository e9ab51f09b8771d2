/*
 * Builds the low-rating feedback prompt as a DialogFragment. newInstance stores the e-mail
 * address, app name and rating in the arguments, and the colors and listener in fields.
 * onCreateDialog lays out a send button and a refuse button with RateMeDialog.button. sendFeedback
 * reads the arguments back to build a mailto intent, closes the dialog and reports to the
 * listener.
 */
package com.daltetro.rateme;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.selvirel.ui.DLog;
import com.selvirel.ui.R;

/**
 * After a low rating: offers to send feedback by e-mail, or to refuse.
 */
public class FeedbackDialog extends DialogFragment {
    /**
     * These keys are used both to write the bundle in newInstance and to read it in onCreateDialog
     * and sendFeedback.
     */
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_APP_NAME = "app-name";
    public static final String EXTRA_RATING = "get-rating";

    public OnRatingListener onRatingListener;
    public int titleBackgroundColor, dialogBackgroundColor, headerTextColor, bodyTextColor,
            iconResId, dividerColor, buttonTextColor, buttonBackgroundColor;

    /**
     * Only the three arguments live in the bundle, which the fragment manager restores after
     * re-creation. The colors and the listener are plain fields, so a re-created instance starts
     * with 0 and null.
     */
    public static FeedbackDialog newInstance(String email, String appName, int titleBackgroundColor,
                                             int dialogBackgroundColor, int headerTextColor,
                                             int bodyTextColor, int iconResId, int dividerColor,
                                             int buttonTextColor, int buttonBackgroundColor,
                                             float rating, OnRatingListener onRatingListener) {
        FeedbackDialog dialog = new FeedbackDialog();
        Bundle args = new Bundle();
        args.putString(EXTRA_EMAIL, email);
        args.putString(EXTRA_APP_NAME, appName);
        args.putFloat(EXTRA_RATING, rating);
        dialog.setArguments(args);
        dialog.titleBackgroundColor = titleBackgroundColor;
        dialog.dialogBackgroundColor = dialogBackgroundColor;
        dialog.headerTextColor = headerTextColor;
        dialog.bodyTextColor = bodyTextColor;
        dialog.iconResId = iconResId;
        dialog.dividerColor = dividerColor;
        dialog.buttonTextColor = buttonTextColor;
        dialog.buttonBackgroundColor = buttonBackgroundColor;
        dialog.onRatingListener = onRatingListener;
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Shown again by the fragment manager (e.g. after a rotation): the activity listens.
        if (onRatingListener == null && context instanceof OnRatingListener) {
            onRatingListener = (OnRatingListener) context;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context ctx = requireContext();
        // A LinearLayout is horizontal by default, so the two buttons sit side by side.
        LinearLayout buttons = new LinearLayout(ctx);
        buttons.addView(RateMeDialog.button(ctx, getString(R.string.rate_feedback_send), v -> sendFeedback()));
        buttons.addView(RateMeDialog.button(ctx, getString(R.string.rate_feedback_no), new FeedbackActionClickListener(this, 0)));
        // The title is the app name taken from the arguments. requireArguments throws if the
        // dialog was built without newInstance.
        return new AlertDialog.Builder(ctx)
                .setTitle(requireArguments().getString(EXTRA_APP_NAME))
                .setMessage(R.string.rate_feedback_message)
                .setView(buttons)
                .create();
    }

    /**
     * Opens an e-mail to the feedback address, then reports LOW_RATING_GAVE_FEEDBACK.
     */
    public void sendFeedback() {
        Bundle args = requireArguments();
        // ACTION_SENDTO with a mailto URI limits the choice to e-mail apps. The app name is used
        // as the subject.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + args.getString(EXTRA_EMAIL)));
        intent.putExtra(Intent.EXTRA_SUBJECT, args.getString(EXTRA_APP_NAME));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            DLog.handleException(e);
        }
        // Dismissing before the callback means the listener runs with this dialog already closing.
        dismiss();
        if (onRatingListener != null) {
            // The rating comes back from the arguments; getFloat yields 0 if the key is missing.
            onRatingListener.onRating(OnRatingListener.RatingAction.LOW_RATING_GAVE_FEEDBACK, args.getFloat(EXTRA_RATING));
        }
    }
}

/*
 * Builds the rate-me dialog in code. onAttach fills any unset app package, app name and feedback
 * address from the context, and picks up the activity as the listener. onCreateDialog stacks a
 * close button, a five-star bar and two hidden button rows. The rating bar and buttons pass their
 * events to listener objects that receive this fragment, and the static button helper is shared
 * with FeedbackDialog.
 */
package com.daltetro.rateme;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.selvirel.ui.R;

/**
 * Asks for a rating. Four stars or more show the high view (rate in the store), fewer the low
 * view (no, or feedback by e-mail); the cross dismisses and share sends the app's store link.
 */
public class RateMeDialog extends DialogFragment {
    public Context context;
    public String appPackage;
    public String appName;
    public String feedbackEmail;
    public boolean feedbackByEmailEnabled;
    public OnRatingListener onRatingListener;
    public int titleBackgroundColor, dialogBackgroundColor, headerTextColor, bodyTextColor,
            iconResId, dividerColor, buttonTextColor, buttonBackgroundColor;

    public RatingBar ratingBar;
    public View highRatingView;
    public View lowRatingView;
    public int currentRating;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Store links are started from here, so it must be the activity.
        this.context = context;
        // Each default applies only while the field is still null, so values set on the fragment
        // before it is attached win.
        if (appPackage == null) {
            appPackage = context.getPackageName();
        }
        if (appName == null) {
            appName = context.getString(R.string.app_name);
        }
        // Only the resource fallback turns feedbackByEmailEnabled on; an address set beforehand
        // leaves the flag as it was.
        if (feedbackEmail == null) {
            feedbackEmail = context.getString(R.string.rate_feedback_email);
            feedbackByEmailEnabled = true;
        }
        // Shown again by the fragment manager (e.g. after a rotation): the activity listens.
        if (onRatingListener == null && context instanceof OnRatingListener) {
            onRatingListener = (OnRatingListener) context;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context ctx = requireContext();
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);

        Button cross = button(ctx, getString(R.string.rate_close), new DismissActionClickListener(this, 0));
        root.addView(cross);
        ratingBar = new RatingBar(ctx);
        // A step size of 1 limits ratings to whole stars from 1 to 5, and the bar starts at 0
        // before any touch.
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        ratingBar.setOnRatingBarChangeListener(new RatingBarChangeListener(this));
        // RatingBar shows exactly numStars only at wrap_content width; any other width can give
        // unpredictable results.
        LinearLayout.LayoutParams wrap = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        root.addView(ratingBar, wrap);

        LinearLayout high = new LinearLayout(ctx);
        high.addView(button(ctx, getString(R.string.rate_yes), new RateYesActionClickListener(this, 0)));
        high.addView(button(ctx, getString(R.string.rate_share), new ShareAndCalculatorClickListener(this, 0)));
        // Both rows start GONE and take no space, so only the close button and the stars show
        // until a row is made visible.
        high.setVisibility(View.GONE);
        highRatingView = high;
        root.addView(high);

        LinearLayout low = new LinearLayout(ctx);
        low.addView(button(ctx, getString(R.string.rate_no), new RateNoActionClickListener(this, 0)));
        low.setVisibility(View.GONE);
        lowRatingView = low;
        root.addView(low);

        // The title and message format appName into their strings, so onAttach must have run first
        // to fill it.
        return new AlertDialog.Builder(ctx)
                .setTitle(getString(R.string.rate_title, appName))
                .setMessage(getString(R.string.rate_message, appName))
                .setView(root)
                .create();
    }

    /**
     * Makes a bare Button with the given text and listener. FeedbackDialog builds its buttons with
     * it too.
     */
    public static Button button(Context ctx, String text, View.OnClickListener listener) {
        Button button = new Button(ctx);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }
}

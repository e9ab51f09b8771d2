/*
 * Builds both panels in code inside one FrameLayout. The rating panel holds the title, a
 * ScaleRatingBar and a submit button, and the second panel holds a filled PartialView and a close
 * button. The submit button gets a FeedbackActionClickListener and the close button a
 * ClickHandler, both built with this dialog, and RatingDialogDismissListener handles dismissal.
 * onStart puts the views back to the rating state every time the dialog is shown. ratingBar and
 * the three view fields are null until onCreate has run, so getRating and onStart depend on it.
 */
package com.ratingdialog.simple;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.daltetro.rateme.FeedbackActionClickListener;
import com.selvirel.ui.R;

import app.ui.ClickHandler;
import app.ui.RatingDialogDismissListener;

/**
 * Rating prompt: a ScaleRatingBar and a submit button (contentView). Submitting spins the panel
 * away and shows hiddenView, where animatedView grows in with a close button; closing spins it
 * away and dismisses the dialog.
 */
public class UiRatingDialog extends AppCompatDialog {

    public interface RatingDialogListener {
        void onRatingSelected(float rating);

        void onDismiss();
    }

    /**
     * Set in onCreate. onStart resets their visibility, scale, alpha and rotation.
     */
    public View contentView;
    public View hiddenView;
    public View animatedView;
    public ScaleRatingBar ratingBar;
    /**
     * Receives the selected rating and the dismissal from the listeners built in onCreate.
     */
    public RatingDialogListener ratingListener;
    public final String title;

    public UiRatingDialog(Context context, String title, RatingDialogListener ratingListener) {
        super(context);
        this.title = title;
        this.ratingListener = ratingListener;
    }

    public float getRating() {
        // Valid only after onCreate, because ratingBar is created there.
        return ratingBar.getRating();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // A FrameLayout stacks both panels in the same spot, so the visibility set in onStart
        // decides which one is seen.
        FrameLayout root = new FrameLayout(context);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        content.addView(titleView);
        ratingBar = new ScaleRatingBar(context);
        content.addView(ratingBar);
        Button submit = new Button(context);
        submit.setText(R.string.rate_submit);
        submit.setOnClickListener(new FeedbackActionClickListener(this, 1));
        content.addView(submit);
        contentView = content;
        root.addView(content);

        LinearLayout hidden = new LinearLayout(context);
        hidden.setOrientation(LinearLayout.VERTICAL);
        hidden.setGravity(Gravity.CENTER_HORIZONTAL);
        PartialView star = new PartialView(context);
        // Filled so the star shows fully gold once it grows in.
        star.setFilled();
        // 64 dp in pixels: at density 2 the star gets a 128 by 128 square, and PartialView sizes
        // its star to that.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        hidden.addView(star, new LinearLayout.LayoutParams(size, size));
        Button close = new Button(context);
        close.setText(R.string.rate_thanks_close);
        close.setOnClickListener(new ClickHandler(this, 0));
        hidden.addView(close);
        animatedView = star;
        hiddenView = hidden;
        root.addView(hidden);

        setContentView(root);
        // Set after the content exists, so the listener is in place before the first dismissal.
        setOnDismissListener(new RatingDialogDismissListener(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Back to the rating panel, also when the dialog is shown again after a dismissal.
        contentView.setVisibility(View.VISIBLE);
        contentView.setScaleX(1);
        contentView.setScaleY(1);
        contentView.setAlpha(1);
        contentView.setRotation(0);
        hiddenView.setVisibility(View.INVISIBLE);
        // Scale 0 and alpha 0 give the star a starting point to grow and fade in from.
        animatedView.setScaleX(0);
        animatedView.setScaleY(0);
        animatedView.setAlpha(0);
    }
}

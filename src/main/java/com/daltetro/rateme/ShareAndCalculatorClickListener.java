/*
 * Handles clicks for four screens through one listener, choosing the behaviour by the integer
 * action code and casting the untyped target to the type that code expects. Code 0 shares a store
 * link to the rating dialog's app and reports SHARED_APP with the current star rating. Code 1
 * opens the heart chart screen, and code 2 clears the blood-alcohol form. Any other code opens the
 * fragment's url in a browser. A target of the wrong type for its code fails with
 * ClassCastException when clicked.
 */
package com.daltetro.rateme;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.selvirel.health.activity.Chart_heart;
import com.selvirel.health.activity.HeartRateCalculator;
import com.selvirel.health.activity.inner.BloodAlcoholContent0;
import com.selvirel.jalsavex.fragment.Nlmx.NlmRxFragment;
import com.selvirel.ui.DLog;
import com.selvirel.ui.ScreenActions;

import java.util.Objects;

public final class ShareAndCalculatorClickListener implements View.OnClickListener{
    public final int action;
    public final Object target;

    @Override
    public void onClick(View view) {

        switch (action) {
            case 0:
                RateMeDialog dialog = (RateMeDialog) target;
                String packageName=dialog.appPackage;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                try {
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "market://details?id=" + packageName);
                } catch (ActivityNotFoundException a){
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="+ packageName);
                }
                sendIntent.setType("text/plain");

                // The share intent is started from the dialog, so the dialog is also the context
                // that launches the chooser target.
                dialog.startActivity(sendIntent);
            DLog.d("Share the application");
            // The rating listener is told only after the share activity has been started, passing
            // the rating the bar shows at click time.
            dialog.onRatingListener.onRating(OnRatingListener.RatingAction.SHARED_APP, dialog.ratingBar.getRating());

                return;
            case 1:
                HeartRateCalculator context = (HeartRateCalculator) target;

                // An action-1 listener built with a null target fails here with
                // NullPointerException instead of when startActivity is called.
                Objects.requireNonNull(context);
                context.startActivity(new Intent(context, Chart_heart.class));
                return;
            case 2:
                BloodAlcoholContent0 content = (BloodAlcoholContent0) target;

                content.alcoholLevelInput.setText("");
                content.weightInput.setText("");
                content.timeInput.setText("");
                content.volumeInput.setText("");
                // Focus goes back to the first field once all four inputs are empty, so the form
                // is ready to be filled again.
                content.alcoholLevelInput.requestFocus();
                return;

            // Every code other than 0, 1 or 2 lands here, negatives included.
            default:
                NlmRxFragment fragment = (NlmRxFragment)target;

                ScreenActions.openBrowser(fragment.getActivity(), fragment.url);
                return;
        }
    }
    /**
     * Arguments come as (target, action), the reverse of the field order.
     */
    public ShareAndCalculatorClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}

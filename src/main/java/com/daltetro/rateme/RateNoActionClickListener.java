/*
 * Dispatches clicks for three targets by actionId, casting target to each branch's type. Branch 0
 * answers the rate dialog's negative button: it calls appRated with true and closes the dialog. It
 * then either opens an email feedback dialog carrying the same styling and rating or reports a low
 * rating at once, and it opts the user out in both cases. Branch 1 reads age and resting rate,
 * derives maximum and target heart rates and sends them as text to the result screen. Any other id
 * clears the blood volume form.
 */
package com.daltetro.rateme;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import com.selvirel.health.R;
import com.selvirel.health.activity.HeartRateCalculator;
import com.selvirel.health.activity.Heartrateresult;
import com.selvirel.health.activity.inner.BloodVolumeCalc;
import com.selvirel.health.util.PrefData;
import com.selvirel.ui.DLog;
import com.selvirel.ui.observer.RateAppModule;

import java.util.Objects;

public final class RateNoActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public RateNoActionClickListener(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent;
        switch (this.actionId) {
            case 0:
                RateMeDialog rateMeDialog = (RateMeDialog) this.target;
                RateAppModule.appRated(rateMeDialog.getActivity(), true);
                rateMeDialog.dismiss();
                if (rateMeDialog.feedbackByEmailEnabled) {
                    // The listener goes into the feedback dialog instead of being called here;
                    // FeedbackActionClickListener's refusal branch later reports with the rating
                    // read back from that dialog's arguments.
                    FeedbackDialog.newInstance(rateMeDialog.feedbackEmail, rateMeDialog.appName, rateMeDialog.titleBackgroundColor, rateMeDialog.dialogBackgroundColor, rateMeDialog.headerTextColor, rateMeDialog.bodyTextColor, rateMeDialog.iconResId, rateMeDialog.dividerColor, rateMeDialog.buttonTextColor, rateMeDialog.buttonBackgroundColor, rateMeDialog.ratingBar.getRating(), rateMeDialog.onRatingListener).show(rateMeDialog.getFragmentManager(), "feedbackByEmailEnabled");
                    DLog.d("No: open the feedback dialog");
                } else {
                    rateMeDialog.onRatingListener.onRating(OnRatingListener.RatingAction.LOW_RATING, rateMeDialog.ratingBar.getRating());
                }
                RateMeDialogTimer.setOptOut(rateMeDialog.getActivity(), true);
                return;
            case 1:
                HeartRateCalculator heartRateCalculator = (HeartRateCalculator) this.target;
                Objects.requireNonNull(heartRateCalculator);
                try {
                    try {
                        // Same error-flag pattern as elsewhere: invalidInput is set on any parse
                        // failure and cleared after the toast.
                        heartRateCalculator.age = Double.parseDouble(heartRateCalculator.ageInput.getText().toString());
                    } catch (NumberFormatException e) {
                        heartRateCalculator.invalidInput = true;
                    }
                    try {
                        heartRateCalculator.restingRate = Double.parseDouble(heartRateCalculator.restingRateInput.getText().toString());
                    } catch (NumberFormatException e2) {
                        heartRateCalculator.invalidInput = true;
                    }
                    // Returns before any arithmetic, so a bad field leaves the previous results
                    // untouched.
                    if (heartRateCalculator.invalidInput) {
                        Toast.makeText(heartRateCalculator.getApplicationContext(), heartRateCalculator.getResources().getString(R.string.valid), Toast.LENGTH_SHORT).show();
                        heartRateCalculator.invalidInput = false;
                        return;
                    }
                    if (heartRateCalculator.male) {
                        // The compound assignment also overwrites age with the scaled
                        // age. The result is 214 - 0.8 × age, or 209 - 0.9 × age otherwise. Age 40
                        // gives 182 or 173.
                        heartRateCalculator.maxRate = 214.0d - (heartRateCalculator.age *= 0.8d);
                    } else {
                        heartRateCalculator.maxRate = 209.0d - (heartRateCalculator.age *= 0.9d);
                    }
                    try {
                        // Reads the text again rather than the field, which now holds the scaled
                        // age. Integer.parseInt also rejects input like 40.5 that
                        // Double.parseDouble accepted, and in that case only storing the age is
                        // skipped.
                        PrefData.setAge(heartRateCalculator.getApplicationContext(), Integer.parseInt(heartRateCalculator.ageInput.getText().toString()));
                    } catch (NumberFormatException e3) {
                        e3.printStackTrace();
                    }
                    heartRateCalculator.maxRateText = heartRateCalculator.numberFormat.format(heartRateCalculator.maxRate);
                    // From here maxRate holds the reserve, maximum minus resting, after its text
                    // was captured. For example, male, age 40 and resting 60 give 182 and a
                    // reserve of 122, and with intensities 0.5 and 0.85 the targets are 121 and
                    // 163.7.
                    heartRateCalculator.maxRate = heartRateCalculator.maxRate - heartRateCalculator.restingRate;
                    double ratio = heartRateCalculator.maxRate * heartRateCalculator.intensityLow;
                    heartRateCalculator.upperTargetRate = (heartRateCalculator.maxRate * heartRateCalculator.intensityHigh) + heartRateCalculator.restingRate;
                    heartRateCalculator.lowerTargetText = heartRateCalculator.numberFormat.format(ratio + heartRateCalculator.restingRate);
                    heartRateCalculator.upperTargetText = heartRateCalculator.numberFormat.format(heartRateCalculator.upperTargetRate);
                    // Extras are keyed value, value1 and value2 for the maximum, lower and upper
                    // target text, all already formatted by numberFormat.
                    intent = new Intent(heartRateCalculator, Heartrateresult.class);
                    intent.putExtra("value", heartRateCalculator.maxRateText);
                    intent.putExtra("value1", heartRateCalculator.lowerTargetText);
                    intent.putExtra("value2", heartRateCalculator.upperTargetText);
                    heartRateCalculator.startActivity(intent);
                    return;
                } catch (Resources.NotFoundException e5) {
                    e5.printStackTrace();
                    return;
                }
            default:
                BloodVolumeCalc bloodVolumeCalc = (BloodVolumeCalc) this.target;
                bloodVolumeCalc.heightEdit.setText("");
                bloodVolumeCalc.weightEdit.setText("");
                bloodVolumeCalc.heightEdit2.setText("");
                // Focus goes back to the first field so the next entry starts there.
                bloodVolumeCalc.heightEdit.requestFocus();
                return;
        }
    }
}

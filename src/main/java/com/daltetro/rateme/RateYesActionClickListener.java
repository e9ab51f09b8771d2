/*
 * Dispatches clicks for four targets by actionId, casting target to each branch's type. Branch 0
 * handles the rate dialog's positive button: it opens the app's store page, opts the user out,
 * reports a high rating and closes the dialog. Branch 1 clears the heart-rate form. Branch 2
 * parses four fields, normalizes their units and computes blood alcohol content for the result
 * screen. Any other id opens a store listing from a fragment.
 */
package com.daltetro.rateme;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.selvirel.health.R;
import com.selvirel.health.activity.BloodAlcoholResult;
import com.selvirel.health.activity.HeartRateCalculator;
import com.selvirel.health.activity.inner.BloodAlcoholContent0;
import com.selvirel.jalsavex.fragment.Nlmx.NlmRxFragment;
import com.selvirel.ui.DLog;
import com.selvirel.ui.ScreenActions;
import com.selvirel.ui.observer.RateAppModule;

import java.util.Objects;

public final class RateYesActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public RateYesActionClickListener(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
        case 0:
            RateMeDialog rateMeDialog = (RateMeDialog) this.target;
            RateAppModule.appRated(rateMeDialog.getActivity(), true);
            try {
                // The market scheme is tried first; the https page opens only when no app handles
                // it, and any other failure is logged so the dialog still closes below.
                rateMeDialog.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + rateMeDialog.appPackage)));
            } catch (ActivityNotFoundException e2) {
                rateMeDialog.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + rateMeDialog.appPackage)));
            } catch (Exception e3) {
                DLog.handleException(e3);
            }
            DLog.d("Yes: open the Google Play Store");
            RateMeDialogTimer.setOptOut(rateMeDialog.getActivity(), true);
            rateMeDialog.onRatingListener.onRating(OnRatingListener.RatingAction.HIGH_RATING_WENT_TO_GOOGLE_PLAY, rateMeDialog.ratingBar.getRating());
            // Dismissed last, after the store launch and the callback have used the dialog's
            // context and rating bar.
            rateMeDialog.dismiss();
            return;
        case 1:
            HeartRateCalculator heartRateCalculator = (HeartRateCalculator) this.target;
            heartRateCalculator.ageInput.setText("");
            heartRateCalculator.restingRateInput.setText("");
            heartRateCalculator.ageInput.requestFocus();
            return;
        case 2:
            BloodAlcoholContent0 bloodAlcoholContent0 = (BloodAlcoholContent0) this.target;
            Objects.requireNonNull(bloodAlcoholContent0);
            try {
                // invalidInput acts as the error flag here. Any unparsable field, including an empty
                // one, sets it. It is reset after the toast so the next tap starts clean.
                bloodAlcoholContent0.alcoholLevel = Double.parseDouble(bloodAlcoholContent0.alcoholLevelInput.getText().toString());
            } catch (NumberFormatException nfe) {
                bloodAlcoholContent0.invalidInput = true;
            }
            try {
                bloodAlcoholContent0.volumeDrunk = Double.parseDouble(bloodAlcoholContent0.volumeInput.getText().toString());
            } catch (NumberFormatException nfe) {
                bloodAlcoholContent0.invalidInput = true;
            }
            try {
                bloodAlcoholContent0.weight = Double.parseDouble(bloodAlcoholContent0.weightInput.getText().toString());
            } catch (NumberFormatException nfe) {
                bloodAlcoholContent0.invalidInput = true;
            }
            try {
                bloodAlcoholContent0.elapsedTime = Double.parseDouble(bloodAlcoholContent0.timeInput.getText().toString());
            } catch (NumberFormatException nfe) {
                bloodAlcoholContent0.invalidInput = true;
            }
            // All four fields are parsed before this check, so each tap starts from the raw text
            // and earlier in-place scaling never accumulates.
            if (bloodAlcoholContent0.invalidInput) {
                Toast.makeText(bloodAlcoholContent0.getApplicationContext(), bloodAlcoholContent0.getResources().getString(R.string.valid), Toast.LENGTH_SHORT).show();
                bloodAlcoholContent0.invalidInput = false;
                return;
            }
            if (bloodAlcoholContent0.kgs) {
                // The fields are scaled in place from here on, so after a tap they hold derived
                // values, not what was typed.
                bloodAlcoholContent0.weight *= 2.20462d;
            }
            int volumeUnit = bloodAlcoholContent0.volumeUnit;
            // Unit code 1 leaves the volume as typed, 2 multiplies it by 0.033814 and any other
            // code by 8; timeUnit below follows the same shape with 0.0166 and 24.
            if (volumeUnit != 1) {
                if (volumeUnit == 2) {
                    bloodAlcoholContent0.volumeDrunk *= 0.033814d;
                } else {
                    bloodAlcoholContent0.volumeDrunk *= 8.0d;
                }
            }
            bloodAlcoholContent0.alcoholLevel /= 100.0d;
            // Volume becomes the alcohol part: 24 at 5 percent gives 24 × 0.05 = 1.2.
            bloodAlcoholContent0.volumeDrunk = bloodAlcoholContent0.volumeDrunk * bloodAlcoholContent0.alcoholLevel;
            int timeUnit = bloodAlcoholContent0.timeUnit;
            if (timeUnit != 1) {
                if (timeUnit == 2) {
                    bloodAlcoholContent0.elapsedTime *= 0.0166d;
                } else {
                    bloodAlcoholContent0.elapsedTime *= 24.0d;
                }
            }
            // Weight turns into 5.14 divided by itself. A weight of zero gives Infinity, which
            // makes the result infinite, or NaN when the volume is zero too.
            bloodAlcoholContent0.weight = 5.14d / bloodAlcoholContent0.weight;
            bloodAlcoholContent0.elapsedTime *= 0.015d;
            if (bloodAlcoholContent0.male) {
                // Worked through with weight 160 not in kgs, volume 24 with unit 1, 5 percent,
                // time 1 with unit 1, and male: 1.2 × (5.14 / 160 = 0.032125) × 0.73 ≈ 0.02814,
                // minus 0.015 gives about 0.0131. A long enough time makes the result negative.
                bloodAlcoholContent0.bac = (((bloodAlcoholContent0.volumeDrunk * bloodAlcoholContent0.weight) * 0.73d) - bloodAlcoholContent0.elapsedTime);
            } else {
                bloodAlcoholContent0.bac = (((bloodAlcoholContent0.volumeDrunk * bloodAlcoholContent0.weight) * 0.66d) - bloodAlcoholContent0.elapsedTime);
            }
            bloodAlcoholContent0.resultText = bloodAlcoholContent0.numberFormat.format(bloodAlcoholContent0.bac);
            Intent intent = new Intent(bloodAlcoholContent0, BloodAlcoholResult.class);
            intent.putExtra("value", bloodAlcoholContent0.resultText);
            bloodAlcoholContent0.startActivity(intent);
            return;
        default:
            NlmRxFragment nlmRxFragment = (NlmRxFragment) this.target;
            // The fragment's activity and a fixed package name go to ScreenActions.openMarket.
            ScreenActions.openMarket(nlmRxFragment.getActivity(), "com.example.pillidentification");
        }
    }
}

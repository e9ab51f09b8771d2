/*
 * Handles clicks for several unrelated screens in one listener. actionId picks a branch, and
 * target is cast to the type that branch needs, so a mismatched pair fails with
 * ClassCastException. Branch 0 closes the rate dialog as dismissed and opts the user out. Branches
 * 1 and 2 open another screen, and any other id goes back on the target.
 */
package com.daltetro.rateme;

import android.content.Intent;
import android.view.View;

import com.selvirel.health.activity.BloodDonation;
import com.selvirel.health.activity.CanIDonate;
import com.selvirel.health.activity.ChartBloodVolume;
import com.selvirel.health.activity.EligibilityCheck;
import com.selvirel.health.activity.base.InnerAdActivity;
import com.selvirel.ui.DLog;
import com.selvirel.ui.observer.RateAppModule;

import java.util.Objects;

public final class DismissActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public DismissActionClickListener(Object obj, int i) {
        actionId = i;
        target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                RateMeDialog rateMeDialog = (RateMeDialog) target;
                RateAppModule.appRated(rateMeDialog.getActivity(), false);
                rateMeDialog.dismiss();
                RateMeDialogTimer.clearSharedPreferences(rateMeDialog.getActivity());
                DLog.d("Clear the shared preferences");
                // Opt-out is written after the clear, so the clear cannot erase it.
                RateMeDialogTimer.setOptOut(rateMeDialog.getActivity(), true);
                // The listener gets the rating the bar showed when the cross was tapped.
                rateMeDialog.onRatingListener.onRating(OnRatingListener.RatingAction.DISMISSED_WITH_CROSS, rateMeDialog.ratingBar.getRating());
                break;
            case 1:
                BloodDonation bloodDonation = (BloodDonation) target;
                Objects.requireNonNull(bloodDonation);
                bloodDonation.startActivity(new Intent(bloodDonation, EligibilityCheck.class));
                break;
            case 2:
                CanIDonate canIDonate = (CanIDonate) target;
                Objects.requireNonNull(canIDonate);
                canIDonate.startActivity(new Intent(canIDonate, ChartBloodVolume.class));
                break;
            default:
                // Every id other than 0, 1 and 2, negative ones included, lands here.
                InnerAdActivity innerAdActivity = (InnerAdActivity) target;
                innerAdActivity.onBackPressed();
                break;
        }
    }
}

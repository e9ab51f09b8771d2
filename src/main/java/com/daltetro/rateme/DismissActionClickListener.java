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

/**
 * One listener serves several screens. actionId picks the branch, and target must be of that
 * branch's type or the cast throws ClassCastException. Any id above 2 takes the InnerAdActivity
 * branch.
 */
public final class DismissActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public DismissActionClickListener(Object obj, int i) {
        actionId = i;
        target = obj;
    }

    @Override
    public final void onClick(View p1) {
        switch (actionId) {
            case 0:
                RateMeDialog inst = (RateMeDialog) target;
                int i = RateMeDialog.DEFAULT_VALUE;
                // The cross is recorded as not rated. The stored preferences are cleared before
                // opt-out is set, so the opt-out write comes last.
                RateAppModule.appRated(inst.getActivity(), false);
                inst.dismiss();
                RateMeDialogTimer.clearSharedPreferences(inst.getActivity());
                DLog.d("Clear the shared preferences");
                RateMeDialogTimer.setOptOut(inst.getActivity(), true);
                // The listener receives the bar's value as it stood when the cross was tapped.
                inst.onRatingListener.onRating(OnRatingListener.RatingAction.DISMISSED_WITH_CROSS, inst.ratingBar.getRating());
                break;
            case 1:
                BloodDonation inst1 = (BloodDonation) target;
                int i1 = BloodDonation.noneValue;
                Objects.requireNonNull(inst1);
                inst1.startActivity(new Intent(inst1, EligibilityCheck.class));
                break;
            case 2:
                CanIDonate inst2 = (CanIDonate) target;
                int i2 = CanIDonate.initialValue;
                Objects.requireNonNull(inst2);
                inst2.startActivity(new Intent(inst2, ChartBloodVolume.class));
                break;
            default:
                InnerAdActivity innerAdActivity = (InnerAdActivity) target;
                String tag = InnerAdActivity.TAG;
                innerAdActivity.onBackPressed();
                break;
        }
    }
}

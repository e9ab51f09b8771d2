/*
 * Checks the app's entry screen: the manifest registers HealthHome under the launcher category,
 * and its list shows the fourteen calculators in order, each row starting its own screen. Two
 * parallel arrays hold the expected title and the target class for each position.
 */
package com.selvirel.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvirel.health.activity.HealthHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HealthHomeTest {

    @Test
    public void launcherListsTheCalculatorsAndOpensTheOneTapped() {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app's own activities.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        assertTrue(context.getPackageManager().queryIntentActivities(launcher, 0).stream()
                .anyMatch(info -> info.activityInfo.name.equals(HealthHome.class.getName())));

        String[] titles = {"Body Mass Index", "Body Fat", "Daily Calories", "Heart Rate", "Ideal Weight",
                "Water Intake", "Blood Pressure", "Ovulation", "Pregnancy Due Date", "Blood Donation",
                "Blood Volume", "Blood Alcohol", "Breath Count", "Calculator"};
        // Names are relative to com.selvirel.health.activity; the two screens in its inner
        // subpackage carry the inner. prefix.
        String[] screens = {"BodyMassIndex", "BodyFatHome", "CalorieCalculator", "HeartRateCalculator",
                "IdealWeightCalc", "WaterIntakeCalc", "BloodPressure", "OvulationCalc", "PregnancyCalc",
                "BloodDonation", "inner.BloodVolumeCalc", "inner.BloodAlcoholContent0", "RespirationRate",
                "Calculator"};
        HealthHome home = Screens.start(HealthHome.class);
        RecyclerView list = home.findViewById(R.id.list);
        assertEquals(titles.length, list.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            // A RecyclerView binds only rows it lays out, so each position is scrolled to and the
            // looper idled before its view holder is looked up.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            assertEquals(titles[i], ((TextView) row.itemView.findViewById(R.id.title)).getText().toString());
            row.itemView.performClick();
            // getNextStartedActivity removes the intent it returns, so each row's click is checked
            // on its own.
            assertEquals("com.selvirel.health.activity." + screens[i],
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}

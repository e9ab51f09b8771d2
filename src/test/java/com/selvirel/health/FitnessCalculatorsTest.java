/*
 * Drives each health calculator screen through Screens the way a user would: pick spinner entries,
 * type into fields, press the calculate button and read the figure off the result screen that
 * press starts. A form object stays alive for a whole test, so later cases inherit every field and
 * spinner not set again. The last two tests cover rejected input. There, press returns null
 * because no result screen was started, and the message arrives either as a field error or as a
 * toast.
 */
package com.selvirel.health;

import static com.selvirel.health.Screens.press;
import static com.selvirel.health.Screens.select;
import static com.selvirel.health.Screens.start;
import static com.selvirel.health.Screens.text;
import static com.selvirel.health.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;

import com.selvirel.health.activity.BloodPressure;
import com.selvirel.health.activity.BodyFatFemale;
import com.selvirel.health.activity.BodyFatHome;
import com.selvirel.health.activity.BodyFatMale;
import com.selvirel.health.activity.BodyMassIndex;
import com.selvirel.health.activity.CalorieCalculator;
import com.selvirel.health.activity.HeartRateCalculator;
import com.selvirel.health.activity.IdealWeightCalc;
import com.selvirel.health.activity.WaterIntakeCalc;
import com.selvirel.health.activity.inner.BloodAlcoholContent0;
import com.selvirel.health.activity.inner.BloodVolumeCalc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FitnessCalculatorsTest {

    @Test
    public void caloriesByGenderUnitsAndActivity() {
        CalorieCalculator form = start(CalorieCalculator.class);
        // Activity sits at position 0 and the gender, height and weight spinners stay at their
        // start positions; the expected TDEE carries a grouping comma and one decimal.
        select(form, R.id.activitySp, 0);
        type(form, R.id.edHeight, "175");
        type(form, R.id.edWeight, "70");
        type(form, R.id.edAge, "30");
        assertEquals("2,035.2", text(press(form, R.id.calc), R.id.tvTdeeValue));

        // Position 1 on the height spinner splits height over edHeight and edHeight2, so 5 and 5
        // both go in. Age, weight and activity change as well, so the second figure shares no
        // input with the first.
        select(form, R.id.genderSp, 1);
        select(form, R.id.heightSp, 1);
        select(form, R.id.weightSp, 1);
        select(form, R.id.activitySp, 3);
        type(form, R.id.edHeight, "5");
        type(form, R.id.edHeight2, "5");
        type(form, R.id.edWeight, "130");
        type(form, R.id.edAge, "40");
        assertEquals("2,294.7", text(press(form, R.id.calc), R.id.tvTdeeValue));

        // Reset must empty all three fields; joining them into one string lets a single assertion
        // catch any leftover.
        press(form, R.id.reset);
        assertEquals("", text(form, R.id.edHeight) + text(form, R.id.edWeight) + text(form, R.id.edAge));
    }

    @Test
    public void waterByWeightUnitAndAge() {
        WaterIntakeCalc form = start(WaterIntakeCalc.class);
        type(form, R.id.edWeight, "70");
        type(form, R.id.edAge, "25");
        assertEquals("12", text(press(form, R.id.calc), R.id.tvDwiVal));
        // The weight unit is switched before typing 154, and age moves from 25 to 60, so both the
        // unit and the age path change between the two answers.
        select(form, R.id.weightSp, 1);
        type(form, R.id.edWeight, "154");
        type(form, R.id.edAge, "60");
        assertEquals("9", text(press(form, R.id.calc), R.id.tvDwiVal));
    }

    @Test
    public void heartRateByGenderAndIntensity() {
        HeartRateCalculator form = start(HeartRateCalculator.class);
        select(form, R.id.activitySp, 0);
        type(form, R.id.edAge, "40");
        type(form, R.id.edRhr, "60");
        // One press gives one result screen, and both the maximum rate and the target zone are
        // read from it; the zone is written low, en dash, high.
        Activity result = press(form, R.id.calc);
        assertEquals("182", text(result, R.id.tvMaxRateVal));
        assertEquals("133.2 – 139.3", text(result, R.id.tvTargetZoneVal));

        // Only gender and intensity change here; age 40 and resting rate 60 stay typed in from the
        // first press.
        select(form, R.id.genderSp, 1);
        select(form, R.id.activitySp, 3);
        result = press(form, R.id.calc);
        assertEquals("173", text(result, R.id.tvMaxRateVal));
        assertEquals("144.8 – 150.4", text(result, R.id.tvTargetZoneVal));
    }

    @Test
    public void bloodPressureStagesStartAtTheirBounds() {
        BloodPressure form = start(BloodPressure.class);
        // Each case is systolic, diastolic and the expected verdict, with pairs on the edges
        // between stages: 130/90 and 140/70 both land in stage 1, and 110/80 already counts as
        // prehypertension while 110/70 is normal.
        String[][] cases = {{"181", "90", "Hypertensive crisis: get medical help now"},
                {"160", "85", "High blood pressure, stage 2"}, {"140", "70", "High blood pressure, stage 1"},
                {"130", "90", "High blood pressure, stage 1"}, {"120", "70", "Prehypertension"},
                {"110", "80", "Prehypertension"}, {"110", "70", "Normal blood pressure"},
                {"85", "55", "Low blood pressure"}};
        for (String[] c : cases) {
            type(form, R.id.edSystolicBp, c[0]);
            type(form, R.id.edDiastolicBp, c[1]);
            // The pair goes into the failure message so a wrong stage names its input.
            assertEquals(c[0] + "/" + c[1], c[2], text(press(form, R.id.calc), R.id.tvDwiVal));
        }
        // Clearing one field must stop the press from starting a result screen and put the error
        // on that field rather than in a toast.
        type(form, R.id.edDiastolicBp, "");
        assertNull(press(form, R.id.calc));
        assertEquals("Please enter valid values", ((EditText) form.findViewById(R.id.edDiastolicBp)).getError());
    }

    @Test
    public void bloodVolumeByGenderAndUnits() {
        BloodVolumeCalc form = start(BloodVolumeCalc.class);
        // Gender, height and weight spinners at their first positions; the volume is shown to one
        // decimal.
        type(form, R.id.edHeight, "175");
        type(form, R.id.edWeight, "70");
        assertEquals("4.8", text(press(form, R.id.calc), R.id.tvBloodVolVal));
        // This uses the same split-height rule as the calorie form: with heightSp at 1, the values
        // 5 and 4 fill the two height fields.
        select(form, R.id.genderSp, 1);
        select(form, R.id.heightSp, 1);
        select(form, R.id.weightSp, 1);
        type(form, R.id.edHeight, "5");
        type(form, R.id.edHeight2, "4");
        type(form, R.id.edWeight, "130");
        assertEquals("3.7", text(press(form, R.id.calc), R.id.tvBloodVolVal));
    }

    @Test
    public void bloodAlcoholByGenderVolumeAndTimeUnits() {
        BloodAlcoholContent0 form = start(BloodAlcoholContent0.class);
        // Volume and time spinners at 0, with volume 36 and time 1; the answer is shown to three
        // decimals.
        select(form, R.id.volumeSp, 0);
        select(form, R.id.timeSp, 0);
        type(form, R.id.edAlcoholLevel, "5");
        type(form, R.id.edVolDrinked, "36");
        type(form, R.id.edWeight, "80");
        type(form, R.id.edTime, "1");
        assertEquals("0.023", text(press(form, R.id.calc), R.id.tvBloodAlcoholVal));

        // Every spinner moves to position 1, so gender, the volume and weight units and the time
        // unit all differ from the first case; the expected 0.03 has no trailing zero.
        select(form, R.id.genderSp, 1);
        select(form, R.id.volumeSp, 1);
        select(form, R.id.timeSp, 1);
        select(form, R.id.weightSp, 1);
        type(form, R.id.edAlcoholLevel, "12");
        type(form, R.id.edVolDrinked, "500");
        type(form, R.id.edWeight, "132");
        type(form, R.id.edTime, "90");
        assertEquals("0.03", text(press(form, R.id.calc), R.id.tvBloodAlcoholVal));
    }

    @Test
    public void emptyFieldsGiveTheInvalidInputToastAndNoResult() {
        // Every calculator form that must refuse a press while its inputs are empty.
        Class<?>[] forms = {BodyMassIndex.class, BodyFatHome.class, BodyFatMale.class, BodyFatFemale.class,
                CalorieCalculator.class, HeartRateCalculator.class, IdealWeightCalc.class, WaterIntakeCalc.class,
                BloodVolumeCalc.class, BloodAlcoholContent0.class};
        for (Class<?> type : forms) {
            // Each type is started fresh, so no input from an earlier form carries over.
            Activity form = start(type.asSubclass(Activity.class));
            // Only the age field is cleared by hand, and only on forms that have one; other fields
            // stay as a fresh screen shows them.
            if (form.findViewById(R.id.edAge) != null) {
                type(form, R.id.edAge, "");
            }
            // Clears toasts from the previous form, so getTextOfLatestToast can only see one
            // raised by this press.
            ShadowToast.reset();
            // The class name labels each assertion so a failure names the form.
            assertNull(type.getSimpleName(), press(form, R.id.calc));
            assertEquals(type.getSimpleName(), "Please enter valid values", ShadowToast.getTextOfLatestToast());
        }
    }
}

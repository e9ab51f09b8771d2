/*
 * Fills in the BMI, body-fat and ideal-weight forms and checks the numbers and category labels on
 * the screens they open. The Screens helpers start a screen, type into fields, choose spinner
 * positions, press a button, and read text from whatever screen that press started. Spinner
 * position 1 switches a field from metric to imperial units or, on gender spinners, to the second
 * gender. Expected values are rounded to one decimal place, and a null from press means no new
 * screen opened.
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
import android.content.Intent;
import android.widget.ProgressBar;

import com.selvirel.health.activity.BodyFatFemale;
import com.selvirel.health.activity.BodyFatHome;
import com.selvirel.health.activity.BodyFatMale;
import com.selvirel.health.activity.BodyMassIndex;
import com.selvirel.health.activity.IdealWeightCalc;
import com.selvirel.health.activity.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class BodyCalculatorsTest {

    @Test
    public void bmiFromCentimetersAndKilograms() {
        BodyMassIndex form = start(BodyMassIndex.class);
        type(form, R.id.edHeight, "175");
        type(form, R.id.edWeight, "70");
        Activity result = press(form, R.id.calc);
        // 70 kg over 1.75 m squared is 70 / 3.0625 = 22.86, shown as 22.9.
        assertEquals("22.9", text(result, R.id.tvTwo));
        assertEquals("Normal weight", text(result, R.id.cat));
        assertEquals(28, ((ProgressBar) result.findViewById(R.id.progressBar2)).getProgress());
    }

    @Test
    public void bmiFromFeetInchesAndPounds() {
        BodyMassIndex form = start(BodyMassIndex.class);
        select(form, R.id.heightSp, 1);
        select(form, R.id.weightSp, 1);
        type(form, R.id.edHeight, "5");
        type(form, R.id.edHeight2, "9");
        type(form, R.id.edWeight, "154");
        // 5 ft 9 in is 69 inches, and 703 × 154 / 69² = 108262 / 4761 = 22.74, shown as 22.7.
        assertEquals("22.7", text(press(form, R.id.calc), R.id.tvTwo));
    }

    @Test
    public void bmiCategoriesIncludeTheirUpperBound() {
        // Each value sits on a category's upper edge and must stay in the lower category; 40.1
        // goes past the last edge, and an empty value also lands in the top category.
        String[][] cases = {{"15.9", "Severely underweight"}, {"18.5", "Underweight"}, {"25", "Normal weight"},
                {"30", "Overweight"}, {"35", "Obese class I"}, {"40", "Obese class II"},
                {"40.1", "Obese class III (morbid obesity)"}, {"", "Obese class III (morbid obesity)"}};
        for (String[] c : cases) {
            Result result = start(Result.class, new Intent().putExtra("value", c[0]));
            // The input value is the assertion message, so a failure names the case that broke.
            assertEquals(c[0], c[1], text(result, R.id.cat));
        }
    }

    @Test
    public void bmiWithADecimalCommaKeepsItsCategory() {
        Locale locale = Locale.getDefault();
        // The default locale is JVM-wide, so it is restored in finally to keep later tests on
        // their own formatting.
        Locale.setDefault(Locale.GERMANY);
        try {
            BodyMassIndex form = start(BodyMassIndex.class);
            type(form, R.id.edHeight, "175");
            type(form, R.id.edWeight, "70");
            Activity result = press(form, R.id.calc);
            // Under a German locale the result shows a decimal comma, and the category must still
            // come out right, so the Result screen has to read back its own comma-formatted value.
            assertEquals("22,9", text(result, R.id.tvTwo));
            assertEquals("Normal weight", text(result, R.id.cat));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void bodyFatOfAManFromCentimetersAndKilograms() {
        BodyFatHome home = start(BodyFatHome.class);
        type(home, R.id.edAge, "35");
        // The home screen takes the age and, with the first gender position, opens the male form.
        BodyFatMale form = (BodyFatMale) press(home, R.id.calc);
        type(form, R.id.edHeight, "180");
        type(form, R.id.edWeight, "80");
        type(form, R.id.edWaist, "90");
        type(form, R.id.edNeck, "40");
        Activity result = press(form, R.id.calc);
        assertEquals("21.6", text(result, R.id.tvBodyFatVal));
        assertEquals("Acceptable", text(result, R.id.tvBodyFatCat));
    }

    @Test
    public void bodyFatOfAWomanFromPoundsAndInches() {
        BodyFatHome home = start(BodyFatHome.class);
        // Gender position 1 makes the same button open the female form instead.
        select(home, R.id.genderSp, 1);
        BodyFatFemale form = (BodyFatFemale) press(home, R.id.calc);
        select(form, R.id.weightSp, 1);
        select(form, R.id.lengthSp, 1);
        type(form, R.id.edWeight, "140");
        type(form, R.id.edWrist, "6");
        type(form, R.id.edWaist, "28");
        type(form, R.id.edHip, "36");
        type(form, R.id.edForearm, "9.5");
        Activity result = press(form, R.id.calc);
        assertEquals("25.6", text(result, R.id.tvBodyFatVal));
        assertEquals("Acceptable", text(result, R.id.tvBodyFatCat));
    }

    @Test
    public void bodyFatBandsLeaveNoGapBetweenWholeNumbers() {
        BodyFatMale form = start(BodyFatMale.class);
        select(form, R.id.weightSp, 1);
        select(form, R.id.waistSp, 1);
        type(form, R.id.edHeight, "70");
        type(form, R.id.edNeck, "15");
        type(form, R.id.edWeight, "200");
        // Height, neck and weight stay fixed while the waist changes. Results such as 0.6, 13.4
        // and 19.3 fall between whole numbers and must still get a category.
        String[][] cases = {{"27", "0.6", "Essential fat"}, {"32", "11", "Athletes"},
                {"33.16", "13.4", "Fitness"}, {"36", "19.3", "Acceptable"}, {"40", "27.6", "Obese"}};
        for (String[] c : cases) {
            type(form, R.id.edWaist, c[0]);
            Activity result = press(form, R.id.calc);
            assertEquals(c[1], text(result, R.id.tvBodyFatVal));
            assertEquals(c[1], c[2], text(result, R.id.tvBodyFatCat));
        }
    }

    @Test
    public void idealWeightFromCentimetersOrFeetByGender() {
        IdealWeightCalc form = start(IdealWeightCalc.class);
        type(form, R.id.edHeight, "170");
        // 170 cm is about 66.9 inches, 6.9 over five feet, and 52 + 1.9 × 6.9 ≈ 65.2 kg, or 143.7
        // lb; the female case fits 49 + 1.7 × 10 = 66 kg, or 145.5 lb.
        assertEquals("65.2 kg / 143.7 lbs", text(press(form, R.id.calc), R.id.tvIdealWeightVal));

        select(form, R.id.heightSp, 1);
        select(form, R.id.genderSp, 1);
        type(form, R.id.edHeight, "5");
        type(form, R.id.edHeight2, "10");
        assertEquals("66 kg / 145.5 lbs", text(press(form, R.id.calc), R.id.tvIdealWeightVal));
    }

    @Test
    public void idealWeightWarnsBelowFiveFeetAndThenCountsAgain() {
        IdealWeightCalc form = start(IdealWeightCalc.class);
        type(form, R.id.edHeight, "150");
        assertNull(press(form, R.id.calc));
        // 153 cm is five feet (152.4 cm) rounded up, so 150 cm is refused with a toast and opens
        // nothing; a valid height on the same form works again afterwards.
        assertEquals("Please enter a height of at least 153 cm", ShadowToast.getTextOfLatestToast());
        type(form, R.id.edHeight, "170");
        assertEquals("65.2 kg / 143.7 lbs", text(press(form, R.id.calc), R.id.tvIdealWeightVal));

        select(form, R.id.heightSp, 1);
        type(form, R.id.edHeight, "4");
        assertNull(press(form, R.id.calc));
        assertEquals("Please enter a height of at least 5 feet", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Checks the date-based calculators through their date pickers: ovulation and fertile window, due
 * date, next blood donation, and breaths since birth. Each form's reset button opens a
 * DatePickerDialog that the test either sets and confirms or cancels. Results are read in the
 * MM/dd/yyyy and "dd MMMM yyyy" forms the screens show. Dates relative to today are built with
 * Calendar so the expected values stay correct whenever the tests run.
 */
package com.selvirel.health;

import static com.selvirel.health.Screens.press;
import static com.selvirel.health.Screens.start;
import static com.selvirel.health.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.selvirel.health.activity.BloodDonation;
import com.selvirel.health.activity.OvulationCalc;
import com.selvirel.health.activity.PregnancyCalc;
import com.selvirel.health.activity.RespirationRate;
import com.selvirel.health.activity.inner.BloodDonationRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DateCalculatorsTest {

    /** Today plus days, as the screens send dates. */
    private static String inDays(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(calendar.getTime());
    }

    /** Opens the screen's picker with its reset button and sets the date, or dismisses it (year 0). */
    private static void pick(Activity screen, int year, int month, int day) {
        screen.findViewById(R.id.reset).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        if (year == 0) {
            dialog.cancel();
        } else {
            dialog.updateDate(year, month, day);
            dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }
    }

    @Test
    public void ovulationIs12AndTheFertileWindowEnds16DaysAfterThePeriod() {
        OvulationCalc form = start(OvulationCalc.class);
        // Cancelling the first picker keeps today as the period date, so the results fall 12 and
        // 16 days from today.
        pick(form, 0, 0, 0);
        Activity result = press(form, R.id.calc);
        assertEquals(inDays(12), text(result, R.id.tvOvulationVal));
        assertEquals(inDays(16), text(result, R.id.tvFertileEndVal));

        pick(form, 2024, Calendar.FEBRUARY, 20);
        assertEquals("20 February 2024", text(form, R.id.tvdatechosenval));
        // Cancelling again after choosing a date keeps that date, which is why each chosen date is
        // followed by a cancelled pick before calculating.
        pick(form, 0, 0, 0);
        result = press(form, R.id.calc);
        // 2024 is a leap year: 20 February plus 12 days goes through 29 February to 3 March, and
        // plus 16 reaches 7 March.
        assertEquals("03/03/2024", text(result, R.id.tvOvulationVal));
        assertEquals("03 March 2024", text(result, R.id.tvOvulationVal2));
        assertEquals("07 March 2024", text(result, R.id.tvFertileEndVal2));
    }

    @Test
    public void dueDateIs282DaysAfterThePeriod() {
        PregnancyCalc form = start(PregnancyCalc.class);
        pick(form, 0, 0, 0);
        assertEquals(inDays(282), text(press(form, R.id.calc), R.id.tvEddVal));

        pick(form, 2024, Calendar.JANUARY, 1);
        pick(form, 0, 0, 0);
        Activity result = press(form, R.id.calc);
        // 1 January 2024 is day 1 of a leap year, and 282 days later is day 283, which is 9
        // October.
        assertEquals("10/09/2024", text(result, R.id.tvEddVal));
        assertEquals("09 October 2024", text(result, R.id.tvEddVal2));
    }

    @Test
    public void nextDonationIs56DaysAfterTheLastOne() {
        BloodDonation form = start(BloodDonation.class);
        pick(form, 0, 0, 0);
        assertEquals(inDays(56), text(press(form, R.id.calc), R.id.tvEddVal));

        pick(form, 2024, Calendar.DECEMBER, 20);
        assertEquals("20 December 2024", text(form, R.id.tvdatechosenval));
        pick(form, 0, 0, 0);
        Activity result = press(form, R.id.calc);
        // 20 December 2024 plus 56 days is 11 days to year end, 31 through January and 14 into
        // February 2025.
        assertEquals("02/14/2025", text(result, R.id.tvEddVal));
        assertEquals("14 February 2025", text(result, R.id.tvEddVal2));
        // Opened without a calculation, the result screen leaves the date empty.
        assertEquals("", text(start(BloodDonationRes.class), R.id.tvEddVal));
    }

    @Test
    public void breathsSinceBirthUseTheRateOfTheAge() {
        RespirationRate form = start(RespirationRate.class);
        Calendar today = Calendar.getInstance();
        // years back, days on, breaths a minute; a day short of a year is still an infant's rate
        int[][] cases = {{10, 0, 11}, {3, 0, 25}, {1, 1, 27}};
        for (int[] c : cases) {
            Calendar born = (Calendar) today.clone();
            born.add(Calendar.YEAR, -c[0]);
            born.add(Calendar.DAY_OF_MONTH, c[1]);
            pick(form, born.get(Calendar.YEAR), born.get(Calendar.MONTH), born.get(Calendar.DAY_OF_MONTH));
            pick(form, 0, 0, 0);
            // Adding one hour before dividing keeps a day that crosses a daylight-saving change,
            // which lasts 23 hours, from rounding down and losing a day.
            long days = (today.getTimeInMillis() - born.getTimeInMillis() + 3_600_000) / 86_400_000;
            long breaths = Long.parseLong(text(press(form, R.id.calc), R.id.tvDwiVal));
            // The count must be whole days × 1440 minutes × the rate, so it divides evenly; the
            // day count it gives may differ from the test's own by at most one.
            assertEquals(0, breaths % (1440 * c[2]));
            assertTrue(breaths / (1440 * c[2]) + " days", Math.abs(breaths / (1440 * c[2]) - days) <= 1);
        }
    }
}

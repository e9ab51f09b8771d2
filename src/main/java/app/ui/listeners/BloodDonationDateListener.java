/*
 * Handles a date chosen in a DatePickerDialog for the blood donation screen. It writes the picked
 * year, month and day into the Calendar passed to the constructor and formats that Calendar with
 * the supplied SimpleDateFormat. From the formatted text it builds a label of day, month name from
 * string resources, and year, and shows it in the activity's dateChosenView. One StringBuilder
 * passes through ResourceHelper, then ResourceMathUtil, then TextViewHelper, in that order.
 * Afterwards the same Calendar is moved 56 days forward, so anything reading it later sees that
 * later day, not the picked one.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.selvirel.health.R;
import com.selvirel.health.activity.BloodDonation;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Objects;

public final class BloodDonationDateListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Screen whose dateChosenView receives the label and whose Resources supply the month names.
     */
    public final BloodDonation activity;
    /**
     * Mutable Calendar held by reference; each onDateSet overwrites its year, month and day and
     * then advances it by 56 days.
     */
    public final Calendar calendar;
    /**
     * Must produce month first, then day, then year, separated by '/', because onDateSet splits on
     * '/' and parses the first part as a month number from 1 to 12.
     */
    public final SimpleDateFormat dateFormat;

    public BloodDonationDateListener(BloodDonation activity, Calendar calendar, SimpleDateFormat dateFormat) {
        this.activity = activity;
        this.calendar = calendar;
        this.dateFormat = dateFormat;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        BloodDonation donation = this.activity;
        Calendar date = this.calendar;
        DateFormat format = this.dateFormat;

        // Throws NullPointerException before the calendar is touched, so a null activity leaves
        // the stored date unchanged.
        Objects.requireNonNull(donation);
        // The picker's month is 0-based, as MONTH expects, so it is stored unchanged.
        date.set(Calendar.YEAR, year);
        date.set(Calendar.MONTH, month);
        date.set(Calendar.DAY_OF_MONTH, day);
        // Formatted date is split into month, day and year parts
        String[] parts = format.format(date.getTime()).split("/");
        // A leading zero such as "03" still parses to 3. A first part outside 1 to 12 matches no
        // case and leaves the label as it was; a non-numeric first part throws
        // NumberFormatException.
        switch (Integer.parseInt(parts[0])) {
            // The twelve cases differ only in the month string resource, so a change to the label
            // layout has to be repeated in each of them.
            case 1 -> {
                TextView dateView = donation.dateChosenView;
                StringBuilder builder = new StringBuilder();
                // The inner call runs first, so the builder gets the day part and a space before
                // the month name and a second space; for month part 1 it reads day, space, the jan
                // string, space.
                ResourceMathUtil.appendStringResource(ResourceHelper.appendAndGetResources(builder, parts[1], " ", donation), R.string.jan, builder, " ");
                // Adds the year part and writes the whole builder to dateView.
                TextViewHelper.appendAndSetText(builder, parts[2], dateView);
            }
            case 2 -> {
                TextView dateView = donation.dateChosenView;
                StringBuilder builder = new StringBuilder();
                ResourceMathUtil.appendStringResource(ResourceHelper.appendAndGetResources(builder, parts[1], " ", donation), R.string.feb, builder, " ");
                TextViewHelper.appendAndSetText(builder, parts[2], dateView);
            }
            case 3 -> {
                TextView dateView = donation.dateChosenView;
                StringBuilder builder = new StringBuilder();
                ResourceMathUtil.appendStringResource(ResourceHelper.appendAndGetResources(builder, parts[1], " ", donation), R.string.mar, builder, " ");
                TextViewHelper.appendAndSetText(builder, parts[2], dateView);
            }
            case 4 -> {
                TextView dateView = donation.dateChosenView;
                StringBuilder builder = new StringBuilder();
                ResourceMathUtil.appendStringResource(ResourceHelper.appendAndGetResources(builder, parts[1], " ", donation), R.string.apr, builder, " ");
                TextViewHelper.appendAndSetText(builder, parts[2], dateView);
            }
            case 5 -> {
                TextView dateView = donation.dateChosenView;
                StringBuilder builder = new StringBuilder();
                ResourceMathUtil.appendStringResource(ResourceHelper.appendAndGetResources(builder, parts[1], " ", donation), R.string.may, builder, " ");
                TextViewHelper.appendAndSetText(builder, parts[2], dateView);
            }
            case 6 -> {
                TextView dateView = donation.dateChosenView;
                StringBuilder builder = new StringBuilder();
                ResourceMathUtil.appendStringResource(ResourceHelper.appendAndGetResources(builder, parts[1], " ", donation), R.string.jun, builder, " ");
                TextViewHelper.appendAndSetText(builder, parts[2], dateView);
            }
            case 7 -> {
                TextView dateView = donation.dateChosenView;
                StringBuilder builder = new StringBuilder();
                ResourceMathUtil.appendStringResource(ResourceHelper.appendAndGetResources(builder, parts[1], " ", donation), R.string.jul, builder, " ");
                TextViewHelper.appendAndSetText(builder, parts[2], dateView);
            }
            case 8 -> {
                TextView dateView = donation.dateChosenView;
                StringBuilder builder = new StringBuilder();
                ResourceMathUtil.appendStringResource(ResourceHelper.appendAndGetResources(builder, parts[1], " ", donation), R.string.aug, builder, " ");
                TextViewHelper.appendAndSetText(builder, parts[2], dateView);
            }
            case 9 -> {
                TextView dateView = donation.dateChosenView;
                StringBuilder builder = new StringBuilder();
                ResourceMathUtil.appendStringResource(ResourceHelper.appendAndGetResources(builder, parts[1], " ", donation), R.string.sep, builder, " ");
                TextViewHelper.appendAndSetText(builder, parts[2], dateView);
            }
            case 10 -> {
                TextView dateView = donation.dateChosenView;
                StringBuilder builder = new StringBuilder();
                ResourceMathUtil.appendStringResource(ResourceHelper.appendAndGetResources(builder, parts[1], " ", donation), R.string.oct, builder, " ");
                TextViewHelper.appendAndSetText(builder, parts[2], dateView);
            }
            case 11 -> {
                TextView dateView = donation.dateChosenView;
                StringBuilder builder = new StringBuilder();
                ResourceMathUtil.appendStringResource(ResourceHelper.appendAndGetResources(builder, parts[1], " ", donation), R.string.nov, builder, " ");
                TextViewHelper.appendAndSetText(builder, parts[2], dateView);
            }
            case 12 -> {
                TextView dateView = donation.dateChosenView;
                StringBuilder builder = new StringBuilder();
                ResourceMathUtil.appendStringResource(ResourceHelper.appendAndGetResources(builder, parts[1], " ", donation), R.string.dec, builder, " ");
                TextViewHelper.appendAndSetText(builder, parts[2], dateView);
            }
        }

        // Runs after the label is set, so the view shows the picked date while the calendar ends
        // 56 days later.
        date.add(Calendar.DAY_OF_MONTH, 56);
    }
}

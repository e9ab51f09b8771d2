/*
 * Click handler that builds a new DatePickerDialog on every click, preset to the stored year,
 * month and day. Its callback runs only when the user sets a date.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import com.selvirel.health.activity.BloodDonation;

import java.util.Calendar;
import java.util.Objects;

/**
 * Reset button of BloodDonation: opens a date picker on the screen's start date. A date set there
 * is counted in pendingFlag and then handed to the listener, which moves the shared calendar; a
 * dismissed picker changes nothing.
 */
public final class ResetDateClickListener implements View.OnClickListener {
    public final BloodDonation activity;
    public final Calendar calendar;
    public final int year;
    public final int month;
    public final int day;
    public final DatePickerDialog.OnDateSetListener listener;

    public ResetDateClickListener(BloodDonation activity, Calendar calendar, int year, int month, int day, DatePickerDialog.OnDateSetListener listener) {
        this.activity = activity;
        this.calendar = calendar;
        this.year = year;
        this.month = month;
        this.day = day;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(activity);
        // DonationDateClickListener sends the calendar as it stands once pendingFlag is not 0.
        new DatePickerDialog(activity, (picker, y, m, d) -> {
            // The flag rises before the listener runs, so the listener and anything it triggers
            // already see a non-zero count.
            activity.pendingFlag++;
            listener.onDateSet(picker, y, m, d);
        }, year, month, day).show();
    }
}

package app.ui.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import com.selvirel.health.activity.BloodDonation;

import java.util.Calendar;
import java.util.Objects;

/**
 * Reset button of BloodDonation: counts the pick in pendingFlag, moves the shared calendar back to
 * the screen's start date and opens a date picker there.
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
        activity.pendingFlag++;
        calendar.set(year, month, day);
        new DatePickerDialog(activity, listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}

package app.ui.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import com.selvirel.health.activity.RespirationRate;

import java.util.Calendar;
import java.util.Objects;

public final class DatePickerClickListener implements View.OnClickListener {
    public final RespirationRate activity;
    public final Calendar calendar;
    public final int year;
    public final int month;
    public final int day;
    public final DatePickerDialog.OnDateSetListener listener;

    public DatePickerClickListener(RespirationRate activity, Calendar calendar, int year, int month, int day, DatePickerDialog.OnDateSetListener listener) {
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
        // Resets the calendar to the constructor's date on every click, dropping any earlier pick
        // or shift; month is 0-based.
        calendar.set(year, month, day);
        // Fields 1, 2 and 5 (YEAR, MONTH, DAY_OF_MONTH) are read after Calendar normalises them,
        // so an overflowing day rolls into the next month.
        new DatePickerDialog(activity, listener, calendar.get(1), calendar.get(2), calendar.get(5)).show();
    }
}

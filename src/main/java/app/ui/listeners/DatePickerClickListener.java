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
        // Opens on the constructor's date (month is 0-based). The calendar keeps an earlier pick
        // until the listener sets a new date, so a dismissed picker changes nothing.
        new DatePickerDialog(activity, listener, year, month, day).show();
    }
}

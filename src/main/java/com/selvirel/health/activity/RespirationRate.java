package com.selvirel.health.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.selvirel.health.Constant;
import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;

import app.ui.handlers.BreathCountClickListener;

import app.ui.listeners.DatePickerClickListener;
import app.ui.listeners.RespirationDateListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class RespirationRate extends InnerAdActivity {

    @Override
    public int aLayout() {
        return R.layout.breath_count;
    }

    @Override
    public int aTheme() {
        return R.style.CyanTheme;
    }

    public int cyanColor;
    public TextView dateChosenValue;
    public static final int ZERO_VALUE = 0;
    public Button resetButton;
    public Button calcButton;
    /**
     * Locale.US keeps the shown date in ASCII digits whatever the device locale.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy",
            Locale.US);


    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * Estimates breaths since the given date: whole days elapsed times 1440 minutes times a
     * per-minute rate chosen by age. For example, 10 days at 25 per minute gives 1440 * 25 * 10 =
     * 360000.
     */
    public void getDiffBetweenDate(Calendar startCalendar) { // calculator subtracting between two dates for age count and Calendar.getinstance() get the current date
        Calendar compareDateCal = Calendar.getInstance();
        dateFormat.format(startCalendar.getTime());

        int startYear = startCalendar.get(Calendar.YEAR);
        int currentYear = compareDateCal.get(Calendar.YEAR);
        // Whole months from the chosen date to today; a month counts once its day is reached.
        int months = (currentYear - startYear) * 12 + compareDateCal.get(Calendar.MONTH) - startCalendar.get(Calendar.MONTH);
        if (compareDateCal.get(Calendar.DAY_OF_MONTH) < startCalendar.get(Calendar.DAY_OF_MONTH)) {
            months--;
        }
        Date selectedDate = startCalendar.getTime();
        Date currentDate = compareDateCal.getTime();
        long datemillis = currentDate.getTime() - selectedDate.getTime();


        long totalepoch = datemillis / 1000;
        long totalmin = totalepoch / 60;
        float totalHours = totalmin / 60.0F;
        // The cast truncates toward zero, so 36 hours gives 1 day. A date in the future gives 0 or
        // a negative count.
        int days1 = (int) (totalHours / 24.0F + 0.0F);

        // Age is in completed years. 0 means under a year, and a later date gives 0 or a negative
        // value, which also falls to the else branch.
        int ageCount = months / 12;
        if ((ageCount >= 1) && (ageCount <= 5)) {
            ageCount = 1440 * (25 * days1); //minutes in a day * 25 breaths per minute
        } else if (ageCount > 5) {
            ageCount = 1440 * (11 * days1); //minutes in a day * 11 breaths per minute
        } else {
            if (months < 6) {
                ageCount = 1440 * (45 * days1); //minutes in a day * 45 breaths per minute
            } else {
                ageCount = 1440 * (27 * days1); //minutes in a day * 27 breaths per minute
            }
        }

        // Sent as text; RespirationRateResult displays it without parsing.
        String displaydateage = String.valueOf(ageCount);

        Intent intent = new Intent(RespirationRate.this, RespirationRateResult.class);
        intent.putExtra("value", displaydateage);

        startActivity(intent);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cyanColor = ContextCompat.getColor(getApplicationContext(), R.color.cyancolorPrimary);
        resetButton = findViewById(R.id.reset);
        calcButton = findViewById(R.id.calc);
        dateChosenValue = findViewById(R.id.tvdatechosenval);
        resetButton.setBackground(Constant.getShapeDrawable(false, cyanColor));
        calcButton.setBackground(Constant.getShapeDrawable(false, cyanColor));
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        // The same Calendar instance goes to both the picker listener and the calc listener.
        RespirationDateListener resultantDateListener = new RespirationDateListener(this, calendar);
        dateChosenValue.setText(dateFormat.format(calendar.getTime()));
        resetButton.setOnClickListener(
                new DatePickerClickListener(this, calendar,year, month, dayOfMonth, resultantDateListener));


        calcButton.setOnClickListener(new BreathCountClickListener(this, calendar, 1));
    }


}

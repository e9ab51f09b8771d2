/*
 * Builds a pink-themed blood donation screen: it styles four buttons with one shared shape
 * drawable colour, writes today's date into dateChosenView as day, localized month name and year,
 * and attaches listeners to the buttons. One Calendar instance, read once in onCreate, is handed
 * along with its year, month and day to both the reset and calculate listeners. The date picker
 * listener gets that same calendar and the MM/dd/yyyy formatter, and is passed only to the reset
 * listener, so all three objects work on one calendar. The views and flags are public fields, so
 * the listener objects that receive this activity can reach them.
 */
package com.selvirel.health.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.daltetro.rateme.DismissActionClickListener;
import com.selvirel.health.Constant;
import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;

import app.ui.listeners.BloodDonationDateListener;
import app.ui.listeners.DonationDateClickListener;
import app.ui.listeners.MultiClickListener;
import app.ui.listeners.ResetDateClickListener;
import app.ui.listeners.ResourceHelper;
import app.ui.listeners.ResourceMathUtil;
import app.ui.listeners.TextViewHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Blood donation screen with donation date selection.
 */
public class BloodDonation extends InnerAdActivity {

    /**
     * Holds the displayed date text; onCreate fills it with today's date before any listener is
     * attached.
     */
    public TextView dateChosenView;
    /**
     * Zero marker used as the starting value of pendingFlag and as the int argument given to the
     * donate button's MultiClickListener.
     */
    public static final int noneValue = 0;
    public Button donateButton;
    /**
     * Starts at noneValue; nothing in this class changes it afterwards.
     */
    public int pendingFlag = noneValue;

    /**
     * Resolved from pinkcolorPrimary in onCreate and stays 0 until then.
     */
    public int primaryColor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView textViewTitle = (TextView) findViewById(R.id.text_title);
        textViewTitle.setText(getResources().getString(R.string.blood_donate));

        final Context context = getApplicationContext();
        // The colour is resolved once and reused for every button background below.
        primaryColor = ContextCompat.getColor(context, R.color.pinkcolorPrimary);

        Button buttonCalculate = findViewById(R.id.calc);
        Button buttonReset = (Button) findViewById(R.id.reset);
        Button buttonEligibility = (Button) findViewById(R.id.eligibility);
        dateChosenView = findViewById(R.id.tvdatechosenval);
        // Every button on this screen passes false as the first getShapeDrawable argument, so all
        // four get the same style of drawable in the pink colour.
        buttonCalculate.setBackground(Constant.getShapeDrawable(false, primaryColor));
        buttonReset.setBackground(Constant.getShapeDrawable(false, primaryColor));
        buttonEligibility.setBackground(Constant.getShapeDrawable(false, primaryColor));
        donateButton = findViewById(R.id.donate);
        donateButton.setBackground(Constant.getShapeDrawable(false, primaryColor));
        donateButton.setOnClickListener(new MultiClickListener(this, noneValue));

        // The eligibility button gets a DismissActionClickListener with 1 as its int argument,
        // unlike the 0 passed to the donate button's listener.
        buttonEligibility.setOnClickListener(
                new DismissActionClickListener(this, 1)
        );

        // The calendar and its year, month and day are captured once here, so the reset and
        // calculate listeners receive the values from when the screen was created, not from when a
        // button is clicked.
        final Calendar rightNowCalendar = Calendar.getInstance();
        final int currentYear = rightNowCalendar.get(Calendar.YEAR);
        final int currentMonth = rightNowCalendar.get(Calendar.MONTH);
        final int currentDay = rightNowCalendar.get(Calendar.DAY_OF_MONTH);
        // Locale.US keeps the formatted digits ASCII so Integer.parseInt below can read them; the
        // pattern gives two-digit month and day fields and a four-digit year, separated by
        // slashes.
        final SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

        // Shows today's date as "day month year" with the localized month name
        String[] DateDivide = sdf2.format(rightNowCalendar.getTime()).split("/");

        // DateDivide holds month, day and year at indexes 0, 1 and 2; parseInt drops the leading
        // zero, so "03" selects case 3, and each of the twelve cases differs only in the month
        // string id.
        switch (Integer.parseInt(DateDivide[0])) {
            case 1: {
                StringBuilder builder = new StringBuilder();
                // Java evaluates the inner call first, so whatever it adds to builder using the
                // day in DateDivide[1] lands before the month resource text.
                ResourceMathUtil.appendStringResource(
                        ResourceHelper.appendAndGetResources(builder, DateDivide[1], " ", this),
                        R.string.jan, builder, " "
                );
                // The year in DateDivide[2] is added last, and this call is where dateChosenView
                // receives the finished text.
                TextViewHelper.appendAndSetText(builder, DateDivide[2], dateChosenView);
                // Each case works on its own new StringBuilder, so nothing carries over from one
                // case to another.
                break;
            }
            case 2: {
                StringBuilder builder = new StringBuilder();
                ResourceMathUtil.appendStringResource(
                        ResourceHelper.appendAndGetResources(builder, DateDivide[1], " ", this),
                        R.string.feb, builder, " "
                );
                TextViewHelper.appendAndSetText(builder, DateDivide[2], dateChosenView);
                break;
            }
            case 3: {
                StringBuilder builder = new StringBuilder();
                ResourceMathUtil.appendStringResource(
                        ResourceHelper.appendAndGetResources(builder, DateDivide[1], " ", this),
                        R.string.mar, builder, " "
                );
                TextViewHelper.appendAndSetText(builder, DateDivide[2], dateChosenView);
                break;
            }
            case 4: {
                StringBuilder builder = new StringBuilder();
                ResourceMathUtil.appendStringResource(
                        ResourceHelper.appendAndGetResources(builder, DateDivide[1], " ", this),
                        R.string.apr, builder, " "
                );
                TextViewHelper.appendAndSetText(builder, DateDivide[2], dateChosenView);
                break;
            }
            case 5: {
                StringBuilder builder = new StringBuilder();
                ResourceMathUtil.appendStringResource(
                        ResourceHelper.appendAndGetResources(builder, DateDivide[1], " ", this),
                        R.string.may, builder, " "
                );
                TextViewHelper.appendAndSetText(builder, DateDivide[2], dateChosenView);
                break;
            }
            case 6: {
                StringBuilder builder = new StringBuilder();
                ResourceMathUtil.appendStringResource(
                        ResourceHelper.appendAndGetResources(builder, DateDivide[1], " ", this),
                        R.string.jun, builder, " "
                );
                TextViewHelper.appendAndSetText(builder, DateDivide[2], dateChosenView);
                break;
            }
            case 7: {
                StringBuilder builder = new StringBuilder();
                ResourceMathUtil.appendStringResource(
                        ResourceHelper.appendAndGetResources(builder, DateDivide[1], " ", this),
                        R.string.jul, builder, " "
                );
                TextViewHelper.appendAndSetText(builder, DateDivide[2], dateChosenView);
                break;
            }
            case 8: {
                StringBuilder builder = new StringBuilder();
                ResourceMathUtil.appendStringResource(
                        ResourceHelper.appendAndGetResources(builder, DateDivide[1], " ", this),
                        R.string.aug, builder, " "
                );
                TextViewHelper.appendAndSetText(builder, DateDivide[2], dateChosenView);
                break;
            }
            case 9: {
                StringBuilder builder = new StringBuilder();
                ResourceMathUtil.appendStringResource(
                        ResourceHelper.appendAndGetResources(builder, DateDivide[1], " ", this),
                        R.string.sep, builder, " "
                );
                TextViewHelper.appendAndSetText(builder, DateDivide[2], dateChosenView);
                break;
            }
            case 10: {
                StringBuilder builder = new StringBuilder();
                ResourceMathUtil.appendStringResource(
                        ResourceHelper.appendAndGetResources(builder, DateDivide[1], " ", this),
                        R.string.oct, builder, " "
                );
                TextViewHelper.appendAndSetText(builder, DateDivide[2], dateChosenView);
                break;
            }
            case 11: {
                StringBuilder builder = new StringBuilder();
                ResourceMathUtil.appendStringResource(
                        ResourceHelper.appendAndGetResources(builder, DateDivide[1], " ", this),
                        R.string.nov, builder, " "
                );
                TextViewHelper.appendAndSetText(builder, DateDivide[2], dateChosenView);
                break;
            }
            case 12: {
                StringBuilder builder = new StringBuilder();
                ResourceMathUtil.appendStringResource(
                        ResourceHelper.appendAndGetResources(builder, DateDivide[1], " ", this),
                        R.string.dec, builder, " "
                );
                TextViewHelper.appendAndSetText(builder, DateDivide[2], dateChosenView);
                break;
            }
            // Not reached with this pattern, since the month field is always 01 to 12; if it were
            // reached, dateChosenView would keep its layout text.
            default:
                break;
        }

        // This listener is not attached to any view here; it only reaches the reset listener, and
        // it shares rightNowCalendar and sdf2 with the code above.
        final BloodDonationDateListener datePickerListener = new BloodDonationDateListener(
                this, rightNowCalendar, sdf2
        );
        // The reset listener gets the shared calendar, the captured date parts and the date picker
        // listener.
        buttonReset.setOnClickListener(
                new ResetDateClickListener(
                        this, rightNowCalendar, currentYear, currentMonth, currentDay,
                        datePickerListener
                )
        );

        // The calculate listener gets the same calendar and captured date parts but not the date
        // picker listener.
        buttonCalculate.setOnClickListener(
                new DonationDateClickListener(
                        this, rightNowCalendar, currentYear, currentMonth, currentDay
                )
        );
    }

    @Override
    public int aLayout() {
        return R.layout.blood_donate;
    }

    @Override
    public int aTheme() {
        // PinkTheme matches the pinkcolorPrimary colour used for the button backgrounds.
        return R.style.PinkTheme;
    }
}

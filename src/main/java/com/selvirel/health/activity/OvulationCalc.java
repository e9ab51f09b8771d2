/*
 * Shows a chosen start date and sends two estimated dates, as MM/dd/yyyy strings, to
 * OvulationCalcRes. One Calendar, created in onCreate, is shared by the initial display code, the
 * date-set listener and both button handlers. Each of them moves it, so every path first sets it
 * to a known day before adding offsets. The estimate is the start date plus 12 days for
 * ovulationDate and plus 16 days for fertileEndDate. Confirming a date through the reset button
 * computes and stores both strings and raises pickCount. The calc button then forwards those
 * stored strings, or recomputes them from today while pickCount is still zero.
 */
package com.selvirel.health.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selvirel.health.Constant;
import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;

import app.ui.listeners.MenuClickListener;
import app.ui.listeners.TextViewHelper;
import app.ui.listeners.ResourceMathUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Keeps the picked dates in fields so the calc button can read what the date-set listener computed
 * earlier. These fields are written only by the listeners built in onCreate.
 */
public class OvulationCalc extends InnerAdActivity{
    public static final int DEFAULT_FLAG = 0;
    /**
     * Label showing the start date as day, month name and year. It is filled from today in
     * onCreate and again on every confirmed pick.
     */
    public TextView dateChosenView;
    /**
     * Starts at zero and is only ever increased. After the first confirmed pick, the calc button
     * keeps sending the latest picked estimate for as long as this activity instance lives.
     */
    public int pickCount = 0;

    /**
     * Theme and layout are fixed resource ids; nothing here changes them at run time.
     */
    @Override
    public int aTheme() {
        return R.style.YellowTheme;
    }

    @Override
    public int aLayout() {
        return R.layout.ovulation;
    }

    /**
     * Both dates are MM/dd/yyyy strings, written by onDateSet or by the calc button when no
     * date was picked.
     */
    public String ovulationDate;
    public String fertileEndDate;
    /**
     * Primary yellow colour read in onCreate and used for the backgrounds of all three buttons.
     */
    public int shapeColor;

    /**
     * Finds the views, styles the buttons, shows today as the first chosen date and wires up the
     * listeners. This method never calls setContentView, so the views it looks up must already
     * exist once super.onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views
        Button calcBtn = (Button) findViewById(R.id.calc);
        Button resetBtn = (Button) findViewById(R.id.reset);
        Button menuBtn = (Button) findViewById(R.id.chart);
        menuBtn.setOnClickListener(new MenuClickListener(this, 1));

        TextView dateChosenLabel = (TextView) findViewById(R.id.tvdatechosen);
        dateChosenView = (TextView) findViewById(R.id.tvdatechosenval);
        TextView txTask = (TextView) findViewById(R.id.text_title);
        // The title comes from a string resource, so it follows the app's resources and not a
        // literal.
        String taskTitle= getResources().getString(R.string.ovulation);
        txTask.setText(taskTitle);

        shapeColor = ContextCompat.getColor(getApplicationContext(), R.color.yellowcolorPrimary);

        // All three buttons get a drawable from Constant.getShapeDrawable, with the flag false and
        // the primary colour read above.
        calcBtn.setBackground(Constant.getShapeDrawable(false, shapeColor));
        resetBtn.setBackground(Constant.getShapeDrawable(false, shapeColor));
        menuBtn.setBackground(Constant.getShapeDrawable(false, shapeColor));

        // The calendar starts at the current moment. year, month and day keep today's values so
        // later handlers can put the calendar back on today after it has been moved. month is
        // zero-based like Calendar.MONTH, so March is 2.
        final Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Formatting with Locale.US keeps the digits ASCII, so the split and parseInt below work
        // on any device locale. With this pattern, index 0 is the month (01 to 12), index 1 is the
        // day and index 2 is the year.
        final DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        String timestamp = dateFormat.format(calendar.getTime());
        String [] timeStampArray = timestamp.split("/");
        // The two-digit month picks the month-name string resource; for example "03" parses to 3
        // and selects R.string.mar. The builder starts with the day and a space, gets the month
        // text and a trailing space appended, and then the year part is handed to TextViewHelper
        // with dateChosenView. For the 7th of March the pieces are "07", the R.string.mar text and
        // the year, so the day keeps its leading zero.
        switch (Integer.parseInt(timeStampArray[0])){
            case 1:
                StringBuilder appendRepresent =  new StringBuilder().append(timeStampArray[1]).append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.jan, appendRepresent, " ");
                TextViewHelper.appendAndSetText(appendRepresent, timeStampArray[2], dateChosenView);
                break;
            case 2:
                StringBuilder appendRepresent2 =  new StringBuilder().append(timeStampArray[1]).append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.feb, appendRepresent2, " ");
                TextViewHelper.appendAndSetText(appendRepresent2, timeStampArray[2], dateChosenView);
                break;
            case 3:
                StringBuilder appendRepresent3 =  new StringBuilder().append(timeStampArray[1]).append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.mar, appendRepresent3, " ");
                TextViewHelper.appendAndSetText(appendRepresent3, timeStampArray[2], dateChosenView);
                break;
            case 4:
                StringBuilder appendRepresent4 =  new StringBuilder().append(timeStampArray[1]).append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.apr, appendRepresent4, " ");
                TextViewHelper.appendAndSetText(appendRepresent4, timeStampArray[2], dateChosenView);
                break;
            case 5:
                StringBuilder appendRepresent5 =  new StringBuilder().append(timeStampArray[1]).append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.may, appendRepresent5, " ");
                TextViewHelper.appendAndSetText(appendRepresent5, timeStampArray[2], dateChosenView);
                break;
            case 6:
                StringBuilder appendRepresent6 =  new StringBuilder().append(timeStampArray[1]).append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.jun, appendRepresent6, " ");
                TextViewHelper.appendAndSetText(appendRepresent6, timeStampArray[2], dateChosenView);
                break;
            case 7:
                StringBuilder appendRepresent7 =  new StringBuilder().append(timeStampArray[1]).append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.jul, appendRepresent7, " ");
                TextViewHelper.appendAndSetText(appendRepresent7, timeStampArray[2], dateChosenView);
                break;
            case 8:
                StringBuilder appendRepresent8 =  new StringBuilder().append(timeStampArray[1]).append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.aug, appendRepresent8, " ");
                TextViewHelper.appendAndSetText(appendRepresent8, timeStampArray[2], dateChosenView);
                break;
            case 9:
                StringBuilder appendRepresent9 =  new StringBuilder().append(timeStampArray[1]).append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.sep, appendRepresent9, " ");
                TextViewHelper.appendAndSetText(appendRepresent9, timeStampArray[2], dateChosenView);
                break;
            case 10:
                StringBuilder appendRepresent10 =  new StringBuilder().append(timeStampArray[1]).append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.oct, appendRepresent10, " ");
                TextViewHelper.appendAndSetText(appendRepresent10, timeStampArray[2], dateChosenView);
                break;
            case 11:
                StringBuilder appendRepresent11 =  new StringBuilder().append(timeStampArray[1]).append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.nov, appendRepresent11, " ");
                TextViewHelper.appendAndSetText(appendRepresent11, timeStampArray[2], dateChosenView);
                break;
            case 12:
                StringBuilder appendRepresent12 =  new StringBuilder().append(timeStampArray[1]).append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.dec, appendRepresent12, " ");
                TextViewHelper.appendAndSetText(appendRepresent12, timeStampArray[2], dateChosenView);
                break;
            default:
                break;
        }
        // Set listeners
        final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            // Receives the date confirmed in the picker. monthOfYear is zero-based like
            // Calendar.MONTH. Inside this method the year parameter hides the outer final year
            // that holds today's value.
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Formatting happens before any offset is added, so the label shows the picked day
                // itself and not the estimate.
                String timestamp = dateFormat.format(calendar.getTime());

                String [] timeStampArray = timestamp.split("/");
                // Same month-name switch as in onCreate; here it fills the label with the picked
                // date instead of today.
                switch (Integer.parseInt(timeStampArray[0])){
                    case 1:
                        StringBuilder appendRepresent =  new StringBuilder().append(timeStampArray[1]).append(" ");
                        ResourceMathUtil.appendStringResource(getResources(), R.string.jan, appendRepresent, " ");
                        TextViewHelper.appendAndSetText(appendRepresent, timeStampArray[2], dateChosenView);
                        break;
                    case 2:
                        StringBuilder appendRepresent2 =  new StringBuilder().append(timeStampArray[1]).append(" ");
                        ResourceMathUtil.appendStringResource(getResources(), R.string.feb, appendRepresent2, " ");
                        TextViewHelper.appendAndSetText(appendRepresent2, timeStampArray[2], dateChosenView);
                        break;
                    case 3:
                        StringBuilder appendRepresent3 =  new StringBuilder().append(timeStampArray[1]).append(" ");
                        ResourceMathUtil.appendStringResource(getResources(), R.string.mar, appendRepresent3, " ");
                        TextViewHelper.appendAndSetText(appendRepresent3, timeStampArray[2], dateChosenView);
                        break;
                    case 4:
                        StringBuilder appendRepresent4 =  new StringBuilder().append(timeStampArray[1]).append(" ");
                        ResourceMathUtil.appendStringResource(getResources(), R.string.apr, appendRepresent4, " ");
                        TextViewHelper.appendAndSetText(appendRepresent4, timeStampArray[2], dateChosenView);
                        break;
                    case 5:
                        StringBuilder appendRepresent5 =  new StringBuilder().append(timeStampArray[1]).append(" ");
                        ResourceMathUtil.appendStringResource(getResources(), R.string.may, appendRepresent5, " ");
                        TextViewHelper.appendAndSetText(appendRepresent5, timeStampArray[2], dateChosenView);
                        break;
                    case 6:
                        StringBuilder appendRepresent6 =  new StringBuilder().append(timeStampArray[1]).append(" ");
                        ResourceMathUtil.appendStringResource(getResources(), R.string.jun, appendRepresent6, " ");
                        TextViewHelper.appendAndSetText(appendRepresent6, timeStampArray[2], dateChosenView);
                        break;
                    case 7:
                        StringBuilder appendRepresent7 =  new StringBuilder().append(timeStampArray[1]).append(" ");
                        ResourceMathUtil.appendStringResource(getResources(), R.string.jul, appendRepresent7, " ");
                        TextViewHelper.appendAndSetText(appendRepresent7, timeStampArray[2], dateChosenView);
                        break;
                    case 8:
                        StringBuilder appendRepresent8 =  new StringBuilder().append(timeStampArray[1]).append(" ");
                        ResourceMathUtil.appendStringResource(getResources(), R.string.aug, appendRepresent8, " ");
                        TextViewHelper.appendAndSetText(appendRepresent8, timeStampArray[2], dateChosenView);
                        break;
                    case 9:
                        StringBuilder appendRepresent9 =  new StringBuilder().append(timeStampArray[1]).append(" ");
                        ResourceMathUtil.appendStringResource(getResources(), R.string.sep, appendRepresent9, " ");
                        TextViewHelper.appendAndSetText(appendRepresent9, timeStampArray[2], dateChosenView);
                        break;
                    case 10:
                        StringBuilder appendRepresent10 =  new StringBuilder().append(timeStampArray[1]).append(" ");
                        ResourceMathUtil.appendStringResource(getResources(), R.string.oct, appendRepresent10, " ");
                        TextViewHelper.appendAndSetText(appendRepresent10, timeStampArray[2], dateChosenView);
                        break;
                    case 11:
                        StringBuilder appendRepresent11 =  new StringBuilder().append(timeStampArray[1]).append(" ");
                        ResourceMathUtil.appendStringResource(getResources(), R.string.nov, appendRepresent11, " ");
                        TextViewHelper.appendAndSetText(appendRepresent11, timeStampArray[2], dateChosenView);
                        break;
                    case 12:
                        StringBuilder appendRepresent12 =  new StringBuilder().append(timeStampArray[1]).append(" ");
                        ResourceMathUtil.appendStringResource(getResources(), R.string.dec, appendRepresent12, " ");
                        TextViewHelper.appendAndSetText(appendRepresent12, timeStampArray[2], dateChosenView);
                        break;
                    default:
                        break;
                }
                // Ovulation day is estimated 12 days after the chosen date
                calendar.add(Calendar.DAY_OF_MONTH, 12);
                // Offsets are added to the calendar that was already moved, and Calendar carries
                // the overflow into the next month or year. For example, picking the 25th of a
                // 31-day month gives ovulation on the 6th of the next month (25 + 12 = 37, 37 − 31
                // = 6). The fertile end falls 4 days after that, on the 10th.
                DateFormat dateFormat2 = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                ovulationDate = dateFormat2.format(calendar.getTime());
                // Go 4 days more from ovulation day
                calendar.add(Calendar.DAY_OF_MONTH, 4);
                DateFormat dateFormat3 = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                // After this line the calendar sits 16 days past the picked day. That is why the
                // reset and calc handlers set it back to today before using it again.
                fertileEndDate = dateFormat3.format(calendar.getTime());
                // Counts confirmed choices; any value above zero makes the calc button send the
                // strings stored here instead of computing from today.
                pickCount++;
            }
        };

        // The reset button opens a date picker; it clears nothing itself. The label, the stored
        // strings and pickCount change only when a date is confirmed.
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back to today's year, month and day makes the dialog open on today, not on
                // the day 16 days past the last pick. The time-of-day fields are left as they
                // were.
                calendar.set(year, month, day);

                // The dialog starts on the calendar's current fields and reports back through
                // dateSetListener. Cancelling it never reaches onDateSet, so nothing stored
                // changes.
                DatePickerDialog datePickerDialog = new DatePickerDialog(OvulationCalc.this,
                        dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

                // Showing the dialog returns at once; the stored dates are set later, inside
                // onDateSet, if the user confirms.
                datePickerDialog.show();
            }
        });

        // Every press launches OvulationCalcRes with the two strings. The branch only decides
        // whether they are recomputed from today first.
        calcBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no date picked, the estimate is built from today. The calendar is reset
                // first so repeated presses give the same result instead of moving 16 days further
                // each time.
                if (pickCount == 0) {
                    // Set calendar to the current date
                    calendar.set(year, month, day);

                    // Ovulation day is estimated 12 days after the chosen date
                    calendar.add(Calendar.DAY_OF_MONTH, 12);
                    DateFormat dateFormat2 = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                    // With no pick, the start date is today, the same day the label was given in
                    // onCreate. For example, today being the 20th of a 30-day month gives
                    // ovulation on the 2nd of the next month and a fertile end on the 6th.
                    ovulationDate = dateFormat2.format(calendar.getTime());

                    // Go 4 days more from ovulation day
                    calendar.add(Calendar.DAY_OF_MONTH, 4);
                    DateFormat dateFormat3 = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                    // The calendar is left 16 days ahead here, which is harmless because the next
                    // press in this branch sets it back to today first.
                    fertileEndDate = dateFormat3.format(calendar.getTime());

                    // The explicit Intent names the result activity directly and carries only the
                    // two strings below.
                    Intent sendEstimate = new Intent(OvulationCalc.this, OvulationCalcRes.class);

                    // The result screen gets ovulationDate under "value" and fertileEndDate under
                    // "value2"; both branches use these same keys.
                    sendEstimate.putExtra("value", ovulationDate);
                    sendEstimate.putExtra("value2", fertileEndDate);

                    startActivity(sendEstimate);
                } else {
                    // Sends the strings stored by the most recent onDateSet without computing
                    // anything. They reflect the last confirmed pick, even if the user later
                    // opened the picker again and cancelled.
                    Intent sendEstimate = new Intent(OvulationCalc.this, OvulationCalcRes.class);

                    sendEstimate.putExtra("value", ovulationDate);
                    sendEstimate.putExtra("value2", fertileEndDate);

                    startActivity(sendEstimate);
                }
            }
        });

    }
}

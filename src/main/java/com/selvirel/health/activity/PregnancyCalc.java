/*
 * Lets the user pick a start date, shows it on screen, and computes the date 282 days after it,
 * which it hands to PregnancyCalcRes as an MM/dd/yyyy string under the extra key "value". A single
 * Calendar created in onCreate is shared by the date-set listener and the calc button. The
 * listener overwrites it with the picked date and then advances it by 282 days, so afterwards it
 * holds the result rather than the pick. clickCount tells the calc button whether that has
 * happened; at zero the button rebuilds the result from the launch date instead. The chart and pdf
 * buttons are handed to FormClickListener and ClickHandler, built with 1 and 2.
 */
package com.selvirel.health.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selvirel.health.Constant;
import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;

import app.ui.ClickHandler;
import app.ui.listeners.FormClickListener;
import app.ui.listeners.ResourceMathUtil;
import app.ui.listeners.TextViewHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class PregnancyCalc extends InnerAdActivity {

    /**
     * Color int resolved once in onCreate from R.color.pinkcolorPrimary and used to build the
     * backgrounds of the calc, reset, chart and pdf buttons.
     */
    public int pinkColor;
    /**
     * Counts dates set in the picker. Calc treats 0 as "no date was picked" and falls back to the
     * launch date.
     */
    public int clickCount = ZERO_VALUE;
    /**
     * Starting value of clickCount, meaning no date has been set through the picker yet.
     */
    public static final int ZERO_VALUE = 0;
    /**
     * Label for the date currently chosen. onCreate fills it with the launch date, and the
     * date-set listener rewrites it on each new pick. It shows the picked date, not the 282-day
     * result.
     */
    public TextView dateChosenValue;
    /**
     * Kept as a field; onCreate gives it the pink background and a ClickHandler built with this
     * activity and 2.
     */
    public Button pdfButton;

    /**
     * The findViewById calls right after super.onCreate expect this layout to contain the calc,
     * reset, chart, pdf, text_title, tvdatechosen and tvdatechosenval views.
     */
    @Override
    public int aLayout() {
        return R.layout.pregnancy;
    }

    /**
     * PregnancyCalcRes returns the same PinkTheme, so both screens share it.
     */
    @Override
    public int aTheme() {
        return R.style.PinkTheme;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The chart view gets its FormClickListener here by id; chartButton, fetched again below
        // from the same id, only receives a background.
        findViewById(R.id.chart).setOnClickListener(new FormClickListener(this, 1));
        Button calcButton = findViewById(R.id.calc);
        Button resetButton = findViewById(R.id.reset);
        Button chartButton = findViewById(R.id.chart);
        pdfButton = findViewById(R.id.pdf);
        TextView title = findViewById(R.id.text_title);
        Resources resources = getResources();
        title.setText(resources.getString(R.string.pregnancy));
        // ContextCompat.getColor resolves the resource to a packed ARGB int, which the four
        // getShapeDrawable calls below share.
        pinkColor = ContextCompat.getColor(getApplicationContext(), R.color.pinkcolorPrimary);
        TextView dateChosen = findViewById(R.id.tvdatechosen);
        dateChosenValue = findViewById(R.id.tvdatechosenval);
        calcButton.setBackground(Constant.getShapeDrawable(false, pinkColor));
        resetButton.setBackground(Constant.getShapeDrawable(false, pinkColor));
        chartButton.setBackground(Constant.getShapeDrawable(false, pinkColor));
        pdfButton.setBackground(Constant.getShapeDrawable(false, pinkColor));
        // Both listeners capture this one Calendar. It starts at the launch moment, is overwritten
        // by each picked date and then advanced 282 days, so after the first pick it holds the
        // result rather than the input.
        final Calendar calendar = Calendar.getInstance();
        // The launch year, 0-based month and day are frozen here. The picker always opens on them,
        // and the calc fallback resets the calendar to them.
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        pdfButton.setOnClickListener(new ClickHandler(this, 2));
        // Locale.US keeps the output in ASCII digits with "/" separators, which the split and
        // Integer.parseInt below rely on; PregnancyCalcRes parses the same pattern from the extra.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy",
                Locale.US);
        // Splitting MM/dd/yyyy on "/" gives exactly three parts, month, day and year, each
        // zero-padded to its pattern width, for example a month part of "03".
        final String[] defaultDate = dateFormat.format(calendar.getTime()).split("/");
        // Integer.parseInt drops the leading zero, so "03" becomes 3 and selects the R.string.mar
        // case. The twelve cases differ only in the month resource, and MM is always 01 to 12, so
        // there is no default.
        switch (Integer.parseInt(defaultDate[0])) {
            case 1: {
                // Each case starts the label with the day part and a space. It then hands the
                // builder, the month string resource and " " to
                // ResourceMathUtil.appendStringResource, and passes the year part and
                // dateChosenValue to TextViewHelper.appendAndSetText.
                StringBuilder builder = new StringBuilder().append(defaultDate[1]).append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.jan, builder, " ");
                TextViewHelper.appendAndSetText(builder, defaultDate[2], dateChosenValue);
                break;
            }
            case 2: {
                StringBuilder builder = new StringBuilder().append(defaultDate[1]).append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.feb, builder, " ");
                TextViewHelper.appendAndSetText(builder, defaultDate[2], dateChosenValue);
                break;
            }
            case 3: {
                StringBuilder builder = new StringBuilder().append(defaultDate[1]).append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.mar, builder, " ");
                TextViewHelper.appendAndSetText(builder, defaultDate[2], dateChosenValue);
                break;
            }
            case 4: {
                StringBuilder builder = new StringBuilder().append(defaultDate[1]).append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.apr, builder, " ");
                TextViewHelper.appendAndSetText(builder, defaultDate[2], dateChosenValue);
                break;
            }
            case 5: {
                StringBuilder builder = new StringBuilder().append(defaultDate[1]).append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.may, builder, " ");
                TextViewHelper.appendAndSetText(builder, defaultDate[2], dateChosenValue);
                break;
            }
            case 6: {
                StringBuilder builder = new StringBuilder().append(defaultDate[1]).append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.jun, builder, " ");
                TextViewHelper.appendAndSetText(builder, defaultDate[2], dateChosenValue);
                break;
            }
            case 7: {
                StringBuilder builder = new StringBuilder().append(defaultDate[1]).append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.jul, builder, " ");
                TextViewHelper.appendAndSetText(builder, defaultDate[2], dateChosenValue);
                break;
            }
            case 8: {
                StringBuilder builder = new StringBuilder().append(defaultDate[1]).append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.aug, builder, " ");
                TextViewHelper.appendAndSetText(builder, defaultDate[2], dateChosenValue);
                break;
            }
            case 9: {
                StringBuilder builder = new StringBuilder().append(defaultDate[1]).append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.sep, builder, " ");
                TextViewHelper.appendAndSetText(builder, defaultDate[2], dateChosenValue);
                break;
            }
            case 10: {
                StringBuilder builder = new StringBuilder().append(defaultDate[1]).append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.oct, builder, " ");
                TextViewHelper.appendAndSetText(builder, defaultDate[2], dateChosenValue);
                break;
            }
            case 11: {
                StringBuilder builder = new StringBuilder().append(defaultDate[1]).append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.nov, builder, " ");
                TextViewHelper.appendAndSetText(builder, defaultDate[2], dateChosenValue);
                break;
            }
            case 12: {
                StringBuilder builder = new StringBuilder().append(defaultDate[1]).append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.dec, builder, " ");
                TextViewHelper.appendAndSetText(builder, defaultDate[2], dateChosenValue);
                break;
            }
        }


        // Declared before the reset button's listener because that listener passes it to each
        // DatePickerDialog it opens.
        final DatePickerDialog.OnDateSetListener dateSetListener;
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            // The parameters shadow the launch year captured in onCreate. monthOfYear from
            // DatePickerDialog is 0-based like Calendar.MONTH, so it is stored unchanged.
            @Override
            public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                /* making use of user view */
                calendar.set(Calendar.YEAR, year);  // set year from user view select
                calendar.set(Calendar.MONTH, monthOfYear); // set month from user view select
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth); //set date from user view select
                // Formatting happens after the three set calls and before the 282-day add, so the
                // label shows the picked date while the calendar later holds the result. Setting
                // all three fields also replaces an earlier result, so repeated picks do not stack
                // another 282 days.
                String[] selectedDate = dateFormat.format(calendar.getTime()).split("/");
                // Same month-number-to-resource mapping as the launch-date switch in onCreate, now
                // writing the picked date into dateChosenValue.
                switch (Integer.parseInt(selectedDate[0])) {
                    case 1: {
                        StringBuilder builder = new StringBuilder().append(selectedDate[1]).append(" ");
                        ResourceMathUtil.appendStringResource(getResources(), R.string.jan, builder, " ");
                        TextViewHelper.appendAndSetText(builder, selectedDate[2], dateChosenValue);
                        break;
                    }
                    case 2: {
                        StringBuilder builder = new StringBuilder().append(selectedDate[1]).append(" ");
                        ResourceMathUtil.appendStringResource(getResources(), R.string.feb, builder, " ");
                        TextViewHelper.appendAndSetText(builder, selectedDate[2], dateChosenValue);
                        break;
                    }
                    case 3: {
                        StringBuilder builder = new StringBuilder().append(selectedDate[1]).append(" ");
                        ResourceMathUtil.appendStringResource(getResources(), R.string.mar, builder, " ");
                        TextViewHelper.appendAndSetText(builder, selectedDate[2], dateChosenValue);
                        break;
                    }
                    case 4: {
                        StringBuilder builder = new StringBuilder().append(selectedDate[1]).append(" ");
                        ResourceMathUtil.appendStringResource(getResources(), R.string.apr, builder, " ");
                        TextViewHelper.appendAndSetText(builder, selectedDate[2], dateChosenValue);
                        break;
                    }
                    case 5: {
                        StringBuilder builder = new StringBuilder().append(selectedDate[1]).append(" ");
                        ResourceMathUtil.appendStringResource(getResources(), R.string.may, builder, " ");
                        TextViewHelper.appendAndSetText(builder, selectedDate[2], dateChosenValue);
                        break;
                    }
                    case 6: {
                        StringBuilder builder = new StringBuilder().append(selectedDate[1]).append(" ");
                        ResourceMathUtil.appendStringResource(getResources(), R.string.jun, builder, " ");
                        TextViewHelper.appendAndSetText(builder, selectedDate[2], dateChosenValue);
                        break;
                    }
                    case 7: {
                        StringBuilder builder = new StringBuilder().append(selectedDate[1]).append(" ");
                        ResourceMathUtil.appendStringResource(getResources(), R.string.jul, builder, " ");
                        TextViewHelper.appendAndSetText(builder, selectedDate[2], dateChosenValue);
                        break;
                    }
                    case 8: {
                        StringBuilder builder = new StringBuilder().append(selectedDate[1]).append(" ");
                        ResourceMathUtil.appendStringResource(getResources(), R.string.aug, builder, " ");
                        TextViewHelper.appendAndSetText(builder, selectedDate[2], dateChosenValue);
                        break;
                    }
                    case 9: {
                        StringBuilder builder = new StringBuilder().append(selectedDate[1]).append(" ");
                        ResourceMathUtil.appendStringResource(getResources(), R.string.sep, builder, " ");
                        TextViewHelper.appendAndSetText(builder, selectedDate[2], dateChosenValue);
                        break;
                    }
                    case 10: {
                        StringBuilder builder = new StringBuilder().append(selectedDate[1]).append(" ");
                        ResourceMathUtil.appendStringResource(getResources(), R.string.oct, builder, " ");
                        TextViewHelper.appendAndSetText(builder, selectedDate[2], dateChosenValue);
                        break;
                    }
                    case 11: {
                        StringBuilder builder = new StringBuilder().append(selectedDate[1]).append(" ");
                        ResourceMathUtil.appendStringResource(getResources(), R.string.nov, builder, " ");
                        TextViewHelper.appendAndSetText(builder, selectedDate[2], dateChosenValue);
                        break;
                    }
                    case 12: {
                        StringBuilder builder = new StringBuilder().append(selectedDate[1]).append(" ");
                        ResourceMathUtil.appendStringResource(getResources(), R.string.dec, builder, " ");
                        TextViewHelper.appendAndSetText(builder, selectedDate[2], dateChosenValue);
                        break;
                    }
                }
                //add 282 days to user selected date
                calendar.add(Calendar.DAY_OF_MONTH, 280 + 2);
                // Any non-zero count sends the calc button down its else branch, which uses the
                // calendar as already advanced. The count keeps rising with each pick and is not
                // reset anywhere in this class.
                clickCount += 1;
            }
        };

        //present date
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The picker opens on the launch date. The calendar keeps the due date of an
                // earlier pick until a new date is set, so a dismissed dialog changes nothing.
                DatePickerDialog dialog = new DatePickerDialog(PregnancyCalc.this, dateSetListener,
                        year, month, day);
                // show returns at once; the chosen date arrives later through dateSetListener, so
                // nothing in this handler can depend on the pick.
                dialog.show();
            }

        });

        // Both branches send the calendar's time, formatted as MM/dd/yyyy, under the key "value",
        // which is the key PregnancyCalcRes reads.
        calcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // No date was picked, so the due date comes from the launch date. 282 days is 40
                // weeks plus 2 days, and Calendar.add rolls over into later months and years.
                if (clickCount == 0) {
                    // Resetting to the launch year, month and day before adding means repeated
                    // presses without a pick each send the same result instead of moving it
                    // forward another 282 days. The time-of-day fields keep their values from
                    // Calendar.getInstance.
                    calendar.set(year, month, day);
                    calendar.add(Calendar.DAY_OF_MONTH, 280 + 2);
                    // New formatter with the same pattern and locale as dateFormat, so
                    // PregnancyCalcRes can split the result on "/".
                    String value = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(calendar.getTime());
                    Intent intent = new Intent(PregnancyCalc.this, PregnancyCalcRes.class);
                    intent.putExtra("value", value);

                    startActivity(intent);
                } else {
                    // The calendar was already advanced by onDateSet, so no days are added here,
                    // and pressing calc again sends the same date.
                    String value = new SimpleDateFormat("MM/dd/yyyy",
                            Locale.US).format(calendar.getTime());
                    Intent intent = new Intent(PregnancyCalc.this, PregnancyCalcRes.class);
                    intent.putExtra("value", value);

                    startActivity(intent);
                }
            }

        });
    }
}

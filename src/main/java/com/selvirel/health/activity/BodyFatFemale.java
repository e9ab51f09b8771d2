/*
 * On each calc tap it parses five fields and stops with a toast if any field fails. Otherwise it
 * converts kilograms to pounds and centimeters to inches as the spinners say, applies the
 * lean-weight formula and picks a women's band. The click handler keeps shared state in the
 * fields: the unit flags are written by the spinner listeners, invalidInput is written by parse,
 * and the intermediate values are stored before startActivity.
 */
package com.selvirel.health.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.selvirel.health.Constant;
import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;
import com.selvirel.health.activity.inner.BodyFatResult;
import com.selvirel.health.activity.inner.ImageTinter;

import java.text.NumberFormat;

/**
 * Female body fat form, opened by BodyFatHome. It reads weight, wrist, waist, hip and forearm,
 * converts them to pounds and inches, and passes the percentage and category to BodyFatResult as
 * BodyFatMale does.
 */
public class BodyFatFemale extends InnerAdActivity {

    /**
     * Found in onCreate. Reset clears their text and calc reads them.
     */
    public EditText weightInput, wristInput, waistInput, hipInput, forearmInput;
    public Spinner weightUnitSpinner, lengthUnitSpinner;
    /**
     * Set by any failed parse within one click and cleared after the toast.
     */
    public boolean invalidInput = false;
    /**
     * Written on each calc tap, then replaced by their converted values before the formula runs.
     */
    public double weight, wrist, waist, hip, forearm;
    /**
     * Start true to match the first entry of each spinner (kilograms, centimeters).
     */
    public boolean isKG = true;
    public boolean isLengthCm = true;
    /**
     * Weight minus lean weight, as a percentage of weight.
     */
    public double bodyFatPercent;
    public String category, resultText;
    /**
     * Built in onCreate with at most one fraction digit. It follows the default locale, so the
     * decimal separator can be a comma.
     */
    public NumberFormat formatter;
    public int themeColor;

    @Override
    public int aLayout() {
        return R.layout.bodyfatfemale;
    }

    @Override
    public int aTheme() {
        return R.style.BlueTheme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = findViewById(R.id.text_title);
        title.setText(getResources().getString(R.string.bodyfat));

        Button calc = findViewById(R.id.calc);
        Button reset = findViewById(R.id.reset);
        weightInput = findViewById(R.id.edWeight);
        wristInput = findViewById(R.id.edWrist);
        waistInput = findViewById(R.id.edWaist);
        hipInput = findViewById(R.id.edHip);
        forearmInput = findViewById(R.id.edForearm);
        TextView labelWeight = findViewById(R.id.tvWeight);
        TextView labelLength = findViewById(R.id.tvLength);
        TextView labelWrist = findViewById(R.id.tvWrist);
        TextView labelWaist = findViewById(R.id.tvWaist);
        TextView labelHip = findViewById(R.id.tvHip);
        TextView labelForearm = findViewById(R.id.tvForearm);
        weightUnitSpinner = findViewById(R.id.weightSp);
        lengthUnitSpinner = findViewById(R.id.lengthSp);

        // One theme color is used for the icons, the filled calc button and the outlined reset
        // button.
        themeColor = ContextCompat.getColor(getApplicationContext(), R.color.bluecolorPrimary);
        ImageTinter.setThemeColor(themeColor, findViewById(R.id.img_weight));
        ImageTinter.setThemeColor(themeColor, findViewById(R.id.img_length));
        calc.setBackground(Constant.getShapeDrawable(false, themeColor));
        reset.setBackground(Constant.getShapeDrawable(true, themeColor));

        formatter = NumberFormat.getInstance();
        formatter.setMaximumFractionDigits(1);

        // Kilograms comes first, which matches the initial isKG of true.
        weightUnitSpinner.setAdapter(new UnitAdapter(this, R.drawable.weight, new String[]{
                getResources().getString(R.string.kilograms),
                getResources().getString(R.string.pounds)}));
        lengthUnitSpinner.setAdapter(new UnitAdapter(this, R.drawable.height, new String[]{
                getResources().getString(R.string.centimeters),
                getResources().getString(R.string.inches)}));

        weightUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapter, View arg1, int arg2, long arg3) {
                // Compares the selected label with the localized kilograms string, so the flag
                // tracks the text rather than the position.
                isKG = weightUnitSpinner.getSelectedItem().toString().equals(getResources().getString(R.string.kilograms));
            }

            // Nothing selected keeps the last flag value.
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // One unit for all four measurements.
        lengthUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapter, View arg1, int arg2, long arg3) {
                // Same as the weight spinner: centimeters is the first item and also the initial
                // value of isLengthCm.
                isLengthCm = lengthUnitSpinner.getSelectedItem().toString().equals(getResources().getString(R.string.centimeters));
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Clears only the text fields. The spinner choices and unit flags stay as they are.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                weightInput.setText("");
                wristInput.setText("");
                waistInput.setText("");
                hipInput.setText("");
                forearmInput.setText("");
                weightInput.requestFocus();
            }
        });

        calc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All five fields are parsed even after one fails, so a single toast covers every
                // bad field. Failed fields read as 0 but are never used.
                weight = parse(weightInput);
                wrist = parse(wristInput);
                waist = parse(waistInput);
                hip = parse(hipInput);
                forearm = parse(forearmInput);

                if (invalidInput) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.valid), Toast.LENGTH_SHORT).show();
                    // Cleared here so the next tap starts without an error.
                    invalidInput = false;
                } else {
                    // convert weight to pounds and the measurements to inches
                    if (isKG) {
                        // Pounds per kilogram: 60 kg becomes about 132.28 lb.
                        weight = weight * 2.20462;
                    }
                    if (isLengthCm) {
                        // Inches per centimeter, applied to all four measurements together because
                        // a single spinner sets their unit.
                        wrist = wrist * 0.393701;
                        waist = waist * 0.393701;
                        hip = hip * 0.393701;
                        forearm = forearm * 0.393701;
                    }
                    // lean body weight = (0.732 x weight) + 8.987 + wrist / 3.14 - (waist x 0.157)
                    // - (hip x 0.249) + (forearm x 0.434)
                    double leanWeight = (0.732 * weight) + 8.987 + (wrist / 3.14) - (waist * 0.157)
                            - (hip * 0.249) + (forearm * 0.434);
                    // With those numbers (132.28 − 98.16) × 100 / 132.28 is about 25.8, which
                    // falls in the acceptable band.
                    bodyFatPercent = (weight - leanWeight) * 100 / weight;

                    // Women's bands: essential up to 13, athletes to 20, fitness to 24,
                    // acceptable to 31, obese above.
                    if (bodyFatPercent <= 13) {
                        category = getResources().getString(R.string.essential);
                    } else if (bodyFatPercent <= 20) {
                        category = getResources().getString(R.string.typicalathlete);
                    } else if (bodyFatPercent <= 24) {
                        category = getResources().getString(R.string.physicallyfit);
                    } else if (bodyFatPercent <= 31) {
                        category = getResources().getString(R.string.acceptable);
                    } else {
                        category = getResources().getString(R.string.obese);
                    }
                    // 25.795 is shown as "25.8".
                    resultText = formatter.format(bodyFatPercent);

                    Intent i = new Intent(BodyFatFemale.this, BodyFatResult.class);
                    // BodyFatResult reads "value" as the percentage text and "value2" as the
                    // category.
                    i.putExtra("value", resultText);
                    i.putExtra("value2", category);
                    startActivity(i);
                }
            }
        });
    }

    /**
     * The field's number; empty or non-numeric text sets invalidInput.
     */
    public double parse(EditText input) {
        try {
            return Double.parseDouble(input.getText().toString());
        } catch (NumberFormatException e) {
            invalidInput = true;
            return 0;
        }
    }

    /**
     * Unit spinner rows: the label and one icon.
     */
    public class UnitAdapter extends ArrayAdapter<String> {
        /**
         * Drawable resource shown next to every row of this spinner.
         */
        public final int icon;

        public UnitAdapter(Context context, int icon, String[] objects) {
            super(context, R.layout.spinner_down_blue, objects);
            this.icon = icon;
        }

        /**
         * The open list uses the same row layout as the closed spinner.
         */
        @Override
        public View getDropDownView(int position, View cnvtView, @Nullable ViewGroup prnt) {
            return getView(position, cnvtView, prnt);
        }

        @Override
        public View getView(int position, View cnvtView, @Nullable ViewGroup prnt) {
            // Inflates a fresh row on every call, so cnvtView is never reused.
            View mySpinner = getLayoutInflater().inflate(R.layout.spinner_down_blue, prnt, false);
            TextView main_text = mySpinner.findViewById(R.id.currency);
            main_text.setText(getItem(position));
            ImageView left_icon = mySpinner.findViewById(R.id.image);
            left_icon.setImageResource(icon);
            return mySpinner;
        }
    }
}

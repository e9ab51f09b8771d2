/*
 * Collects height, weight, waist and neck measurements, each with its own unit spinner. It turns
 * weight and waist into a body fat percentage and a category label, then opens BodyFatResult with
 * both. onCreate wires the views, gives each spinner an adapter and a listener that records the
 * chosen unit in a boolean field, and sets up the reset and calculate buttons. The calculate
 * handler parses every field and shows a toast if any required one fails. Otherwise it converts
 * weight to pounds and waist to inches, computes the percentage and passes it on as formatted
 * text. MyAdapter2 to MyAdapter5 draw the spinner rows with a label and an icon.
 */
package com.selvirel.health.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class BodyFatMale extends InnerAdActivity {

    /**
     * Icons for the four unit spinners, indexed by row position; each holds two entries to match
     * its spinner's two labels.
     */
    public int[] heightImages = {
            R.drawable.height,
            R.drawable.height};
    public int[] neckImages = {
            R.drawable.height,
            R.drawable.height};
    public int[] waistImages = {
            R.drawable.height,
            R.drawable.height};
    public int[] weightImages = {
            R.drawable.weight,
            R.drawable.weight};
    /**
     * Suffix labels set by the height listener: cm or ft on unitLabel, in or empty on inchLabel.
     */
    public TextView inchLabel, unitLabel;
    public EditText heightInput;
    public EditText heightInchInput;
    public EditText weightInput;
    public EditText waistInput;
    public EditText neckInput;
    public Spinner weightUnitSpinner;
    public Spinner heightUnitSpinner;
    public Spinner waistUnitSpinner;
    public Spinner neckUnitSpinner;
    /**
     * Shared across clicks: any failed parse of height, weight, waist or neck sets it. It is
     * cleared after the toast so the next click starts from false.
     */
    public boolean invalidInput = false;
    /**
     * Hold the parsed values and are then converted in place to pounds and inches; each click
     * parses them again before converting, so the factors never stack.
     */
    public double weight, waist;
    /**
     * Inch part of a feet-and-inches height, 0 when the inch field is empty or not a number.
     */
    public double heightInches;
    /**
     * Unit flags start true to match the metric row 0 of each spinner; only the spinner listeners
     * change them.
     */
    public boolean isHeightCm = true;
    public boolean isKG = true;
    public double bodyFatPercent;
    public boolean isWaistCm = true;
    public boolean isNeckCm = true;
    /**
     * category holds the band label and resultText the formatted percentage; they travel to
     * BodyFatResult as value2 and value.
     */
    public String category, resultText;
    public NumberFormat formatter;
    /**
     * Row holding the inch field; the height listener shows it only when feet is chosen.
     */
    public LinearLayout heightInchesLayout;
    public int themeColor;

    @Override
    public int aLayout() {
        return R.layout.bodyfatmale;
    }

    @Override
    public int aTheme() {
        return R.style.BlueTheme;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Labels for the four spinners. The listeners compare against the centimeters and
        // kilograms strings, so the metric unit must stay at row 0, where it also matches the
        // initial flags and each adapter's own label array.
        String[] height = new String[]{
                getResources().getString(R.string.centimeters),
                getResources().getString(R.string.feets)};
        String[] weightUnits = new String[]{
                getResources().getString(R.string.kilograms),
                getResources().getString(R.string.pounds)};
        String[] inches = new String[]{
                getResources().getString(R.string.centimeters),
                getResources().getString(R.string.inches)};
        String[] neck = new String[]{
                getResources().getString(R.string.centimeters),
                getResources().getString(R.string.inches)};

        Button calc = (Button) findViewById(R.id.calc);
        Button reset = (Button) findViewById(R.id.reset);

        TextView title = (TextView) findViewById(R.id.text_title);
        title.setText(getResources().getString(R.string.bodyfat));

        // input controls
        heightInput = (EditText) findViewById(R.id.edHeight);
        weightInput = (EditText) findViewById(R.id.edWeight);
        heightInchInput = (EditText) findViewById(R.id.edHeight2);
        heightInchesLayout = (LinearLayout) findViewById(R.id.tvInputHeight2);
        waistInput = (EditText) findViewById(R.id.edWaist);
        neckInput = (EditText) findViewById(R.id.edNeck);

        TextView labelHeight = (TextView) findViewById(R.id.tvHeight);
        TextView labelWeight = (TextView) findViewById(R.id.tvWeight);
        TextView labelWaist = (TextView) findViewById(R.id.tvWaist);
        TextView labelNeck = (TextView) findViewById(R.id.tvNeck);

        unitLabel = (TextView) findViewById(R.id.tvcm);
        inchLabel = (TextView) findViewById(R.id.tvin);
        weightUnitSpinner = (Spinner) findViewById(R.id.weightSp);
        heightUnitSpinner = (Spinner) findViewById(R.id.heightSp);
        waistUnitSpinner = (Spinner) findViewById(R.id.waistSp);
        neckUnitSpinner = (Spinner) findViewById(R.id.neckSp);
        heightInchesLayout = (LinearLayout) findViewById(R.id.tvInputHeight2);

        themeColor = ContextCompat.getColor(getApplicationContext(), R.color.bluecolorPrimary);

        ImageView imageHeight = (ImageView) findViewById(R.id.img_height);
        ImageView imageWaist = (ImageView) findViewById(R.id.img_waist);
        ImageView imageWeight = (ImageView) findViewById(R.id.img_weight);
        ImageView imageCentimeter = (ImageView) findViewById(R.id.img_centimeter);
        ImageView imageInch = (ImageView) findViewById(R.id.img_inch);
        ImageView imageNeck = (ImageView) findViewById(R.id.img_neck);

        ImageTinter.setThemeColor(themeColor, imageWaist);
        ImageTinter.setThemeColor(themeColor, imageCentimeter);
        ImageTinter.setThemeColor(themeColor, imageHeight);
        ImageTinter.setThemeColor(themeColor, imageNeck);
        ImageTinter.setThemeColor(themeColor, imageWeight);
        ImageTinter.setThemeColor(themeColor, imageInch);

        calc.setBackground(Constant.getShapeDrawable(false, themeColor));
        reset.setBackground(Constant.getShapeDrawable(true, themeColor));

        formatter = NumberFormat.getInstance();
        // Caps the output at one fractional digit, so 21.639 formats as 21.6 using the device
        // locale's separator.
        formatter.setMaximumFractionDigits(1);

        heightUnitSpinner.setAdapter(new MyAdapter2(this, R.layout.spinner_down_blue, height));
        weightUnitSpinner.setAdapter(new MyAdapter3(this, R.layout.spinner_down_blue, weightUnits));
        waistUnitSpinner.setAdapter(new MyAdapter4(this, R.layout.spinner_down_blue, inches));
        neckUnitSpinner.setAdapter(new MyAdapter5(this, R.layout.spinner_down_blue, neck));

        heightUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> adapter, View arg1,
                                       int arg2, long arg3) {
                String spinnerString = heightUnitSpinner.getSelectedItem().toString();

                // Centimeters disables and hides the inch field and blanks its suffix; any other
                // choice, feet, shows the inch row so height is entered as feet plus inches.
                if (spinnerString.equals(getResources().getString(R.string.centimeters))) {
                    isHeightCm = true;
                    heightInput.setEnabled(true);
                    heightInchInput.setEnabled(false);
                    heightInchesLayout.setVisibility(View.GONE);
                    unitLabel.setText(getResources().getString(R.string.cm));
                    inchLabel.setText("");

                } else {
                    isHeightCm = false;
                    heightInput.setEnabled(true);
                    heightInchInput.setEnabled(true);
                    unitLabel.setText(getResources().getString(R.string.ft));
                    inchLabel.setText(getResources().getString(R.string.in));
                    heightInchesLayout.setVisibility(View.VISIBLE);
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        waistUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> adapter, View arg1,
                                       int arg2, long arg3) {
                String spinnerString = waistUnitSpinner.getSelectedItem().toString();

                // Anything other than the centimeters label, which here means inches, clears the
                // flag.
                if (spinnerString.equals(getResources().getString(R.string.centimeters))) {
                    isWaistCm = true;
                } else {
                    isWaistCm = false;
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        neckUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> adapter, View arg1,
                                       int arg2, long arg3) {
                String spinnerString = neckUnitSpinner.getSelectedItem().toString();

                // Same rule as the waist: only the centimeters label keeps the flag true.
                if (spinnerString.equals(getResources().getString(R.string.centimeters))) {
                    isNeckCm = true;
                } else {
                    isNeckCm = false;
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        weightUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> adapter, View arg1,
                                       int arg2, long arg3) {
                String spinnerString = weightUnitSpinner.getSelectedItem().toString();
                // Pounds is assumed whenever the selection is not the kilograms label.
                isKG = spinnerString.equals(getResources().getString(R.string.kilograms));
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        // Reset button click listener
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clears all five fields but leaves the unit spinners and their flags as chosen.
                heightInput.setText("");
                heightInchInput.setText("");
                weightInput.setText("");
                waistInput.setText("");
                neckInput.setText("");
                heightInput.requestFocus();
            }
        });

        // calculate result
        calc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A check only: empty or non-numeric text in the main height field marks the input
                // invalid.
                try {
                    Double.parseDouble(heightInput.getText().toString());
                } catch (NumberFormatException e) {
                    invalidInput = true;
                }

                // The inch field is optional: bad or empty text becomes 0 rather than invalid.
                // This also covers centimeter mode, where the field is hidden.
                try {
                    heightInches = Double.parseDouble(heightInchInput.getText().toString());
                } catch (NumberFormatException e) {
                    heightInches = 0;
                }

                try {
                    weight = Double.parseDouble(weightInput.getText().toString());
                } catch (NumberFormatException e) {
                    invalidInput = true;
                }

                try {
                    waist = Double.parseDouble(waistInput.getText().toString());
                } catch (NumberFormatException e) {
                    invalidInput = true;
                }
                // Neck gets the same numeric check as height.
                try {
                    Double.parseDouble(neckInput.getText().toString());
                } catch (NumberFormatException e) {
                    invalidInput = true;
                }

                // A single toast covers every failed field, and nothing is computed or launched.
                if (invalidInput) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.valid), Toast.LENGTH_SHORT).show();
                    invalidInput = false;
                } else {

                    // convert weight to pounds and waist to inches
                    if (isKG) {
                        // 2.20462 pounds per kilogram; the formula expects pounds.
                        weight = weight * 2.20462;
                    }
                    if (isWaistCm) {
                        // 0.393701 inches per centimeter; the formula expects inches.
                        waist = waist * 0.393701;
                    }
                    //body fat percet formula = (1.082 x weight) + 94.42 - (waist x 4.15)
                    double bodyfat = (1.082 * weight) + 94.42 - (waist * 4.15);
                    // Worked example: 80 kg and 90 cm become 176.37 lb and 35.43 in, so bodyfat is
                    // about 190.83 + 94.42 − 147.05 = 138.20. The percentage is then (176.37 −
                    // 138.20) × 100 / 176.37 ≈ 21.6, which falls in the acceptable band. It is the
                    // share of weight that bodyfat does not cover, so it turns negative when
                    // bodyfat exceeds weight and lands in the first band. A weight of 0 divides by
                    // zero, giving an infinite or NaN value.
                    bodyFatPercent = (weight - (bodyfat)) * 100 / (weight);

                    // Each band runs up to its inclusive upper bound (5, 13, 17, 24). Values above
                    // 24, and NaN, fail every test and reach the last branch.
                    if (bodyFatPercent <= 5) {
                        category = getResources().getString(R.string.essential);
                    } else if (bodyFatPercent <= 13) {
                        category = getResources().getString(R.string.typicalathlete);
                    } else if (bodyFatPercent <= 17) {
                        category = getResources().getString(R.string.physicallyfit);
                    } else if (!(bodyFatPercent > 24)) {
                        category = getResources().getString(R.string.acceptable);
                    } else {
                        category = getResources().getString(R.string.obese);
                    }
                    // The percentage leaves this activity only as this text, already rounded.
                    resultText = formatter.format(bodyFatPercent);

                    Intent i = new Intent(BodyFatMale.this, BodyFatResult.class);
                    i.putExtra("value", resultText);
                    i.putExtra("value2", category);
                    startActivity(i);
                }
            }
        });
    }

    /**
     * Height unit adapter; MyAdapter3, 4 and 5 repeat its pattern for weight, waist and neck, each
     * with its own labels and icon array.
     */
    public class MyAdapter2 extends ArrayAdapter<String> {

        public MyAdapter2(Context context, int textViewResourceId,
                          String[] objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        public View getDropDownView(int position, View cnvtView, @Nullable ViewGroup prnt) {
            // The closed spinner and its drop-down rows are built by the same method, so they look
            // alike.
            return getCustomView(position, prnt);
        }

        @Override
        public View getView(int pos, View cnvtView, @Nullable ViewGroup prnt) {
            return getCustomView(pos, prnt);
        }

        /**
         * Inflates a new row on every call without reusing the recycled view, and rebuilds the
         * labels in onCreate's order. Position indexes both them and heightImages, so only 0 and 1
         * are in range.
         */
        public View getCustomView(int position, ViewGroup parent) {
            String[] height = new String[]{
                    getResources().getString(R.string.centimeters),
                    getResources().getString(R.string.feets)};
            LayoutInflater inflater = getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.spinner_down_blue, parent,
                    false);

            TextView main_text = mySpinner
                    .findViewById(R.id.currency);
            main_text.setText(height[position]);

            ImageView left_icon = (ImageView) mySpinner
                    .findViewById(R.id.image);
            left_icon.setImageResource(heightImages[position]);

            return mySpinner;
        }
    }

    /**
     * Weight unit adapter: kilograms at row 0, pounds at row 1.
     */
    public class MyAdapter3 extends ArrayAdapter<String> {

        public MyAdapter3(Context context, int textViewResourceId,
                          String[] objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        public View getDropDownView(int position, View cnvtView, @Nullable ViewGroup prnt) {
            return getCustomView(position, prnt);
        }

        @Override
        public View getView(int pos, View cnvtView, @Nullable ViewGroup prnt) {
            return getCustomView(pos, prnt);
        }

        /**
         * Same row building as MyAdapter2, with the weight labels and weightImages; the kilograms
         * label must stay at 0 for the isKG check.
         */
        public View getCustomView(int position, ViewGroup parent) {
            String[] weight = new String[]{
                    getResources().getString(R.string.kilograms),
                    getResources().getString(R.string.pounds)};

            LayoutInflater inflater = getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.spinner_down_blue, parent,
                    false);
            TextView main_text = mySpinner
                    .findViewById(R.id.currency);
            main_text.setText(weight[position]);

            ImageView left_icon = (ImageView) mySpinner
                    .findViewById(R.id.image);
            left_icon.setImageResource(weightImages[position]);

            return mySpinner;
        }
    }

    /**
     * Waist unit adapter: centimeters at row 0, inches at row 1.
     */
    public class MyAdapter4 extends ArrayAdapter<String> {

        public MyAdapter4(Context context, int textViewResourceId,
                          String[] objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        public View getDropDownView(int position, View cnvtView, @Nullable ViewGroup prnt) {
            return getCustomView(position, prnt);
        }

        @Override
        public View getView(int pos, View cnvtView, @Nullable ViewGroup prnt) {
            return getCustomView(pos, prnt);
        }

        /**
         * Same row building as MyAdapter2, using waistImages; the labels must keep the
         * waistUnitSpinner order.
         */
        public View getCustomView(int position, ViewGroup parent) {
            String[] waist = new String[]{
                    getResources().getString(R.string.centimeters),
                    getResources().getString(R.string.inches)};
            LayoutInflater inflater = getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.spinner_down_blue, parent,
                    false);
            TextView main_text = mySpinner
                    .findViewById(R.id.currency);
            main_text.setText(waist[position]);

            ImageView left_icon = (ImageView) mySpinner
                    .findViewById(R.id.image);
            left_icon.setImageResource(waistImages[position]);

            return mySpinner;
        }
    }

    /**
     * Neck unit adapter, laid out like MyAdapter4.
     */
    public class MyAdapter5 extends ArrayAdapter<String> {

        public MyAdapter5(Context context, int textViewResourceId,
                          String[] objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        public View getDropDownView(int position, View cnvtView, @Nullable ViewGroup prnt) {
            return getCustomView(position, prnt);
        }

        @Override
        public View getView(int pos, View cnvtView, @Nullable ViewGroup prnt) {
            return getCustomView(pos, prnt);
        }

        /**
         * Same row building as MyAdapter2, using neckImages and the neck label order.
         */
        public View getCustomView(int position, ViewGroup parent) {
            String[] neck = new String[]{
                    getResources().getString(R.string.centimeters),
                    getResources().getString(R.string.inches)};
            LayoutInflater inflater = getLayoutInflater();

            View mySpinner = inflater.inflate(R.layout.spinner_down_blue, parent,
                    false);

            TextView main_text = mySpinner
                    .findViewById(R.id.currency);
            main_text.setText(neck[position]);

            ImageView left_icon = (ImageView) mySpinner
                    .findViewById(R.id.image);
            left_icon.setImageResource(neckImages[position]);

            return mySpinner;
        }

    }
}

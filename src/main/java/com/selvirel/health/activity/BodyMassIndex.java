/*
 * Runs the body mass index input form: it collects height, weight, age and gender, and lets the
 * user pick the units for height and weight. onCreate looks up and tints the views, starts the
 * form in centimeter and kilogram mode, and attaches one adapter to each of the three spinners.
 * The height spinner's listener switches between a single centimeter field and a feet-plus-inches
 * pair and flips cms. The weight spinner's listener flips isKG. The calculate, reset and chart
 * buttons pass this activity to ClickHandler, FormClickListener and MenuClickListener. The fields
 * are public, so those classes can reach the inputs and the unit flags.
 */
package com.selvirel.health.activity;

import android.content.Context;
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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.selvirel.health.Constant;
import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;
import com.selvirel.health.activity.inner.ImageTinter;
import com.selvirel.health.util.PrefData;

import app.ui.ClickHandler;
import app.ui.listeners.FormClickListener;
import app.ui.listeners.MenuClickListener;

import java.text.NumberFormat;

public class BodyMassIndex extends InnerAdActivity {
    public EditText heightInput;
    public EditText weightInput;
    public EditText ageInput;
    public EditText heightInchesInput;
    public TextView heightUnitLabel;
    public TextView inchesLabel;
    public LinearLayout heightInchesLayout;
    /**
     * True while height is read from heightInput alone, in centimeters. False when heightInput
     * holds feet and heightInchesInput holds inches. Only the height spinner listener changes it,
     * and it starts true to match the spinner's first entry.
     */
    public boolean cms = true;
    public Spinner weightUnitSpinner, heightUnitSpinner,genderSpinner;
    /**
     * Drawables indexed by spinner position, parallel to each adapter's two labels. Every array
     * needs at least two entries or getCustomView will index past its end.
     */
    public int[] genderImages = {R.drawable.man, R.drawable.girl};
    public int[] heightImages = {R.drawable.height, R.drawable.height};
    public int[] weightImages = {R.drawable.weight, R.drawable.weight};

    public double inches;
    public double weightValue;
    public double height;

    public NumberFormat numberFormat;
    public final static int ZERO = 0;

    /**
     * True while weight is in kilograms and false for pounds. It starts true because kilograms is
     * the first entry in the weight spinner.
     */
    public boolean isKG = true;
    /**
     * Filled in onCreate from the blue primary color. It is used to tint the icons and build the
     * button backgrounds.
     */
    public int themeColor;
    public String label;
    public boolean invalidInput = false;

    /**
     * Hook overrides for InnerAdActivity that supply the blue style here and the form layout
     * below.
     */
    @Override
    public int aTheme() {
        return(R.style.BlueTheme);
    }

    @Override
    public int aLayout() {
        return(R.layout.bodymassindex);
    }

    /**
     * Builds the three localized option arrays, wires up and themes the views, sets the initial
     * centimeter state, then binds the adapters and listeners. The first entry of each option
     * array (centimeters, kilograms, male) must agree with the starting values of cms and isKG.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] heightUnit = {getResources().getString(R.string.centimeters), getResources().getString(R.string.feets)};
        String[] weightUnit = {getResources().getString(R.string.kilograms), getResources().getString(R.string.pounds)};
        String[] gender = {getResources().getString(R.string.male), getResources().getString(R.string.female)};

        TextView bTitle=(TextView)findViewById(R.id.text_title);
        bTitle.setText(getResources().getString(R.string.bmi_title));


        heightInput = findViewById(R.id.edHeight);
        weightInput = findViewById(R.id.edWeight);
        ageInput = findViewById(R.id.edAge);
        heightInchesInput = findViewById(R.id.edHeight2);

        heightInchesLayout = findViewById(R.id.tvInputHeight2);
        heightInchesInput = findViewById(R.id.edHeight2);


        TextView heightLabel = findViewById(R.id.tvHeight);
        TextView weightLabel = findViewById(R.id.tvWeight);
        TextView ageLabel = findViewById(R.id.tvAge);
        TextView genderLabel = findViewById(R.id.tvGender);
        heightUnitLabel = findViewById(R.id.tvcm);
        inchesLabel = findViewById(R.id.tvin);

        weightUnitSpinner = findViewById(R.id.weightSp);
        heightUnitSpinner = findViewById(R.id.heightSp);
        genderSpinner = findViewById(R.id.genderSp);

        heightInchesLayout.setVisibility(View.GONE);

        themeColor =   ContextCompat.getColor(getApplicationContext(), R.color.bluecolorPrimary);
        ImageView image_age = findViewById(R.id.image_age);
        ImageView img_height = findViewById(R.id.img_height);
        ImageView img_centimeter = findViewById(R.id.img_centimeter);
        ImageView img_inch = findViewById(R.id.img_inch);
        ImageView img_weight = findViewById(R.id.img_weight);


        // Each icon is tinted with the same themeColor so that it matches the buttons styled
        // below.
        ImageTinter.setThemeColor(themeColor, image_age);
        ImageTinter.setThemeColor(themeColor, img_height);
        ImageTinter.setThemeColor(themeColor, img_centimeter);
        ImageTinter.setThemeColor(themeColor, img_weight);
        ImageTinter.setThemeColor(themeColor, img_inch);

        // Prefills age from the stored preference. String.valueOf turns the stored number into
        // text, so 30 appears as "30".
        ageInput.setText(String.valueOf(PrefData.getAge(getApplicationContext())));
        Button calc = findViewById(R.id.calc);
        Button reset = findViewById(R.id.reset);
        Button chart = findViewById(R.id.chart);

        // Calculate and chart get the shape built with false, and reset gets the one built with
        // true, so reset looks different from the other two.
        calc.setBackground(Constant.getShapeDrawable(false, themeColor ));
        reset.setBackground(Constant.getShapeDrawable(true, themeColor));
        chart.setBackground(Constant.getShapeDrawable(false, themeColor ));


        // Sets the starting centimeter layout by hand to match the height spinner's first entry.
        // The inches field is disabled and hidden, the unit label reads cm and the inches label is
        // blank.
        heightInchesInput.setEnabled(false);
        heightInput.setEnabled(true);
        heightUnitLabel.setText(getResources().getString(R.string.cm));
        inchesLabel.setText("");
        heightInchesLayout.setVisibility(View.GONE);

        ((Button) findViewById(R.id.chart)).setOnClickListener(new MenuClickListener(BodyMassIndex.this, 0));

        // Formatter for the current locale that keeps at most one fraction digit, so 22.46 formats
        // as "22.5".
        numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(1);


        // Each adapter gets the same option array, in the same order, that its getCustomView
        // rebuilds. Position 0 therefore shows the same label in both places.
        MyAdapter1 adapter = new MyAdapter1(this,R.layout.spinner_down_blue,gender);
        genderSpinner.setAdapter(adapter);
        MyAdapter2 adapter2 = new MyAdapter2(this,R.layout.spinner_down_blue,heightUnit);
        heightUnitSpinner.setAdapter(adapter2);
        MyAdapter3 adapter3 = new MyAdapter3(this,R.layout.spinner_down_blue,weightUnit);
        weightUnitSpinner.setAdapter(adapter3);
        // Compares the selected text with the localized centimeters string. Any other entry counts
        // as feet mode, which shows and enables the inches field and relabels the units as ft and
        // in. Going back to centimeters disables and hides the inches field but leaves its text as
        // it is.
        heightUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selHeight = heightUnitSpinner.getSelectedItem().toString();
                if(selHeight.equals(getResources().getString(R.string.centimeters))) {
                    cms = true;
                    heightInput.setEnabled(true);
                    heightInchesInput.setEnabled(false);
                    heightInchesLayout.setVisibility(View.GONE);
                    heightUnitLabel.setText(getResources().getString(R.string.cm));
                    inchesLabel.setText("");
                }
                else{
                    cms = false;
                    heightInput.setEnabled(true);
                    heightInchesInput.setEnabled(true);
                    heightUnitLabel.setText(getResources().getString(R.string.ft));
                    inchesLabel.setText(getResources().getString(R.string.in));
                    heightInchesLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Kilograms is found by exact text match with the localized string. Every other selection
        // sets pounds mode.
        weightUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selWeight = weightUnitSpinner.getSelectedItem().toString();
                if(selWeight.equals(getResources().getString(R.string.kilograms))) {
                    isKG = true;
                }
                else{
                    isKG = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });




        // The reset and calculate work happens in the listener classes, which get this activity
        // and the codes 0 and 1.
        reset.setOnClickListener(new FormClickListener(BodyMassIndex.this, 0));
        calc.setOnClickListener(new ClickHandler(BodyMassIndex.this,1));



    }
    /**
     * Draws the gender rows with the custom spinner layout. getView and getDropDownView both call
     * getCustomView, so the closed spinner and the open list look the same. cnvtView is never
     * reused, so every call inflates a new row. This is an inner class so it can use the
     * activity's resources, its inflater and genderImages.
     */
    public class MyAdapter1 extends ArrayAdapter<String> {

        public MyAdapter1(Context ctx, int txtViewResourceId, String[] objects) {
            super(ctx, txtViewResourceId, objects);
        }

        @Override
        public View getDropDownView(int position, View cnvtView, @Nullable ViewGroup parent) {
            return getCustomView(position, parent);
        }

        @Override
        public View getView(int pos, View cnvtView, @Nullable ViewGroup parent) {
            return getCustomView(pos, parent);
        }


        public View getCustomView(int posi, ViewGroup p) {

            // Labels are rebuilt from resources instead of read with getItem. They must keep the
            // order of the gender array passed in onCreate, and only positions 0 and 1 exist.
            String[] labels = {getResources().getString(R.string.male), getResources().getString(R.string.female)};

            LayoutInflater inflater = getLayoutInflater();
            View row = inflater.inflate(R.layout.spinner_down_blue, p, false);
            TextView main_text = row.findViewById(R.id.currency);
            main_text.setText(labels[posi]);
            ImageView left_image = row.findViewById(R.id.image);
            left_image.setImageResource(genderImages[posi]);

            return row;
        }
    }
    /**
     * Same row-drawing pattern for the height units. Both positions use the same height drawable
     * from heightImages.
     */
    public class MyAdapter2 extends ArrayAdapter<String> {

        public MyAdapter2(Context ctx, int txtViewResourceId, String[] objects) {
            super(ctx, txtViewResourceId, objects);
        }

        @Override
        public View getDropDownView(int position, View cnvtView, @Nullable ViewGroup parent) {
            return getCustomView(position, parent);
        }

        @Override
        public View getView(int pos, View cnvtView, @Nullable ViewGroup parent) {
            return getCustomView(pos, parent);
        }


        public View getCustomView(int posi, ViewGroup p) {

            // Must stay in step with the heightUnit array in onCreate, because the listener
            // matches on the selected item's text.
            String[] labels = {getResources().getString(R.string.centimeters), getResources().getString(R.string.feets)};

            LayoutInflater inflater = getLayoutInflater();
            View row = inflater.inflate(R.layout.spinner_down_blue, p, false);
            TextView main_text = row.findViewById(R.id.currency);
            main_text.setText(labels[posi]);
            ImageView left_image = row.findViewById(R.id.image);
            left_image.setImageResource(heightImages[posi]);

            return row;
        }
    }
    /**
     * Same row-drawing pattern for the weight units, with images from weightImages.
     */
    public class MyAdapter3 extends ArrayAdapter<String> {

        public MyAdapter3(Context ctx, int txtViewResourceId, String[] objects) {
            super(ctx, txtViewResourceId, objects);
        }

        @Override
        public View getDropDownView(int position, View cnvtView, @Nullable ViewGroup parent) {
            return getCustomView(position, parent);
        }

        @Override
        public View getView(int pos, View cnvtView, @Nullable ViewGroup parent) {
            return getCustomView(pos, parent);
        }


        public View getCustomView(int posi, ViewGroup p) {

            // Must stay in step with the weightUnit array in onCreate, because the weight listener
            // compares against the kilograms string.
            String[] labels = {getResources().getString(R.string.kilograms), getResources().getString(R.string.pounds)};

            LayoutInflater inflater = getLayoutInflater();
            View row = inflater.inflate(R.layout.spinner_down_blue, p, false);
            TextView main_text = row.findViewById(R.id.currency);
            main_text.setText(labels[posi]);
            ImageView left_image = row.findViewById(R.id.image);
            left_image.setImageResource(weightImages[posi]);

            return row;
        }
    }
}

/*
 * Collects an age and a gender, saves the age through PrefData and opens BodyFatMale or
 * BodyFatFemale for the chosen gender. onCreate prefills the age field from PrefData, attaches
 * MyAdapter1 to the gender spinner and registers a listener that keeps the male flag in step with
 * the selection. The calculate handler later reads that flag together with the age text. The chart
 * button hands this activity and DEFAULT_INDEX to FatCalcClickListener.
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.selvirel.health.Constant;
import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;
import com.selvirel.health.activity.inner.ImageTinter;
import com.selvirel.health.util.PrefData;

import app.ui.listeners.FatCalcClickListener;

public class BodyFatHome extends InnerAdActivity {

    /**
     * Icons for the gender rows, indexed by spinner position, so their order must match the label
     * arrays: male at 0, female at 1.
     */
    public int[] genderImages = {
            R.drawable.man,
            R.drawable.girl};
    public EditText ageInput;
    public Spinner genderSpinner;
    /**
     * Set when the age text fails to parse and cleared right after the warning toast, so every
     * click starts from false.
     */
    public boolean invalidInput = false;
    /**
     * Starts true to match row 0 of the spinner, which is the male label.
     */
    public boolean male = true;
    public static final int DEFAULT_INDEX = 0;
    public int themeColor;

    @Override
    public int aLayout() {
        return R.layout.bodyfathome;
    }

    @Override
    public int aTheme() {
        return R.style.BlueTheme;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The selection listener compares against the male string, so this order decides which row
        // sets the male flag.
        String[] genders = {
                getResources().getString(R.string.male),
                getResources().getString(R.string.female)};
        Button chartbtn = (Button) findViewById(R.id.chart);
        chartbtn.setOnClickListener(new FatCalcClickListener(this, BodyFatHome.DEFAULT_INDEX));

        Button calc = (Button) findViewById(R.id.calc);
        Button reset = (Button) findViewById(R.id.reset);

        TextView title = (TextView) findViewById(R.id.text_title);
        title.setText(getResources().getString(R.string.bodyfat));

        // input controls
        ageInput = (EditText) findViewById(R.id.edAge);
        TextView ageLabel = (TextView) findViewById(R.id.tvAge);
        TextView genderlabel = (TextView) findViewById(R.id.tvGender);
        genderSpinner = (Spinner) findViewById(R.id.genderSp);

        themeColor = ContextCompat.getColor(getApplicationContext(), R.color.bluecolorPrimary);
        ImageView img_age = (ImageView) findViewById(R.id.image_age);


        ImageTinter.setThemeColor(themeColor, img_age);

        ageInput.setText(String.valueOf(PrefData.getAge(getApplicationContext())));
        Button chart = (Button) findViewById(R.id.chart);
        calc.setBackground(Constant.getShapeDrawable(false, themeColor));
        reset.setBackground(Constant.getShapeDrawable(true, themeColor));
        chart.setBackground(Constant.getShapeDrawable(false, themeColor));
        genderSpinner.setAdapter(new MyAdapter1(this, R.layout.spinner_down_blue, genders));
        // gender
        genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapter, View arg1,
                                       int arg2, long arg3) {

                String spinnerString = genderSpinner.getSelectedItem().toString();
                // Compares by text, not position: any selected label other than the male string
                // clears the flag.
                if (spinnerString.equals(getResources().getString(R.string.male))) {
                    male = true;
                } else {
                    male = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Reset button click listener
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the text is cleared; the gender choice and the stored age are left as they
                // are.
                ageInput.setText("");
                ageInput.requestFocus();
            }
        });


        calc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outer catch covers the resource lookups below, which throw
                // Resources.NotFoundException for a missing string.
                try {
                    try {
                        // A check only: empty or non-numeric text marks the input invalid, and the
                        // parsed value is discarded.
                        Double.parseDouble(ageInput.getText().toString());
                    } catch (NumberFormatException e) {
                        invalidInput = true;
                    }
                    try {
                        // The age is stored as a whole number. Text such as 25.5 passes the check
                        // above but throws here, so the stored age stays as it was while the next
                        // screen still opens.
                        PrefData.setAge(getApplicationContext(), Integer.parseInt(ageInput.getText().toString()));
                    } catch (NumberFormatException e1) {
                        e1.printStackTrace();
                    }
                    if (invalidInput) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.valid), Toast.LENGTH_SHORT).show();
                        invalidInput = false;
                    } else if (male) {
                        Intent i = new Intent(BodyFatHome.this, BodyFatMale.class);
                        startActivity(i);
                    } else {
                        Intent i = new Intent(BodyFatHome.this, BodyFatFemale.class);
                        startActivity(i);
                    }
                } catch (Resources.NotFoundException e2) {
                    e2.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds every spinner row from spinner_down_blue, pairing the label with the icon for its
     * position.
     */
    public class MyAdapter1 extends ArrayAdapter<String> {

        public MyAdapter1(Context context, int textViewResourceId,
                          String[] objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        public View getDropDownView(int position, View cnvtView, @NonNull ViewGroup prnt) {
            // The closed view and the drop-down rows come from the same method, so they look
            // alike.
            return getCustomView(position, prnt);
        }

        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
            return getCustomView(pos, prnt);
        }

        /**
         * Inflates a new row on each call without reusing the recycled view, and rebuilds the
         * labels in onCreate's order. Position indexes both these labels and genderImages, so only
         * 0 and 1 are in range.
         */
        public View getCustomView(int position, ViewGroup parent) {
            String[] genders = {
                    getResources().getString(R.string.male),
                    getResources().getString(R.string.female)};
            LayoutInflater inflater = getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.spinner_down_blue, parent,
                    false);

            TextView main_text = mySpinner
                    .findViewById(R.id.currency);
            main_text.setText(genders[position]);

            ImageView left_icon = (ImageView) mySpinner
                    .findViewById(R.id.image);
            left_icon.setImageResource(genderImages[position]);

            return mySpinner;
        }
    }
}

/*
 * Collects the inputs for a daily calorie estimate on a gray-themed screen: height, weight, age,
 * gender and activity level. onCreate looks up the views, tints the icons, fills the age box from
 * stored preferences and fills four spinners through the inner adapters, each of which draws a
 * label and an icon on every row. The spinner listeners turn the chosen label into the shared
 * fields cms, isKG, male and activityFactor. The height listener also switches the form between
 * one centimeter box and a feet-plus-inches pair. The calculate, reset, chart and PDF buttons each
 * hand this activity, with an integer code, to a separate listener object.
 */
package com.selvirel.health.activity;

import android.content.Context;
import android.os.Bundle;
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

import com.daltetro.rateme.CalorieResetClickListener;
import com.daltetro.rateme.FeedbackActionClickListener;
import com.selvirel.health.Constant;
import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;
import com.selvirel.health.activity.inner.ImageTinter;
import com.selvirel.health.util.PrefData;

import app.ui.listeners.CalorieClickListener;
import app.ui.listeners.MultiClickListener;

import java.text.NumberFormat;

public class CalorieCalculator extends InnerAdActivity {
    public EditText weightField;
    public static final int initialValue = 0;
    public EditText heightInchesField;
    /**
     * True while the gender spinner shows the male label; it starts true to match the first entry
     * of the gender list.
     */
    public boolean male = true;
    public double heightCm, weight;
    public Spinner weightSpinner, heightSpinner, genderSpinner, activitySpinner;
    public double ageValue;
    public TextView heightUnitLabel, heightInchesLabel;
    public EditText heightField;
    public EditText ageField;
    public LinearLayout heightInchesLayout;
    /**
     * Resolved once in onCreate from the gray primary color and reused for the icon tints and the
     * button backgrounds.
     */
    public int themeColor;
    /**
     * Set up in onCreate for the default locale with at most one fraction digit, so 1234.56
     * formats as 1,234.6 in an English locale.
     */
    public NumberFormat numberFormat;


    /**
     * Row icons for the activity spinner, indexed in step with the five activity labels; all five
     * entries use the same drawable.
     */
    public int[] activityImages = new int[]{
            R.drawable.activity,
            R.drawable.activity,
            R.drawable.activity,
            R.drawable.activity,
            R.drawable.activity
    };
    /**
     * cms is true while height is entered in centimeters and false in feet-and-inches mode; it
     * starts true to match the first height entry.
     */
    public boolean hasError = false, cms = true;
    /**
     * activityFactor stays 0.0 until the activity spinner reports a selection, then holds one of
     * 1.2, 1.375, 1.55, 1.725 or 1.9.
     */
    public double inches, activityFactor = 0.0;

    /**
     * Icons for the weight spinner rows: position 0 pairs with kilograms and position 1 with
     * pounds.
     */
    public int[] weightImages = {
            R.drawable.weight,
            R.drawable.weight
    };
    /**
     * Icons for the height spinner rows: position 0 pairs with centimeters and position 1 with
     * feet.
     */
    public int[] heightImages = {
            R.drawable.height,
            R.drawable.height
    };
    /**
     * True only while the kilograms label is selected in the weight spinner.
     */
    public boolean isKG = true;
    public String resultText;

    /**
     * Gender row icons: position 0, the man icon, pairs with male and position 1, the girl icon,
     * with female.
     */
    public int[] genderImages = {
            R.drawable.man,
            R.drawable.girl
    };

    public CalorieCalculator() {

    }

    @Override
    public int aLayout() {
        // Layout resource this screen hands back to the base class.
        return R.layout.calorie_calc;
    }

    @Override
    public int aTheme() {
        // Theme resource for this screen, in line with the gray color used for the tints below.
        return R.style.GrayTheme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view lookups below expect the content view to be in place once the base onCreate
        // returns.
        super.onCreate(savedInstanceState);

        // Rows are drawn by position, so the order of these label arrays must match the image
        // arrays and the arrays that each adapter builds again.
        final String[] genders = {getResources().getString(R.string.male), getResources().getString(R.string.female)};
        final String[] heights = {getResources().getString(R.string.centimeters), getResources().getString(R.string.feets)};
        final String[] weights = {getResources().getString(R.string.kilograms), getResources().getString(R.string.pounds)};

        final String[] activities = {
                getResources().getString(R.string.sedentary),
                getResources().getString(R.string.lightly_active),
                getResources().getString(R.string.moderately_active),
                getResources().getString(R.string.very_active),
                getResources().getString(R.string.extremely_active)
        };

        final TextView cal_title = (TextView) findViewById(R.id.text_title);
        cal_title.setText(getResources().getString(R.string.calories));
        heightField = findViewById(R.id.edHeight);
        weightField = findViewById(R.id.edWeight);
        ageField = findViewById(R.id.edAge);
        heightInchesField = findViewById(R.id.edHeight2);
        TextView heightLabel = findViewById(R.id.tvHeight);
        TextView weightLabel = findViewById(R.id.tvWeight);
        TextView ageLabel = findViewById(R.id.tvAge);
        TextView genderLabel = findViewById(R.id.tvGender);
        heightUnitLabel = findViewById(R.id.tvcm);
        heightInchesLabel = findViewById(R.id.tvin);
        TextView activityLabel = findViewById(R.id.tvActivity);

        weightSpinner = findViewById(R.id.weightSp);
        heightSpinner = findViewById(R.id.heightSp);
        genderSpinner = findViewById(R.id.genderSp);
        activitySpinner = findViewById(R.id.activitySp);
        heightInchesLayout = findViewById(R.id.tvInputHeight2);
        final Button chart =  findViewById(R.id.chart);
        final Button pdf =  findViewById(R.id.pdf);

        themeColor = ContextCompat.getColor(getApplicationContext(), R.color.graycolorPrimary);

        ImageView ageImage = findViewById(R.id.image_age);
        ImageView heightImage = findViewById(R.id.img_height);
        ImageView centimeterImage = findViewById(R.id.img_centimeter);
        ImageView inchImage = findViewById(R.id.img_inch);
        ImageView weightImage = findViewById(R.id.img_weight);
        ImageView activityImage = findViewById(R.id.img_activity);

        ImageTinter.setThemeColor(themeColor, ageImage);
        ImageTinter.setThemeColor(themeColor, heightImage);
        ImageTinter.setThemeColor(themeColor, centimeterImage);
        ImageTinter.setThemeColor(themeColor, inchImage);
        ImageTinter.setThemeColor(themeColor, weightImage);
        ImageTinter.setThemeColor(themeColor, activityImage);
        // The age box starts with the age saved in preferences, turned into text by
        // String.valueOf.
        ageField.setText(String.valueOf(PrefData.getAge(getApplicationContext())));

        final Button calculateButton =  findViewById(R.id.calc);
        final Button reset =  findViewById(R.id.reset);
        final Button consult =  findViewById(R.id.chart);
        final Button pdfButton = findViewById(R.id.pdf);
        // The reset button gets the shape variant whose first argument is true; the other three
        // buttons share the false variant, all in the theme color.
        consult.setBackground(Constant.getShapeDrawable(false, themeColor));
        pdfButton.setBackground(Constant.getShapeDrawable(false, themeColor));
        calculateButton.setBackground(Constant.getShapeDrawable(false, themeColor));
        reset.setBackground(Constant.getShapeDrawable(true, themeColor));

        // Start in centimeter mode: these steps mirror the centimeters branch of the height
        // listener, so the form is consistent before any selection callback arrives.
        heightInchesField.setEnabled(false);
        heightField.setEnabled(true);
        heightUnitLabel.setText(getResources().getString(R.string.cm));
        heightInchesLabel.setText("");
        heightInchesLayout.setVisibility(View.GONE);

        consult.setOnClickListener(new CalorieClickListener(this, 0));
        pdfButton.setOnClickListener(new FeedbackActionClickListener(this, 2));
        numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(1);

        // Each spinner gets its own adapter subclass over the matching label array, all built on
        // the spinner_down_blue row layout.
        CalorieCalculator.MyAdapter1 adapter = new CalorieCalculator.MyAdapter1(CalorieCalculator.this, R.layout.spinner_down_blue, genders);
        genderSpinner.setAdapter(adapter);
        MyAdapter2 adapter2 = new MyAdapter2(CalorieCalculator.this, R.layout.spinner_down_blue, heights);
        heightSpinner.setAdapter(adapter2);
        MyAdapter3 adapter3 = new MyAdapter3(CalorieCalculator.this, R.layout.spinner_down_blue, weights);
        weightSpinner.setAdapter(adapter3);
        MyAdapter4 adapter4 = new MyAdapter4(CalorieCalculator.this, R.layout.spinner_down_blue, activities);
        activitySpinner.setAdapter(adapter4);

        heightSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                // The mode is chosen by comparing the shown label with the localized resource
                // string, not by position, so both strings must come from the same resources.
                String selectedHeight = heightSpinner.getSelectedItem().toString();
                if (selectedHeight.equals(getResources().getString(R.string.centimeters))) {
                    cms = true;
                    heightField.setEnabled(true);
                    heightInchesField.setEnabled(false);
                    heightInchesLayout.setVisibility(View.GONE);
                    heightUnitLabel.setText(getResources().getString(R.string.cm));
                    heightInchesLabel.setText("");
                } else {
                    // Any other selection, which in this list means feet, enables both boxes and
                    // shows the inches row with ft and in as unit labels.
                    cms = false;
                    heightField.setEnabled(true);
                    heightInchesField.setEnabled(true);
                    heightUnitLabel.setText(getResources().getString(R.string.ft));
                    heightInchesLabel.setText(getResources().getString(R.string.in));
                    heightInchesLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public final void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        weightSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                String selectedWeight = weightSpinner.getSelectedItem().toString();
                // Choosing pounds, for example, makes the comparison fail and sets isKG to false.
                isKG = selectedWeight.equals(getResources().getString(R.string.kilograms));
            }

            @Override
            public final void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        activitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                // Maps the chosen label to a multiplier by string comparison; selecting the
                // moderately active label, for example, stores 1.55.
                String activity = activitySpinner.getSelectedItem().toString();
                if (activity.equals(getResources().getString(R.string.sedentary))) {
                    activityFactor = 1.2;
                } else if (activity.equals(getResources().getString(R.string.lightly_active))) {
                    activityFactor = 1.375;
                } else if (activity.equals(getResources().getString(R.string.moderately_active))) {
                    activityFactor = 1.55;
                } else if (activity.equals(getResources().getString(R.string.very_active))) {
                    activityFactor = 1.725;
                } else {
                    // Fallback for any label not matched above, which covers extremely active.
                    activityFactor = 1.9;
                }
            }

            @Override
            public final void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                String selectedGender = genderSpinner.getSelectedItem().toString();
                // male is true only when the male label is selected; female sets it to false.
                male = selectedGender.equals(getResources().getString(R.string.male));
            }

            @Override
            public final void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Reset and calculate go to separate listener objects, each given this activity and the
        // code 1.
        reset.setOnClickListener(new CalorieResetClickListener(this, 1));
        calculateButton.setOnClickListener(new MultiClickListener(this, 1));

    }

    /**
     * Adapter for the activity spinner: the closed spinner and its drop-down both use
     * getCustomView, so every row shows the activity label with its icon.
     */
    public class MyAdapter4 extends ArrayAdapter<String> {
        public MyAdapter4(Context context, int textViewResourceId, String[] objects) {
            super(context, textViewResourceId, objects);
        }

        /**
         * Inflates a new row on every call and does not consult the view passed to getView. The
         * label comes from a freshly built resource array rather than from getItem, so position i
         * must stay below five, the length of both that array and activityImages.
         */
        public View getCustomView(int i, ViewGroup viewGroup) {
            String[] activities = {
                    getResources().getString(R.string.sedentary),
                    getResources().getString(R.string.lightly_active),
                    getResources().getString(R.string.moderately_active),
                    getResources().getString(R.string.very_active),
                    getResources().getString(R.string.extremely_active)
            };
            // attachToRoot is false, so the parent supplies layout parameters and the spinner
            // itself adds the returned row.
            View inflate = getLayoutInflater().inflate(R.layout.spinner_down_blue, viewGroup, false);
            ((TextView) inflate.findViewById(R.id.currency)).setText(activities[i]);
            ((ImageView) inflate.findViewById(R.id.image)).setImageResource(activityImages[i]);
            return inflate;
        }

        @Override
        public View getDropDownView(int i, View view, @Nullable ViewGroup viewGroup) {
            // The drop-down list and the closed spinner draw their rows the same way.
            return getCustomView(i, viewGroup);
        }

        @Override
        public View getView(int i, View view, @Nullable ViewGroup viewGroup) {
            return getCustomView(i, viewGroup);
        }
    }

    /**
     * Adapter for the weight spinner: position 0 is kilograms and 1 is pounds, and both arrays it
     * indexes hold two entries.
     */
    public class MyAdapter3 extends ArrayAdapter<String> {
        public MyAdapter3(Context context, int textViewResourceId, String[] objects) {
            super(context, textViewResourceId, objects);
        }

        public View getCustomView(int i, ViewGroup viewGroup) {
            String[] weights = {getResources().getString(R.string.kilograms), getResources().getString(R.string.pounds)};
            View inflate = getLayoutInflater().inflate(R.layout.spinner_down_blue, viewGroup, false);
            ((TextView) inflate.findViewById(R.id.currency)).setText(weights[i]);
            ((ImageView) inflate.findViewById(R.id.image)).setImageResource(weightImages[i]);
            return inflate;
        }

        @Override
        public View getDropDownView(int i, View view, @Nullable ViewGroup viewGroup) {
            return getCustomView(i, viewGroup);
        }

        @Override
        public View getView(int i, View view, @Nullable ViewGroup viewGroup) {
            return getCustomView(i, viewGroup);
        }
    }

    /**
     * Adapter for the height spinner: position 0 is centimeters and 1 is feet, the same labels the
     * height listener compares against.
     */
    public class MyAdapter2 extends ArrayAdapter<String> {
        public MyAdapter2(Context context, int textViewResourceId, String[] objects) {
            super(context, textViewResourceId, objects);
        }

        public View getCustomView(int i, ViewGroup viewGroup) {
            String[] heights = {getResources().getString(R.string.centimeters), getResources().getString(R.string.feets)};
            View inflate = getLayoutInflater().inflate(R.layout.spinner_down_blue, viewGroup, false);
            ((TextView) inflate.findViewById(R.id.currency)).setText(heights[i]);
            ((ImageView) inflate.findViewById(R.id.image)).setImageResource(heightImages[i]);
            return inflate;
        }

        @Override
        public View getDropDownView(int i, View view, @Nullable ViewGroup viewGroup) {
            return getCustomView(i, viewGroup);
        }

        @Override
        public View getView(int i, View view, @Nullable ViewGroup viewGroup) {
            return getCustomView(i, viewGroup);
        }
    }

    /**
     * Adapter for the gender spinner: it pairs male with the man icon and female with the girl
     * icon by shared position.
     */
    public class MyAdapter1 extends ArrayAdapter<String> {
        public MyAdapter1(Context context, int textViewResourceId, String[] objects) {
            super(context, textViewResourceId, objects);
        }

        public View getCustomView(int i, ViewGroup viewGroup) {
            String[] genders = {getResources().getString(R.string.male), getResources().getString(R.string.female)};
            View inflate = getLayoutInflater().inflate(R.layout.spinner_down_blue, viewGroup, false);
            ((TextView) inflate.findViewById(R.id.currency)).setText(genders[i]);
            ((ImageView) inflate.findViewById(R.id.image)).setImageResource(genderImages[i]);
            return inflate;
        }

        @Override
        public View getDropDownView(int i, View view, @Nullable ViewGroup viewGroup) {
            return getCustomView(i, viewGroup);
        }

        @Override
        public View getView(int i, View view, @Nullable ViewGroup viewGroup) {
            return getCustomView(i, viewGroup);
        }
    }
}

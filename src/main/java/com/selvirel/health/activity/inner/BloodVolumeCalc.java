/*
 * Builds the blood volume calculator's input screen: onCreate finds the views, tints the icons
 * with the cyan theme colour, hides the age row and fills the three spinners through inner
 * adapters that pair each label with an icon. The spinner listeners keep the shared fields
 * useCentimeters, isKG and male in step with the current selections, and the height listener also
 * switches between one centimetre field and a feet-plus-inches pair. The calculate and reset
 * buttons get click listeners built from this activity and the number 2.
 */
package com.selvirel.health.activity.inner;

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

import com.daltetro.rateme.RateNoActionClickListener;
import com.selvirel.health.Constant;
import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;

import app.ui.listeners.MultiActionClickListener;

import java.text.NumberFormat;

/**
 * aTheme and aLayout supply the cyan style and the bloodvolume layout resource, and onCreate looks
 * up views only after super.onCreate has run.
 */
public class BloodVolumeCalc extends InnerAdActivity {

    public static final int ZERO = 0;
    /**
     * Created in onCreate with the default locale and capped at one fraction digit, so 72.46 is
     * formatted as 72.5.
     */
    public NumberFormat numberFormat;
    public TextView inchText, heightUnitText;
    public LinearLayout heightInput2Layout, ageLayout;
    public EditText heightEdit, heightEdit2, weightEdit;
    public double inches, weightValue;
    public Spinner weightSpinner, heightSpinner, genderSpinner;
    /**
     * The defaults for useCentimeters, isKG and male match the first entry of each spinner:
     * centimeters, kilograms and male.
     */
    public boolean invalidInput = false;
    public boolean useCentimeters = true;
    /**
     * Indexed by the gender spinner position, so it needs an entry for every label in the gender
     * array: 0 is the man drawable and 1 is the girl drawable.
     */
    public int[] genderImages = {R.drawable.man, R.drawable.girl};
    /**
     * Both height positions use the same drawable, and the array length must cover both height
     * labels.
     */
    public int[] heightImages = {R.drawable.height, R.drawable.height};
    public boolean isKG = true;
    public boolean male = true;
    /**
     * Indexed by the weight spinner position. Kilograms and pounds both show the weight drawable.
     */
    public int[] weightImages = {R.drawable.weight, R.drawable.weight};
    public String resultText;
    public int themeColor;
    public double height;

    public BloodVolumeCalc() {
    }

    @Override
    public int aTheme() {
        return R.style.CyanTheme;
    }

    @Override
    public int aLayout() {
        return R.layout.bloodvolume;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] gender = new String[]{getResources().getString(R.string.male), getResources().getString(R.string.female)};
        String[] height = new String[]{getResources().getString(R.string.centimeters), getResources().getString(R.string.feets)};
        String[] weight = new String[]{getResources().getString(R.string.kilograms), getResources().getString(R.string.pounds)};
        Button btn = (Button) findViewById(R.id.calc);
        Button reset = (Button) findViewById(R.id.reset);
        TextView title = (TextView) findViewById(R.id.text_title);
        title.setText(getResources().getString(R.string.bloodvol));
        ageLayout = (LinearLayout) findViewById(R.id.lnrAge);
        EditText ageEdit = (EditText) findViewById(R.id.edAge);
        heightEdit = (EditText) findViewById(R.id.edHeight);
        weightEdit = (EditText) findViewById(R.id.edWeight);
        heightEdit2 = (EditText) findViewById(R.id.edHeight2);
        heightInput2Layout = (LinearLayout) findViewById(R.id.tvInputHeight2);
        TextView heightTit = (TextView) findViewById(R.id.tvHeight);
        TextView weightTit = findViewById(R.id.tvWeight);
        TextView genderTit = findViewById(R.id.tvGender);
        heightUnitText = findViewById(R.id.tvcm);
        inchText = findViewById(R.id.tvin);
        weightSpinner = findViewById(R.id.weightSp);
        heightSpinner = findViewById(R.id.heightSp);
        genderSpinner = findViewById(R.id.genderSp);
        // Resolved once and used both for the icon tints and for the button backgrounds.
        themeColor = ContextCompat.getColor(getApplicationContext(), R.color.cyancolorPrimary);


        ImageView img_age = findViewById(R.id.image_age);
        ImageView img_height = findViewById(R.id.img_height);
        ImageView img_centimeter = findViewById(R.id.img_centimeter);
        ImageView img_inch = findViewById(R.id.img_inch);
        ImageView img_weight = findViewById(R.id.img_weight);

        // ImageTinter tints the drawable the ImageView already holds, so each of these views needs
        // an image set in the layout.
        ImageTinter.setThemeColor(themeColor, img_age);
        ImageTinter.setThemeColor(themeColor, img_height);
        ImageTinter.setThemeColor(themeColor, img_centimeter);
        ImageTinter.setThemeColor(themeColor, img_inch);
        ImageTinter.setThemeColor(themeColor, img_weight);

        // The age row is hidden, so this calculator takes only gender, height and weight.
        ageLayout.setVisibility(View.GONE);

        // The two buttons get shapes in the same colour that differ only in the boolean passed to
        // Constant.getShapeDrawable.
        btn.setBackground(Constant.getShapeDrawable(false, themeColor));
        reset.setBackground(Constant.getShapeDrawable(true, themeColor));
        // This starting state is the same one the height listener sets for centimeters, so the
        // screen matches the first spinner entry before any selection event arrives.
        heightEdit2.setEnabled(false);
        heightEdit.setEnabled(true);
        heightUnitText.setText(getResources().getString(R.string.cm));
        inchText.setText("");
        heightInput2Layout.setVisibility(View.GONE);
        numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(1);
        // Each adapter receives the label array and the row layout, but its getCustomView inflates
        // the row and sets the label itself.
        genderSpinner.setAdapter(new MyAdapter1(this, R.layout.spinner_down_blue, gender));
        heightSpinner.setAdapter(new MyAdapter2(this, R.layout.spinner_down_blue, height));
        weightSpinner.setAdapter(new MyAdapter3(this, R.layout.spinner_down_blue, weight));
        heightSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The mode is chosen by comparing the selected label with the localized
                // centimeters string rather than by position, so the adapter labels must come from
                // the same string resources.
                if (heightSpinner.getSelectedItem().toString().equals(getResources().getString(R.string.centimeters))) {
                    useCentimeters = true;
                    heightEdit.setEnabled(true);
                    heightEdit2.setEnabled(false);
                    heightInput2Layout.setVisibility(View.GONE);
                    heightUnitText.setText(getResources().getString(R.string.cm));
                    inchText.setText("");
                    heightInput2Layout.setVisibility(View.GONE);
                } else {
                    // In feet mode heightEdit holds the feet and the now-visible heightEdit2 holds
                    // the inches, labelled ft and in.
                    useCentimeters = false;
                    heightInput2Layout.setVisibility(View.VISIBLE);
                    heightEdit.setEnabled(true);
                    heightEdit2.setEnabled(true);
                    heightUnitText.setText(getResources().getString(R.string.ft));
                    inchText.setText(getResources().getString(R.string.in));
                    heightEdit2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        weightSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // isKG becomes true only when the label equals the kilograms string; any other
                // selection, such as pounds, sets it to false.
                isKG = weightSpinner.getSelectedItem().toString().equals(getResources().getString(R.string.kilograms));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // male becomes true only for the male label; female sets it to false.
                male = genderSpinner.getSelectedItem().toString().equals(getResources().getString(R.string.male));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Reset and calculate are wired through library listeners built from this activity and the
        // value 2. What each press does depends on those listener classes.
        reset.setOnClickListener(new RateNoActionClickListener(this, 2));
        btn.setOnClickListener(new MultiActionClickListener(this, 2));

    }

    /**
     * Inner, non-static adapter, so it can read the activity's resources, layout inflater and
     * genderImages. The closed spinner and its dropdown rows are both drawn by getCustomView.
     */
    public class MyAdapter1 extends ArrayAdapter<String> {

        public MyAdapter1(Context context, int resource, String[] objects) {
            super(context, resource, objects);
        }

        @Override
        public View getView(int position, View convertView, @Nullable ViewGroup parent) {
            // convertView is not reused, so each call inflates a new row.
            return getCustomView(position, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, @Nullable ViewGroup parent) {
            return getCustomView(position, parent);
        }

        public View getCustomView(int position, ViewGroup parent) {
            // The label comes from this rebuilt array rather than from the adapter's items, and
            // position indexes both this array and genderImages: position 1 gives the female
            // string and the girl drawable.
            String[] values = new String[]{getResources().getString(R.string.male), getResources().getString(R.string.female)};
            String value = values[position];

            LayoutInflater inflater = getLayoutInflater();
            View row = inflater.inflate(R.layout.spinner_down_blue, parent, false);
            // The spinner_down_blue layout must contain a TextView with id currency and an
            // ImageView with id image.
            TextView label = (TextView) row.findViewById(R.id.currency);
            label.setText(value);

            ImageView icon = (ImageView) row.findViewById(R.id.image);
            icon.setImageResource(genderImages[position]);

            return row;
        }
    }

    /**
     * Same row building as MyAdapter1, for the height units with heightImages as the icons.
     */
    public class MyAdapter2 extends ArrayAdapter<String> {

        public MyAdapter2(Context context, int resource, String[] objects) {
            super(context, resource, objects);
        }

        @Override
        public View getView(int position, View convertView, @Nullable ViewGroup parent) {
            return getCustomView(position, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, @Nullable ViewGroup parent) {
            return getCustomView(position, parent);
        }

        public View getCustomView(int position, ViewGroup parent) {
            // Position 0 gives centimeters and position 1 gives feets. The height listener relies
            // on exactly these strings.
            String[] values = new String[]{getResources().getString(R.string.centimeters), getResources().getString(R.string.feets)};
            String value = values[position];

            LayoutInflater inflater = getLayoutInflater();
            View row = inflater.inflate(R.layout.spinner_down_blue, parent, false);
            TextView label = (TextView) row.findViewById(R.id.currency);
            label.setText(value);

            ImageView icon = (ImageView) row.findViewById(R.id.image);
            icon.setImageResource(heightImages[position]);

            return row;
        }
    }

    /**
     * Same row building as the other adapters, for the weight units with weightImages as the
     * icons.
     */
    public class MyAdapter3 extends ArrayAdapter<String> {

        public MyAdapter3(Context context, int resource, String[] objects) {
            super(context, resource, objects);
        }

        @Override
        public View getView(int position, View convertView, @Nullable ViewGroup parent) {
            return getCustomView(position, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, @Nullable ViewGroup parent) {
            return getCustomView(position, parent);
        }

        public View getCustomView(int position, ViewGroup parent) {
            // Position 0 gives kilograms, which is the label the weight listener compares against
            // to set isKG.
            String[] values = new String[]{getResources().getString(R.string.kilograms), getResources().getString(R.string.pounds)};
            String value = values[position];

            LayoutInflater inflater = getLayoutInflater();
            View row = inflater.inflate(R.layout.spinner_down_blue, parent, false);
            TextView label = (TextView) row.findViewById(R.id.currency);
            label.setText(value);

            ImageView icon = (ImageView) row.findViewById(R.id.image);
            icon.setImageResource(weightImages[position]);

            return row;
        }
    }

}

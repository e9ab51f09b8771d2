/*
 * Sets up the blood alcohol calculator screen on top of the ad base class: four spinners pick
 * gender, volume unit, weight unit and time unit, and their listeners turn each selected label
 * into the fields male, volumeUnit, kgs and timeUnit. Each spinner uses its own inner adapter that
 * draws a row from a label array rebuilt from string resources and a parallel drawable array. The
 * chart button opens Chart_Alcohol, while reset and calculate hand this activity, with the code 2,
 * to listeners from the rateme package. The theme color tints the icons and button shapes.
 */
package com.selvirel.health.activity.inner;

import android.content.Context;
import android.content.Intent;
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.daltetro.rateme.RateYesActionClickListener;
import com.daltetro.rateme.ShareAndCalculatorClickListener;
import com.selvirel.health.Constant;
import com.selvirel.health.R;
import com.selvirel.health.activity.Chart_Alcohol;
import com.selvirel.health.activity.base.InnerAdActivity;

import java.text.NumberFormat;

public class BloodAlcoholContent0 extends InnerAdActivity {
    /**
     * input box and output area for calculation results
     */
    public double volumeDrunk, weight, alcoholLevel, elapsedTime, bac;
    public String resultText;
    public EditText timeInput, weightInput, alcoholLevelInput, volumeInput;
    public boolean invalidInput = false;

    /**
     * Initial value of volumeUnit and timeUnit; 0 is outside the codes 1 to 3, so it marks that no
     * spinner selection has been mapped yet.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * 1 = Ounces, 2 = Milliliters, 3 = Cups
     */
    public int volumeUnit = DEFAULT_INDEX;

    /**
     * 1 = Hours, 2 = Minutes, 3 = Days
     */
    public int timeUnit = DEFAULT_INDEX;

    /**
     * Spinner
     */
    public Spinner spinner1, spinner3, spinner4, spinner2;

    /**
     * Icons per spinner row, indexed by the same position as the labels: image1 for gender, image2
     * for volume, image3 for weight, image4 for time. Each length must equal its label array, or
     * getCustomView throws for the last rows.
     */
    public int[] image1 = {R.drawable.man, R.drawable.girl};
    public int[] image4 = {R.drawable.time, R.drawable.time, R.drawable.time};
    public int[] image2 = {R.drawable.volume, R.drawable.volume, R.drawable.volume};
    public int[] image3 = {R.drawable.weight, R.drawable.weight};

    /**
     * Small variable to know use Kilograms or Pounds
     */
    public boolean kgs = true;

    /**
     * Set by the gender spinner listener; true only while the selected label equals the male
     * string.
     */
    public boolean male = true;

    /**
     * Read once in onCreate from graycolorPrimary and used for the icon tint and the button
     * shapes.
     */
    public int themeColor;

    /**
     * Number Formatting
     */
    public NumberFormat numberFormat;

    @Override
    public int aLayout() {
        return R.layout.bloodalcoholcalc;
    }

    @Override
    public int aTheme() {
        return R.style.GrayTheme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate sets the theme, inflates the layout and loads the ad, so every
        // findViewById below depends on it running first.
        super.onCreate(savedInstanceState);

        // The listeners compare the selected item against these same resource strings, so each
        // mapping depends on the label text, not on its position.
        String[] genders = {getResources().getString(R.string.male), getResources().getString(R.string.female)};
        String[] weights = {getResources().getString(R.string.kilograms), getResources().getString(R.string.pounds)};
        String[] times = {getResources().getString(R.string.hour), getResources().getString(R.string.minute), getResources().getString(R.string.day)};
        String[] volumes = {getResources().getString(R.string.ounces), getResources().getString(R.string.ml), getResources().getString(R.string.cup)};


        Button calcBtn = (Button) findViewById(R.id.calc);
        Button resetBtn = (Button) findViewById(R.id.reset);
        Button chartBtn = (Button) findViewById(R.id.chart);

        TextView mTitle = (TextView) findViewById(R.id.text_title);
        mTitle.setText(getResources().getString(R.string.bloodalcohol));

        timeInput = (EditText) findViewById(R.id.edTime);
        weightInput = (EditText) findViewById(R.id.edWeight);
        alcoholLevelInput = (EditText) findViewById(R.id.edAlcoholLevel);
        volumeInput = (EditText) findViewById(R.id.edVolDrinked);


        TextView tvPercent = (TextView) findViewById(R.id.tvPercent);
        TextView tvWeight = (TextView) findViewById(R.id.tvWeight);
        TextView tvVol = (TextView) findViewById(R.id.tvVolDrinked);
        TextView tvGender = (TextView) findViewById(R.id.tvGender);
        TextView tvAlcoholLevel = (TextView) findViewById(R.id.tvAlcoholLevel);
        TextView tvTime = (TextView) findViewById(R.id.tvTime);


        spinner3 = (Spinner) findViewById(R.id.weightSp);
        spinner2 = (Spinner) findViewById(R.id.volumeSp);
        spinner1 = (Spinner) findViewById(R.id.genderSp);
        spinner4 = (Spinner) findViewById(R.id.timeSp);


        themeColor = ContextCompat.getColor(getApplicationContext(), R.color.graycolorPrimary);

        ImageView img_cocktail = (ImageView) findViewById(R.id.img_cocktail);
        ImageView img_gender = (ImageView) findViewById(R.id.img_gender);
        ImageView img_drink = (ImageView) findViewById(R.id.img_drink);
        ImageView img_time = (ImageView) findViewById(R.id.img_time);
        ImageView img_weight = (ImageView) findViewById(R.id.img_weight);

        // Every icon on the form gets the same theme color, the gray primary read above.
        ImageTinter.setThemeColor(themeColor, img_cocktail);
        ImageTinter.setThemeColor(themeColor, img_gender);
        ImageTinter.setThemeColor(themeColor, img_drink);
        ImageTinter.setThemeColor(themeColor, img_time);
        ImageTinter.setThemeColor(themeColor, img_weight);

        // Chart and calculate share one shape style; reset passes true to getShapeDrawable and
        // gets the other.
        chartBtn.setBackground(Constant.getShapeDrawable(false, themeColor));
        calcBtn.setBackground(Constant.getShapeDrawable(false, themeColor));
        resetBtn.setBackground(Constant.getShapeDrawable(true, themeColor));

        //Number Formatting
        numberFormat = NumberFormat.getInstance();
        // At most three decimals: with the default half-even rounding 0.08456 is formatted as
        // 0.085, using the device locale's separator.
        numberFormat.setMaximumFractionDigits(3);

        // The layout id and label array give each adapter its item count; the rows themselves are
        // built in each adapter's getCustomView.
        spinner1.setAdapter(new MyAdapter1(this, R.layout.spinner_down_blue, genders));
        spinner2.setAdapter(new MyAdapter2(this, R.layout.spinner_down_blue, volumes));
        spinner3.setAdapter(new MyAdapter3(this, R.layout.spinner_down_blue, weights));
        spinner4.setAdapter(new MyAdapter4(this, R.layout.spinner_down_blue, times));

        //OnClick Listeners...

        findViewById(R.id.chart).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(BloodAlcoholContent0.this, Chart_Alcohol.class);
                startActivity(i);
            }
        });

        //Spinners OnClick Listeners

        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                // kgs is true only when the label equals the kilograms string, so pounds or any
                // other label means false.
                String spinnerWeight = spinner3.getSelectedItem().toString();

                kgs = spinnerWeight.equals(getResources().getString(R.string.kilograms));
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                String spinnerGender = spinner1.getSelectedItem().toString();

                // Same rule for gender: any label other than the male string sets male to false.
                male = spinnerGender.equals(getResources().getString(R.string.male));
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                String spinnerVolume = spinner2.getSelectedItem().toString();

                // Ounces gives 1 and ml gives 2; any other label, the cup entry in this list,
                // falls through to 3.
                if (spinnerVolume.equals(getResources().getString(R.string.ounces))) {
                    volumeUnit = 1;
                } else if (spinnerVolume.equals(getResources().getString(R.string.ml))) {
                    volumeUnit = 2;
                } else {
                    volumeUnit = 3;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                String spinnerTimeSelected = spinner4.getSelectedItem().toString();

                // Same scheme for time: hour gives 1, minute gives 2, and anything else, day here,
                // gives 3.
                if (spinnerTimeSelected.equals(getResources().getString(R.string.hour))) {
                    timeUnit = 1;
                } else if (spinnerTimeSelected.equals(getResources().getString(R.string.minute))) {
                    timeUnit = 2;
                } else {
                    timeUnit = 3;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });


        // Both buttons get this activity and the code 2; what reset and calculate do comes from
        // those listener classes.
        resetBtn.setOnClickListener(new ShareAndCalculatorClickListener(this, 2));

        calcBtn.setOnClickListener(new RateYesActionClickListener(this, 2));
    }


    /**
     * Gender rows: position 0 shows the male label with the man icon, position 1 the female label
     * with the girl icon.
     */
    public class MyAdapter1 extends ArrayAdapter<String> {

        public MyAdapter1(Context context, int resourcedrop, String[] countries) {
            super(context, resourcedrop, countries);

        }

        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // convertView is ignored, so the closed spinner and every dropdown row get a freshly
            // inflated view.
            return getCustomView(position, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, parent);
        }

        public View getCustomView(int position, ViewGroup parent) {

            // The labels are rebuilt from resources on each call instead of read from the adapter,
            // so they must match the array given to the constructor in order and length.
            String[] countries = {getResources().getString(R.string.male), getResources().getString(R.string.female)};

            LayoutInflater inflater = getLayoutInflater();

            // Inflating with the parent but without attaching gives the row the parent's layout
            // params while leaving it to the spinner to add.
            View row = inflater.inflate(R.layout.spinner_down_blue, parent, false);
            TextView countryName = (TextView) row.findViewById(R.id.currency);
            countryName.setText(countries[position]);


            ImageView ivImage = (ImageView) row.findViewById(R.id.image);
            ivImage.setImageResource(image1[position]);

            return row;
        }

    }

    /**
     * Volume rows: positions 0 to 2 are ounces, ml and cup, all drawn with the same volume icon.
     */
    public class MyAdapter2 extends ArrayAdapter<String> {


        public MyAdapter2(Context context, int resourcedrop, String[] countries) {
            super(context, resourcedrop, countries);

        }


        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, parent);
        }


        public View getCustomView(int position, ViewGroup parent) {

            // Position 2 reads the cup label here and image2[2], so both arrays need three
            // entries.
            String[] countries = {getResources().getString(R.string.ounces), getResources().getString(R.string.ml), getResources().getString(R.string.cup)};

            LayoutInflater inflater = getLayoutInflater();
            View row = inflater.inflate(R.layout.spinner_down_blue, parent, false);
            TextView countryName = (TextView) row.findViewById(R.id.currency);
            countryName.setText(countries[position]);


            ImageView ivImage = (ImageView) row.findViewById(R.id.image);
            ivImage.setImageResource(image2[position]);

            return row;
        }

    }

    /**
     * Weight rows: position 0 kilograms, position 1 pounds, both with the weight icon from image3.
     */
    public class MyAdapter3 extends ArrayAdapter<String> {


        public MyAdapter3(Context context, int resourcedrop, String[] countries) {
            super(context, resourcedrop, countries);

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView,
                                    @NonNull ViewGroup parent) {
            return getCustomView(position, parent);
        }


        public View getCustomView(int position, ViewGroup parent) {

            // Order must match the weights array in onCreate, or the row shown would differ from
            // the item the listener compares, which comes from the constructor's array.
            String[] countries = {getResources().getString(R.string.kilograms), getResources().getString(R.string.pounds)};

            LayoutInflater inflater = getLayoutInflater();
            View row = inflater.inflate(R.layout.spinner_down_blue, parent, false);
            TextView countryName = (TextView) row.findViewById(R.id.currency);
            countryName.setText(countries[position]);


            ImageView ivImage = (ImageView) row.findViewById(R.id.image);
            ivImage.setImageResource(image3[position]);

            return row;
        }

    }

    /**
     * Time rows: hour, minute and day at positions 0 to 2, each with the time icon from image4.
     */
    public class MyAdapter4 extends ArrayAdapter<String> {

        public MyAdapter4(Context context, int resourcedrop, String[] countries) {
            super(context, resourcedrop, countries);

        }


        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, parent);
        }

        public View getCustomView(int position, ViewGroup parent) {

            // Three labels to match the three entries of times and image4; a longer time list
            // would throw here.
            String[] countries = {getResources().getString(R.string.hour), getResources().getString(R.string.minute), getResources().getString(R.string.day)};
            LayoutInflater inflater = getLayoutInflater();
            View row = inflater.inflate(R.layout.spinner_down_blue, parent, false);
            TextView countryName = (TextView) row.findViewById(R.id.currency);
            countryName.setText(countries[position]);


            ImageView ivImage = (ImageView) row.findViewById(R.id.image);
            ivImage.setImageResource(image4[position]);

            return row;
        }

    }
}

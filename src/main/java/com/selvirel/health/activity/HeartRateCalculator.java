/*
 * Collects age, resting heart rate, gender and an activity level for a heart rate calculation in
 * the yellow theme. onCreate runs initViews to fill the view fields and themeColor, prefills age
 * from saved preferences, styles the three buttons and binds two spinners whose adapters draw a
 * label and an icon for each row. The spinner listeners keep the shared fields male, intensityLow
 * and intensityHigh in step with the current selection. The calculate, reset and chart buttons
 * hand this activity and the code 1 to listeners from the rateme package.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.daltetro.rateme.RateNoActionClickListener;
import com.daltetro.rateme.RateYesActionClickListener;
import com.daltetro.rateme.ShareAndCalculatorClickListener;
import com.selvirel.health.Constant;
import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;
import com.selvirel.health.activity.inner.ImageTinter;
import com.selvirel.health.util.PrefData;

import java.text.NumberFormat;

public class HeartRateCalculator extends InnerAdActivity {

    public static final int defaultValue = 0;

    public Spinner activitySpinner;
    public Spinner genderSpinner;
    public String maxRateText;
    public String lowerTargetText;
    public String upperTargetText;
    /**
     * One icon per activity level; the four entries line up by index with the four labels drawn by
     * MyAdapter4, so adding a level needs an entry in both places.
     */
    public int[] activityImages = new int[]{
            R.drawable.activity,
            R.drawable.activity,
            R.drawable.activity,
            R.drawable.activity};
    public EditText ageInput;
    public EditText restingRateInput;
    /**
     * Created in onCreate with at most one fraction digit, so 72.46 formats as "72.5"; decimal and
     * grouping separators follow the device locale.
     */
    public NumberFormat numberFormat;
    /**
     * Lower and upper intensity factors for the chosen activity level, written only by the
     * activity spinner listener; for example moderate gives 0.60 and 0.65.
     */
    public double intensityLow;
    public double intensityHigh;
    /**
     * Yellow primary color read in initViews; it tints the icons and colors the button
     * backgrounds, so initViews must run before those backgrounds are built.
     */
    public int themeColor;
    public double age;
    public double restingRate;
    public double maxRate;
    public double upperTargetRate;
    public boolean invalidInput = false;
    /**
     * Indexed by gender spinner position: 0 is the man icon and 1 the girl icon, in the same order
     * as genderList.
     */
    public int[] genderImages = new int[]{R.drawable.man,R.drawable.girl};
    /**
     * Starts true and is rewritten by the gender listener whenever a selection is reported.
     */
    public boolean male = true;


    @Override
    public int aLayout() {
        return R.layout.heartrate;
    }

    @Override
    public int aTheme() {
        return R.style.YellowTheme;
    }

    /**
     * Gender spinner adapter that draws each row from its own male and female strings and
     * genderImages rather than from the objects array, so a position past 1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public class MyAdapter1 extends ArrayAdapter<String> {

        @SuppressWarnings("r")
        public MyAdapter1(Context ctx, int txtViewResourceId, String[] objects) {
            super(ctx, txtViewResourceId, objects);
        }

        /**
         * Inflates a new row on every call without reusing convertView, and the same row serves
         * both the closed spinner and the drop-down list.
         */
        public View getCustomView(int position, ViewGroup parent) {
            String[] genders = {getResources().getString(R.string.male), getResources().getString(R.string.female)};
            View mySpinner = getLayoutInflater().inflate(R.layout.spinner_down_blue,
                    parent, false);

            TextView main_text = mySpinner.findViewById(R.id.currency);
            main_text.setText(genders[position]);

            ImageView left_icon = mySpinner.findViewById(R.id.image);
            left_icon.setImageResource(genderImages[position]);
            return mySpinner;
        }

        @Override
        public View getDropDownView(int position, View convertView, @Nullable ViewGroup parent) {
            return getCustomView(position, parent);
        }

        @Override
        public View getView(int position, View convertView, @Nullable ViewGroup parent) {
            return getCustomView(position, parent);
        }
    }

    /**
     * Activity spinner adapter built the same way, pairing four level labels with activityImages
     * by position.
     */
    public class MyAdapter4 extends ArrayAdapter<String> {

        @SuppressWarnings("r")
        public MyAdapter4(Context ctx, int txtViewResourceId, String[] objects) {
            super(ctx, txtViewResourceId, objects);
        }

        public View getCustomView(int position, ViewGroup parent) {
            // This order must match activityLevel in onCreate and the checks in the activity
            // listener: moderate, little_diff, moderately_diff, hard.
            String[] types = {getResources().getString(R.string.moderate),getResources().getString(R.string.little_diff),getResources().getString(R.string.moderately_diff),getResources().getString(R.string.hard)};

            View mySpinner = getLayoutInflater().inflate(R.layout.spinner_down_blue,
                    parent, false);

            TextView main_text = mySpinner.findViewById(R.id.currency);
            main_text.setText(types[position]);

            ImageView left_icon = mySpinner.findViewById(R.id.image);
            left_icon.setImageResource(activityImages[position]);
            return mySpinner;
        }

        @Override
        public View getDropDownView(int position, View convertView, @Nullable ViewGroup parent) {
            return getCustomView(position, parent);
        }

        @Override
        public View getView(int position, View convertView, @Nullable ViewGroup parent) {
            return getCustomView(position, parent);
        }
    }

    /**
     * Looks up the inputs and spinners into fields, reads the yellow primary color into themeColor
     * and tints the age, heart and intensity icons with it.
     */
    private void initViews(){
        TextView title = findViewById(R.id.text_title);
        title.setText(getResources().getString(R.string.heartrate));
        ageInput = findViewById(R.id.edAge);
        restingRateInput= findViewById(R.id.edRhr);
        TextView tvAge =findViewById(R.id.tvAge);
        TextView tvgender=findViewById(R.id.tvGender);
        TextView tvRhr = findViewById(R.id.tvRhr);
        TextView tvactivity = findViewById(R.id.tvActivity);
        genderSpinner = findViewById(R.id.genderSp);
        activitySpinner = findViewById(R.id.activitySp);
        Button chart = findViewById(R.id.chart);
        themeColor = ContextCompat.getColor(getApplicationContext(), R.color.yellowcolorPrimary);
        ImageView imgAge = findViewById(R.id.image_age);
        ImageView heartImg = findViewById(R.id.image_heart);
        ImageView activityImg = findViewById(R.id.img_itensity);
        ImageTinter.setThemeColor(themeColor, imgAge);
        ImageTinter.setThemeColor(themeColor, heartImg);
        ImageTinter.setThemeColor(themeColor, activityImg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSelectedItem in the listeners returns these strings rather than the adapters' own
        // copies, which is why the listeners compare against the same resources.
        String[] genderList = new String[]{getResources().getString(R.string.male), getResources().getString(R.string.female)};
        String[] activityLevel = new String[]{getResources().getString(R.string.moderate),getResources().getString(R.string.little_diff),getResources().getString(R.string.moderately_diff),getResources().getString(R.string.hard)};
        initViews();

        // Prefills the age field with the stored preference value turned into text by
        // String.valueOf.
        ageInput.setText(String.valueOf(PrefData.getAge(getApplicationContext())));
        Button calc = findViewById(R.id.calc);
        Button res = findViewById(R.id.reset);

        initViews();
        Button chart = findViewById(R.id.chart);
        // The reset button gets the drawable built with true and the other two get the one built
        // with false, all in the themeColor that initViews set.
        calc.setBackground(Constant.getShapeDrawable(false, themeColor));
        res.setBackground(Constant.getShapeDrawable(true, themeColor));
        chart.setBackground(Constant.getShapeDrawable(false, themeColor));
        chart.setOnClickListener(new ShareAndCalculatorClickListener( this, 1));
        numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(1);

        MyAdapter1 myAdapter1 = new MyAdapter1(this,R.layout.spinner_down_blue, genderList);
        genderSpinner.setAdapter(myAdapter1);
        MyAdapter4 myAdapter4 = new MyAdapter4(this,R.layout.spinner_down_blue, activityLevel);
        activitySpinner.setAdapter(myAdapter4);
        // Spinner reports its initial selection once it is laid out, so without any user input the
        // band starts as moderate, 0.60 to 0.65.
        activitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
                // The selected label is compared with the same resource strings the adapter was
                // given, so the mapping holds in any language.
                String itemActivity = activitySpinner.getSelectedItem().toString();
                if(itemActivity.equals(getResources().getString(R.string.moderate))){
                    intensityLow = .60;
                    intensityHigh = .65;
                }else if(itemActivity.equals(getResources().getString(R.string.little_diff))){
                    intensityLow = .65;
                    intensityHigh = .70;
                }else if(itemActivity.equals(getResources().getString(R.string.moderately_diff))){
                    intensityLow = .70;
                    intensityHigh = .75;
                }else{
                    intensityLow = .75;
                    intensityHigh = .80;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Any label other than the male string sets male to false, which covers
                    // female.
                    String itemGender = genderSpinner.getSelectedItem().toString();
                    if(itemGender.equals(getResources().getString(R.string.male))){
                        male = true;
                    }else{
                        male = false;
                    }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Reset and calculate hand this activity and the code 1 to listeners from the rateme
        // package.
        res.setOnClickListener(new RateYesActionClickListener( this, 1));

        calc.setOnClickListener(new RateNoActionClickListener( this, 1));
    }
}

/*
 * Collects height, age and gender for an ideal weight calculation in the orange theme. onCreate
 * finds the views, tints the icons, prefills age from preferences and starts in centimeter mode,
 * with the inches field disabled and hidden. The height unit spinner switches between that mode
 * and a feet plus inches mode and stores the choice in cms, while the gender spinner keeps male in
 * step. The chart, reset and calculate buttons hand this activity and the code 1 to listeners in
 * the app.ui.listeners package.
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

import com.selvirel.health.Constant;
import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;
import com.selvirel.health.activity.inner.ImageTinter;
import com.selvirel.health.util.PrefData;

import app.ui.listeners.BloodPressureClickListener;
import app.ui.listeners.FatCalcClickListener;
import app.ui.listeners.MultiActionClickListener;

import java.text.NumberFormat;

public class IdealWeightCalc extends InnerAdActivity {
    public Spinner heightSpinner;
    public Spinner genderSpinner;
    public double height;
    public double inches;
    public double idealWeight;
    public boolean invalidInput = false;

    /**
     * Unit label beside the main height field: the cm string in centimeter mode and the ft string
     * in feet mode; inchLbl is empty in centimeter mode and shows the in string in feet mode.
     */
    public TextView cmLbl;
    public TextView inchLbl;
    /**
     * True while centimeters are selected; it starts true to match the centimeter state that
     * onCreate sets up.
     */
    public boolean cms = true;

    public String kgText;
    public String lbText;
    public EditText heightInput;
    public EditText heightInchesInput;
    /**
     * Holds the inches input; it is GONE in centimeter mode and VISIBLE in feet mode.
     */
    public LinearLayout heightInchesLayout;
    public EditText ageInput;

    public NumberFormat numberFormat;
    public static final int defaultValue = 0;
    /**
     * Indexed by gender spinner position, 0 for the man icon and 1 for the girl icon, in the same
     * order as genderList.
     */
    public int[] genderImages = new int[]{R.drawable.man,R.drawable.girl};
    /**
     * One icon per height unit label, both the same drawable; the length of two matches the two
     * units in MyAdapter2.
     */
    public int[] heightImages = new int[]{R.drawable.height,R.drawable.height};
    public boolean male = true;
    public int themeColor;
    public boolean toast = false;

    @Override
    public int aLayout() {
        return R.layout.idealweightcalc;
    }

    @Override
    public int aTheme() {
        return R.style.OrangeTheme;
    }

    /**
     * Gender spinner adapter that draws each row from its own male and female strings and
     * genderImages, inflating a new row on every call; a position past 1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public class MyAdapter1 extends ArrayAdapter<String> {

        @SuppressWarnings("r")
        public MyAdapter1(Context ctx, int txtViewResourceId, String[] objects) {
            super(ctx, txtViewResourceId, objects);
        }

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
     * Height unit adapter that pairs the centimeters and feets labels with heightImages; the order
     * must match heightUnit in onCreate and the centimeters check in the unit listener.
     */
    public class MyAdapter2 extends ArrayAdapter<String> {

        @SuppressWarnings("r")
        public MyAdapter2(Context ctx, int txtViewResourceId, String[] objects) {
            super(ctx, txtViewResourceId, objects);
        }

        public View getCustomView(int position, ViewGroup parent) {
            String[] types = {getResources().getString(R.string.centimeters),getResources().getString(R.string.feets)};

            View mySpinner = getLayoutInflater().inflate(R.layout.spinner_down_blue,
                    parent, false);

            TextView main_text = mySpinner.findViewById(R.id.currency);
            main_text.setText(types[position]);

            ImageView left_icon = mySpinner.findViewById(R.id.image);
            left_icon.setImageResource(heightImages[position]);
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The chart click listener is attached before any other setup, directly on the view found
        // by id.
        findViewById(R.id.chart).setOnClickListener(new MultiActionClickListener(this,1));
        String[] genderList = new String[]{getResources().getString(R.string.male), getResources().getString(R.string.female)};
        String[] heightUnit = new String[]{getResources().getString(R.string.centimeters), getResources().getString(R.string.feets)};
        TextView title = findViewById(R.id.text_title);
        title.setText( getResources().getString(R.string.idealweight));
        heightInput = findViewById(R.id.edHeight);
        ageInput = findViewById(R.id.edAge);
        heightInchesInput = findViewById(R.id.edHeight2);
        TextView tvHeight =findViewById(R.id.tvHeight);
        TextView tvAge = findViewById(R.id.tvAge);
        heightInchesLayout=findViewById(R.id.tvInputHeight2);
        TextView tvGender = findViewById(R.id.tvGender);
        cmLbl= findViewById(R.id.tvcm);
        inchLbl = findViewById(R.id.tvin);
        heightSpinner = findViewById(R.id.heightSp);
        genderSpinner = findViewById(R.id.genderSp);
        // Hides the inches row right after lookup; the full centimeter state is applied again
        // below once the labels are found.
        heightInchesLayout.setVisibility(View.GONE);

        // Orange primary color, used to tint the four icons and to color the button backgrounds.
        themeColor = ContextCompat.getColor(getApplicationContext(), R.color.orangecolorPrimary);

        ImageView imgAge = findViewById(R.id.image_age);
        ImageView heightImg = findViewById(R.id.img_height);
        ImageView centiImg = findViewById(R.id.img_centimeter);
        ImageView inchImg = findViewById(R.id.img_inch);

        ImageTinter.setThemeColor(themeColor, imgAge);
        ImageTinter.setThemeColor(themeColor, heightImg);
        ImageTinter.setThemeColor(themeColor, centiImg);
        ImageTinter.setThemeColor(themeColor, inchImg);


        // Prefills the age field with the stored preference value turned into text by
        // String.valueOf.
        ageInput.setText(String.valueOf(PrefData.getAge(getApplicationContext())));
        Button chart = findViewById(R.id.chart);
        Button calc = findViewById(R.id.calc);
        Button res = findViewById(R.id.reset);
        // The reset button gets the drawable built with true and the other two get the one built
        // with false, all in themeColor.
        calc.setBackground(Constant.getShapeDrawable(false, themeColor));
        res.setBackground(Constant.getShapeDrawable(true, themeColor));
        chart.setBackground(Constant.getShapeDrawable(false, themeColor));

        // Initial centimeter mode: the main field is enabled, the inches field is disabled and
        // hidden, and the labels read cm and empty. This mirrors the centimeter branch of the unit
        // listener and the default cms value, so the screen is consistent before the spinner
        // reports its first selection.
        heightInchesInput.setEnabled(false);
        heightInput.setEnabled(true);
        cmLbl.setText(getResources().getString(R.string.cm));
        inchLbl.setText("");
        heightInchesLayout.setVisibility(View.GONE);
        // At most one fraction digit, so 63.76 formats as "63.8", with separators from the device
        // locale.
        numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(1);

        MyAdapter1 myAdapter1 = new MyAdapter1(this,R.layout.spinner_down_blue, genderList);
        genderSpinner.setAdapter(myAdapter1);
        MyAdapter2 myAdapter2 = new MyAdapter2(this,R.layout.spinner_down_blue, heightUnit);
        heightSpinner.setAdapter(myAdapter2);
        heightSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the centimeters string selects centimeter mode; any other label is taken as
                // feet and inches.
                String itemHeight = heightSpinner.getSelectedItem().toString();
                if(itemHeight.equals(getResources().getString(R.string.centimeters))){
                    cms = true;
                    heightInput.setEnabled(true);
                    heightInchesInput.setEnabled(false);
                    heightInchesLayout.setVisibility(View.GONE);
                    cmLbl.setText(getResources().getString(R.string.cm));
                    inchLbl.setText("");
                }else {
                    cms = false;
                    // The main field stays enabled in both modes because it holds either
                    // centimeters or feet; only the inches field is switched.
                    heightInput.setEnabled(true);
                    heightInchesInput.setEnabled(true);
                    cmLbl.setText(getResources().getString(R.string.ft));
                    inchLbl.setText(getResources().getString(R.string.in));
                    heightInchesLayout.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i,long l) {
                // Any label other than the male string sets male to false, which covers female.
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
        // Reset and calculate hand this activity and the code 1 to listeners from
        // app.ui.listeners.
        res.setOnClickListener(new BloodPressureClickListener( this, 1));

        calc.setOnClickListener(new FatCalcClickListener( this, 1));
    }
}

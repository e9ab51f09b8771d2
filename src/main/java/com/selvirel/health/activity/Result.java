/*
 * Shows the BMI category for the value passed in the "value" string extra. It highlights one of
 * seven category images with a blinking animation and sets a progress bar. The text is shown as
 * received and then parsed back from the view: its integer part sets the bar position and its
 * exact value picks the label. Values below 16 and above 40 are checked first and get fixed bar
 * positions, the middle range maps to 4 steps per unit, and text that will not parse is shown as
 * the highest category.
 */
package com.selvirel.health.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;

public class Result extends InnerAdActivity {

    /**
     * Starting bar position, used only until a parsed value or the catch block overwrites it.
     */
    public static final int defaultValue = 0;
    public TextView valueText;
    public TextView categoryText;
    /**
     * Holds the truncated BMI first and is then rewritten to the bar position; every branch below
     * sets it before it is applied at the end of onCreate.
     */
    public int progressValue = defaultValue;
    public ProgressBar progressBar;
    /**
     * One animation instance, started only on the single category image made visible in each
     * onCreate.
     */
    public Animation blinkAnimation;
    /**
     * One image per category, each made visible only when its range matches.
     */
    public ImageView severeUnderweightImage;
    public ImageView underweightImage;
    public ImageView normalImage;
    public ImageView overweightImage;
    public ImageView obeseOneImage;
    public ImageView obeseTwoImage;
    public ImageView morbidImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);

        ((TextView)(findViewById(R.id.text_title))).setText(getResources().getString(R.string.bmi_title));

        progressBar = findViewById(R.id.progressBar2);
        ImageView ivResult = findViewById(R.id.image);
        TextView tvBmi = findViewById(R.id.tvOne);
        valueText = findViewById(R.id.tvTwo);
        Button btnUnderstand = findViewById(R.id.bmi);
        btnUnderstand.setOnClickListener(v -> startActivity(new Intent(Result.this, UnderstandBMI.class)));
        categoryText = findViewById(R.id.cat);

        TextView sub1 = findViewById(R.id.sub1);
        TextView sub2 = findViewById(R.id.sub2);
        TextView sub3 = findViewById(R.id.sub3);
        TextView sub4 = findViewById(R.id.sub4);
        TextView sub5 = findViewById(R.id.sub5);
        TextView sub6 = findViewById(R.id.sub6);

        TextView case1 = findViewById(R.id.case1);
        TextView case2 = findViewById(R.id.case2);
        TextView case3 = findViewById(R.id.case3);
        TextView case4 = findViewById(R.id.case4);
        TextView case5 = findViewById(R.id.case5);
        TextView case6 = findViewById(R.id.case6);
        TextView case7 = findViewById(R.id.case7);

        TextView casy1 = findViewById(R.id.casy1);
        TextView casy2 = findViewById(R.id.casy2);
        TextView casy3 = findViewById(R.id.casy3);
        TextView casy4 = findViewById(R.id.casy4);
        TextView casy5 = findViewById(R.id.casy5);
        TextView casy6 = findViewById(R.id.casy6);
        TextView casy7 = findViewById(R.id.casy7);

        severeUnderweightImage = findViewById(R.id.image1);
        underweightImage = findViewById(R.id.image2);
        normalImage = findViewById(R.id.image3);
        overweightImage = findViewById(R.id.image4);
        obeseOneImage = findViewById(R.id.image5);
        obeseTwoImage = findViewById(R.id.image6);
        morbidImage = findViewById(R.id.image7);

        String value = getIntent().getStringExtra("value");
        valueText.setText(value);

        try{
            // Parsed back from the view's text, so an empty or non-numeric value throws and is
            // handled by the catch block below. The sender formats in the default locale, so a
            // decimal comma ("22,9") is read as a point.
            double bmi = Double.valueOf(valueText.getText().toString().replace(',', '.'));
            // Truncation toward zero turns 18.9 into 18, so the outer checks compare whole numbers
            // while the inner checks use the exact value.
            progressValue = (int) bmi;

            // Values under 16 pin the bar at 1, so 12.3 becomes 12 and then 1.
            if(progressValue < 16){
                progressValue = 1;
                categoryText.setText(getResources().getString(R.string.exunder));
                severeUnderweightImage.setVisibility(View.VISIBLE);
                severeUnderweightImage.startAnimation(blinkAnimation);
            }else if(progressValue > 40){
                progressValue = 100;
                categoryText.setText(getResources().getString(R.string.morbid));
                morbidImage.setVisibility(View.VISIBLE);
                morbidImage.startAnimation(blinkAnimation);
            }else {

                // Each boundary belongs to the lower class: 18.5 is underweight, 25 normal, 30
                // overweight, 35 obese class one and 40 obese class two.
                if(bmi >= 16 && bmi <= 18.5){
                    categoryText.setText(getResources().getString(R.string.underweight));
                    underweightImage.setVisibility(View.VISIBLE);
                    underweightImage.startAnimation(blinkAnimation);
                }else if(bmi > 18.5 && bmi <= 25){
                    categoryText.setText(getResources().getString(R.string.normalweight));
                    normalImage.setVisibility(View.VISIBLE);
                    normalImage.startAnimation(blinkAnimation);
                }else if(bmi > 25 && bmi <= 30){
                    categoryText.setText(getResources().getString(R.string.overweight));
                    overweightImage.setVisibility(View.VISIBLE);
                    overweightImage.startAnimation(blinkAnimation);
                }else if(bmi > 30 && bmi <= 35){
                    categoryText.setText(getResources().getString(R.string.obeseone));
                    obeseOneImage.setVisibility(View.VISIBLE);
                    obeseOneImage.startAnimation(blinkAnimation);
                }else if(bmi > 35 && bmi <= 40){
                    categoryText.setText(getResources().getString(R.string.obesetwo));
                    obeseTwoImage.setVisibility(View.VISIBLE);
                    obeseTwoImage.startAnimation(blinkAnimation);
                }else if(bmi < 16){
                    categoryText.setText(getResources().getString(R.string.exunder));
                    severeUnderweightImage.setVisibility(View.VISIBLE);
                    severeUnderweightImage.startAnimation(blinkAnimation);
                }else if(bmi > 40){
                    categoryText.setText(getResources().getString(R.string.morbid));
                    morbidImage.setVisibility(View.VISIBLE);
                    morbidImage.startAnimation(blinkAnimation);
                }

                // Maps integer parts 16 to 40 onto 4 to 100 in steps of 4: 22.9 gives 22, and
                // (22-15)*4 = 28; 40.5 gives 40, which maps to 100.
                progressValue = (progressValue-15)*4;

            }
        }catch(NumberFormatException e){
            System.out.println("Could not parse " + e);
            progressValue = 100;
            categoryText.setText(getResources().getString(R.string.morbid));
            morbidImage.setVisibility(View.VISIBLE);
            morbidImage.startAnimation(blinkAnimation);
        }

        // Applied once, after every path has set progressValue.
        progressBar.setProgress(progressValue);
    }

    @Override
    public int aLayout() {
        return R.layout.result;
    }

    @Override
    public int aTheme() {
        return R.style.BlueTheme;
    }
}

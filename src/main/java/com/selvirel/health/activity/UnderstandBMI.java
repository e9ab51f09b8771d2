/*
 * Static screen opened from the BMI result's button. It sets the shared BMI title and looks up
 * eight text views, and takes its layout and BlueTheme through the aLayout and aTheme overrides of
 * InnerAdActivity.
 */
package com.selvirel.health.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;

public class UnderstandBMI extends InnerAdActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((TextView)(findViewById(R.id.text_title))).setText(getResources().getString(R.string.bmi_title));

        TextView tv1 = findViewById(R.id.tv1);
        TextView tv2 = findViewById(R.id.tv2);
        TextView tv3 = findViewById(R.id.tv3);
        TextView tv4 = findViewById(R.id.tv4);
        TextView tv5 = findViewById(R.id.tv5);
        TextView tv6 = findViewById(R.id.tv6);
        TextView tv7 = findViewById(R.id.tv7);
        TextView tv8 = findViewById(R.id.tv8);
    }

    /**
     * Points to the explanatory layout; the theme below matches Result's.
     */
    @Override
    public int aLayout() {
        return R.layout.understand_bmi;
    }

    @Override
    public int aTheme() {
        return R.style.BlueTheme;
    }
}

/*
 * Shows a calorie chart in the gray theme: the header gets the chart_calorie string and the rest
 * of the screen comes from the chart_calorie layout.
 */
package com.selvirel.health.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;

public class Chart_Calorie extends InnerAdActivity {

    @Override
    public int aLayout() {
        return R.layout.chart_calorie;
    }

    @Override
    public int aTheme() {
        return R.style.GrayTheme;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView calorie_chart = findViewById(R.id.text_title);

        calorie_chart.setText(getResources().getString(R.string.chart_calorie));
    }

}

/*
 * Shows an alcohol chart in the gray theme, with the alcohol_chart string as its header and all
 * other content taken from the chart_alcohol layout.
 */
package com.selvirel.health.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;

public class Chart_Alcohol extends InnerAdActivity {

    @Override
    public int aLayout() {
        return R.layout.chart_alcohol;
    }

    @Override
    public int aTheme() {
        return R.style.GrayTheme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView cal_title = findViewById(R.id.text_title);

        cal_title.setText(getResources().getString(R.string.alcohol_chart));

    }

}

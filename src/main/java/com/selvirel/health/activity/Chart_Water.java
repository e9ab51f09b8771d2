/*
 * Shows a water intake chart in the orange theme, with the chart_water string in the header and
 * all other content taken from the chart_water layout.
 */
package com.selvirel.health.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;

public class Chart_Water extends InnerAdActivity {

    @Override
    public int aLayout() {
        return R.layout.chart_water;
    }

    @Override
    public int aTheme() {
        return R.style.OrangeTheme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView water_chart = findViewById(R.id.text_title);

        water_chart.setText(getResources().getString(R.string.chart_water));
    }

}

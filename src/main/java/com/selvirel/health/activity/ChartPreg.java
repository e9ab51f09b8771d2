/*
 * Shows a pregnancy chart in the pink theme; after the base setup it only writes the preg_chart
 * string into the title view, and the table comes from the chart_preg layout.
 */
package com.selvirel.health.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;

public class ChartPreg extends InnerAdActivity {


    @Override
    public int aLayout() {
        return R.layout.chart_preg;
    }

    @Override
    public int aTheme() {
        return R.style.PinkTheme;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView pressure_title = findViewById(R.id.text_title);

        pressure_title.setText(getResources().getString(R.string.preg_chart));


    }

}

/*
 * Shows an ovulation chart in the yellow theme. It sets the header to the chart_ovulation string
 * and leaves all chart content to the chart_ovulation layout.
 */
package com.selvirel.health.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;

public class ChartOvu extends InnerAdActivity {

    @Override
    public int aLayout() {
        return R.layout.chart_ovulation;
    }

    @Override
    public int aTheme() {
        return R.style.YellowTheme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView tvHeader = (TextView) findViewById(R.id.tvHeader);

        TextView pressure_title = findViewById(R.id.text_title);

        pressure_title.setText(getResources().getString(R.string.chart_ovulation));
    }

}

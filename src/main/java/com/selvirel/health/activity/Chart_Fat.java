/*
 * Shows a body fat chart in the blue theme; only the header text, the bodyfat string, is set in
 * code, and the chart comes from the chart_fat layout.
 */
package com.selvirel.health.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;

public class Chart_Fat extends InnerAdActivity {

    @Override
    public int aLayout() {
        return R.layout.chart_fat;
    }

    @Override
    public int aTheme() {
        return R.style.BlueTheme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView tvHeader = (TextView) findViewById(R.id.tvHeader);

        TextView cal_title = findViewById(R.id.text_title);

        cal_title.setText(getResources().getString(R.string.bodyfat));
    }

}

/*
 * Shows a blood volume chart in the pink theme. The header uses the same canidonate string as the
 * donation screen, and the chart content comes from the chart_blood layout.
 */
package com.selvirel.health.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;

public class ChartBloodVolume extends InnerAdActivity {

    public ChartBloodVolume() {
    }

    @Override
    public int aLayout() {
        return R.layout.chart_blood;
    }

    @Override
    public int aTheme() {
        return R.style.PinkTheme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView pressure_title = findViewById(R.id.text_title);

        pressure_title.setText(getResources().getString(R.string.canidonate));

        TextView tvHeader = (TextView) findViewById(R.id.tvHeader);
    }

}

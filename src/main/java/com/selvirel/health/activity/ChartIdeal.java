/*
 * Shows an ideal weight chart in the orange theme; beyond the base setup it only writes the
 * idealweight string into the header, so the chart is whatever the chart_ideal layout holds.
 */
package com.selvirel.health.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;

public class ChartIdeal extends InnerAdActivity {


    @Override
    public int aLayout() {
        return R.layout.chart_ideal;
    }

    @Override
    public int aTheme() {
        return R.style.OrangeTheme;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView cal_title = findViewById(R.id.text_title);

        cal_title.setText(getResources().getString(R.string.idealweight));


    }
}

/*
 * Pink-themed screen for the blood donation question. It sets the header from the canidonate
 * string and styles one chart button, which goes to a DismissActionClickListener with this
 * activity and the code 2.
 */
package com.selvirel.health.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.daltetro.rateme.DismissActionClickListener;
import com.selvirel.health.Constant;
import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;

public class CanIDonate extends InnerAdActivity {
    public static final int initialValue = 0;

    public CanIDonate() {
    }

    @Override
    public int aLayout() {
        return R.layout.blood_vol_canidonate;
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

        TextView tvHeader = (TextView) findViewById(R.id.tv1);

        Button chart = findViewById(R.id.chart);
        // The background is the shape variant whose first argument is false, in the pink primary
        // color.
        chart.setBackground(
                Constant.getShapeDrawable(false,
                        ContextCompat.getColor(getApplicationContext(), R.color.pinkcolorPrimary)));

        chart.setOnClickListener(new DismissActionClickListener(this, 2));

    }

}

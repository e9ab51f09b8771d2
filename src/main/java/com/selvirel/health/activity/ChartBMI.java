/*
 * Shows a BMI chart in the blue theme: the header view gets the BMI title and the chart itself
 * comes from the chart layout.
 */
package com.selvirel.health.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;

public class ChartBMI extends InnerAdActivity {

    public ChartBMI() {
    }

    @Override
    public int aLayout() {
        return R.layout.chart;
    }

    @Override
    public int aTheme() {
        return R.style.BlueTheme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView bmi_title = findViewById(R.id.text_title);

        bmi_title.setText(getResources().getString(R.string.bmi_title));


        // setTitle changes the activity's own title, apart from the header text set above.
        setTitle(R.string.chart);
    }

}

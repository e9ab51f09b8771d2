/*
 * Shows the heart chart screen in the yellow theme. The base activity builds the screen from the
 * layout in aLayout and the style in aTheme, and onCreate sets the title text.
 */
package com.selvirel.health.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;

public class Chart_heart extends InnerAdActivity {


    @Override
    public int aLayout() {
        return R.layout.chart_heart;
    }

    @Override
    public int aTheme() {
        return R.style.YellowTheme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView title = findViewById(R.id.text_title);
        title.setText(getResources().getString(R.string.heart_chart));

        TextView header = findViewById(R.id.tvHeader);
    }

}

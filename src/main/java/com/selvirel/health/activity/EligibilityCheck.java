/*
 * Shows the eligibility check screen in the pink theme, built by the base activity from aLayout
 * and aTheme. onCreate sets the title from a string resource and looks up the ten text views tv1
 * to tv10 without changing their contents.
 */
package com.selvirel.health.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;

public class EligibilityCheck  extends InnerAdActivity {


    @Override
    public int aLayout() {
        return R.layout.eligibility_check;
    }

    @Override
    public int aTheme() {
        return R.style.PinkTheme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title comes from a string resource, so it follows the device language rather than
        // any text set in the layout.
        TextView title = findViewById(R.id.text_title);
        title.setText(getResources().getString(R.string.eligibility_check));
        TextView v1 = findViewById(R.id.tv1);
        TextView v2 = findViewById(R.id.tv2);
        TextView v3 = findViewById(R.id.tv3);
        TextView v4 = findViewById(R.id.tv4);
        TextView v5 = findViewById(R.id.tv5);
        TextView v6 = findViewById(R.id.tv6);
        TextView v7= findViewById(R.id.tv7);
        TextView v8 = findViewById(R.id.tv8);
        TextView v9 = findViewById(R.id.tv9);
        TextView v10 = findViewById(R.id.tv10);
    }
}

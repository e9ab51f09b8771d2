/*
 * Displays an ideal weight result passed in by intent under the orange theme. onCreate starts the
 * rotate animation on the ivRotate image and writes the string extras "value" and "value2" as one
 * kilogram and pound line.
 */
package com.selvirel.health.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;

public class IdealWeightResult extends
        InnerAdActivity {
    public TextView tvIdealWeightVal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = findViewById(R.id.text_title);
        title.setText(getResources().getString(R.string.idealweight));
        TextView tvIdealWeight = findViewById(R.id.tvIdealWeight);
        tvIdealWeightVal = findViewById(R.id.tvIdealWeightVal);
        ImageView accessResult = findViewById(R.id.ivRotate);
        Animation animation = AnimationUtils.loadAnimation
                (getApplicationContext(), R.anim.rotate);
        accessResult.startAnimation(animation);
        Intent intent = getIntent();
        // Both extras are shown exactly as received. If one is missing, getStringExtra returns
        // null and string concatenation prints "null" in its place.
        String weightInKg = intent.getStringExtra("value");
        String weightInPounds = intent.getStringExtra("value2");
        // For example, "value" of "70" and "value2" of "154.3" give "70", the kg string, " / ",
        // "154.3" and the lbs string, each part joined by spaces.
        tvIdealWeightVal.setText(weightInKg + " " +getResources().getString(R.string.kg)  + " / " + weightInPounds +" "+getResources().getString(R.string.lbs));
    }

    @Override
    public int aLayout() {
        return R.layout.idealweightresult;
    }

    @Override
    public int aTheme() {
        return R.style.OrangeTheme;
    }
}

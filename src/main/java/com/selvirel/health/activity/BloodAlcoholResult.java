/*
 * Shows a blood alcohol value that the launching intent passes in, under a localized header, while
 * an image spins with a rotate animation. The layout and theme ids come from the aLayout and
 * aTheme overrides of InnerAdActivity.
 */
package com.selvirel.health.activity;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;

public class BloodAlcoholResult extends InnerAdActivity {

    public TextView tvBloodAlcoholVal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Header title
        TextView textViewTitle = (TextView) findViewById(R.id.text_title);
        textViewTitle.setText(getResources().getString(R.string.bloodalcohol));

        TextView tvTitle = (TextView) findViewById(R.id.tvBloodAlcohol);
        tvBloodAlcoholVal = (TextView) findViewById(R.id.tvBloodAlcoholVal);
        TextView tvPer = (TextView) findViewById(R.id.tvPercent);

        ImageView imageView = (ImageView) findViewById(R.id.ivRotate);
        Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
        imageView.startAnimation(myAnim);

        // The "value" extra is shown exactly as passed, with no parsing or formatting; if the
        // launcher leaves it out, getStringExtra returns null and the TextView shows empty text.
        String bloodAlcoholValue = getIntent().getStringExtra("value");
        tvBloodAlcoholVal.setText(bloodAlcoholValue);
    }

    @Override
    public int aLayout() {
        return R.layout.bloodalcoholresult;
    }

    @Override
    public int aTheme() {
        return R.style.GrayTheme;
    }
}

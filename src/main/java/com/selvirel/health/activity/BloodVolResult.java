/*
 * Shows a blood volume value that the launching intent passes in, under a localized header, while
 * an image spins with a rotate animation. The layout and theme ids come from the aLayout and
 * aTheme overrides.
 */
package com.selvirel.health.activity;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;

public class BloodVolResult extends InnerAdActivity {

    public TextView tvBloodVolVal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Header title
        TextView textViewTitle = (TextView) findViewById(R.id.text_title);
        textViewTitle.setText(getResources().getString(R.string.bloodvol));
        TextView tvTitle = (TextView) findViewById(R.id.tvBloodVol);
        tvBloodVolVal = (TextView) findViewById(R.id.tvBloodVolVal);
        TextView tvLiters = (TextView) findViewById(R.id.tvLiters);

        ImageView imageView = (ImageView) findViewById(R.id.ivRotate);
        Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
        imageView.startAnimation(myAnim);

        // The "value" extra is shown as passed, with no parsing; a missing extra makes
        // getStringExtra return null, which the TextView shows as empty text.
        String bloodVolValue = getIntent().getStringExtra("value");
        tvBloodVolVal.setText(bloodVolValue);
    }

    @Override
    public int aLayout() {
        return R.layout.bloodvolumeresult;
    }

    @Override
    public int aTheme() {
        return R.style.CyanTheme;
    }
}

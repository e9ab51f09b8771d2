/*
 * Shows three string extras in two views and keeps an icon spinning with the rotate animation. The
 * values are not parsed, only placed as text.
 */
package com.selvirel.health.activity;

import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;

/**
 * Heart-rate result: the maximum rate under "value" and the target zone from "value1" to
 * "value2", as RateNoActionClickListener sends them.
 */
public class Heartrateresult extends InnerAdActivity {
    /**
     * Shows the "value" extra unchanged.
     */
    public TextView maxRateView;
    /**
     * Holds the two zone bounds joined by an en dash, for example "120 – 150".
     */
    public TextView targetZoneView;

    @Override
    public int aLayout() {
        return R.layout.heartrateresult;
    }

    @Override
    public int aTheme() {
        return R.style.YellowTheme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = findViewById(R.id.text_title);
        title.setText(getResources().getString(R.string.heartrate));
        TextView maxRateLabel = findViewById(R.id.tvMaxRate);
        TextView targetZoneLabel = findViewById(R.id.tvTargetZone);
        TextView bpm = findViewById(R.id.tvBpm);
        maxRateView = findViewById(R.id.tvMaxRateVal);
        targetZoneView = findViewById(R.id.tvTargetZoneVal);
        ImageView ivRotate = findViewById(R.id.ivRotate);
        // Decoration only: the icon keeps rotating while the result is on screen.
        ivRotate.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate));
        maxRateView.setText(getIntent().getStringExtra("value"));
        // When an extra is missing, the concatenation shows the word null in its place.
        targetZoneView.setText(getIntent().getStringExtra("value1") + " – " + getIntent().getStringExtra("value2"));
    }
}

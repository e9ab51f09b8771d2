/*
 * Displays the water amount from the "value" string extra exactly as received, under the shared
 * title, and keeps an image spinning with the rotate animation. The description text gets a
 * background shape in the orange theme color, matching the calculator screen.
 */
package com.selvirel.health.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selvirel.health.Constant;
import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;

public class WaterIntakeResult extends InnerAdActivity {

    public TextView valueText, descriptionText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView title = (findViewById(R.id.text_title));
        title.setText(getResources().getString(R.string.waterintake));

        TextView tvDwi = findViewById(R.id.tvDwi);
        valueText = findViewById(R.id.tvDwiVal);
        descriptionText = findViewById(R.id.tvDwiDesc);
        TextView glasses = findViewById(R.id.tvGlasses);

        descriptionText.setBackground(Constant.getShapeDrawable(true,
                ContextCompat.getColor(getApplicationContext(), R.color.orangecolorPrimary)));

        ImageView ivRotate = findViewById(R.id.ivRotate);

        // Loads the rotate animation resource and starts it once, on ivRotate.
        Animation blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);

        ivRotate.startAnimation(blinkAnimation);

        Intent intent = getIntent();
        String value = intent.getStringExtra("value");
        // No parsing or formatting happens here; WaterIntakeCalc already sends a truncated whole
        // number as text.
        valueText.setText(value);
    }

    @Override
    public int aLayout() {
        return R.layout.waterintakeresult;
    }

    @Override
    public int aTheme() {
        return R.style.OrangeTheme;
    }
}

/*
 * Shows the breath count that RespirationRate.getDiffBetweenDate computes and sends as a string
 * under the intent extra "value". The count goes unchanged into tvDwiVal under the breath_count
 * title, while a rotate animation runs on ivRotate.
 */
package com.selvirel.health.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;

public class RespirationRateResult extends InnerAdActivity {

    @Override
    public int aLayout() {
        return R.layout.respirationrateresult;
    }

    @Override
    public int aTheme() {
        return R.style.CyanTheme;
    }

    public TextView dwiValue;


    @Override
    public void onBackPressed() {
        // Back simply finishes this activity.
        finish();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = findViewById(R.id.text_title);
        Resources resources = getResources();
        title.setText(resources.getString(R.string.breath_count));
        TextView tvdwi = findViewById(R.id.tvDwi);
        dwiValue = findViewById(R.id.tvDwiVal);
        TextView lessDwi = findViewById(R.id.tvGlasses);
        ImageView starImageView = findViewById(R.id.ivRotate);
        Animation rotateAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
        starImageView.startAnimation(rotateAnimation);
        // Null when no extra was sent; TextView.setText treats null as empty text, so the value
        // view is then blank.
        String value = getIntent().getStringExtra("value");
        dwiValue.setText(value);
    }
}

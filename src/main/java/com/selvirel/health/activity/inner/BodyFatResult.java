/*
 * Shows the two string extras that BodyFatFemale and BodyFatMale send, under a spinning icon. The
 * values are used as text and are not parsed.
 */
package com.selvirel.health.activity.inner;

import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;

/**
 * Body-fat result: the formatted percentage under "value" and its category under "value2", as
 * BodyFatMale sends them.
 */
public class BodyFatResult extends InnerAdActivity {
    /**
     * Shows the "value" extra, which is already formatted with one fraction digit when
     * BodyFatFemale sends it.
     */
    public TextView valueView;
    /**
     * Shows the "value2" extra, which holds the category text from one of the body-fat forms.
     */
    public TextView categoryView;

    @Override
    public int aLayout() {
        return R.layout.bodyfatresult;
    }

    @Override
    public int aTheme() {
        return R.style.BlueTheme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = findViewById(R.id.text_title);
        title.setText(getResources().getString(R.string.bodyfat));
        TextView label = findViewById(R.id.tvBodyFat);
        TextView percent = findViewById(R.id.tvPercent);
        valueView = findViewById(R.id.tvBodyFatVal);
        categoryView = findViewById(R.id.tvBodyFatCat);
        ImageView ivRotate = findViewById(R.id.ivRotate);
        // Decoration only: the icon keeps rotating while the result is on screen.
        ivRotate.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate));
        // Both extras go straight into the views, so a missing key leaves the view without text
        // from this activity.
        valueView.setText(getIntent().getStringExtra("value"));
        categoryView.setText(getIntent().getStringExtra("value2"));
    }
}

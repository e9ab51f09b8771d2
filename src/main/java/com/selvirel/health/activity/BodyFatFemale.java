package com.selvirel.health.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;

/**
 * Female body-fat form, opened by BodyFatHome. It ends in inner.BodyFatResult with "value" (the
 * formatted percentage) and "value2" (the category), as BodyFatMale does.
 */
public class BodyFatFemale extends InnerAdActivity {

    @Override
    public int aLayout() {
        return R.layout.bodyfatfemale;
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
    }
}

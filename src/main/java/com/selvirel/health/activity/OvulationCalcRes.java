package com.selvirel.health.activity;

import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;

/**
 * Ovulation result: the ovulation date under "value" and the end of the fertile window under
 * "value2", both MM/dd/yyyy, as OvulationCalc sends them.
 */
public class OvulationCalcRes extends InnerAdActivity {
    public TextView ovulationView;
    public TextView fertileEndView;

    @Override
    public int aLayout() {
        return R.layout.ovulationres;
    }

    @Override
    public int aTheme() {
        return R.style.YellowTheme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = findViewById(R.id.text_title);
        title.setText(getResources().getString(R.string.ovulation));
        ovulationView = findViewById(R.id.tvOvulationVal);
        fertileEndView = findViewById(R.id.tvFertileEndVal);
        ImageView ivRotate = findViewById(R.id.ivRotate);
        ivRotate.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate));
        ovulationView.setText(getIntent().getStringExtra("value"));
        fertileEndView.setText(getIntent().getStringExtra("value2"));
    }
}

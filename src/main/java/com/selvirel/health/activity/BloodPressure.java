/*
 * Shows an orange-themed blood pressure screen with systolic and diastolic inputs, styles its
 * reset and calculate buttons, and hands this activity to each button's listener. The inputs and
 * buttons are public fields, so listener objects that hold the activity can reach them.
 */
package com.selvirel.health.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.selvirel.health.Constant;
import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;

import app.ui.listeners.BloodPressureClickListener;
import app.ui.listeners.MultiActionClickListener;

public class BloodPressure extends InnerAdActivity {

    public EditText systolicInput;
    public EditText diastolicInput;
    public Button resetButton;
    public Button calcButton;
    public int orangeColor;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Context context = getApplicationContext();
        // Resolved once and shared by both button drawables.
        orangeColor = ContextCompat.getColor(context, R.color.orangecolorPrimary);

        systolicInput = findViewById(R.id.edSystolicBp);
        diastolicInput = findViewById(R.id.edDiastolicBp);
        resetButton = findViewById(R.id.reset);
        calcButton = findViewById(R.id.calc);
        TextInputLayout textInputLayout = findViewById(R.id.txtInputStstabolic);
        // Reset passes true and calculate passes false, so the two buttons get differently built
        // drawables in the same orange colour.
        resetButton.setBackground(Constant.getShapeDrawable(true, orangeColor));
        calcButton.setBackground(Constant.getShapeDrawable(false, orangeColor));

        // Both listeners receive this activity and 0 as their int argument.
        resetButton.setOnClickListener(
                new MultiActionClickListener(
                        this, 0
                )
        );

        calcButton.setOnClickListener(
                new BloodPressureClickListener(
                        this, 0
                )
        );
    }

    @Override
    public int aLayout() {
        return R.layout.activity_bp;
    }

    @Override
    public int aTheme() {
        return R.style.OrangeTheme;
    }

    @Override
    public void onBackPressed() {
        // Calls finish() directly without calling super, so Back closes this activity without the
        // superclass's default back handling.
        finish();
    }
}

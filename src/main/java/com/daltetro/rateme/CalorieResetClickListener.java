/*
 * Reset handler for CalorieCalculator. It casts target and empties the height, weight, age and
 * inches fields.
 */
package com.daltetro.rateme;

import android.view.View;

import com.selvirel.health.activity.CalorieCalculator;

/**
 * Type 1: CalorieCalculator's reset button. Clears the four inputs and puts focus on age, as the
 * other calculators' resets do.
 */
public final class CalorieResetClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public CalorieResetClickListener(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Type 1 is the only one in use, and any type expects a CalorieCalculator.
        CalorieCalculator calculator = (CalorieCalculator) target;
        // The fields are cleared before focus moves, so the cursor lands in an empty age field. A
        // target that is not a CalorieCalculator fails at the cast with ClassCastException.
        calculator.heightField.setText("");
        calculator.weightField.setText("");
        calculator.ageField.setText("");
        calculator.heightInchesField.setText("");
        calculator.ageField.requestFocus();
    }
}

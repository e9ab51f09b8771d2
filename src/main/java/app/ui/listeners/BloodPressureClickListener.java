/*
 * Handles clicks on two screens, chosen by the type given at construction. Type 0 reads the
 * systolic and diastolic fields of BloodPressure and maps the reading to one category string. It
 * then passes that string to BpResult under the "value" extra. Any other type clears the height,
 * age and inches fields of IdealWeightCalc and moves focus to age. The activity is cast to the
 * screen the type expects, so pairing a type with another activity throws ClassCastException on
 * click.
 */
package app.ui.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.selvirel.health.R;
import com.selvirel.health.activity.BloodPressure;
import com.selvirel.health.activity.BpResult;
import com.selvirel.health.activity.IdealWeightCalc;
import com.selvirel.health.activity.base.InnerAdActivity;

public final class BloodPressureClickListener implements View.OnClickListener {
    public final int type;
    public final InnerAdActivity activity;

    public BloodPressureClickListener(InnerAdActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override

    public final void onClick(View view) {
        switch (type) {
            case 0:

                BloodPressure bloodPressure = (BloodPressure) activity;

                // Systolic is checked first; when both are empty only the systolic field gets the
                // error, and no result opens until both hold text.
                if (TextUtils.isEmpty((bloodPressure.systolicInput.getText().toString()))) {
                    bloodPressure.systolicInput.setError(bloodPressure.getResources().getString(R.string.valid));
                } else if (TextUtils.isEmpty((bloodPressure.diastolicInput.getText().toString()))) {
                    bloodPressure.diastolicInput.setError(bloodPressure.getResources().getString(R.string.valid));
                } else {
                    // Non-empty text that isn't a number makes parseFloat throw
                    // NumberFormatException, which isn't caught here.
                    float systolic = Float.parseFloat((bloodPressure.systolicInput.getText().toString()));
                    float diastolic = Float.parseFloat((bloodPressure.diastolicInput.getText().toString()));


                    String category;

                    // Bands are checked from highest down and the first match wins; either reading
                    // alone can raise the band. Each stage starts at its bound: 160/85 is stage 2,
                    // 140/90 stage 1, 120/80 prehypertension.
                    if (systolic > 180.0F || diastolic > 110.0F) {
                        category = bloodPressure.getResources().getString(R.string.hypertensive_crisis);
                    } else if (systolic >= 160.0F || diastolic >= 100.0F) {
                        category = bloodPressure.getResources().getString(R.string.high_bp_stage2);
                    } else if (systolic >= 140.0F || diastolic >= 90.0F) {

                        category = bloodPressure.getResources().getString(R.string.high_bp_stage1);
                    } else if (systolic >= 120.0F || diastolic >= 80.0F) {

                        category = bloodPressure.getResources().getString(R.string.prehypertension);
                    } else if(systolic > 80.0F && diastolic > 60.0F){
                        // Normal needs both readings strictly above their bounds, so 100/60 and
                        // 80/70 fall through to low.
                        category = bloodPressure.getResources().getString(R.string.normal_bp);
                    }
                    else{
                        category = bloodPressure.getResources().getString(R.string.low_bp);
                    }

                    Intent intent = new Intent(bloodPressure.getApplicationContext(), BpResult.class);
                    // The category travels as its resolved resource text, not as a code.
                    intent.putExtra("value", category);
                    bloodPressure.startActivity(intent);
                }
                break;
            default:
                IdealWeightCalc calc = (IdealWeightCalc) activity;
                calc.heightInput.setText("");
                calc.ageInput.setText("");
                calc.heightInchesInput.setText("");
                calc.ageInput.requestFocus();
                break;

        }
    }

}

/*
 * Click handler for two screens, picked by type. Type 0 opens Chart_Fat from BodyFatHome; any
 * other type runs the ideal-weight calculation on IdealWeightCalc. That calculation reads height,
 * age and inches from the inputs and keeps every intermediate value in the activity's own fields.
 * It converts height to inches above five feet and applies a linear formula for the selected sex.
 * Finally it starts IdealWeightResult with the kilogram and pound texts.
 */
package app.ui.listeners;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import com.selvirel.health.R;
import com.selvirel.health.activity.BodyFatHome;
import com.selvirel.health.activity.Chart_Fat;
import com.selvirel.health.activity.IdealWeightCalc;
import com.selvirel.health.activity.IdealWeightResult;
import com.selvirel.health.activity.base.InnerAdActivity;
import com.selvirel.health.util.PrefData;

import java.util.Objects;

public final class FatCalcClickListener implements View.OnClickListener {
    public final int type;
    public final InnerAdActivity activity;

    public FatCalcClickListener(InnerAdActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override

    public final void onClick(View view) {
        switch (type) {
            case 0:
                BodyFatHome bodyFatHome = (BodyFatHome) activity;
                Objects.requireNonNull(bodyFatHome);

                bodyFatHome.startActivity(new Intent(bodyFatHome, Chart_Fat.class));
                break;

            default:

                IdealWeightCalc calc = (IdealWeightCalc) activity;
                Objects.requireNonNull(calc);


                try {
                    try {
                        // An unparseable height or age sets invalidInput. Age is parsed here only as
                        // a check.
                        calc.height = Double.parseDouble((calc.heightInput.getText().toString()));
                    } catch (NumberFormatException exception) {
                        // invalidInput stays set on the activity until the check below clears it;
                        // a failed parse leaves height at its earlier value, unused on the error
                        // path.
                        calc.invalidInput = true;
                    }

                    try {
                        Double.parseDouble((calc.ageInput.getText().toString()));
                    } catch (NumberFormatException e) {
                        calc.invalidInput = true;
                    }


                    try {
                        calc.inches = Double.parseDouble((calc.heightInchesInput.getText().toString()));
                    } catch (NumberFormatException e) {
                        // Blank or non-numeric inches count as 0, so 5 feet with an empty inches
                        // field means 60 inches.
                        calc.inches = 0.0;
                    }


                    if (calc.invalidInput) {
                        Toast.makeText(calc.getApplicationContext(), calc.getResources().getString(R.string.valid), Toast.LENGTH_SHORT).show();
                        // Cleared right after the toast so the next click starts without the
                        // earlier error.
                        calc.invalidInput = false;
                    } else {
                        if (calc.cms) {
                            if (calc.height < 153.0) {
                                Toast.makeText(calc.getApplicationContext(), calc.getResources().getString(R.string.entercm), Toast.LENGTH_SHORT).show();
                                calc.toast = true;
                                // break leaves the switch, so a height under 153 cm shows a toast
                                // and computes nothing.
                                break;
                            }

                            // Centimetres to inches, minus 60 for the part above five feet: 170 cm
                            // gives about 66.93 - 60 = 6.93.
                            calc.height = calc.height * 0.393701 - 60.0;
                        } else {
                            if (calc.height < 5.0) {
                                Toast.makeText(calc.getApplicationContext(), calc.getResources().getString(R.string.enterfeet), Toast.LENGTH_SHORT).show();
                                calc.toast = true;
                                break;
                            }

                            // 5 ft 10 in gives 60 + 10 - 60 = 10.
                            calc.height = calc.height * 12.0 + calc.inches - 60.0;
                        }

                        // 10 inches over five feet gives 10 * 1.9 + 52 = 71 for men and 10 * 1.7 +
                        // 49 = 66 otherwise.
                        if (calc.male) {
                            calc.idealWeight = calc.height * 1.9 + 52.0;
                        } else {
                            calc.idealWeight = calc.height * 1.7 + 49.0;
                        }

                        if (calc.toast) {
                            calc.toast = false;
                        }


                        try {
                            // A fractional age passes the Double check above but fails here; the
                            // trace is printed and the result still opens.
                            PrefData.setAge(calc.getApplicationContext(), Integer.parseInt(calc.ageInput.getText().toString()));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                        calc.kgText = calc.numberFormat.format(calc.idealWeight);
                        // kgText is formatted first, so idealWeight ends holding pounds: 71
                        // becomes about 156.53.
                        calc.idealWeight *= 2.20462;
                        calc.lbText = calc.numberFormat.format(calc.idealWeight);
                        Intent intent = new Intent(calc, IdealWeightResult.class);
                        intent.putExtra("value", calc.kgText);
                        intent.putExtra("value2", calc.lbText);
                        calc.startActivity(intent);
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                break;

        }
    }

}

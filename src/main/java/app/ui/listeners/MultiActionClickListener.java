/*
 * One click handler whose action is chosen by type, with target cast to the matching class, so a
 * mismatched target throws ClassCastException. Type 0 clears the two pressure inputs and type 1
 * opens ChartIdeal. Type 2 computes a figure from height, weight and sex and opens BloodVolResult
 * with it. Any other type dismisses an AlertDialog.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.selvirel.health.R;
import com.selvirel.health.activity.BloodPressure;
import com.selvirel.health.activity.BloodVolResult;
import com.selvirel.health.activity.ChartIdeal;
import com.selvirel.health.activity.IdealWeightCalc;
import com.selvirel.health.activity.inner.BloodVolumeCalc;

public final class MultiActionClickListener implements View.OnClickListener {
	public final Object target;
	public final int type;

	public MultiActionClickListener(Object target, int type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void onClick(View v) {
		switch (type) {
			case 0:
				BloodPressure bloodPressure = (BloodPressure) target;
				bloodPressure.diastolicInput.setText("");
				bloodPressure.systolicInput.setText("");
				break;
			case 1:
				IdealWeightCalc idealWeightCalc = (IdealWeightCalc) target;
				idealWeightCalc.startActivity(new Intent(idealWeightCalc, ChartIdeal.class));
				break;
			case 2:
				BloodVolumeCalc bloodVolumeCalc = (BloodVolumeCalc) target;
				// An unparsable height or weight sets invalidInput, which leads to a toast and a reset
				// instead of a result. An unparsable second height field counts as 0.
				try {
					bloodVolumeCalc.height = Double.parseDouble(bloodVolumeCalc.heightEdit.getText().toString());
				} catch (NumberFormatException e) {
					bloodVolumeCalc.invalidInput = true;
				}
				try {
					bloodVolumeCalc.weightValue = Double.parseDouble(bloodVolumeCalc.weightEdit.getText().toString());
				} catch (NumberFormatException e) {
					bloodVolumeCalc.invalidInput = true;
				}
				try {
					bloodVolumeCalc.inches = Double.parseDouble(bloodVolumeCalc.heightEdit2.getText().toString());
				} catch (NumberFormatException e) {
					bloodVolumeCalc.inches = 0;
				}
				// The flag is cleared after the toast so the next click parses again from scratch.
				if (bloodVolumeCalc.invalidInput) {
					final Toast toast = Toast.makeText(bloodVolumeCalc.getApplicationContext(), bloodVolumeCalc.getResources().getString(R.string.valid), Toast.LENGTH_SHORT);
					toast.show();
					bloodVolumeCalc.invalidInput = false;
				} else {
					// Height becomes metres: centimetres are divided by 100; otherwise feet times
					// 12 plus inches, times 2.54, over 100. For example, 5 ft 10 in gives 70 in,
					// then 177.8 cm, then 1.778 m. These steps overwrite the activity's input
					// fields, which are parsed again on each click.
					if (bloodVolumeCalc.useCentimeters) {
						bloodVolumeCalc.height /= 100;
					} else {
						bloodVolumeCalc.height = ((bloodVolumeCalc.height * 12) + bloodVolumeCalc.inches) * 2.54 / 100;
					}
					// Pounds are converted to kilograms.
					if (!bloodVolumeCalc.isKG) {
						bloodVolumeCalc.weightValue = bloodVolumeCalc.weightValue * 0.453592;
					}
					// The result is k times height cubed plus a times weight plus b, with
					// constants chosen by male. For example, male, 1.778 m and 70 kg give 2.062 +
					// 2.857, about 4.920.
					if (bloodVolumeCalc.male) {
						bloodVolumeCalc.weightValue = bloodVolumeCalc.weightValue * 0.03219 + 0.6041;
						bloodVolumeCalc.height = bloodVolumeCalc.height * bloodVolumeCalc.height * bloodVolumeCalc.height * 0.3669;
					} else {
						bloodVolumeCalc.weightValue = bloodVolumeCalc.weightValue * 0.03308 + 0.1833;
						bloodVolumeCalc.height = bloodVolumeCalc.height * bloodVolumeCalc.height * bloodVolumeCalc.height * 0.3561;
					}
					double total = bloodVolumeCalc.weightValue + bloodVolumeCalc.height;
					bloodVolumeCalc.resultText = bloodVolumeCalc.numberFormat.format(total);
					final Intent resultsIntent = new Intent(bloodVolumeCalc, BloodVolResult.class);
					resultsIntent.putExtra("value", bloodVolumeCalc.resultText);
					bloodVolumeCalc.startActivity(resultsIntent);
				}
				break;
			// Any type other than 0, 1 or 2 expects target to be an AlertDialog.
			default:
				((AlertDialog) target).dismiss();
				break;

		}
	}
}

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

/**
 * type selects both the action and the required runtime type of target. Any type other than 0 to 2
 * casts target to AlertDialog and dismisses it.
 */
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
				BloodPressure ins = (BloodPressure) target;
				ins.diastolicInput.setText("");
				ins.systolicInput.setText("");
				break;
			case 1:
				IdealWeightCalc ins2 = (IdealWeightCalc) target;
				ins2.startActivity(new Intent(ins2, ChartIdeal.class));
				break;
			case 2:
				BloodVolumeCalc ins3 = (BloodVolumeCalc) target;
				// An unparsable height or weight sets invalidInput, which leads to a toast and a reset
				// instead of a result. An unparsable second height field counts as 0.
				try {
					ins3.height = Double.parseDouble(ins3.heightEdit.getText().toString());
				} catch (NumberFormatException e) {
					ins3.invalidInput = true;
				}
				try {
					ins3.weightValue = Double.parseDouble(ins3.weightEdit.getText().toString());
				} catch (NumberFormatException e) {
					ins3.invalidInput = true;
				}
				try {
					ins3.inches = Double.parseDouble(ins3.heightEdit2.getText().toString());
				} catch (NumberFormatException e) {
					ins3.inches = 0;
				}
				if (ins3.invalidInput) {
					final Toast toast = Toast.makeText(ins3.getApplicationContext(), ins3.getResources().getString(R.string.valid), Toast.LENGTH_SHORT);
					toast.show();
					ins3.invalidInput = false;
				} else {
					// Height is converted to metres: centimetres are divided by 100, otherwise
					// (feet * 12 + inches) * 2.54 / 100 is used, e.g. 5 and 10 give 1.778.
					if (ins3.useCentimeters) {
						ins3.height /= 100;
					} else {
						ins3.height = ((ins3.height * 12) + ins3.inches) * 2.54 / 100;
					}
					// Non-kg weight is converted by 0.453592.
					if (!ins3.isKG) {
						ins3.weightValue = ins3.weightValue * 0.453592;
					}
					// The total is height cubed times one constant plus weight times another plus
					// an offset, with constants chosen by sex. For example, male, 1.778 and 70
					// give about 2.062 + 2.253 + 0.604, or 4.92.
					if (ins3.male) {
						ins3.weightValue = ins3.weightValue * 0.03219 + 0.6041;
						ins3.height = ins3.height * ins3.height * ins3.height * 0.3669;
					} else {
						ins3.weightValue = ins3.weightValue * 0.03308 + 0.1833;
						ins3.height = ins3.height * ins3.height * ins3.height * 0.3561;
					}
					double total = ins3.weightValue + ins3.height;
					ins3.resultText = ins3.numberFormat.format(total);
					final Intent resultsIntent = new Intent(ins3, BloodVolResult.class);
					resultsIntent.putExtra("value", ins3.resultText);
					ins3.startActivity(resultsIntent);
				}
				break;
			default:
				((AlertDialog) target).dismiss();
				break;

		}
	}
}

/*
 * Click handler shared by several screens, chosen by type. Types 0 and 2 open CanIDonate from
 * BloodDonation and UnderstandBMI from Result; type 1 computes a calorie figure on
 * CalorieCalculator and opens Calorie_result. Type 3 returns a D_Color dialog's output to its
 * target fragment, and type 4 saves an NlmRxFragment document once storage permission is granted.
 * Any other type handles search and paging buttons on FragmentMain by view id. The calorie path
 * parses inputs into the activity's fields, converts them to centimetres and kilograms, and weighs
 * them by sex.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import com.selvirel.health.R;
import com.selvirel.health.activity.BloodDonation;
import com.selvirel.health.activity.CalorieCalculator;
import com.selvirel.health.activity.Calorie_result;
import com.selvirel.health.activity.CanIDonate;
import com.selvirel.health.activity.Result;
import com.selvirel.health.activity.UnderstandBMI;
import com.selvirel.health.util.PrefData;
import com.selvirel.jalsavex.PermissionUtil;
import com.selvirel.jalsavex.activity.IPresenter;
import com.selvirel.jalsavex.dialog.D_Color;
import com.selvirel.jalsavex.fragment.Nlmx.NlmRxFragment;
import com.selvirel.jalsavex.fragment.main.FragmentMain;

import java.util.Objects;

public final class MultiClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public MultiClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override

    public final void onClick(View v) {
        switch (type) {
            case 0:
                BloodDonation bloodDonation = (BloodDonation) target;
                Objects.requireNonNull(bloodDonation);
                bloodDonation.startActivity(new Intent(bloodDonation, CanIDonate.class));
                break;
            case 1:
                CalorieCalculator calculator = (CalorieCalculator) target;
                Objects.requireNonNull(calculator);


                try {
                    try {
                        calculator.heightCm = Double.parseDouble((calculator.heightField.getText().toString()));
                    } catch (NumberFormatException e) {
                        // hasError is kept on the activity and cleared only after the toast below,
                        // so one bad field among height, weight and age blocks the result.
                        calculator.hasError = true;
                    }


                    try {
                        calculator.weight = Double.parseDouble((calculator.weightField.getText().toString()));
                    } catch (NumberFormatException e) {
                        calculator.hasError = true;
                    }

                    try {
                        calculator.ageValue = Double.parseDouble((calculator.ageField.getText().toString()));
                    } catch (NumberFormatException e) {
                        calculator.hasError = true;
                    }


                    try {
                        calculator.inches = Double.parseDouble((calculator.heightInchesField.getText().toString()));
                    } catch (NumberFormatException e) {
                        // A blank inches field counts as 0.
                        calculator.inches = 0.0;
                    }

                    if (calculator.hasError) {
                        Toast.makeText(calculator.getApplicationContext(), calculator.getResources().getString(R.string.valid), Toast.LENGTH_SHORT).show();
                        calculator.hasError = false;
                    } else {
                        // When cms is false, heightCm holds feet here: 5 ft 9 in gives (60 + 9) *
                        // 2.54 = 175.26.
                        if (!calculator.cms) {

                            // feet and inches to cm

                            calculator.heightCm = (calculator.heightCm * 12.0 + calculator.inches) * 2.54;
                        }

                        // 154 lb becomes about 69.85 kg.
                        if (!calculator.isKG) {

                            // lb to kg

                            calculator.weight *= 0.453592;
                        }

                        // The three fields are overwritten with weighted terms combined below; a
                        // man of 70 kg, 175 cm and 30 years gives 70 * 13.7 + 66 = 1025, 875 and
                        // 204.
                        if (calculator.male) {
                            calculator.weight = calculator.weight * 13.7 + 66.0;
                            calculator.heightCm *= 5.0;
                            calculator.ageValue *= 6.8;
                        } else {
                            calculator.weight = calculator.weight * 9.6 + 655.0;
                            calculator.heightCm *= 1.8;
                            calculator.ageValue *= 4.7;
                        }

                        try {
                            // A fractional age passes the Double parse above but fails here; the
                            // trace is printed and the result still opens.
                            PrefData.setAge(calculator.getApplicationContext(), Integer.parseInt(calculator.ageField.getText().toString()));

                        } catch (NumberFormatException e) {
                            e.printStackTrace();

                        }


                        // Weight and height terms minus the age term, times activityFactor: 1025 +
                        // 875 - 204 = 1696 before that factor.
                        calculator.resultText = calculator.numberFormat.format((calculator.weight + calculator.heightCm - calculator.ageValue) * calculator.activityFactor);
                        Intent resultIntent = new Intent(calculator, Calorie_result.class);
                        resultIntent.putExtra("value", calculator.resultText);
                        calculator.startActivity(resultIntent);
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();


                }

                break;
            case 2:
                Result result = (Result) target;
                Objects.requireNonNull(result);

                result.startActivity(new Intent(result, UnderstandBMI.class));
                break;
            case 3:
                D_Color colorDialog = (D_Color) target;
                Objects.requireNonNull(colorDialog);


                // The target's onActivityResult is called directly with its own request code,
                // RESULT_OK and the output under KEY_INPUT_OUTPUT_DATA.
                Intent intent = new Intent();
                intent.putExtra(D_Color.KEY_INPUT_OUTPUT_DATA, colorDialog.getOutputData());
                if (colorDialog.getTargetFragment() != null) {
                    colorDialog.getTargetFragment().onActivityResult(colorDialog.getTargetRequestCode(), Activity.RESULT_OK, intent);
                }
                // Dismissed whether or not a target fragment is set.
                colorDialog.dismiss();

                break;
            case 4:
                NlmRxFragment fragment = (NlmRxFragment) target;
                Objects.requireNonNull(fragment);

                // saveDocument runs on this click only when requestPermission returns true;
                // otherwise nothing is saved here.
                if (PermissionUtil.on().requestPermission(fragment.getActivity(), 121,
                        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
                    fragment.saveDocument(fragment.getActivity());
                }
                break;
            default:
                FragmentMain fragmentMain = (FragmentMain) target;
                Objects.requireNonNull(fragmentMain);

                // View ids other than the three below do nothing.
                int id = v.getId();
                if (id == com.selvirel.pillfindel.R.id.btn_search) {
                    fragmentMain.search();
                } else if (id == com.selvirel.pillfindel.R.id.next_page_btn) {
                    // The page returned by the page navigation is requested with QEvent.ADD, as is
                    // the previous page below.
                    fragmentMain.presenter.loadNextPageRequest(fragmentMain.mBinding.pageNavigation.nextPage(), IPresenter.QEvent.ADD);
                } else if (id == com.selvirel.pillfindel.R.id.prev_page_btn) {
                    fragmentMain.presenter.loadNextPageRequest(fragmentMain.mBinding.pageNavigation.prevPage(), IPresenter.QEvent.ADD);
                }
                break;
        }
    }

}

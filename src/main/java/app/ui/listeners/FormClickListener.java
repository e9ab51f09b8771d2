/*
 * Click handler for three screens, picked by type. Type 0 empties the four inputs of BodyMassIndex
 * and focuses age, and type 1 opens ChartPreg from PregnancyCalc. Any other type runs an RxNorm
 * search with the text of the activity's auto_text_view.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.selvirel.health.activity.BodyMassIndex;
import com.selvirel.health.activity.ChartPreg;
import com.selvirel.health.activity.PregnancyCalc;
import com.selvirel.lib.RxnormRepository;
import com.selvirel.pillfindel.R;
import com.selvirel.jalsavex.fragment.api2.RxNorm;

import java.util.Objects;

public final class FormClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public FormClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override

    public final void onClick(View v) {
        switch (type) {
            case 0:
                BodyMassIndex bodyMassIndex = (BodyMassIndex) target;

                bodyMassIndex.heightInput.setText("");
                bodyMassIndex.weightInput.setText("");
                bodyMassIndex.ageInput.setText("");
                bodyMassIndex.heightInchesInput.setText("");
                bodyMassIndex.ageInput.requestFocus();
                break;
            case 1:
                PregnancyCalc pregnancyCalc = (PregnancyCalc) target;
                Objects.requireNonNull(pregnancyCalc);
                pregnancyCalc.startActivity(new Intent(pregnancyCalc, ChartPreg.class));
                break;
            default:
                RxNorm rxNorm = (RxNorm) target;
                String query = ((AutoCompleteTextView) rxNorm.getActivity().findViewById(R.id.auto_text_view)).getText().toString();
                rxNorm.queryText = query;
                // A new RxnormRepository replaces the fragment's previous one on every such click,
                // even when the query is empty and no request is sent.
                rxNorm.repository = new RxnormRepository(rxNorm.context, rxNorm);

                // Empty text shows a snackbar; any other text, spaces included, shows the progress
                // bar and is sent unchanged.
                if (!(query != null && query.length() > 0)) {
                    rxNorm.mainView.mSnackbar("Please enter Query");
                } else {
                    rxNorm.mainView.showProgressBar();
                    rxNorm.repository.globalRequest(query);
                }
                break;
        }
    }

}

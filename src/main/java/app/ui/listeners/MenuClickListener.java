/*
 * Click handler that picks its action by type: type 0 opens ChartBMI from BodyMassIndex, type 1
 * opens ChartOvu from OvulationCalc, and any other type acts on MainActivity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.selvirel.health.activity.BodyMassIndex;
import com.selvirel.health.activity.ChartBMI;
import com.selvirel.health.activity.ChartOvu;
import com.selvirel.health.activity.OvulationCalc;
import com.selvirel.jalsavex.activity.MainActivity;
import com.selvirel.ui.ScreenActions;

import java.util.Objects;

public final class MenuClickListener implements View.OnClickListener {
    public final int type;
    public final AppCompatActivity activity;

    public MenuClickListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override

    public final void onClick(View view) {
        // The activity is cast to the class the type expects; a mismatched pair throws
        // ClassCastException when clicked.
        switch (type) {
            case 0: {
                BodyMassIndex bodyMassIndex = (BodyMassIndex) activity;
                Objects.requireNonNull(bodyMassIndex);
                bodyMassIndex.startActivity(new Intent(bodyMassIndex, ChartBMI.class));
                break;
            }
            case 1: {
                OvulationCalc ovulationCalc = (OvulationCalc) activity;
                Objects.requireNonNull(ovulationCalc);

                ovulationCalc.startActivity(new Intent(ovulationCalc, ChartOvu.class));
                break;
            }
            default: {
                MainActivity mainActivity = (MainActivity) activity;

                // With no fragment on the back stack the button shows the about dialog; otherwise
                // it acts as Back and lets the activity handle the press.
                if (mainActivity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    ScreenActions.aboutDialog(mainActivity);
                } else {
                    mainActivity.onBackPressed();
                }
                break;
            }
        }

    }

}

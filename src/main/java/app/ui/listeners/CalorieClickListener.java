/*
 * Click handler whose type picks the action: type 0 opens Chart_Calorie from a CalorieCalculator,
 * and any other type calls the NlmRxFragment's callback with 0 and the fragment's position.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.selvirel.health.activity.CalorieCalculator;
import com.selvirel.health.activity.Chart_Calorie;
import com.selvirel.jalsavex.fragment.Nlmx.NlmRxFragment;

import java.util.Objects;

public final class CalorieClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public CalorieClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override

    public final void onClick(View v) {
        switch (type) {
            case 0:
                // target is an Object, so this cast sets the expected screen; a mismatched target
                // throws ClassCastException.
                CalorieCalculator calculator = (CalorieCalculator) target;
                Objects.requireNonNull(calculator);
                calculator.startActivity(new Intent(calculator, Chart_Calorie.class));
                break;
            default:
                NlmRxFragment fragment = (NlmRxFragment) target;
                fragment.callback.viewProxy(0, fragment.position);
                break;
        }
    }
}

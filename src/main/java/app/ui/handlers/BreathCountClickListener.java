/*
 * Click handler that casts target to RespirationRate and asks it to compute the breath count
 * against the held calendar.
 */
package app.ui.handlers;

import android.view.View;

import com.selvirel.health.activity.RespirationRate;

import java.util.Calendar;
import java.util.Objects;

/**
 * Type 1: RespirationRate's calc button, which counts the breaths since the calendar's date.
 */
public final class BreathCountClickListener implements View.OnClickListener {
    public final Object target;
    public final Calendar calendar;
    public final int type;

    public BreathCountClickListener(Object target, Calendar calendar, int type) {
        this.target = target;
        this.calendar = calendar;
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        // Type 1 is the only one in use, and any type expects a RespirationRate.
        RespirationRate respirationRate = (RespirationRate) target;
        // A null target fails here with NullPointerException.
        Objects.requireNonNull(respirationRate);
        // The same Calendar instance is passed on every click, so any change made to it after
        // construction is seen here.
        respirationRate.getDiffBetweenDate(calendar);
    }
}

/*
 * Fills two pairs of text views from two date extras. showDate puts each raw MM/dd/yyyy string in
 * the first view and builds day, month name and year for the second through the resource helpers.
 */
package com.selvirel.health.activity;

import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selvirel.health.Constant;
import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;

import app.ui.listeners.ResourceMathUtil;
import app.ui.listeners.TextViewHelper;

import java.util.Objects;

/**
 * Ovulation result: the ovulation date under "value" and the end of the fertile window under
 * "value2", both MM/dd/yyyy, as OvulationCalc sends them. Each is shown as sent and as
 * "dd Month yyyy", as PregnancyCalcRes shows its date.
 */
public class OvulationCalcRes extends InnerAdActivity {
    /**
     * String ids in calendar order, so month number n is at index n − 1.
     */
    public static final int[] MONTHS = {R.string.jan, R.string.feb, R.string.mar, R.string.apr,
            R.string.may, R.string.jun, R.string.jul, R.string.aug, R.string.sep, R.string.oct,
            R.string.nov, R.string.dec};
    public TextView ovulationView, ovulationView2;
    public TextView fertileEndView, fertileEndView2;

    @Override
    public int aLayout() {
        return R.layout.ovulationres;
    }

    @Override
    public int aTheme() {
        return R.style.YellowTheme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = findViewById(R.id.text_title);
        title.setText(getResources().getString(R.string.ovulation));
        TextView ovulationLabel = findViewById(R.id.tvOvulation);
        TextView fertileEndLabel = findViewById(R.id.tvFertileEnd);
        ovulationView = findViewById(R.id.tvOvulationVal);
        ovulationView2 = findViewById(R.id.tvOvulationVal2);
        fertileEndView = findViewById(R.id.tvFertileEndVal);
        fertileEndView2 = findViewById(R.id.tvFertileEndVal2);
        TextView description = findViewById(R.id.tvOvulationDesc);
        description.setBackground(Constant.getShapeDrawable(true,
                ContextCompat.getColor(getApplicationContext(), R.color.yellowcolorPrimary)));
        ImageView ivRotate = findViewById(R.id.ivRotate);
        ivRotate.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate));
        // The first extra feeds the ovulation pair and the second feeds the fertile-end pair.
        showDate(getIntent().getStringExtra("value"), ovulationView, ovulationView2);
        showDate(getIntent().getStringExtra("value2"), fertileEndView, fertileEndView2);
    }

    /**
     * Shows an MM/dd/yyyy date in view as it is and in words in view2.
     */
    public void showDate(String value, TextView view, TextView view2) {
        view.setText(value);
        // The split gives [month, day, year]. A null value throws NullPointerException, and a
        // string without two slashes makes the index access below throw.
        String[] date = Objects.requireNonNull(value).split("/");
        // The day comes first and keeps any leading zero it was sent with, such as "07".
        StringBuilder builder = new StringBuilder().append(date[1]).append(" ");
        // Month "03" parses to 3, and index 2 picks the third id. A month outside 1 to 12 throws
        // ArrayIndexOutOfBoundsException.
        ResourceMathUtil.appendStringResource(getResources(), MONTHS[Integer.parseInt(date[0]) - 1], builder, " ");
        // The year, the third field, is added last and view2 receives the text.
        TextViewHelper.appendAndSetText(builder, date[2], view2);
    }
}

/*
 * Displays the date that PregnancyCalc sends under the intent extra "value" in two forms: the raw
 * MM/dd/yyyy text in eddValue, and a label of day, month name and year built into eddValue2. It
 * also sets the title, gives the tvEddDesc view a pink shape background and starts the rotate
 * animation on the ivRotate image. All of this happens once in onCreate, and nothing is read back
 * from the views.
 */
package com.selvirel.health.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.animation.Animation;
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

public class PregnancyCalcRes extends InnerAdActivity {

    /**
     * The findViewById calls in onCreate expect this layout to hold text_title, tvEdd, tvEddVal,
     * tvEddVal2, tvEddDesc and ivRotate.
     */
    @Override
    public int aLayout() {
        return R.layout.pregnancyres;
    }

    @Override
    public int aTheme() {
        return R.style.PinkTheme;
    }

    /**
     * Receives the extra text exactly as sent, in MM/dd/yyyy form.
     */
    public TextView eddValue;
    /**
     * Receives the day, month-resource and year label built by the switch in onCreate.
     */
    public TextView eddValue2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = findViewById(R.id.text_title);
        Resources resources = getResources();
        title.setText(resources.getString(R.string.pregnancy));
        TextView tvdiet = findViewById(R.id.tvEdd);
        eddValue = findViewById(R.id.tvEddVal);
        eddValue2 = findViewById(R.id.tvEddVal2);
        TextView lessEdd = findViewById(R.id.tvEddDesc);
        // Same color as PregnancyCalc's buttons, but getShapeDrawable is called with true here
        // rather than false.
        int pinkColor = ContextCompat.getColor(getApplicationContext(), R.color.pinkcolorPrimary);
        lessEdd.setBackground(Constant.getShapeDrawable(true, pinkColor));
        ImageView starImageView = findViewById(R.id.ivRotate);
        // Loaded and started in onCreate, so a recreated activity starts the rotation again.
        Animation rotateAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
        starImageView.startAnimation(rotateAnimation);
        // getStringExtra returns null when the activity is started without this extra.
        String value = getIntent().getStringExtra("value");
        // requireNonNull turns a missing extra into a NullPointerException here. The split needs
        // the MM/dd/yyyy shape: with fewer than three parts, date[1] or date[2] throws
        // ArrayIndexOutOfBoundsException.
        String[] date = Objects.requireNonNull(value).split("/");

        // Integer.parseInt throws NumberFormatException on a non-numeric month part. A month
        // outside 1 to 12 matches no case and leaves eddValue2 as the layout set it, but
        // PregnancyCalc only sends 01 to 12.
        switch (Integer.parseInt(date[0])) {
            case 1: {
                // As in PregnancyCalc, each case starts with the day and a space and differs only
                // in the month string resource, with eddValue2 as the target.
                StringBuilder builder = new StringBuilder().append(date[1]).append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.jan, builder, " ");
                TextViewHelper.appendAndSetText(builder, date[2], eddValue2);
                break;
            }
            case 2: {
                StringBuilder builder = new StringBuilder().append(date[1]).append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.feb, builder, " ");
                TextViewHelper.appendAndSetText(builder, date[2], eddValue2);
                break;
            }
            case 3: {
                StringBuilder builder = new StringBuilder().append(date[1]).append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.mar, builder, " ");
                TextViewHelper.appendAndSetText(builder, date[2], eddValue2);
                break;
            }
            case 4: {
                StringBuilder builder = new StringBuilder().append(date[1]).append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.apr, builder, " ");
                TextViewHelper.appendAndSetText(builder, date[2], eddValue2);
                break;
            }
            case 5: {
                StringBuilder builder = new StringBuilder().append(date[1]).append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.may, builder, " ");
                TextViewHelper.appendAndSetText(builder, date[2], eddValue2);
                break;
            }
            case 6: {
                StringBuilder builder = new StringBuilder().append(date[1]).append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.jun, builder, " ");
                TextViewHelper.appendAndSetText(builder, date[2], eddValue2);
                break;
            }
            case 7: {
                StringBuilder builder = new StringBuilder().append(date[1]).append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.jul, builder, " ");
                TextViewHelper.appendAndSetText(builder, date[2], eddValue2);
                break;
            }
            case 8: {
                StringBuilder builder = new StringBuilder().append(date[1]).append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.aug, builder, " ");
                TextViewHelper.appendAndSetText(builder, date[2], eddValue2);
                break;
            }
            case 9: {
                StringBuilder builder = new StringBuilder().append(date[1]).append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.sep, builder, " ");
                TextViewHelper.appendAndSetText(builder, date[2], eddValue2);
                break;
            }
            case 10: {
                StringBuilder builder = new StringBuilder().append(date[1]).append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.oct, builder, " ");
                TextViewHelper.appendAndSetText(builder, date[2], eddValue2);
                break;
            }
            case 11: {
                StringBuilder builder = new StringBuilder().append(date[1]).append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.nov, builder, " ");
                TextViewHelper.appendAndSetText(builder, date[2], eddValue2);
                break;
            }
            case 12: {
                StringBuilder builder = new StringBuilder().append(date[1]).append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.dec, builder, " ");
                TextViewHelper.appendAndSetText(builder, date[2], eddValue2);
                break;
            }
        }
        // Set after the switch and independent of it, so eddValue shows the raw text even when no
        // month case matched.
        eddValue.setText(value);
    }
}

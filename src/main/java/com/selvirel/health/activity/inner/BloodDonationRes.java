/*
 * Shows a blood donation result passed in the "value" intent extra: the raw string goes into
 * eddValue and, when it reads as month/day/year with a month from 1 to 12, eddSecondValue gets the
 * day, the month name from resources and the year. The screen also sets the description box
 * background with the pink primary color and starts a rotation animation on the ivRotate image.
 * All work happens once in onCreate after the base class has set the pink theme, layout and ad.
 */
package com.selvirel.health.activity.inner;

import android.content.Intent;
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

public class BloodDonationRes extends InnerAdActivity {

    /**
     * eddValue holds the extra as received; eddSecondValue holds the reformatted form and stays
     * unset when the month matches no case.
     */
    public TextView eddValue, eddSecondValue;

    @Override
    public int aLayout() {
        return R.layout.blood_donate_res;
    }

    @Override
    public int aTheme() {
        return R.style.PinkTheme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView mTitle = (TextView) findViewById(R.id.text_title);
        mTitle.setText(getResources().getString(R.string.blood_donate));
        TextView edd = findViewById(R.id.tvEdd);
        eddValue = findViewById(R.id.tvEddVal);
        eddSecondValue = findViewById(R.id.tvEddVal2);


        TextView tvEDDDesc = (TextView) findViewById(R.id.tvEddDesc);
        // The description box gets the shape built with the flag true and the pink primary color.
        tvEDDDesc.setBackground(Constant.getShapeDrawable(true,
                ContextCompat.getColor(getApplicationContext(), R.color.pinkcolorPrimary)));

        /*Animation */
        ImageView imageView = (ImageView) findViewById(R.id.ivRotate);

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
        // The animation starts right away, and nothing in this class stops it.
        imageView.startAnimation(animation);

        Intent i_edd = getIntent();
        String value = i_edd.getStringExtra("value");
        // Empty until a value arrives; the switch selector below never reads dd when the extra is
        // null.
        String dd[] = {};
        if (value != null) {
            // Splitting on "/" gives one part per field, so a value of the form M/D/Y becomes {M,
            // D, Y}; a value without slashes gives a single part.
            dd = value.split("/");
        }
        // dd = {month number, day, year}; the second line shows "day month year". Without the
        // extra, month 0 matches no case.
        switch (value == null ? 0 : Integer.parseInt(dd[0])) {
            // Every case runs the same three steps and differs only in the month string resource,
            // here jan.
            case 1: {
                StringBuilder builder = new StringBuilder();
                builder.append(dd[1]);
                builder.append(" ");
                // The month resource and a single space separator are passed with the builder to
                // ResourceMathUtil.
                ResourceMathUtil.appendStringResource(getResources(), R.string.jan, builder, " ");
                // The year part is handed to TextViewHelper with the builder and eddSecondValue,
                // the view this switch fills.
                TextViewHelper.appendAndSetText(builder, dd[2], eddSecondValue);
                break;
            }
            case 2: {
                StringBuilder builder = new StringBuilder();
                builder.append(dd[1]);
                builder.append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.feb, builder, " ");
                TextViewHelper.appendAndSetText(builder, dd[2], eddSecondValue);
                break;
            }
            case 3: {
                StringBuilder builder = new StringBuilder();
                builder.append(dd[1]);
                builder.append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.mar, builder, " ");
                TextViewHelper.appendAndSetText(builder, dd[2], eddSecondValue);
                break;
            }
            case 4: {
                StringBuilder builder = new StringBuilder();
                builder.append(dd[1]);
                builder.append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.apr, builder, " ");
                TextViewHelper.appendAndSetText(builder, dd[2], eddSecondValue);
                break;
            }
            case 5: {
                StringBuilder builder = new StringBuilder();
                builder.append(dd[1]);
                builder.append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.may, builder, " ");
                TextViewHelper.appendAndSetText(builder, dd[2], eddSecondValue);
                break;
            }
            case 6: {
                StringBuilder builder = new StringBuilder();
                builder.append(dd[1]);
                builder.append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.jun, builder, " ");
                TextViewHelper.appendAndSetText(builder, dd[2], eddSecondValue);
                break;
            }
            case 7: {
                StringBuilder builder = new StringBuilder();
                builder.append(dd[1]);
                builder.append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.jul, builder, " ");
                TextViewHelper.appendAndSetText(builder, dd[2], eddSecondValue);
                break;
            }
            case 8: {
                StringBuilder builder = new StringBuilder();
                builder.append(dd[1]);
                builder.append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.aug, builder, " ");
                TextViewHelper.appendAndSetText(builder, dd[2], eddSecondValue);
                break;
            }
            case 9: {
                StringBuilder builder = new StringBuilder();
                builder.append(dd[1]);
                builder.append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.sep, builder, " ");
                TextViewHelper.appendAndSetText(builder, dd[2], eddSecondValue);
                break;
            }
            case 10: {
                StringBuilder builder = new StringBuilder();
                builder.append(dd[1]);
                builder.append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.oct, builder, " ");
                TextViewHelper.appendAndSetText(builder, dd[2], eddSecondValue);
                break;
            }
            case 11: {
                StringBuilder builder = new StringBuilder();
                builder.append(dd[1]);
                builder.append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.nov, builder, " ");
                TextViewHelper.appendAndSetText(builder, dd[2], eddSecondValue);
                break;
            }
            // December is the last case; with no default, a month of 0 or above 12 leaves the
            // second line as the layout set it.
            case 12: {
                StringBuilder builder = new StringBuilder();
                builder.append(dd[1]);
                builder.append(" ");
                ResourceMathUtil.appendStringResource(getResources(), R.string.dec, builder, " ");
                TextViewHelper.appendAndSetText(builder, dd[2], eddSecondValue);
                break;
            }
        }

        // The raw extra is shown regardless of the switch; a null extra clears the view, since
        // TextView shows null as empty text.
        eddValue.setText(value);
    }
}

/*
 * Shows the result of the calorie calculation. It sets the gray title, draws the result layout's
 * background in the theme color, starts a rotation animation on an image and shows the string
 * passed in the launching intent under the "value" key. The header and row text views keep the
 * text the layout gives them; only the TDEE value view is set from data.
 */
package com.selvirel.health.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selvirel.health.Constant;
import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;

public class Calorie_result extends InnerAdActivity {

    /**
     * The TDEE text view, the only view here whose text comes from intent data.
     */
    public TextView tdeeValueView;
    public Calorie_result() {
    }

    @Override
    public int aLayout() {
        return R.layout.calorie_result;
    }

    @Override
    public int aTheme() {
        return R.style.GrayTheme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView cal_title = findViewById(R.id.text_title);

        cal_title.setText(getResources().getString(R.string.calories));

        TextView tdeeLabel = (TextView) findViewById(R.id.tvTdee);
        tdeeValueView = (TextView) findViewById(R.id.tvTdeeValue);
        TextView caloriesView = (TextView) findViewById(R.id.tvCalories);
        TextView header1View = (TextView) findViewById(R.id.header1);
        TextView header2View = (TextView) findViewById(R.id.header2);
        TextView header3View = (TextView) findViewById(R.id.header3);
        TextView row11View = (TextView) findViewById(R.id.row11);
        TextView row12View = (TextView) findViewById(R.id.row12);
        TextView row13View = (TextView) findViewById(R.id.row13);
        TextView row21View = (TextView) findViewById(R.id.row21);
        TextView row22View = (TextView) findViewById(R.id.row22);
        TextView row23View = (TextView) findViewById(R.id.row23);
        TextView tv1View = (TextView) findViewById(R.id.tv1);
        TextView tv2View = (TextView) findViewById(R.id.tv2);
        TextView tv3View = (TextView) findViewById(R.id.tv3);
        TextView tv4View = (TextView) findViewById(R.id.tv4);

        int themeColor = ContextCompat.getColor(getApplicationContext(), R.color.graycolorPrimary);

        View resultLayout = findViewById(R.id.layout);
        // The layout background uses the shape variant whose first argument is true, in the gray
        // theme color.
        resultLayout.setBackground(Constant.getShapeDrawable(true, themeColor));

        ImageView rotate =findViewById(R.id.ivRotate);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
        // The rotation runs as the rotate animation resource defines it, starting when the screen
        // is created.
        rotate.startAnimation(animation);

        // If the intent carries no "value" extra, getStringExtra returns null and the text view
        // shows empty text.
        tdeeValueView.setText(getIntent().getStringExtra("value"));

    }

}

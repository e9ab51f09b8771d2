/*
 * Shows a blood pressure result screen: the title, a rotating image, and the text passed in the
 * intent extra "value".
 */
package com.selvirel.health.activity;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;

public class BpResult extends InnerAdActivity {
    public TextView valueView;
    @Override
    public int aLayout() {
        return(R.layout.bpresult);
    }

    @Override
    public int aTheme() {
        return(R.style.OrangeTheme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView bTitle=(TextView)findViewById(R.id.text_title);
        bTitle.setText(getResources().getString(R.string.blood_pressure));

        TextView dwi=(TextView) findViewById(R.id.tvDwi);
        valueView=(TextView) findViewById(R.id.tvDwiVal);
        TextView glasses=(TextView) findViewById(R.id.tvGlasses);
        ImageView ivRotate=(ImageView)findViewById(R.id.ivRotate);



        Animation rotation= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
        ivRotate.startAnimation(rotation);
        // If the extra is absent, getStringExtra returns null and the value view shows empty text.
        valueView.setText(getIntent().getStringExtra("value"));

    }

    /**
     * Back only closes this screen with finish(). Nothing is passed back to the screen that opened
     * it.
     */
    @Override
    public void onBackPressed() {
        finish();
    }



}

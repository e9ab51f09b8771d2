/*
 * Builds fourteen RowItem rows, and LazyAdapter reports taps back through onRecItemClick, which
 * opens the activity at the same index in screens. Only on a fresh creation does it call
 * RateMeDialogTimer.onStart and ask whether to prompt. If so it shows a UiRatingDialog and acts as
 * that dialog's listener: a rating opens the store for high scores, and both rating and dismissal
 * set the opt-out.
 */
package com.selvirel.health.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltetro.rateme.RateMeDialogTimer;
import com.ratingdialog.simple.UiRatingDialog;
import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;
import com.selvirel.health.activity.inner.BloodAlcoholContent0;
import com.selvirel.health.activity.inner.BloodVolumeCalc;
import com.selvirel.health.adapters.LazyAdapter;
import com.selvirel.health.models.RowItem;
import com.selvirel.ui.ScreenActions;
import com.selvirel.ui.observer.RateAppModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Home of the health calculators: lists them through LazyAdapter and opens the one tapped. Row i
 * opens screens[i]. When the rate-me timer says so it asks for a rating with UiRatingDialog, once.
 */
public class HealthHome extends InnerAdActivity implements LazyAdapter.clickInterface, UiRatingDialog.RatingDialogListener {

    /**
     * Index i must match the i-th row call in onCreate: 0 BMI, 1 body fat, up to 13 the
     * calculator. Adding a row means adding its class at the same position.
     */
    public final Class<?>[] screens = {BodyMassIndex.class, BodyFatHome.class, CalorieCalculator.class,
            HeartRateCalculator.class, IdealWeightCalc.class, WaterIntakeCalc.class, BloodPressure.class,
            OvulationCalc.class, PregnancyCalc.class, BloodDonation.class, BloodVolumeCalc.class,
            BloodAlcoholContent0.class, RespirationRate.class, Calculator.class};
    /**
     * Filled by row in onCreate before the adapter is created from it.
     */
    public final List<RowItem> rows = new ArrayList<>();
    /**
     * Stays null unless the timer decided to show the prompt.
     */
    public UiRatingDialog ratingDialog;

    @Override
    public int aLayout() {
        return R.layout.health_home;
    }

    @Override
    public int aTheme() {
        return R.style.BlueTheme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = findViewById(R.id.text_title);
        title.setText(getResources().getString(R.string.health_home));
        row(R.string.bmi_title, R.string.health_menu_bmi, R.style.BlueTheme, R.color.bluecolorPrimary);
        row(R.string.bodyfat, R.string.health_menu_bodyfat, R.style.BlueTheme, R.color.bluecolorPrimary);
        row(R.string.calories, R.string.health_menu_calories, R.style.GrayTheme, R.color.graycolorPrimary);
        row(R.string.heartrate, R.string.health_menu_heartrate, R.style.YellowTheme, R.color.yellowcolorPrimary);
        row(R.string.idealweight, R.string.health_menu_idealweight, R.style.OrangeTheme, R.color.orangecolorPrimary);
        row(R.string.waterintake, R.string.health_menu_water, R.style.OrangeTheme, R.color.orangecolorPrimary);
        row(R.string.blood_pressure, R.string.health_menu_bp, R.style.OrangeTheme, R.color.orangecolorPrimary);
        row(R.string.ovulation, R.string.health_menu_ovulation, R.style.YellowTheme, R.color.yellowcolorPrimary);
        row(R.string.pregnancy, R.string.health_menu_pregnancy, R.style.PinkTheme, R.color.pinkcolorPrimary);
        row(R.string.blood_donate, R.string.health_menu_donate, R.style.PinkTheme, R.color.pinkcolorPrimary);
        row(R.string.bloodvol, R.string.health_menu_bloodvol, R.style.CyanTheme, R.color.cyancolorPrimary);
        row(R.string.bloodalcohol, R.string.health_menu_alcohol, R.style.GrayTheme, R.color.graycolorPrimary);
        row(R.string.breath_count, R.string.health_menu_breath, R.style.CyanTheme, R.color.cyancolorPrimary);
        // This is the only row with theme 0.
        row(R.string.health_calculator, R.string.health_menu_calculator, 0, R.color.graycolorPrimary);

        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        LazyAdapter adapter = new LazyAdapter(rows, this);
        // Registers this activity as the click callback, which leads to onRecItemClick.
        adapter.setListeners(this);
        list.setAdapter(adapter);

        // A recreated activity, after a rotation for example, skips both the timer call and the
        // prompt.
        if (savedInstanceState == null) {
            RateMeDialogTimer.onStart(this);
            if (RateMeDialogTimer.shouldShowRateDialog(this, RateMeDialogTimer.INSTALL_DAYS, RateMeDialogTimer.LAUNCH_TIMES)) {
                // The title is rate_title with the app name filled in.
                ratingDialog = new UiRatingDialog(this, getString(R.string.rate_title, getString(R.string.app_name)), this);
                ratingDialog.show();
            }
        }
    }

    /**
     * Four stars or more open the store page.
     */
    @Override
    public void onRatingSelected(float rating) {
        // Marks the app as rated and opts out of future prompts whatever the score.
        RateAppModule.appRated(this, true);
        RateMeDialogTimer.setOptOut(this, true);
        // Inclusive: 4.0 opens the store and 3.5 does not.
        if (rating >= 4) {
            ScreenActions.openMarket(this, getPackageName());
        }
    }

    @Override
    public void onDismiss() {
        // Dismissing without rating opts out as well, so the prompt does not come back.
        RateMeDialogTimer.setOptOut(this, true);
    }

    public void row(int title, int description, int theme, int color) {
        // Every row uses the same menu icon and arrow, and only the texts, theme and color differ.
        rows.add(new RowItem(R.drawable.health_menu, title, description, theme, R.drawable.health_next, color));
    }

    @Override
    public void onRecItemClick(View view, int position) {
        // NO_POSITION while a row is being removed.
        if (position != RecyclerView.NO_POSITION) {
            startActivity(new Intent(this, screens[position]));
        }
    }
}

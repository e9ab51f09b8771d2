/*
 * Base screen for the app's inner pages: it applies the subclass theme and layout, wires the
 * shared toolbar and back icon, registers two ad test devices, then loads a banner into the adView
 * if the layout has one. Subclasses supply aLayout and aTheme and must call super.onCreate before
 * looking up their own views. The lifecycle overrides forward pause, resume and destroy to the
 * same AdView held in mAd, each skipped when it is null.
 */
package com.selvirel.health.activity.base;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.daltetro.rateme.DismissActionClickListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.selvirel.health.R;
import com.selvirel.ui.DLog;

import java.util.ArrayList;
import java.util.Objects;

public abstract class InnerAdActivity extends AppCompatActivity {

    public final static String TAG = "@@@";

    /**
     * Null when the layout has no adView; every use in this class checks for that.
     */
    public AdView mAd;

    /**
     * Passed to setContentView; the layout must contain toolbar and img_back views, since img_back
     * gets a listener without a null check.
     */
    public abstract int aLayout();

    public abstract int aTheme();


    /**
     * Starts loading ad to view.
     */
    public void loadAd() {
        if (null == mAd) return;
        AdRequest.Builder builder = new AdRequest.Builder();
        mAd.loadAd(builder.build());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (aTheme() > 0) {
            // Applied only for a positive id and before setContentView, so the inflated views use
            // it.
            setTheme(aTheme());
        }
        setContentView(aLayout());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(null);
        // requireNonNull throws if no action bar is present at this point.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(false);
        mAd = findViewById(R.id.adView);

        ImageView imageView = findViewById(R.id.img_back);
        imageView.setOnClickListener(new DismissActionClickListener(this, 3));


        ArrayList<String> testDeviceIds = new ArrayList<>();
        testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        testDeviceIds.add("0F6A1C6A9016A925A0ADF9D3935A6133");

        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        // The test configuration is set globally before the first ad request below.
        MobileAds.setRequestConfiguration(configuration);


        loadAd();
    }

    @Override
    public void onDestroy() {
        /** Destroying AdView if it is not null. */
        if (mAd != null) {
            mAd.destroy();
        }

        super.onDestroy();

    }

    @Override
    public void onPause() {
        /** Pausing current AdView. */
        if (mAd != null) {
            mAd.pause();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        /** Resuming current AdView. */
        if (mAd != null) {
            mAd.resume();
        }
        DLog.d(this.getClass().getSimpleName());
    }
}

/*
 * Helpers for interstitial ads. isOk checks only that the ad object is non-null.
 */
package com.selvirel.health.util;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class Utils {

    public static boolean isOk(InterstitialAd mInterstitial) {
        if (mInterstitial != null) {
            return true;
        }
        return false;
    }

    public static void attachAdListener(final InterstitialAd  mInterstitialAd, final AdListener adListener) {
    }
}

// Stand-in for Google Mobile Ads' interstitial ad (play-services-ads, not served): none is ever loaded.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAd {
}

// Stand-in for Google Mobile Ads (play-services-ads, not served): no ad is fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    private static InitializationStatus initializationStatus;

    /** Completes at once and reports it to the listener. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initializationStatus = new InitializationStatus() { };
        if (listener != null) {
            listener.onInitializationComplete(initializationStatus);
        }
    }

    /** Null until initialize has run. */
    public static InitializationStatus getInitializationStatus() {
        return initializationStatus;
    }

    /**
     * Ignored here; Google Mobile Ads applies it, such as test device IDs, to later requests.
     */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}

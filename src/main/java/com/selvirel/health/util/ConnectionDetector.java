/*
 * Reports whether any network known to the system ConnectivityManager is in the CONNECTED state.
 */
package com.selvirel.health.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector {
    public final Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The result is false when there is no connectivity service or when no listed network is
        // connected.
        if (manager != null) {
            NetworkInfo[] info = manager.getAllNetworkInfo();
            // Returns as soon as the first connected network is found.
            for (NetworkInfo networkInfo : info) {
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }
}

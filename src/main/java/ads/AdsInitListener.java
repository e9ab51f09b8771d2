/*
 * Shared callback for Mobile Ads initialization that ignores the status; INSTANCE can be passed
 * wherever a completion listener is required.
 */
package ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {

    public static final AdsInitListener INSTANCE = new AdsInitListener();

    @Override
    public final void onInitializationComplete(InitializationStatus initStatus) {
    }

}

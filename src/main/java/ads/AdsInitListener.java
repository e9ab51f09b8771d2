package ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.selvirel.domen.rest.OpenFdaApi;
import com.selvirel.jalsavex.Application;

/**
 * Stateless, so the single shared INSTANCE can be passed wherever a listener is needed.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {

    public static final AdsInitListener INSTANCE = new AdsInitListener();

    @Override
    @SuppressWarnings("unused")
    public final void onInitializationComplete(InitializationStatus initStatus) {
        OpenFdaApi api = Application.openFda;
    }

}

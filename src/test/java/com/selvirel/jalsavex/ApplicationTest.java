/*
 * Checks that Robolectric boots the manifest's own Application class and that, once created, its
 * static preferences, openFDA and RxNorm accessors and the Mobile Ads initialization status are
 * all available.
 */
package com.selvirel.jalsavex;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    @Test
    public void startsWithPreferencesAdsAndServices() {
        assertSame(Application.class, RuntimeEnvironment.getApplication().getClass());
        assertNotNull(Application.getSharedPreferences());
        assertNotNull(MobileAds.getInitializationStatus());
        assertNotNull(Application.getOpenFda());
        assertNotNull(Application.getRxnorm());
    }
}

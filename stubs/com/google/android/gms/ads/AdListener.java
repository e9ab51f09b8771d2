// Stand-in for Google Mobile Ads' ad event listener (play-services-ads, not served).
package com.google.android.gms.ads;

public abstract class AdListener {
}

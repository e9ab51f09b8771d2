// Stand-in for the measurement SDK's event interceptor type (play-services-measurement, not served).
package com.google.android.gms.measurement.internal;

public interface zzhe {
}

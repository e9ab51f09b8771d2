// Stand-in for the measurement SDK's event listener type (play-services-measurement, not served).
package com.google.android.gms.measurement.internal;

public interface zzhf {
}

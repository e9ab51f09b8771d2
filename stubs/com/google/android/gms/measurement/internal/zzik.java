// Stand-in for the measurement SDK's client interface (play-services-measurement, not served).
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface zzik {
    int zza(String origin);
    long zzb();
    Object zzg(int flag);
    String zzh();
    String zzi();
    String zzj();
    String zzk();
    List zzm(String origin, String name);
    Map zzo(String origin, String prefix, boolean internal);
    void zzp(String adUnit);
    void zzq(String name, String origin, Bundle params);
    void zzr(String adUnit);
    void zzs(String origin, String name, Bundle params);
    void zzt(String origin, String name, Bundle params, long timestamp);
    void zzu(zzhf listener);
    void zzv(Bundle property);
    void zzw(zzhe interceptor);
    void zzx(zzhf listener);
}

/*
 * Adapts a zzee to the zzik interface. Each method passes its arguments, unchanged and in the same
 * order, to one method of the held delegate and returns that method's result as is. The names on
 * the two sides do not match, so the pairing has to be read method by method; for example, zzg
 * calls zzh and zzh calls zzl. No state is kept besides the delegate, and nothing is checked or
 * cached here.
 */
package analytics;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.measurement.zzee;
import com.google.android.gms.measurement.internal.zzhe;
import com.google.android.gms.measurement.internal.zzhf;
import com.google.android.gms.measurement.internal.zzik;

import java.util.List;
import java.util.Map;

public final class AnalyticsDelegate implements zzik {

    /**
     * Set once by the constructor and never checked for null, so a null delegate makes the first
     * forwarded call throw NullPointerException.
     */
    public final zzee delegate;

    public AnalyticsDelegate(zzee delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int zza(String value) {
        return delegate.zza(value);
    }

    @Override
    public final long zzb() {
        return delegate.zzb();
    }

    /**
     * Null results from the delegate, here and in the String getters that follow, reach the caller
     * unchanged.
     */
    @Override
    @Nullable
    public final Object zzg(int i) {
        return delegate.zzh(i);
    }

    @Override
    @Nullable
    public final String zzh() {
        return delegate.zzl();
    }

    @Override
    @Nullable
    public final String zzi() {
        return delegate.zzm();
    }

    @Override
    @Nullable
    public final String zzj() {
        return delegate.zzn();
    }

    @Override
    @Nullable
    public final String zzk() {
        return delegate.zzo();
    }

    @Override
    public final List zzm(@Nullable String first, @Nullable String second) {
        return delegate.zzp(first, second);
    }

    @Override
    public final Map zzo(@Nullable String first, @Nullable String second, boolean flag) {
        return delegate.zzq(first, second, flag);
    }

    @Override
    public final void zzp(String value) {
        delegate.zzu(value);
    }

    @Override
    public final void zzq(String first, @Nullable String second, @Nullable Bundle bundle) {
        delegate.zzv(first, second, bundle);
    }

    @Override
    public final void zzr(String value) {
        delegate.zzw(value);
    }

    @Override
    public final void zzs(String first, String second, Bundle bundle) {
        delegate.zzy(first, second, bundle);
    }

    @Override
    public final void zzt(String first, String second, Bundle bundle, long longValue) {
        delegate.zzz(first, second, bundle, longValue);
    }

    /**
     * zzu and zzx both take a zzhf but go to different delegate methods, zzB and zzO, so swapping
     * their bodies would change which delegate operation runs.
     */
    @Override
    public final void zzu(zzhf callback) {
        delegate.zzB(callback);
    }

    @Override
    public final void zzv(Bundle bundle) {
        delegate.zzD(bundle);
    }

    @Override
    public final void zzw(zzhe handler) {
        delegate.zzJ(handler);
    }

    @Override
    public final void zzx(zzhf callback) {
        delegate.zzO(callback);
    }

}

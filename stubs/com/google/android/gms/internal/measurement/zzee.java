// Stand-in for the measurement SDK's client (play-services-measurement, not served): events, properties, listeners
// and screen data are kept in memory; nothing is sent anywhere.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzhe;
import com.google.android.gms.measurement.internal.zzhf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class zzee {
    /**
     * A fresh random value for each client object, whereas Firebase Analytics keeps its app
     * instance ID across launches until it is reset or app data is cleared.
     */
    public final String appInstanceId = UUID.randomUUID().toString();
    public final List<Bundle> events = new ArrayList<>(); // keys origin, name, params, timestamp
    public final List<Bundle> conditionalProperties = new ArrayList<>(); // keys origin, name
    public final Map<String, Object> userProperties = new HashMap<>();
    public final Map<Integer, Object> testFlags = new HashMap<>();
    public final Set<zzhf> listeners = new HashSet<>();
    public final Set<String> adUnits = new HashSet<>();
    public zzhe interceptor;
    public String screenName;
    public String screenClass;
    public String gmpAppId;
    public int maxUserProperties = 25;
    private long lastEventId;

    public int zza(String origin) { return maxUserProperties; }

    public synchronized long zzb() { return ++lastEventId; }

    public Object zzh(int flag) { return testFlags.get(flag); }

    public String zzk() { return appInstanceId; }

    public String zzl() { return screenName; }

    public String zzm() { return screenClass; }

    public String zzn() { return gmpAppId; }

    public String zzo() { return appInstanceId; }

    /** Conditional properties of the origin and name; null matches any. */
    public List zzp(String origin, String name) {
        List<Bundle> found = new ArrayList<>();
        for (Bundle p : conditionalProperties) {
            if ((origin == null || origin.equals(p.getString("origin"))) && (name == null || name.equals(p.getString("name")))) {
                found.add(p);
            }
        }
        return found;
    }

    /** User properties whose name starts with the prefix (null: all); internal ones (leading "_") only on request. */
    public Map zzq(String origin, String prefix, boolean internal) {
        Map<String, Object> found = new HashMap<>();
        for (Map.Entry<String, Object> e : userProperties.entrySet()) {
            if ((prefix == null || e.getKey().startsWith(prefix)) && (internal || !e.getKey().startsWith("_"))) {
                found.put(e.getKey(), e.getValue());
            }
        }
        return found;
    }

    public void zzu(String adUnit) { adUnits.add(adUnit); }

    public void zzv(String name, String origin, Bundle params) {
        conditionalProperties.removeIf(p -> name.equals(p.getString("name")));
    }

    public void zzw(String adUnit) { adUnits.remove(adUnit); }

    public void zzy(String origin, String name, Bundle params) { zzz(origin, name, params, System.currentTimeMillis()); }

    public void zzz(String origin, String name, Bundle params, long timestamp) {
        Bundle event = new Bundle();
        event.putString("origin", origin);
        event.putString("name", name);
        event.putBundle("params", params);
        event.putLong("timestamp", timestamp);
        events.add(event);
    }

    public void zzB(zzhf listener) { listeners.add(listener); }

    public void zzD(Bundle property) { conditionalProperties.add(property); }

    public void zzJ(zzhe interceptor) { this.interceptor = interceptor; }

    public void zzO(zzhf listener) { listeners.remove(listener); }
}

// Stand-in for Firebase Installations' entry point (firebase-installations; the members the app's tasks call are
// private; the build leaves the jar's class out): keeps the entry in memory and talks to the service client.
package com.google.firebase.installations;

import app.fid.installations.FidRefreshTask;
import app.fid.installations.InstallationStateListener;

import com.google.firebase.installations.internal.FidListener;
import com.google.firebase.installations.local.PersistedInstallationEntry;
import com.google.firebase.installations.remote.FirebaseInstallationServiceClient;
import com.google.firebase.installations.remote.InstallationResponse;
import com.google.firebase.installations.remote.TokenResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class FirebaseInstallations {
    public final FirebaseInstallationServiceClient if_;
    public final Utils new_ = Utils.getInstance();
    public final Set<FidListener> catch_ = new HashSet<>();
    public final List<InstallationStateListener> listeners = new ArrayList<>();
    public final String apiKey;
    public final String projectId;
    public final String appId;
    /**
     * In memory only; the library persists the entry to a file.
     */
    public PersistedInstallationEntry entry = PersistedInstallationEntry.INSTANCE;
    public String cachedFid;

    public FirebaseInstallations(FirebaseInstallationServiceClient client, String apiKey, String projectId, String appId) {
        if_ = client;
        this.apiKey = apiKey;
        this.projectId = projectId;
        this.appId = appId;
    }

    /** Gives the entry an ID if it has none, reports it, then registers or refreshes it. */
    public void do_(boolean forceRefresh) {
        PersistedInstallationEntry current = try_();
        if (current.isNotGenerated()) {
            current = current.withUnregisteredFid(new RandomFidGenerator().createRandomFid());
            else_(current);
        }
        catch_(current);
        new FidRefreshTask(this, forceRefresh).run();
    }

    public synchronized void class_(String fid) {
        cachedFid = fid;
    }

    public synchronized PersistedInstallationEntry try_() {
        return entry;
    }

    public String for_() {
        return apiKey;
    }

    public String case_() {
        return projectId;
    }

    public synchronized void else_(PersistedInstallationEntry updated) {
        entry = updated;
    }

    /** Asks the server for a new auth token; an auth error means the server no longer knows the ID. */
    public PersistedInstallationEntry if_(PersistedInstallationEntry e) throws FirebaseInstallationsException {
        TokenResult token = if_.generateAuthToken(apiKey, e.getFirebaseInstallationId(), projectId, e.getRefreshToken());
        switch (token.getResponseCode()) {
            case OK:
                return e.withAuthToken(token.getToken(), token.getTokenExpirationTimestamp(), new_.currentTimeInSecs());
            case BAD_CONFIG:
                return e.withFisError("BAD CONFIG");
            // Every other code lands here; the library clears the ID only on an auth error and
            // throws otherwise.
            default:
                class_(null);
                return e.withNoGeneratedFid();
        }
    }

    /** Registers the ID with the server. */
    public PersistedInstallationEntry this_(PersistedInstallationEntry e) throws FirebaseInstallationsException {
        // The IID token is always null here, where the library passes one kept from Instance ID;
        // any non-OK reply gives BAD CONFIG, where the library throws for all but BAD_CONFIG.
        InstallationResponse response = if_.createFirebaseInstallation(apiKey, e.getFirebaseInstallationId(), projectId, appId, null);
        if (response.getResponseCode() != InstallationResponse.ResponseCode.OK) {
            return e.withFisError("BAD CONFIG");
        }
        return e.withRegisteredFid(response.getFid(), response.getRefreshToken(), new_.currentTimeInSecs(),
                response.getAuthToken().getToken(), response.getAuthToken().getTokenExpirationTimestamp());
    }

    /** Hands the failure to the waiting listeners; those that take it are done. */
    public synchronized void break_(Exception e) {
        for (Iterator<InstallationStateListener> it = listeners.iterator(); it.hasNext(); ) {
            if (it.next().handleException(e)) {
                it.remove();
            }
        }
    }

    /** Hands the entry to the waiting listeners; those that take it are done. */
    public synchronized void catch_(PersistedInstallationEntry e) {
        for (Iterator<InstallationStateListener> it = listeners.iterator(); it.hasNext(); ) {
            if (it.next().handleEntry(e)) {
                it.remove();
            }
        }
    }
}

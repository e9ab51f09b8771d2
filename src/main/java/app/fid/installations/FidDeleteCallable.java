/*
 * Callable that clears the stored installation: it calls class_(null), reads the persisted entry
 * through try_, deletes it on the server through if_ only when it is registered, then persists
 * withNoGeneratedFid via else_ and returns null.
 */
package app.fid.installations;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.installations.local.PersistedInstallationEntry;

import java.util.concurrent.Callable;

public final class FidDeleteCallable implements Callable {
	public final FirebaseInstallations installations;

	public FidDeleteCallable(FirebaseInstallations installations) {
		this.installations = installations;
	}

	@Override
	public final Object call() throws FirebaseInstallationsException {
		this.installations.class_(null);
		PersistedInstallationEntry prefs = this.installations.try_();
		if (prefs.isRegistered()) {
			// A server failure propagates before else_ runs, so the stored entry is left
			// unchanged.
			this.installations.if_.deleteFirebaseInstallation(this.installations.for_(),prefs.getFirebaseInstallationId(), this.installations.case_(),prefs.getRefreshToken());
		}
		this.installations.else_(prefs.withNoGeneratedFid());
		return null;
	}
}

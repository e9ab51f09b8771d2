/*
 * Runnable that brings the persisted installation entry up to date and reports the outcome to the
 * installations object. It reads the entry with try_, gets a new entry from if_ or this_, and
 * persists it with else_. It then tells the registered FidListeners if the ID changed, and finally
 * sends the result to break_ as an error or to catch_ as a success.
 */
package app.fid.installations;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.installations.internal.FidListener;
import com.google.firebase.installations.local.PersistedInstallationEntry;

import java.io.IOException;
import java.util.Iterator;

public final class FidRefreshTask implements Runnable {
	public final FirebaseInstallations installations;
	public final boolean forceRefresh;

	public FidRefreshTask(FirebaseInstallations installations, boolean forceRefresh) {
		this.installations = installations;
		this.forceRefresh = forceRefresh;
	}

	@Override
	public final void run() {
		PersistedInstallationEntry prefs = this.installations.try_();
		PersistedInstallationEntry updatedPrefs;
		try {
			// Errored or unregistered entries go to this_. Other entries go to if_ only when
			// forced or when isAuthTokenExpired is true; otherwise the run ends with nothing
			// persisted or reported.
			if (!prefs.isErrored() && !prefs.isUnregistered()) {
				if (!this.forceRefresh && !this.installations.new_.isAuthTokenExpired(prefs)) {
					return;
				}

				updatedPrefs = this.installations.if_(prefs);
			} else {
				updatedPrefs = this.installations.this_(prefs);
			}
		} catch (FirebaseInstallationsException e) {
			// On failure nothing is persisted, no listener is told and class_ is skipped.
			this.installations.break_(e);
			return;
		}

		this.installations.else_(updatedPrefs);
		synchronized (this.installations) {
			// Holding the installations object's monitor guards catch_; listeners fire only if
			// some exist and the new ID differs from the one first read.
			if (this.installations.catch_.size() != 0 && !prefs.getFirebaseInstallationId().equals(updatedPrefs.getFirebaseInstallationId())) {
				Iterator iterator = this.installations.catch_.iterator();

				while (iterator.hasNext()) {
					FidListener listener = (FidListener) iterator.next();
					listener.onFidChanged(updatedPrefs.getFirebaseInstallationId());
				}
			}
		}

		if (updatedPrefs.isRegistered()) {
			this.installations.class_(updatedPrefs.getFirebaseInstallationId());
		}

		// Errored entries report BAD_CONFIG and not-generated ones an IOException; only the
		// remaining entries reach catch_.
		if (updatedPrefs.isErrored()) {
			this.installations.break_(new FirebaseInstallationsException(FirebaseInstallationsException.Status.BAD_CONFIG));
		} else if (updatedPrefs.isNotGenerated()) {
			this.installations.break_(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
		} else {
			this.installations.catch_(updatedPrefs);
		}
	}
}

/*
 * Runnable that, when run, calls do_ on the given FirebaseInstallations with the forceRefresh flag
 * captured at construction, on whichever thread runs it.
 */
package app.fid.installations;

import com.google.firebase.installations.FirebaseInstallations;

public final class BackgroundTaskRunnable implements Runnable {
	public final FirebaseInstallations installations;
	public final boolean forceRefresh;

	public BackgroundTaskRunnable(FirebaseInstallations installations, boolean forceRefresh) {
		this.installations = installations;
		this.forceRefresh = forceRefresh;
	}

	@Override
	public final void run() {
		this.installations.do_(this.forceRefresh);
	}
}

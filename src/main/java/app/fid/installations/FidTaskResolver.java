/*
 * Listener that completes a string task with the installation ID once an entry is unregistered,
 * registered or errored, and then returns true; any exception and all other entries return false.
 */
package app.fid.installations;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.installations.local.PersistedInstallationEntry;

public final class FidTaskResolver implements InstallationStateListener {
	public final TaskCompletionSource<String> taskSource;

	public FidTaskResolver(TaskCompletionSource<String> taskSource) {
		this.taskSource = taskSource;
	}

	@Override
	public final boolean handleException(Exception e) {
		return false;
	}

	@Override
	public final boolean handleEntry(PersistedInstallationEntry prefs) {
		if (!prefs.isUnregistered() && !prefs.isRegistered() && !prefs.isErrored()) {
			return false;
		} else {
			// trySetResult has no effect once the task is already complete.
			this.taskSource.trySetResult(prefs.getFirebaseInstallationId());
			return true;
		}
	}
}

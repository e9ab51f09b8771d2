/*
 * Callback for installation state: one handler for an exception and one for an entry, each
 * returning a boolean.
 */
package app.fid.installations;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public interface InstallationStateListener {
	boolean handleException(Exception e);
	boolean handleEntry(PersistedInstallationEntry entry);
}

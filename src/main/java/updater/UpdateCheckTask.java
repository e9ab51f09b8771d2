/*
 * Checks for an app update off the main thread and reports the outcome to an optional listener.
 * onPreExecute runs first and needs a live context, a listener, an active network, and either a
 * forced check or the stored show flag. It then validates the GitHub settings or the XML or JSON
 * URL, and it cancels the task on any failure. doInBackground fetches from the URL for XML and
 * JSON, or through the context for other sources, and cancels when the result is null or an
 * exception is thrown. onPostExecute passes a result on only when its latest version contains a
 * digit.
 */
package updater;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import com.github.javiersantos.appupdater.interfaces.IAppUpdater;
import com.github.javiersantos.appupdater.objects.GitHub;
import com.github.javiersantos.appupdater.objects.Update;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;

public final class UpdateCheckTask extends AsyncTask<Void, Void, Update> {

    /**
     * Weak, so a pending task does not keep the context alive; get() can return null, and both
     * onPreExecute and doInBackground cancel in that case.
     */
    public WeakReference<Context> contextRef;
    public UpdatePreferences preferences;

    /**
     * When true, onPreExecute skips the stored prefAppUpdaterShow check.
     */
    public Boolean forced;
    public UpdateFrom updateFrom;
    public GitHub gitHub;
    public String url;
    public IAppUpdater.LibraryListener listener;

    public UpdateCheckTask(Context context, Boolean forced, UpdateFrom updateFrom, GitHub gitHub, String url, IAppUpdater.LibraryListener listener) {
        this.contextRef = new WeakReference<Context>(context);
        this.preferences = new UpdatePreferences(context);
        this.forced = forced;
        this.updateFrom = updateFrom;
        this.gitHub = gitHub;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public final Update doInBackground(Void... params) {
        Update update = null;

        try {
            // XML and JSON sources are fetched from url alone; every other source needs the
            // context and the gitHub settings.
            if (updateFrom == UpdateFrom.XML || updateFrom == UpdateFrom.JSON) {
                update = UpdaterUtils.fetchUpdateFromUrl(updateFrom, url);
                if (update == null) {
                    // The error follows the source: for example, a JSON fetch that returns null
                    // reports JSON_ERROR.
                    AppUpdaterError error = updateFrom == UpdateFrom.XML ? AppUpdaterError.XML_ERROR : AppUpdaterError.JSON_ERROR;
                    if (listener != null)
                        listener.onFailed(error);
                    // Cancelling means AsyncTask will not call onPostExecute with the null update.
                    this.cancel(true);
                }
            } else {
                Context context = contextRef.get();
                if (context != null) {
                    update = UpdaterUtils.fetchStoreUpdate(context, updateFrom, gitHub);
                } else {
                    this.cancel(true);
                }
            }
        } catch (Exception e) {
            // Any fetch exception is reported as no network, and cancels the task.
            if (listener != null)
                listener.onFailed(AppUpdaterError.NETWORK_NOT_AVAILABLE);
            this.cancel(true);
        }

        // Null whenever the task was cancelled above; the value reaches onPostExecute only if the
        // task was not cancelled.
        return update;
    }

    @Override
    public final void onPostExecute(Update update) {
        super.onPostExecute(update);

        if (listener != null) {
            // For example, 2.4.1 contains digits and goes to onSuccess, while a version made only
            // of letters goes to onFailed.
            if (update.getLatestVersion().matches(".*\\d+.*")) { // a latest version without digits is reported as varying by device
                listener.onSuccess(update);
            } else {
                listener.onFailed(AppUpdaterError.UPDATE_VARIES_BY_DEVICE);
            }
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();

        Context context = contextRef.get();
        if (context != null && listener != null) {
            // Stays false when there is no ConnectivityManager or no active network, so both cases
            // count as offline.
            Boolean isConnected = false;
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (activeNetwork != null) isConnected = activeNetwork.isConnected();
            }

            if (isConnected) {
                // The flag defaults to true when it was never stored, and forced bypasses it.
                if (forced || preferences.preferences.getBoolean("prefAppUpdaterShow", true)) {
                    if (updateFrom == UpdateFrom.GITHUB && !GitHub.isGitHubValid(gitHub)) {
                        listener.onFailed(AppUpdaterError.GITHUB_USER_REPO_INVALID);
                        this.cancel(true);
                    } else if (updateFrom == UpdateFrom.XML) {
                        // XML tests for null here, while JSON folds null into isValidUrl below;
                        // each source then reports its own malformed-URL error.
                        if (url == null) {
                            listener.onFailed(AppUpdaterError.XML_URL_MALFORMED);
                            this.cancel(true);
                        } else {
                            Boolean isValidUrl = false;
                            try {
                                // Built only to test the syntax; the URL object is discarded and
                                // no connection is made.
                                new URL(url);
                                isValidUrl = true;
                            } catch (MalformedURLException ignored) {
                            }
                            if (!isValidUrl) {
                                listener.onFailed(AppUpdaterError.XML_URL_MALFORMED);
                                this.cancel(true);
                            }
                        }
                    } else if (updateFrom == UpdateFrom.JSON) {
                        Boolean isValidUrl = false;
                        if (url != null) {
                            try {
                                new URL(url);
                                isValidUrl = true;
                            } catch (MalformedURLException ignored) {
                            }
                        }
                        if (!isValidUrl) {
                            listener.onFailed(AppUpdaterError.JSON_URL_MALFORMED);
                            this.cancel(true);
                        }
                    }
                } else {
                    // When the check is not forced and the show flag is off, the task is cancelled
                    // without telling the listener.
                    this.cancel(true);
                }
            } else {
                listener.onFailed(AppUpdaterError.NETWORK_NOT_AVAILABLE);
                this.cancel(true);
            }
        } else {
            // Without a context or a listener, the task is cancelled with no callback at all.
            this.cancel(true);
        }
    }
}

// Stand-in for AppUpdater's com.github.javiersantos.appupdater.objects.Update (JitPack only, not served):
// the latest version found and where to get it.
package com.github.javiersantos.appupdater.objects;

import java.net.URL;

public class Update {
    /**
     * No release notes or version code here, unlike AppUpdater.
     */
    private final String latestVersion;
    private final URL urlToDownload;

    public Update(String latestVersion, URL urlToDownload) {
        this.latestVersion = latestVersion;
        this.urlToDownload = urlToDownload;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public URL getUrlToDownload() {
        return urlToDownload;
    }
}

// Stand-in for AppUpdater's com.github.javiersantos.appupdater.enums.AppUpdaterError (JitPack only, not served):
// the reasons an update check fails that the app reports.
package com.github.javiersantos.appupdater.enums;

public enum AppUpdaterError {
    UPDATE_VARIES_BY_DEVICE,
    GITHUB_USER_REPO_INVALID,
    NETWORK_NOT_AVAILABLE,
    XML_URL_MALFORMED,
    XML_ERROR,
    JSON_URL_MALFORMED,
    JSON_ERROR
}

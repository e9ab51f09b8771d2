// Stand-in for AppUpdater's com.github.javiersantos.appupdater.enums.UpdateFrom (JitPack only, not served):
// where the latest version is read from.
package com.github.javiersantos.appupdater.enums;

public enum UpdateFrom {
    GOOGLE_PLAY,
    GITHUB,
    XML,
    /**
     * AMAZON and FDROID omitted.
     */
    JSON
}

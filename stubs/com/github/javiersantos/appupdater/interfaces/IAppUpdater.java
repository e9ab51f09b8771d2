// Stand-in for AppUpdater's com.github.javiersantos.appupdater.interfaces.IAppUpdater (JitPack only, not
// served): only its LibraryListener, which an update check reports to.
package com.github.javiersantos.appupdater.interfaces;

import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.objects.Update;

public interface IAppUpdater {

    interface LibraryListener {
        void onSuccess(Update update);

        void onFailed(AppUpdaterError error);
    }
}

/*
 * Part of the stand-in for the OpenInstall SDK (install attribution service, not served by any
 * registry); the vendor's server is not rebuilt: install data comes from the clipboard and the
 * wake-up Uri.  Hands the install data, empty when there is none, to onInstall.
 */
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppInstallAdapter implements AppInstallListener {
    @Override
    public void onInstallFinish(AppData appData) {
        onInstall(appData == null ? new AppData() : appData);
    }

    public abstract void onInstall(AppData appData);
}

/*
 * Part of the stand-in for the OpenInstall SDK (install attribution service, not served by any
 * registry); the vendor's server is not rebuilt: install data comes from the clipboard and the
 * wake-up Uri.  Hands wake-up data to onWakeUp; a Uri that carries none is not reported.
 */
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppWakeUpAdapter implements AppWakeUpListener {
    @Override
    public void onWakeUpFinish(AppData appData) {
        if (appData != null) {
            onWakeUp(appData);
        }
    }

    public abstract void onWakeUp(AppData appData);
}

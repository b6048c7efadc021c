/*
 * Part of the stand-in for the OpenInstall SDK (install attribution service, not served by any
 * registry); the vendor's server is not rebuilt: install data comes from the clipboard and the
 * wake-up Uri.  Told the install data once it is known.
 */
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public interface AppInstallListener {
    void onInstallFinish(AppData appData);
}

/*
 * Part of the stand-in for the OpenInstall SDK (install attribution service, not served by any
 * registry); the vendor's server is not rebuilt: install data comes from the clipboard and the
 * wake-up Uri.  Told the path of the copy of the installed APK.
 */
package com.fm.openinstall.listener;

public interface GetUpdateApkListener {
    void onGetFinish(String apkPath);
}

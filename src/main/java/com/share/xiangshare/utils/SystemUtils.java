package com.share.xiangshare.utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public class SystemUtils {
    /**
     * Dark status-bar text and icons when dark is true, light ones otherwise.
     */
    public static void setStatusBarTextColor(Window window, boolean dark) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            // The light-status-bar flag is what gives dark icons. Other visibility bits are kept,
            // since only this one is set or cleared.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Same as setStatusBarTextColor for an activity; does nothing without one.
     */
    public static void setStatusBarTextColor2(Activity activity, boolean dark) {
        // A null activity is ignored.
        if (activity != null) {
            setStatusBarTextColor(activity.getWindow(), dark);
        }
    }
}

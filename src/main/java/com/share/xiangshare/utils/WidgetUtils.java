/*
 * Gives the display width in pixels, taken from the display metrics of the context's resources.
 */
package com.share.xiangshare.utils;

import android.content.Context;

public class WidgetUtils {
    /**
     * The screen's width in pixels.
     */
    public static int GetPhoneWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

package com.share.xiangshare.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.WindowManager;

public class StatusBarUtil {
    /**
     * Paints the status bar in color, darkened by alpha (0 leaves it as is, 255 makes it black).
     */
    public static void setColor(Activity activity, int color, int alpha) {
        // Each channel is scaled by 1 - alpha/255. Alpha 51 gives 0.8, so red 200 becomes 160.
        // Alpha 255 gives black.
        float a = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * a);
        int green = (int) (Color.green(color) * a);
        int blue = (int) (Color.blue(color) * a);
        // The draw-background flag is needed for setStatusBarColor to apply, and a translucent
        // status bar would override the colour.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().setStatusBarColor(Color.rgb(red, green, blue));
    }
}

/*
 * Opens the target activity from the given one with an explicit intent carrying no extras.
 */
package com.share.xiangshare.utils;

import android.app.Activity;
import android.content.Intent;

public class ActivityUtil {
    public static void switchTo(Activity activity, Class<? extends Activity> target) {
        activity.startActivity(new Intent(activity, target));
    }
}

/*
 * Stand-in for JPush's JPushInterface (push service SDK, not served by any registry): the push
 * service itself is not rebuilt; init only logs, in debug mode, that the app started it.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Unlike JPush, this starts no push service and only logs.
     */
    public static void init(Context context) {
        if (debugMode) {
            Log.d("JPush", "push stand-in started for " + context.getPackageName());
        }
    }
}

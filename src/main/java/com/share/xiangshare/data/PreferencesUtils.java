package com.share.xiangshare.data;

import android.content.Context;

/**
 * Strings kept in the app's one preferences file, such as the token under PreferncesData.TOKEN.
 */
public class PreferencesUtils {
    private static final String NAME = "xiangshare";

    public static String getString(Context context, String key) {
        // Returns null, not an empty string, when the key was never stored.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        // commit() writes synchronously and blocks the calling thread until the write is done.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}

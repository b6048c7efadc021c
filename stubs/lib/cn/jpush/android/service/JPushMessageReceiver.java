/*
 * Stand-in for JPush's JPushMessageReceiver (push service SDK, not served by any registry): a
 * receiver that takes push broadcasts and, with no push service behind it, does nothing with them.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}

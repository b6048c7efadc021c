/*
 * Stand-in for JPush's JCommonService (push service SDK, not served by any registry): a service
 * that the push connection would bind to; here it binds nothing.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

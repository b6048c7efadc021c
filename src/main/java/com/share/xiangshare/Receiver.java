/*
 * Subclasses the JPush message receiver and overrides nothing, so it behaves exactly like its
 * parent.
 */
package com.share.xiangshare;

import cn.jpush.android.service.JPushMessageReceiver;

public class Receiver extends JPushMessageReceiver {
}

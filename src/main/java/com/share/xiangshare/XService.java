/*
 * Subclasses the JPush common service with no added members, so it behaves as its parent.
 */
package com.share.xiangshare;

import cn.jpush.android.service.JCommonService;

public class XService extends JCommonService {
}

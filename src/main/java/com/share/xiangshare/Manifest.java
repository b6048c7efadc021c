/*
 * Holds the string name of one custom push-message permission as a nested constant.
 */
package com.share.xiangshare;

public final class Manifest {

  public static final class permission {

    public static final java.lang.String JPUSH_MESSAGE = "com.share.xiangshare.permission.JPUSH_MESSAGE";
  }

}

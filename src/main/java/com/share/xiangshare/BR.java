/*
 * Holds one int constant, _all, set to zero, and nothing else.
 */
package com.share.xiangshare;

public class BR {
  public static final int _all = 0;
}

/*
 * Holds integer status code constants only, with no logic.
 */
package com.share.xiangshare.retfor;

public class HttpErrorCode {
    //成功
    public static final int SUCCESS_CODE = 1;

    public static final int No_Login = 401;

    public static final int TOKEN_INVALID = 10001;
}

package com.share.xiangshare.retfor;

/**
 * A reply whose code is not HttpErrorCode.SUCCESS_CODE: the server's code and message.
 */
public class ResultException extends RuntimeException {
    private int errorCode;
    private String errorMsg;

    public ResultException(int errorCode, String errorMsg) {
        // Also passed to super, so getMessage() returns the server's text.
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}

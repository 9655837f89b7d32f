/*
 * Stand-in for the AdError of Tencent's ad SDK (com.qq.e), which no registry serves: what the ad
 * stand-ins hand to their listeners, since they never serve an ad.
 */
package com.qq.e.comm.util;

public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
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

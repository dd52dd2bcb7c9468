// Stand-in for the ad-mediation SDK (com.bytedance.msdk), an ad service that can't be had here.
package com.bytedance.msdk.api;

public class AdError {
    public int code;
    public String message;
    public int thirdSdkErrorCode;
    public String thirdSdkErrorMessage;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message == null ? "" : message;
        this.thirdSdkErrorCode = code;
        this.thirdSdkErrorMessage = this.message;
    }
}

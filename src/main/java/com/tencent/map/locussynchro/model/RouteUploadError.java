/*
 * Mutable pair of a numeric failure code and a message. Until set, the code is zero and the
 * message is null.
 */
package com.tencent.map.locussynchro.model;

/**
 * 路线或位置上传失败的原因：1001 网络请求失败，1002 服务端返回的失败
 */
public class RouteUploadError {
    private int errorCode;
    private String errorMsg;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}

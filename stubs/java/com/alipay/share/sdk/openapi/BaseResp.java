/*
 * Stand-in for the Alipay share SDK's BaseResp: the result the share entry page receives.
 */
package com.alipay.share.sdk.openapi;

public class BaseResp {
    /** Result code when the user backs out: the stand-in's answer when a result carries none. */
    public static final int ERR_USER_CANCEL = -2;

    public int errCode;
    public String errStr;
    public String transaction;
}

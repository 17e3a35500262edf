/*
 * Stand-in for the Alipay share SDK's BaseReq.
 */
package com.alipay.share.sdk.openapi;

public abstract class BaseReq {
    public String transaction;
}

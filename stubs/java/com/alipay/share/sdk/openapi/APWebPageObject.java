/*
 * Stand-in for the Alipay share SDK's web page share object.
 */
package com.alipay.share.sdk.openapi;

public class APWebPageObject implements APMediaMessage.IMediaObject {
    public String webpageUrl;
}

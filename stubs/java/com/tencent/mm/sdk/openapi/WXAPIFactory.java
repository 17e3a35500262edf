/*
 * Stand-in for the old WeChat SDK's (com.tencent.mm.sdk) WXAPIFactory. No WeChat client can be
 * reached here: registering succeeds, and a payment request is not sent (false), so nothing
 * gets paid.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(PayReq req) {
                return false;
            }
        };
    }
}

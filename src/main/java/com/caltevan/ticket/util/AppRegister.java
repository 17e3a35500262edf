/*
 * Broadcast receiver that, on each broadcast delivered to it, creates a WeChat SDK API object for
 * the context and registers the app id with it.
 */
package com.caltevan.ticket.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        // 将该app注册到微信
        msgApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
    }
}

/*
 * On each broadcast it receives, builds a WeChat API object for the context and registers the app
 * ID with it.
 */
package com.zh.carbyticket.ui.ticket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 注册应用到微信
 */
public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
        // No app ID is given at creation; it is supplied in the registerApp call instead.
        final IWXAPI api = WXAPIFactory.createWXAPI(context, null);
		api.registerApp("YOUR_WX_APP_ID");
	}

}

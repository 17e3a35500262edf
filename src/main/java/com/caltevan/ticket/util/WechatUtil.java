package com.caltevan.ticket.util;

import android.app.Activity;
import android.content.Intent;

import com.caltevan.lib.util.TextUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatUtil {
    public static void appToMini(Activity activiyt, String pathUrl) {
        // WeChat is brought to the front by its launch intent, when it has one, before the mini
        // program request is sent.
        Intent intent = activiyt.getPackageManager().getLaunchIntentForPackage ("com.tencent.mm");
        if (intent != null)
            activiyt.startActivity (intent);

        // The app id comes from the manifest meta-data "wx_app_id". It is empty when the lookup
        // fails.
        String appId = AppUtil.getMetaData ("wx_app_id"); // 填应用AppId
        IWXAPI api = WXAPIFactory.createWXAPI (activiyt, appId);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req ();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        // An empty pathUrl leaves path unset.
        if (!TextUtil.isEmptyString (pathUrl))
            req.path = pathUrl;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        api.sendReq (req);
    }
}

/*
 * Opens a mini program through an SDK request, first bringing the host messaging app to the front
 * when its launch intent exists. An empty id or path falls back to defaults.
 */
package com.caltevan.app.util;

import android.app.Activity;
import android.content.Intent;

import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.TextUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatUtil {

    /**
     * @param activity
     * @param id 微信小程序原始ID
     * @param path 路径
     */
    public static void appToMini(Activity activity,String id, String path) {
        Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        // When the app is not installed there is no launch intent, yet the request below is still
        // built and sent.
        if (launchIntent != null) {
            activity.startActivity(launchIntent);
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = TextUtil.isEmptyString(id) ? "YOUR_MINI_PROGRAM_ID" : id; // 替换为原始ID正式版ID
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        req.path = TextUtil.isEmptyString(path)?"pages/index/index":path;    //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // Logs the full request as a string at error level before sending.
        LogF.e("WechatUtil", JasonParsons.parseToString(req));
        api.sendReq(req);
    }
}

/*
 * Shares a mini-program card to a chat through IWXAPI. It registers the app ID read from metadata
 * and checks that the client is installed. It then builds a WXMiniProgramObject inside a
 * WXMediaMessage with a bundled icon as thumbnail and sends it under a time-stamped transaction.
 * bmpToByteArray and buildTransaction are public helpers in that flow.
 */
package com.caltevan.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.caltevan.base.R;
import com.caltevan.lib.util.ImageUtil;
import com.caltevan.lib.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class ShareUtil {

    /**
     * @param context 上下文
     * @param path    小程序路径  如 /pages/index/index
     */
    public static void doShareMiniWx(Context context, String path, String title) {
        String appid = BaseLibUtil.getMetaData("WX_APP_ID_PLACEHOLDER");
        IWXAPI api = WXAPIFactory.createWXAPI(context, appid, true);
        api.registerApp(appid);
        // After a toast the method returns, so nothing is built or sent.
        if (!api.isWXAppInstalled()) {
            ToastUtil.showShortToast(context, "微信未安装！");
            return;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2

        miniProgramObj.webpageUrl = "https://mobile.example/";// 兼容低版本的网页链接
        miniProgramObj.userName = "MINI_PROGRAM_ID_PLACEHOLDER";// 小程序原始id
        miniProgramObj.path = path;// 小程序页面路径  如 /pages/index/index

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);

        msg.title = title;// 小程序消息

        msg.description = title;

        Bitmap bitmap = ImageUtil.changeColor(BitmapFactory.decodeResource(context.getResources(), R.mipmap.lib_share_location_icon));

        // Encoded as PNG and recycled afterwards because isTile is true.
        msg.thumbData = bmpToByteArray(bitmap,true);// 小程序消息封面图片


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Gives "miniProgram" followed by the current millisecond count, so each request gets its
        // own transaction string.
        req.transaction = buildTransaction("miniProgram");

        req.message = msg;
        // WXSceneSession sends the card to a chat conversation.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        api.sendReq(req);
    }

    /**
     * @param bmp 需要转换的图片
     * @param isTile 是否回收
     */
    public static byte[] bmpToByteArray(Bitmap bmp,boolean isTile) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        if (isTile){
            bmp.recycle();
        }
        byte[] bytes = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    public static String buildTransaction(final String type) {
        // A null type yields the millisecond timestamp alone.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}

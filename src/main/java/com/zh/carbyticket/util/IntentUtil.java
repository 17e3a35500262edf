/*
 * Wraps screen launches and phone calls. Each launch builds an explicit Intent and attaches extras
 * under fixed keys: a Bundle under "bundle", an int under "type", and "title" and "url" for the
 * web page. Target screens must read these same keys.
 */
package com.zh.carbyticket.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zh.carbyticket.ui.ticket.Web;

/**
 * 页面跳转与拨号：参数Bundle以"bundle"传给目标页面
 */
public class IntentUtil {

    /**
     * 客服电话
     */
    public static final String SERVICE_PHONE = "400-000-0000";

    /**
     * ACTION_CALL dials without a confirming dialer screen, so Android requires the CALL_PHONE
     * permission. NEW_TASK lets a non-Activity context start the call.
     */
    public static void call(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 拨打客服电话
     */
    public static void call(Activity activity) {
        // Dials the SERVICE_PHONE constant.
        call(activity, SERVICE_PHONE);
    }

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    /**
     * type随Intent以"type"传给目标页面
     */
    public static void startActivityForResult(Activity activity, Class<?> cls, int type, int requestCode) {
        // The result comes back to the activity's onActivityResult under requestCode.
        Intent intent = new Intent(activity, cls);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, int type, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("bundle", bundle);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    public static void startActivityForResult(Context context, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("bundle", bundle);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public static void startWeb(Context context, String title, String url) {
        // Type 0 is passed when no special page behaviour is wanted.
        startWeb(context, title, url, 0);
    }

    /**
     * 打开网页，type决定网页页面的功能（1广告 4需登录的业务页面等）
     */
    public static void startWeb(Context context, String title, String url, int type) {
        // Title, url and type travel as three separate extras rather than in a Bundle.
        Intent intent = new Intent(context, Web.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}

package com.caltevan.ticket.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.caltevan.ticket.main.TicketWebActivity;

public class IntentUtil {

    /**
     * 带参数跳转并等待结果；context 须为 Activity。
     */
    public static void startActivityForResult(Context context, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开网页，标题、地址与业务类型交给 TicketWebActivity。
     */
    public static void startWeb(Context context, String title, String url, String bizType) {
        Intent intent = new Intent(context, TicketWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("bizType", bizType);
        context.startActivity(intent);
    }
}

package com.caltevan.app.http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.caltevan.app.data.entity.CustomPushBean;

/**
 * 自定义推送跳转: the "page", "param" and "type" extras of a broadcast go to the handler as a
 * CustomPushBean with what 0.
 */
public class CustomPushReceiver extends BroadcastReceiver {
    private final Handler myHandler;

    public CustomPushReceiver(Handler myHandler) {
        this.myHandler = myHandler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle data = intent.getExtras();
        if (data != null && data.containsKey("page")) {
            CustomPushBean bean = new CustomPushBean();
            bean.setPage(data.getString("page"));
            bean.setParam(data.getString("param"));
            bean.setType(data.getString("type"));
            Message msg = new Message();
            msg.what = 0;
            msg.obj = bean;
            myHandler.sendMessage(msg);
        }
    }
}

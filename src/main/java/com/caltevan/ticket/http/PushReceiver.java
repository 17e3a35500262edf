/*
 * Receives broadcasts and passes the string stored under MainHelper.KEY_MSG to the Handler given
 * at construction, as a Message with what set to 0. Intents with no extras or without that key are
 * ignored.
 */
package com.caltevan.ticket.http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Message;

import com.caltevan.base.util.log.LogF;
import com.caltevan.ticket.data.entity.main.MainHelper;

/**
 * 推送
 */
public class PushReceiver extends BroadcastReceiver {
    private final Handler myHandler;

    public PushReceiver(Handler myHandler) {
        this.myHandler = myHandler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BaseBundle data = intent.getExtras();
        if (data != null && data.containsKey(MainHelper.KEY_MSG)) {
            String resp = data.getString(MainHelper.KEY_MSG);
            LogF.e("pushMsg:" + "onReceive", resp);
            Message msg = new Message();
            msg.what = 0;
            msg.obj = resp;
            // The Handler runs the message on its own thread, after onReceive has returned.
            myHandler.sendMessage(msg);
        }
    }
}

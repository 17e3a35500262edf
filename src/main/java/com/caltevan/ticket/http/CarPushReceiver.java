/*
 * Turns a broadcast that carries the banner key into a TabBean and posts it to the Handler given
 * at construction. The name comes from the banner extra and the mark from the "param" extra.
 */
package com.caltevan.ticket.http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.caltevan.lib.bean.TabBean;
import com.caltevan.ticket.data.entity.main.MainHelper;

/**
 * 更新ui
 */
public class CarPushReceiver extends BroadcastReceiver {
    private final Handler myHandler;

    public CarPushReceiver(Handler handler) {
        this.myHandler=handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // A missing extras bundle or a missing banner key drops the broadcast, and no message is
        // sent.
        if (bundle != null && bundle.containsKey(MainHelper.KEY_BANNER)) {
            Message message=new Message();
            TabBean tab=new TabBean();
            tab.setName(bundle.getString(MainHelper.KEY_BANNER));
            tab.setMark(bundle.getString("param"));
            // The receiving Handler tells these messages apart by what 0 and reads the TabBean
            // from obj.
            message.what=0;
            message.obj=tab;
            myHandler.sendMessage(message);
        }
    }
}

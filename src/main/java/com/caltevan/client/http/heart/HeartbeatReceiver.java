/*
 * Relays broadcasts to a Handler: onReceive reads the integer "type" extra and, for the state,
 * synchro and carpool codes, copies that code into Message.what and the matching extra into
 * Message.obj before sending the message to the Handler given at construction.
 */
package com.caltevan.client.http.heart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import com.caltevan.client.data.Code;

/*** 广播接收该Service信息 ****/
public class HeartbeatReceiver extends BroadcastReceiver {
    private Handler handler;
    public HeartbeatReceiver(Handler handler) {
        this.handler = handler;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle mbundle =intent.getExtras();
        Message message=new Message();
        // getInt yields 0 when "type" is absent, and any type that matches none of the three codes
        // still sends a message, with what left at 0 and obj null.
        int type=mbundle.getInt("type");
        if(type==Code.Receive.RECEIVE_TYPE_STATE){//刷新状态
            message.what=Code.Receive.RECEIVE_TYPE_STATE;
            message.obj = mbundle.getSerializable("OrderState");
        }else if(type==Code.Receive.RECEIVE_TYPE_SYNCHRO){//订单同步
            message.what=Code.Receive.RECEIVE_TYPE_SYNCHRO;
            message.obj = mbundle.getInt("isSynchro");
        }else if(type==Code.Receive.RECEIVE_TYPE_CARPOOL){
            //拼车
            message.what=Code.Receive.RECEIVE_TYPE_CARPOOL;
            message.obj = mbundle.getInt("isCarpool");
        }
        handler.sendMessage(message);
    }
}

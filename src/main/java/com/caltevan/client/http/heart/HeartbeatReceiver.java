package com.caltevan.client.http.heart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/*** 广播接收该Service信息 ****/
public class HeartbeatReceiver extends BroadcastReceiver {
    /**
     * Messages are posted to the handler passed in here, so they are handled on that handler's
     * thread.
     */
    private Handler handler;
    public HeartbeatReceiver(Handler handler) {
        this.handler = handler;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle mbundle =intent.getExtras();
        Message message=new Message();
        // A type other than 0, 1 or 2 still sends a message, with what left at 0 and obj null.
        int type=mbundle.getInt("type");
        if(type==0){//刷新状态
            message.what=0;
            // The sender stores a JSON String under this key.
            message.obj = mbundle.getSerializable("OrderState");
        }else if(type==1){//订单同步
            message.what=1;
            message.obj = mbundle.getInt("isSynchro");
        }else if(type==2){
            //拼车
            message.what=2;
            message.obj = mbundle.getInt("isCarpool");
        }
        handler.sendMessage(message);
    }
}

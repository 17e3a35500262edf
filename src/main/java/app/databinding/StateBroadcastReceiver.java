/*
 * Turns each received broadcast into a Message for the Handler given at construction. The int
 * extra "type" chooses the message code, and the matching payload extra is copied into obj, or
 * into arg1 and arg2. The handler then processes the message on its own looper's thread. The
 * receiver keeps no other state.
 */
package app.databinding;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.caltevan.client.data.Code;

/**
 * 本地广播接收，按 type 转为 Handler 消息
 */
public class StateBroadcastReceiver extends BroadcastReceiver {

    /**
     * Every message built in onReceive goes to this handler.
     */
    private final Handler handler;

    public StateBroadcastReceiver(Handler handler) {
        this.handler = handler;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras(); //Intent中获取相关信息
        // A new message is built per broadcast, so messages already queued are not changed.
        Message message = new Message();
        // Case labels must be compile-time constants of Code.Receive. Bundle.getInt returns 0 when
        // "type" is absent.
        switch (extras.getInt("type")) {
            case Code.Receive.RECEIVE_TYPE_STATE:
                message.what = Code.Receive.RECEIVE_TYPE_STATE;
                message.obj = extras.getSerializable("OrderState");

                break;
            case Code.Receive.RECEIVE_TYPE_CARPOOL:
                message.what = Code.Receive.RECEIVE_TYPE_CARPOOL;
                // Bundle.getInt yields 0 if the extra is missing, and the int is boxed to Integer
                // in obj.
                message.obj = extras.getInt("isCarpool");

                break;
            case Code.Receive.RECEIVE_OLD_CONFIRM:
                message.what = Code.Receive.RECEIVE_OLD_CONFIRM;
                message.obj = extras.getString("ConfirmState");

                break;
            case Code.Receive.RECEIVE_RECOMMEND_CAR:
                message.what = Code.Receive.RECEIVE_RECOMMEND_CAR;
                message.obj= extras.getString("RecommendCar");

                break;
            case Code.Receive.RECEIVE_OUT_SIDE:
                // This code carries no payload, only the message code.
                message.what = Code.Receive.RECEIVE_OUT_SIDE;
                break;
            case Code.Receive.RECEIVE_TYPE_SYNCHRO:
                message.what = Code.Receive.RECEIVE_TYPE_SYNCHRO;
                message.obj= extras.getInt("isSynchro");

                break;
            case Code.Receive.RECEIVE_NOTICE_INFO:
                message.what = Code.Receive.RECEIVE_NOTICE_INFO;
                message.obj= extras.getSerializable("data");
                break;
            case Code.Receive.RECEIVE_IM:
                message.what = Code.Receive.RECEIVE_IM;
                // Two ints travel in arg1 and arg2 instead of obj, so the handler reads them
                // without unboxing.
                message.arg1 = extras.getInt("newMsg");
                message.arg2 = extras.getInt("openIm");
                break;
            // An unlisted type still sends a message, with what left at 0 and no payload.
            default:
                break;
        }


        // Queues the message. The handler runs it later on its looper's thread, not inside
        // onReceive.
        handler.sendMessage(message);
    }
}

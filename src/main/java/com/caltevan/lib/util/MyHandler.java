/*
 * A main-looper Handler that passes each message to its optional Callback. It does so only while
 * the weakly held context is still reachable and, if that context is an Activity, is not
 * finishing.
 */
package com.caltevan.lib.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 主线程Handler：只弱引用页面，页面结束后不再处理消息，避免泄漏
 */
public class MyHandler extends Handler {

    private final WeakReference<Context> reference;
    private final Callback callback;

    public MyHandler(Context context) {
        this(context, null);
    }

    public MyHandler(Context context, Callback callback) {
        super(Looper.getMainLooper());
        this.reference = new WeakReference<>(context);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        Context context = reference.get();
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        // With the one-argument constructor the callback is null, so messages pass the check but
        // nothing handles them.
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }

    /**
     * 以onMessageResult接收消息的回调
     */
    public interface MyHandlerCallback extends Callback {

        boolean onMessageResult(Message msg);

        @Override
        default boolean handleMessage(Message msg) {
            // Implementers write onMessageResult, and this default forwards to it, so the
            // interface fits wherever a Handler.Callback is expected.
            return onMessageResult(msg);
        }
    }
}

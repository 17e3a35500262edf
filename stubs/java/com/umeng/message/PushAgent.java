/*
 * Stand-in for Umeng push's PushAgent. No push service here: registration fails (reported to
 * the callback on the main looper), enable/disable switch a local flag, and no message arrives by
 * itself. A test or the app's own code hands a message in with receive / click, which go to the
 * handlers the app registered.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

import standin.Main;

public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();
    private Context context;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler clickHandler;
    private boolean enabled = true;

    private PushAgent() {
    }

    /** The one agent; it delivers messages with the application context of the latest caller. */
    public static synchronized PushAgent getInstance(Context context) {
        INSTANCE.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return INSTANCE;
    }

    public void onAppStart() {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public void register(IUmengRegisterCallback callback) {
        Main.post(() -> callback.onFailure("-1", "push service unavailable"));
    }

    public void enable(IUmengCallback callback) {
        enabled = true;
        Main.post(callback::onSuccess);
    }

    public void disable(IUmengCallback callback) {
        enabled = false;
        Main.post(callback::onSuccess);
    }

    /** Hands an arriving message to the registered message handler (while push is enabled). */
    public void receive(UMessage message) {
        if (enabled && messageHandler != null) {
            messageHandler.dealWithNotificationMessage(context, message);
        }
    }

    /** Hands a clicked message to the registered click handler. */
    public void click(UMessage message) {
        if (clickHandler != null) {
            clickHandler.handleMessage(context, message);
        }
    }
}

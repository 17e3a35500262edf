/*
 * Stand-in for Umeng push's UmengMessageHandler. dealWithNotificationMessage shows the
 * notification that getNotification (the app's override) builds for a message.
 */
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    private static int nextId = 1;

    public Notification getNotification(Context context, UMessage message) {
        return null;
    }

    public void dealWithNotificationMessage(Context context, UMessage message) {
        Notification notification = getNotification(context, message);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notification != null && manager != null) {
            manager.notify(nextId++, notification);
        }
    }
}

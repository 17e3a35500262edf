/*
 * Stand-in for the old Umeng update SDK's UmengUpdateAgent. No update server here: an update
 * check answers "no update" (status 1) to the listener on the main looper; no dialog is shown.
 */
package com.umeng.update;

import android.content.Context;

import standin.Main;

public class UmengUpdateAgent {
    public static final int STATUS_NO_UPDATE = 1;
    private static UmengUpdateListener listener;

    public static void update(Context context) {
        Main.post(() -> {
            if (listener != null) {
                listener.onUpdateReturned(STATUS_NO_UPDATE, new UpdateResponse());
            }
        });
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static void setUpdateListener(UmengUpdateListener l) {
        listener = l;
    }

    public static void showUpdateDialog(Context context, UpdateResponse response) {
    }
}

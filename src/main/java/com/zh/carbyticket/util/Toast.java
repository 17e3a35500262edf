/*
 * Shows toasts through one static Toast, cancelling the previous one before showing a new one. It
 * also turns map search error codes into messages. All display goes through show.
 */
package com.zh.carbyticket.util;

import android.content.Context;

/**
 * 提示：同一时间只显示一条，新的提示替换旧的
 */
public class Toast {

    /**
     * Holds the last shown toast so the next call can cancel it.
     */
    private static android.widget.Toast toast;

    public static void showShortToast(Context context, String text) {
        show(context, text, android.widget.Toast.LENGTH_SHORT);
    }

    public static void showShortToast(Context context, int resId) {
        show(context, context.getString(resId), android.widget.Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String text) {
        show(context, text, android.widget.Toast.LENGTH_LONG);
    }

    /**
     * 高德地图搜索的错误码提示
     */
    public static void showMapErro(Context context, int rCode) {
        String text;
        // Three codes get the network message and three get the verification message. Any other
        // code is shown with its number.
        if (rCode == 1802 || rCode == 1804 || rCode == 1806) {
            text = "网络连接失败，请检查网络";
        } else if (rCode == 1001 || rCode == 1002 || rCode == 1008) {
            text = "地图服务校验失败";
        } else {
            text = "查询失败，错误码：" + rCode;
        }
        showShortToast(context, text);
    }

    private static void show(Context context, String text, int duration) {
        if (toast != null) {
            toast.cancel();
        }
        // The application context keeps this static field from holding on to a caller's Activity.
        toast = android.widget.Toast.makeText(context.getApplicationContext(), text, duration);
        toast.show();
    }
}

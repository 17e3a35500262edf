/*
 * Turns a Throwable into a user-facing message ending in a numeric code. The case is chosen by the
 * prefix of throwable.toString(), which starts with the exception's class name. For unknown-host
 * and connect failures it asks unCheckNetworkState about the application's current activity to
 * tell a missing connection from other failures.
 */
package com.caltevan.base.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.caltevan.base.BaseApplication;
import com.caltevan.lib.util.TextUtil;

/**
 * 创建异常Code
 */
public class LogCode {

    /**
     * Codes 1001..1004 mark recognised network or parsing failures; 9000 is used when the
     * throwable text is empty.
     */
    final static String UNKNOWN_HOST_ERROR = "1001";
    final static String TIME_OUT = "1002";
    final static String NULL_POINT = "1003";
    final static String NET_NOT_CONNECTED = "1004";

    final static String UNKNOWN_ERROR = "9000";

    public static String errorCode(Throwable throwable) {

        String msg = throwable.toString();
        if (!TextUtil.isEmptyString(msg)) {

            // An unknown host without a usable network is reported as offline, otherwise as a
            // name-resolution failure; both carry 1001.
            if (msg.startsWith("java.net.UnknownHostException")) {
                if (unCheckNetworkState(BaseApplication.getInstance().getActivity())) {
                    msg = "未连接到网络: " + UNKNOWN_HOST_ERROR;
                } else {
                    msg = "域名解析失败: " + UNKNOWN_HOST_ERROR;
                }

            } else if (msg.startsWith("java.net.SocketTimeoutException")) {//连接超时
                msg = "连接超时，网络状况不佳: " + TIME_OUT;
            } else if (msg.startsWith("kotlin.KotlinNullPointerException") ) {//空指针
                msg = "数据解析失败: " + NULL_POINT;
            } else if (msg.startsWith("java.net.ConnectException: Failed to connect to")
                    && unCheckNetworkState(BaseApplication.getInstance().getActivity())) {
                // Only connect failures while offline get 1004; with a usable network they fall to
                // the generic branch.
                msg = "未连接到网络:  " + NET_NOT_CONNECTED;
            } else {
                // When getMessage is null, msg keeps the toString text, e.g.
                // "java.io.EOFException".
                if (throwable.getMessage() != null) {
                    msg = "网络异常: " + throwable.getMessage();
                }
            }
        } else {
            msg = "未知错误 " + UNKNOWN_ERROR;
        }


        return msg;
    }

    /**
     * Returns true for a null activity, any exception, a missing manager, capabilities or network
     * info, or an active network lacking VALIDATED; false only when the network is validated, or
     * connected below API 23.
     */
    public static boolean unCheckNetworkState(Activity activity) {
        if (activity == null)
            return true;

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetwork exists only from API 23, so older versions read the NetworkInfo
            // state.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (connectivityManager != null) {
                    final NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(
                            connectivityManager.getActiveNetwork()
                    );
                    if (capabilities != null) {
                        return !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                    }
                }
            } else {
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null) if (
                            networkInfo.isConnected() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            return true;
        }
        return true;
    }

}

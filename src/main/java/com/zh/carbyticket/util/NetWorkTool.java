/*
 * Checks connectivity, looks up installed packages, and finds a local IPv4 address by walking the
 * network interfaces.
 */
package com.zh.carbyticket.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 网络与应用信息
 */
public class NetWorkTool {

    public static boolean isNetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both give false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 已安装应用的信息，未安装时返回null
     */
    public static ApplicationInfo getApplicationInfo(Context context, String packageName) {
        try {
            // Flags 0 request no extra details. NameNotFoundException becomes null, so null means
            // not installed.
            return context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 本机第一个非回环的IPv4地址，没有时返回""
     */
    public static String getIp(Context context) {
        try {
            // Interfaces are visited in the order the system returns them. The first non-loopback
            // IPv4 address wins, so with several networks up the result depends on that order.
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    // IPv6 addresses are skipped.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is printed and the method falls through to return "".
            e.printStackTrace();
        }
        return "";
    }
}

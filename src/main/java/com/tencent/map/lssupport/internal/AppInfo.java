/*
 * Process-wide static values: the app details, which callers fill through the read* helpers, and
 * the two base service addresses. Each default address can be replaced at startup through a JVM
 * system property and otherwise falls back to the built-in value. The read* helpers never throw:
 * any failure is printed and becomes an empty string.
 */
package com.tencent.map.lssupport.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 进程内共用的应用信息和服务默认地址，由 TLSConfigPreference.initGlobal 填充
 */
public final class AppInfo {
    public static String apiKey;
    public static String imei;
    public static String appName;
    public static String versionName;
    /**
     * 同显服务地址（线上、测试）
     */
    public static String defaultUrl = System.getProperty("api.locus", "https://locus.example/");
    public static String defaultTestUrl = System.getProperty("api.locus.test", "https://locus-test.example/");

    /**
     * manifest meta-data 里的地图 key，读不到时为 ""
     */
    public static String readApiKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing meta-data bundle and a missing key both fall through to the empty-string
            // return.
            if (info.metaData != null && info.metaData.getString("TencentMapSDK") != null) {
                return info.metaData.getString("TencentMapSDK");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String readAppName(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            return context.getApplicationInfo().loadLabel(pm).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String readVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A package without a version name yields "" rather than null.
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}

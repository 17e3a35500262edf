/*
 * Static helpers that gather device and app identity: a fresh random UUID, a device identifier
 * from TelephonyManager or else from a UUID persisted through SharePreferencesUtil, the current
 * Unix time in seconds, the app's version name, and the build model and brand. getImei and
 * getImeiFromSharePrerences work as a pair. The first tries the telephony identifier and falls
 * back to the second, which creates and saves an identifier once so that later calls return the
 * same value.
 */
package com.tencent.navi.surport.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import java.util.UUID;

public class DeviceUtils {

    /**
     * UUID是一个标准的方式来产生全球唯一的标识符
     * @return 生成UUID字符创，并返去
     */
    public static String getUUID(Context context) {
        // Each call returns a new random value, and context is not used. If generation throws, the
        // current millisecond time as text is used instead.
        String retUUID = "";
        try {
            retUUID = UUID.randomUUID().toString();
        } catch (Exception e) {
            retUUID = "" + System.currentTimeMillis();
        }
        return retUUID;
    }

    /**
     * getIMEI
     *
     * @return 还回IMEI
     */
    public static String getImei(Context context) {
        if (null == context) {
            return "";
        }

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (null == tm) {
            return getImeiFromSharePrerences(context);
        }

        String imei = "";
        try {
            // getDeviceId can throw, for example a SecurityException without the phone-state
            // permission. The exception is ignored, and the empty result leads to the stored
            // fallback below.
            imei = tm.getDeviceId();
        } catch (Exception e) {

        }
        if (imei == null || imei.equals("")) {
            imei = getImeiFromSharePrerences(context);
        }

        return imei;
    }

    /**
     * 从SharePrerences文件中获取IMEI
     * @param context context
     * @return imei
     */
    public static String getImeiFromSharePrerences(Context context) {
        // Looks up a saved value with the names imei and key_imei. When none is found, it
        // generates a UUID string and saves it under the same names, so the next call reuses it.
        String sImei = SharePreferencesUtil.get(context, "imei", "key_imei");
        if (sImei == null || sImei.equals("")) {
            UUID uuid = UUID.randomUUID();
            if (uuid == null) {
                sImei = "" + System.currentTimeMillis();
            } else {
                sImei = uuid.toString();
            }
            SharePreferencesUtil.save(context, "imei", "key_imei", sImei);
        }
        return sImei;
    }

    /**
     * 获取以秒为单位的时间戳
     *
     * @return 当前时间秒为单位绛戳
     */
    public static long getTimeStampSecond() {
        // Integer division truncates, so 12999 ms gives 12 s.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 获取App当前版本号
     * @return 当前版本号
     */
    public static String getAppVerison(Context ctx) {
        String appVersion = "";
        if (ctx == null) {
            return appVersion;
        }
        PackageManager packageManager = ctx.getPackageManager();
        try {
            // Flag 0 asks only for basic package info. If the package name is not found, the
            // exception is caught and the empty string is returned.
            PackageInfo info = packageManager.getPackageInfo(ctx.getPackageName(), 0);
            appVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appVersion;
    }

    /**
     * 获取设备型号
     * @return 设备型号
     */
    public static String getDeviceModle() {
        return android.os.Build.MODEL;
    }

    /**
     * 获取设备品牌
     * @return 设备品牌
     */
    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }


}

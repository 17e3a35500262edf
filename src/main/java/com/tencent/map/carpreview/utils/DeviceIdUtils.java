/*
 * Returns a device identifier. It uses the telephony device id when one is available. Otherwise it
 * uses an id kept in shared preferences, which is generated once and saved so later calls return
 * the same value. A null context yields an empty string.
 */
package com.tencent.map.carpreview.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.tencent.navi.surport.utils.SharePreferencesUtil;

import java.util.UUID;

public class DeviceIdUtils {
    public static String getDeviceId(Context context) {
        if (context == null) {
            return "";
        }
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return getFallbackId(context);
        }
        String deviceId = "";

        // getDeviceId can throw, for example without phone-state permission. The exception is
        // swallowed and the empty value then routes to the fallback.
        try {
            deviceId = telephonyManager.getDeviceId();
        } catch (Exception e) {
        }

        if (deviceId == null || deviceId.equals("")) {
            deviceId = getFallbackId(context);
        }

        return deviceId;
    }

    public static String getFallbackId(Context context) {
        String imei = SharePreferencesUtil.get(context, "imei", "key_imei");
        if (imei == null || imei.equals("")) {
            UUID uuid = UUID.randomUUID();
            if (uuid == null) {
                imei = System.currentTimeMillis() + "";
            } else {
                imei = uuid.toString();
            }
            // Persisting the new id makes every later fallback call return this same value instead
            // of a new UUID.
            SharePreferencesUtil.save(context, "imei", "key_imei", imei);
        }

        return imei;
    }

}
